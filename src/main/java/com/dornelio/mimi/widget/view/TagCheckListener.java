/*
 * Passes each checked-state change of a tag button from HenJLabelView.ThisAdapter on to the label
 * view's labelCheckListener, along with the bound tag bean.
 */
package com.dornelio.mimi.widget.view;

import android.widget.CompoundButton;

import com.dornelio.mimi.bean.HenJListBean;

class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HenJLabelView.ThisAdapter adapter;
    final HenJListBean.TagInfosBean bean;

    TagCheckListener(HenJLabelView.ThisAdapter adapter, HenJListBean.TagInfosBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button argument is not used; the tag is identified only by the bean captured at
        // construction.
        this.adapter.labelView.labelCheckListener.onCheckChanged(isChecked, bean);
    }
}
