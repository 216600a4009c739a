/*
 * On a click, stores the row's user id as a String in CommentPop.userId, reached through the
 * adapter's pop field, and then asks the presenter to run checkFreeBack.
 */
package com.dornelio.mimi.widget.pop.comment;

import android.view.View;

import com.dornelio.mimi.bean.comment.ExpandableCommentGroupBean;

class ReplyClickListener implements View.OnClickListener {
    final CommentPop.CommentAdapter adapter;
    final ExpandableCommentGroupBean data;
    ReplyClickListener(CommentPop.CommentAdapter adapter, ExpandableCommentGroupBean data){
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Appending "" makes a String from any type; a null reference would become the text
        // "null".
        adapter.pop.userId = data.getUserId()+"";
        adapter.pop.presenter.checkFreeBack();
    }
}
