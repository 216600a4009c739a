/*
 * Restyles the activity's custom tab views as the selection changes: the selected title is marked
 * selected at size 17, and the unselected one goes back to size 13 with a normal typeface.
 */
package com.dornelio.mimi.ui.activity.writeway;

import android.graphics.Typeface;

import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final ChooseWayActivity activity;

    TabSelectionListener(ChooseWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each callback wraps the tab's custom view in a new holder and stores it in the
        // activity's shared tabHolder field.
        activity.tabHolder = activity.new TabViewHolder2(tab.getCustomView());
        activity.tabHolder.titleView.setSelected(true);
        activity.tabHolder.titleView.setTextSize(17f);
        // Moves the pager when a tab is tapped, so the shown page follows the tab.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.tabHolder = activity.new TabViewHolder2(tab.getCustomView());
        activity.tabHolder.titleView.setSelected(false);
        activity.tabHolder.titleView.setTextSize(13f);
        activity.tabHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
