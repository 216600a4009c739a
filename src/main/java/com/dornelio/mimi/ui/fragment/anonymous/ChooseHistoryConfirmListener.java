/*
 * Confirms the history picker. It closes the popup and, if there are groups, copies the selected
 * child's value into the fragment's letterSetId and shows it in personEt.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import android.view.View;

import com.dornelio.mimi.bean.history.ChildBean;
import com.dornelio.mimi.bean.history.ExpandableGroupBean;

    /**
     * 确定按钮的点击事件
     */
    class ChooseHistoryConfirmListener implements View.OnClickListener {
        final AnonymousFragment.ChooseHistroyCodePop pop;

        ChooseHistoryConfirmListener(AnonymousFragment.ChooseHistroyCodePop pop) {
            this.pop = pop;
        }

        @Override
        public void onClick(View v) {
            pop.dismiss();
            // With no groups there is nothing to select, so the popup only closes. Otherwise the
            // stored positions must index an existing child.
            if (pop.expandableGroups.size() == 0) {
                return;
            }
            ChildBean childBean = pop.expandableGroups.get(pop.selectedGroupPosition).getChildren().get(pop.selectedChildPosition);
            pop.fragment.letterSetId = childBean.getChild();
            pop.fragment.personEt.setText(pop.fragment.letterSetId);
        }
    }
