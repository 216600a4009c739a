/*
 * Dispatches clicks from the help screen's rows by view id. The question row and both agreement
 * rows navigate through ARouter paths, while the support row calls back into the activity to open
 * the app store.
 */
package com.dornelio.mimi.ui.activity.help;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;

class HelpClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpClickListener(HelpActivity helpActivity) {
        activity = helpActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_question:
                ARouter.getInstance().build("/activity/question/QuestionActivity").navigation();
                break;

            case R.id.ll_yinsizhengce:
                // Both agreement rows open the same route and differ only in the index extra: 1
                // here and 2 for the service row.
                ARouter.getInstance().build("/agreement/AgreementActivity").withInt("index",1).navigation();
                break;
            case R.id.ll_service:
                ARouter.getInstance().build("/agreement/AgreementActivity").withInt("index",2).navigation();
                break;
            case R.id.ll_support:
                activity.openMarket(activity);
                break;
        }
    }

}
