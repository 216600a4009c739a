/*
 * Handles taps on the two linked terms in the privacy popup by opening the agreement screen with
 * the index of the tapped link.
 */
package com.dornelio.mimi.ui.activity.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.util.HighlightTextUtils;

class PopAgreementListener implements HighlightTextUtils.OnSpanClickListener {

    final LoginActivity.YinsiPop pop ;
    PopAgreementListener(LoginActivity.YinsiPop pop) {
        this.pop = pop;
    }

    @Override
    public void onSpanClick(int position) {
        switch (position) {
            case 0:
                ARouter.getInstance().build("/agreement/AgreementActivity").withInt("index",0).navigation();
                break;
            case 1:
                ARouter.getInstance().build("/agreement/AgreementActivity").withInt("index",1).navigation();
                break;
          // Any position other than 0 or 1 is handled like 1, so an unexpected index still opens
          // index 1.
          default:
                ARouter.getInstance().build("/agreement/AgreementActivity").withInt("index",1).navigation();
        }
    }
}
