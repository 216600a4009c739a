/*
 * Keeps the activity's tagMap in step with the label view. Each toggle writes the new check state
 * into the tag and stores it under its id, replacing any earlier entry.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.widget.view.HenJLabelView;

class HenJCommitLabelListener implements HenJLabelView.LabelCheckListener {

    final HenJCommitActivity activity;

    HenJCommitLabelListener(HenJCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckChanged(boolean isCheck, HenJListBean.TagInfosBean tag) {
        tag.setCheck(isCheck);
        activity.tagMap.put(tag.getTagId(), tag);
    }
}
