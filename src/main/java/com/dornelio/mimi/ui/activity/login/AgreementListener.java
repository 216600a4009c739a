/*
 * Opens the agreement screen when the linked agreement text on the login page is tapped. Unlike
 * the popup's links, it ignores the span position and passes no index extra.
 */
package com.dornelio.mimi.ui.activity.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.util.HighlightTextUtils;

class AgreementListener implements HighlightTextUtils.OnSpanClickListener {

    final LoginActivity activity;
    AgreementListener(LoginActivity loginActivity) {
        activity=loginActivity;
    }

    @Override
    public void onSpanClick(int position) {
        ARouter.getInstance().build("/agreement/AgreementActivity").navigation();
    }
}
