/*
 * Keeps one checked child in the history picker popup. Clicking a different child checks it,
 * unchecks the child at the popup's stored group and child positions, redraws the list and stores
 * the new positions.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import com.dornelio.mimi.bean.history.ChildBean;
import com.dornelio.mimi.bean.history.ExpandableGroupBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.group.GroupedRecyclerViewAdapter;

    /**
     * 子项点击监听器，用于切换选中的子项
     */
    class ChooseHistoryChildClickListener implements GroupedRecyclerViewAdapter.b_2<ExpandableGroupBean> {

        final AnonymousFragment.ChooseHistroyCodePop pop;

        ChooseHistoryChildClickListener(AnonymousFragment.ChooseHistroyCodePop pop) {
            this.pop = pop;
        }

        @Override
        public void a(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, int childPosition, ExpandableGroupBean group) {
            // A click on the child that is already selected changes nothing, so the selected child
            // cannot uncheck itself.
            if (pop.selectedGroupPosition != groupPosition ||
                    pop.selectedChildPosition != childPosition) {

                ChildBean child = pop.expandableGroups.get(groupPosition).getChildren().get(childPosition);
                child.setChecked(true);
                // The stored positions must still index expandableGroups. The two lookups name
                // different children because the positions differ, so checking the new child first
                // does not undo itself.
                ChildBean preChild = pop.expandableGroups.get(pop.selectedGroupPosition).getChildren().get(pop.selectedChildPosition);
                preChild.setChecked(false);

                adapter.notifyDataSetChanged();

                // The positions are saved only after both flags are set, so the stored pair names
                // the child that is now checked.
                pop.selectedGroupPosition = groupPosition;
                pop.selectedChildPosition = childPosition;
            }
        }
    }
