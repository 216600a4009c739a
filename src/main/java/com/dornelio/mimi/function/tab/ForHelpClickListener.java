/*
 * On click, records the analytics event "qiuzhu" against the fragment's activity and then opens
 * ForHelpActivity from the fragment.
 */
package com.dornelio.mimi.function.tab;

import android.content.Intent;
import android.view.View;

import com.dornelio.mimi.function.forhelp.ForHelpActivity;
import com.umeng.analytics.MobclickAgent;

class ForHelpClickListener implements View.OnClickListener {
    final MQFragment fragment;

    ForHelpClickListener(MQFragment mQFragment) {
        this.fragment = mQFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The event is logged before the activity start, so it is counted even if the launch
        // fails.
        MobclickAgent.onEvent(fragment.getActivity(), "qiuzhu");
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ForHelpActivity.class));
    }
}
