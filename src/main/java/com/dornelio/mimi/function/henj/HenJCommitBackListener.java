/*
 * Asks before leaving the commit screen. A click shows the activity's NormalPop with a warning
 * that unsaved text is lost, and leaving is left to that pop.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJCommitBackListener implements View.OnClickListener {

    final HenJCommitActivity activity;

    HenJCommitBackListener(HenJCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new com.lxj.xpopup.XPopup.Builder(activity)
                .asCustom(activity.new NormalPop(activity,
                        "您确定返回首页吗,信息将不保存,\n您可以先复制信件的文字再回首页"))
                .show();
    }
}
