/*
 * Callback interface with only no-op defaults, so an implementer overrides just the events it
 * needs.
 */
package com.dornelio.mimi.widget.listener;

/**
 * 列表中信件的图片、视频被点击；各界面按需覆写
 */
public interface FeedActionListener {

    /**
     * @param position  被点击的是第几张
     * @param dataIndex 信件在列表中的位置
     */
    default void onImageClick(int position, int dataIndex) {
        // Image clicks fall through to onItemClick unless this is overridden, so a single
        // onItemClick override handles both.
        onItemClick(position, dataIndex);
    }

    default void onItemClick(int position, int dataIndex) {
    }

    default void onItemDetached(int position) {
    }

    default void onItemAttached(int position) {
    }

    default void onItemVideoStart(int position) {
    }

    default void onItemVideoStop(int position) {
    }

    default void onItemPlayStart(int position) {
    }

    default void onItemMusicChanged(int position) {
    }
}
