/*
 * Callback interface whose methods all default to doing nothing. Six click methods forward to a
 * second method (onReportClick and onMoreClick both go to showTipPop), so an implementer may
 * override either name of each pair.
 */
package com.dornelio.mimi.widget.listener;

/**
 * 列表中信件的按钮被点击（参数为信件在列表中的位置）；同一个操作在各界面的另一个名字委托过去
 */
public interface ImageClickCallback {

    default void onThumbUp(int position) {
    }

    /**
     * Overriding this method bypasses onThumbUp entirely.
     */
    default void onThumbUpClick(int position) {
        onThumbUp(position);
    }

    default void showCommentPop(int position) {
    }

    default void onCommentClick(int position) {
        showCommentPop(position);
    }

    default void onShareClick(int position) {
        showSharePop(position);
    }

    default void showSharePop(int position) {
    }

    default void onReplyClick(int position) {
        openWriteActivity(position);
    }

    default void openWriteActivity(int position) {
    }

    default void onReportClick(int position) {
        showTipPop(position);
    }

    default void showTipPop(int position) {
    }

    /**
     * Shares its target with onReportClick, so one showTipPop override handles both buttons.
     */
    default void onMoreClick(int position) {
        showTipPop(position);
    }

    default void onItemAvatarClick(int position) {
    }

    default void onItemFollow(int position) {
    }

    default void onItemCommentClick(int position) {
    }

    default void onItemBlock(int position) {
    }

    default void onItemDelete(int position) {
    }

    default void onItemReport(int position) {
    }

    /**
     * onDeleteClick and onDeleteItemClick are separate no-ops; neither forwards to the other or to
     * onItemDelete.
     */
    default void onDeleteClick(int position) {
    }

    default void onVipUnlockClick(int position) {
    }

    default void onDeleteItemClick(int position) {
    }

    default void showExtendValidity(int position) {
    }

    /**
     * Unrelated to onThumbUp; nothing here forwards between the two.
     */
    default void thumbUp(int position) {
    }

    default void showExtendPop(int position) {
    }

    default void showSmsPop(int position) {
    }

    default void showOverDue(int position) {
    }

    default void showNotifyPop(int position) {
    }

    default void showShare(int position) {
    }

    default void showDeletePop(int position) {
    }
}
