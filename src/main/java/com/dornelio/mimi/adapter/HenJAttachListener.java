/*
 * Each time its view is attached to a window, installs a fresh ImpressionPlayListener on the given
 * CustomPlayLinearLayout. That listener reaches back through this object to the HenJListBean to
 * record play state. Detaching does nothing.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.widget.CustomPlayLinearLayout;

class HenJAttachListener implements View.OnAttachStateChangeListener {
    final HenJCustomAdapter adapter;
    final CustomPlayLinearLayout layout;
    final HenJListBean bean;

    HenJAttachListener(HenJCustomAdapter adapter, CustomPlayLinearLayout layout, HenJListBean bean) {
        this.adapter = adapter;
        this.layout = layout;
        this.bean = bean;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        layout.setTimeViewListener(new ImpressionPlayListener(this));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
