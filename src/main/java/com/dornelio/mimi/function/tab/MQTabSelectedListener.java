/*
 * Restyles the fragment's tabs as the selection moves. The selected tab's title grows to the
 * textSize_34 dimension in a fixed hex color, and an unselected one shrinks to textSize_28 in
 * grey. Each callback replaces the fragment's shared tabHolder with a new holder around that tab's
 * custom view, so after either callback tabHolder refers to the tab it just styled.
 */
package com.dornelio.mimi.function.tab;

import android.graphics.Color;

import com.dornelio.mimi.R;
import com.google.android.material.tabs.TabLayout;

class MQTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MQFragment fragment;

    MQTabSelectedListener(MQFragment mQFragment) {
        this.fragment = mQFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // currentPosition changes only on selection; reselecting the same tab changes nothing at
        // all.
        this.fragment.currentPosition = tab.getPosition();
        MQFragment host = this.fragment;
        host.tabHolder = host.new TabHolder(tab.getCustomView());
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because that call
        // returns pixels.
        this.fragment.tabHolder.titleView.setTextSize(0, this.fragment.getResources().getDimension(R.dimen.textSize_34));
        this.fragment.tabHolder.titleView.setTextColor(Color.parseColor("#D8B07D"));
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        MQFragment host = this.fragment;
        host.tabHolder = host.new TabHolder(tab.getCustomView());
        this.fragment.tabHolder.titleView.setTextSize(0, this.fragment.getResources().getDimension(R.dimen.textSize_28));
        this.fragment.tabHolder.titleView.setTextColor(Color.parseColor("#A9A9A9"));
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
