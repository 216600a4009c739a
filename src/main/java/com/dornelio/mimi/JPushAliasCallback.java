/*
 * Receives the JPush result of an alias request made by AliasHandler. Code 0 is logged as success.
 * For 6002, logged as a timeout, the same alias is posted back to that handler as SET_ALIAS_MSG.
 * Any other code is only logged.
 */
package com.dornelio.mimi;

import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {

    final AliasHandler handler;

    JPushAliasCallback(AliasHandler handler) {
        this.handler = handler;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 0:
                Log.i("mainactivity_handler", "Set tag and alias success");
                break;
            case 6002:
                //超时, 60秒后重新设置别名
                Log.i("mainactivity_handler", "Failed to set alias and tags due to timeout. Try again after 60s.");
                Handler retryHandler = handler;
                // obtainMessage puts alias in obj, which handleMessage casts back to String; the
                // delay is 1000 * 60 = 60000 ms, and this repeats while 6002 keeps coming back.
                retryHandler.sendMessageDelayed(
                        retryHandler.obtainMessage(AliasHandler.SET_ALIAS_MSG, alias),
                        1000 * 60);
                break;
            default:
                Log.e("mainactivity_handler", "Failed with errorCode = " + code);
        }
    }
}
