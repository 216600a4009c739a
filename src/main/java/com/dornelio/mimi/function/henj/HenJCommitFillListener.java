/*
 * Handles the validated form by storing its fields on the activity. It then either shows a cost
 * confirmation based on the chosen tags or starts the media upload at once.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.util.EmptyCheckUtils;
import com.dornelio.mimi.widget.view.FillMessageView;

import java.util.Map;

class HenJCommitFillListener implements FillMessageView.FormSubmitListener {

    final HenJCommitActivity activity;


    HenJCommitFillListener(HenJCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(Map<String, String> map) {

        // 收集所有的标签
        activity.collectCheckedTags();
        activity.formFields = map;
        // Only a non-empty joined id string leads to the confirm pop. Otherwise the upload starts
        // directly, with no cost shown.
        if(EmptyCheckUtils.isNotEmpty((Object) activity.impressionTagIds.toString())){
            String[] tagIds = activity.impressionTagIds.toString().split(",");
            // The amount is five per tag id. For example, ids "3,7,9" split into 3 parts, giving 3
            // × 5 = 15 for SurePop.
            int amount = tagIds.length * 5;
            activity.popup = new com.lxj.xpopup.XPopup.Builder(activity)
                    .asCustom(activity.new SurePop(activity, amount, activity.selectedMedia));

            activity.popup.show();
        }else{
            activity.uploadNextMedia(activity.selectedMedia);
        }
    }
}
