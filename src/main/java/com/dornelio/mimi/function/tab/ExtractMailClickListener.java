/*
 * On click, shows an ExtractMailPop as an XPopup custom popup over the fragment's activity. The
 * activity is read at click time, so the fragment must be attached to one when the click happens.
 */
package com.dornelio.mimi.function.tab;

import android.view.View;

import com.dornelio.mimi.widget.pop.extract.ExtractMailPop;
import com.lxj.xpopup.XPopup;

class ExtractMailClickListener implements View.OnClickListener {
    final MQFragment fragment;

    ExtractMailClickListener(MQFragment mQFragment) {
        this.fragment = mQFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ((ExtractMailPop) new XPopup.Builder(fragment.getActivity()).asCustom(new ExtractMailPop(fragment.getActivity()))).show();
    }
}
