package com.dornelio.mimi.ui.activity.login;

import com.dornelio.mimi.util.HighlightTextUtils;

class PopAgreementListener implements HighlightTextUtils.OnSpanClickListener {

    final LoginActivity.YinsiPop pop ;
    PopAgreementListener(LoginActivity.YinsiPop pop) {
        this.pop = pop;
    }

    @Override
    public void onSpanClick(int position) {
        // Positions 0 and 1 send index 0 and 1. Any other position falls back to index 1, the same
        // as the second link.
        switch (position) {
            case 0:
                d.a.a.a.b.a_2.f().a("/agreement/AgreementActivity").withInt("index",0).navigation();
                break;
            case 1:
                d.a.a.a.b.a_2.f().a("/agreement/AgreementActivity").withInt("index",1).navigation();
                break;
          default:
                d.a.a.a.b.a_2.f().a("/agreement/AgreementActivity").withInt("index",1).navigation();
        }
    }
}
