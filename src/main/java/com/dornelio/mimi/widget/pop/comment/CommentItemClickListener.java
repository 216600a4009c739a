/*
 * Opens the comment input when a group header is tapped, aimed at that group's top-level comment
 * and its author, with an empty third argument. The tapped position is stored in currentGroupIndex
 * first; unlike the footer handler, firstPage is left unchanged.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.comment.ExpandableCommentGroupBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.group.GroupedRecyclerViewAdapter;

class CommentItemClickListener implements GroupedRecyclerViewAdapter.d_2<ExpandableCommentGroupBean> {
    final CommentPop pop;
    CommentItemClickListener(CommentPop pop) {
        this.pop = pop;
    }

    @Override
    public void a(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, ExpandableCommentGroupBean item) {
        if (pop.currentGroupIndex != groupPosition){
            pop.currentGroupIndex = groupPosition;
        }
        pop.showCommentDialog(pop.commentGroups.get(groupPosition).getCommentId(),pop.commentGroups.get(groupPosition).getUserId(),"");
    }
}
