/*
 * Forwards check changes of a tag button built by HenJLabelView.ThisAdapterFree to the label
 * view's labelCheckListener, together with the tag bean this listener was created for.
 */
package com.dornelio.mimi.widget.view;

import android.widget.CompoundButton;

import com.dornelio.mimi.bean.HenJListBean;

class FreeTagCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HenJLabelView.ThisAdapterFree adapter;
    final HenJListBean.TagInfosBean bean;

    FreeTagCheckListener(HenJLabelView.ThisAdapterFree adapter, HenJListBean.TagInfosBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The bean is fixed per instance, so each button needs its own listener to report the
        // right tag.
        this.adapter.labelView.labelCheckListener.onCheckChanged(isChecked, bean);
    }
}
