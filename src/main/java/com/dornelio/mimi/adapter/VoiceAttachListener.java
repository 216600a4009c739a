/*
 * Each time its view is attached to a window, installs a fresh VoicePlayListener on the given
 * CustomPlayLinearLayout. That listener reaches back through this object to the
 * TopBean.RecordsBean to record play state. Detaching does nothing.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.widget.CustomPlayLinearLayout;

class VoiceAttachListener implements View.OnAttachStateChangeListener {
    final CustomAdapter adapter;
    final CustomPlayLinearLayout layout;
    final TopBean.RecordsBean bean;

    VoiceAttachListener(CustomAdapter adapter, CustomPlayLinearLayout layout, TopBean.RecordsBean bean) {
        this.adapter = adapter;
        this.layout = layout;
        this.bean = bean;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        layout.setTimeViewListener(new VoicePlayListener(this));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
