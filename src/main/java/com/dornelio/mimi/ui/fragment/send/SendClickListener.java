/*
 * Dispatches clicks on the send fragment's buttons by view id. A click on any id other than the
 * two cases falls through the switch and does nothing.
 */
package com.dornelio.mimi.ui.fragment.send;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.event.BaseEvent;
import com.luck.picture.lib.rxbus2.RxBus;

class SendClickListener implements View.OnClickListener {

    final SendFragment fragment;

    SendClickListener(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_btn:
                ARouter.getInstance().build("/activity/write/WriteActivity").navigation();
                // Opens the write screen by its ARouter path, then posts a BaseEvent built with 2
                // on the default RxBus.
                RxBus.getDefault().post(new BaseEvent(2));
                break;
            // Calls refreshLayout.autoRefresh(), the same call the recommend retry button makes.
            case R.id.loading_refreash_btn:
                fragment.refreshLayout.autoRefresh();
                break;
        }
    }
}
