/*
 * Restyles IndexFragment tabs when the selection changes and moves the ViewPager to the chosen
 * tab, working through the fragment's tabHolder and viewPager fields.
 */
package com.dornelio.mimi.ui.fragment.index;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

class IndexTabListener implements TabLayout.OnTabSelectedListener {

    final IndexFragment fragment;

    IndexTabListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Relies on every tab having the tab_item custom view that setupTabs installed.
        this.fragment.tabHolder = this.fragment.new TabHolder(tab.getCustomView());
        this.fragment.tabHolder.titleView.setSelected(true);
        this.fragment.tabHolder.titleView.setTextSize(17.0f);
        this.fragment.tabHolder.iconView.setVisibility(View.GONE);
        // Keeps the page in step with a tab the user taps.
        this.fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        this.fragment.tabHolder = this.fragment.new TabHolder(tab.getCustomView());
        this.fragment.tabHolder.titleView.setSelected(false);
        this.fragment.tabHolder.titleView.setTextSize(15.0f);
        // Only the unselected style resets the typeface to normal; selecting a tab does not change
        // it.
        this.fragment.tabHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.fragment.tabHolder.iconView.setVisibility(View.GONE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
