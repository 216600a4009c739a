/*
 * Expands or collapses one group of the history picker each time its header is clicked. Each click
 * flips that group's current state and leaves the other groups unchanged.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import com.dornelio.mimi.adapter.ExpandableAdapter;
import com.dornelio.mimi.bean.history.ExpandableGroupBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.group.GroupedRecyclerViewAdapter;

    /**
     * 分组点击监听器，用于展开关闭二级菜单
     *
     */
    class ChooseHistoryGroupClickListener implements GroupedRecyclerViewAdapter.d_2<ExpandableGroupBean> {
        final AnonymousFragment.ChooseHistroyCodePop pop;

        ChooseHistoryGroupClickListener(AnonymousFragment.ChooseHistroyCodePop pop) {
            this.pop = pop;
        }

        @Override
        public void a(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, ExpandableGroupBean group) {
            // The cast assumes the popup's list is an ExpandableAdapter. Any other
            // GroupedRecyclerViewAdapter here would throw ClassCastException before the state
            // check.
            ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapter;
            if (expandableAdapter.isGroupExpanded(groupPosition)) {
                expandableAdapter.collapseGroup(groupPosition);
            } else {
                expandableAdapter.expandGroup(groupPosition);
            }
        }

    }
