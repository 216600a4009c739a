/*
 * Styles the tabs of a personal fragment and keeps its view pager in step with them. On select, it
 * wraps the tab's custom view in a new holder, marks the title selected, sets it to size 17 and
 * moves the pager to that tab's position. On unselect, it sets the title to size 13 with a normal
 * typeface. Each callback overwrites the fragment's shared tabHolder field, so that field ends up
 * holding the most recently handled tab.
 */
package com.dornelio.mimi.ui.fragment.personal;

import android.graphics.Typeface;

import com.google.android.material.tabs.TabLayout;

class PersonalTabListener implements TabLayout.OnTabSelectedListener {
    final PersonalFragment fragment;

    PersonalTabListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.tabHolder = fragment.new TabViewHolder2(tab.getCustomView());
        fragment.tabHolder.titleText.setSelected(true);
        fragment.tabHolder.titleText.setTextSize(17);
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        fragment.tabHolder = fragment.new TabViewHolder2(tab.getCustomView());
        fragment.tabHolder.titleText.setSelected(false);
        fragment.tabHolder.titleText.setTextSize(13);
        fragment.tabHolder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
