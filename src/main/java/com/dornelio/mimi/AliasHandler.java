/*
 * Handles SET_ALIAS_MSG by asking JPush to set the String in msg.obj as the alias, using the
 * weakly held Activity as context and no tags. Any other message code is only logged.
 */
package com.dornelio.mimi;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

public class AliasHandler extends ActivityHandler {

    public static final int SET_ALIAS_MSG = 1001;

    private static final String TAG = "mainactivity_handler";

    /**
     * Built with this handler, so a timed-out alias request is posted back here and tried again.
     */
    private final TagAliasCallback aliasCallback = new JPushAliasCallback(this);
    public AliasHandler(Activity activity) {
        super(activity);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case SET_ALIAS_MSG:
                Log.d(TAG, "Set alias in handler.");
                JPushInterface.setAliasAndTags(activityRef.get(), (String) msg.obj, null, aliasCallback);
                break;
            default:
                Log.i(TAG, "Unhandled msg - " + msg.what);
        }
    }
}
