/*
 * Opens the comment input when a child comment is tapped. The reply is filed under the group's
 * top-level comment id, and the tapped child's user id is passed as both the second and third
 * arguments of showCommentDialog. The group position goes into currentGroupIndex first, and
 * firstPage stays as it is.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.comment.ExpandableCommentGroupBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.group.GroupedRecyclerViewAdapter;

class CommentReplyClickListener implements GroupedRecyclerViewAdapter.b_2<ExpandableCommentGroupBean> {
    final CommentPop pop;
    CommentReplyClickListener(CommentPop pop){
        this.pop = pop;
    }


    @Override
    public void a(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, int childPosition, ExpandableCommentGroupBean item) {
        if (pop.currentGroupIndex != groupPosition){
            pop.currentGroupIndex = groupPosition;
        }
        // Group and child are looked up in pop.commentGroups by position rather than taken from
        // item, so that list must match the adapter's positions.
        pop.showCommentDialog(pop.commentGroups.get(groupPosition).getCommentId(),pop.commentGroups.get(groupPosition).getCommentBeans().get(childPosition).getUserId(),pop.commentGroups.get(groupPosition).getCommentBeans().get(childPosition).getUserId());

    }
}
