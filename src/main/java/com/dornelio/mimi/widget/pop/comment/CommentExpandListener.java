/*
 * Handles taps on a comment group's footer, sharing paging state with CommentPop. firstPage counts
 * child-comment pages for the group in currentGroupIndex and goes back to 1 when another group is
 * tapped. An unfinished group loads its next 10 children; a finished group toggles between
 * expanded and collapsed and swaps its footer text to match.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.comment.ExpandableCommentGroupBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.group.GroupedRecyclerViewAdapter;

class CommentExpandListener implements GroupedRecyclerViewAdapter.c_2<ExpandableCommentGroupBean> {

    final CommentPop pop;
    CommentExpandListener(CommentPop pop){
        this.pop = pop;
    }

    @Override
    public void a(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, ExpandableCommentGroupBean item) {
        // Changing groups restarts paging: after three loads in group 0, a tap on group 2 requests
        // page 1, not page 4.
        if (pop.currentGroupIndex != groupPosition){
            pop.firstPage = 1;
            pop.currentGroupIndex = groupPosition;
        }
        if (!item.isEnd()){
            // 底部点击了，需要做查看更多操作
            pop.presenter.loadChildComments(item.getCommentId(),pop.firstPage,10);
            // The page advances as soon as the request is issued, before any result, so two quick
            // taps ask for consecutive pages.
            pop.firstPage++;
        } else if (item.isExpand()){
            //折叠
            pop.commentGroups.get(groupPosition).setFooter("剩余" + pop.commentGroups.get(groupPosition).getCommentCount() + "条评论");
            pop.commentAdapter.collapseGroupWithNotify(groupPosition, true);
        } else {
            pop.commentGroups.get(groupPosition).setFooter("收起");
            pop.commentAdapter.expandGroupWithNotify(groupPosition, true);
        }
    }
}
