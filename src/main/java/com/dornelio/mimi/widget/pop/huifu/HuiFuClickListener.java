/*
 * Handles the three buttons of the reply pop by view id; each one opens an ARouter route and then
 * dismisses the pop, and any other id is ignored.
 */
package com.dornelio.mimi.widget.pop.huifu;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;

class HuiFuClickListener implements View.OnClickListener {
    final HuiFuPop pop;

    HuiFuClickListener(HuiFuPop huiFuPop) {
        this.pop = huiFuPop;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                // Opens the write screen as a reply, passing the target user and the first
                // option's item id and price; both ints are still 0 if showOptions has not yet
                // filled them.
                ARouter.getInstance().build("/activity/write/WriteActivity")
                        .withString("reUserId", pop.targetUserId)
                        .withInt("remailItemId", pop.itemId)
                        .withInt("remailPrice", pop.sellPrice)
                        .navigation();
                pop.dismiss();
                break;
            case R.id.btn2:

                ARouter.getInstance().build("/activity/guizu/GuiZuActivity").navigation();
                pop.dismiss();
                break;
            case R.id.btn3:
                ARouter.getInstance().build("/activity/invite/InviteActivity").navigation();
                pop.dismiss();
                break;
            default:
                break;
        }
    }
}
