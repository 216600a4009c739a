/*
 * Runnable that posts the errCode of the stored WeChat SDK response as a WexEvent on the default
 * RxBus; the Activity reference is not read.
 */
package com.dornelio.mimi;

import android.app.Activity;

import com.dornelio.mimi.bean.event.WexEvent;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WxResultTask extends ActivityRunnable {

    private BaseResp resp;

    public WxResultTask(Activity activity, BaseResp resp) {
        super(activity);
        this.resp = resp;
    }


    @Override
    public void run() {
        //将微信回调的错误码作为事件发送
        RxBus.getDefault().post(new WexEvent(resp.errCode));
    }
}
