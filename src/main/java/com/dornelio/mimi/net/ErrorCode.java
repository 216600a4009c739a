/*
 * Holds the numeric codes shared by the network and recording layers and turns them into
 * user-facing text. Server codes sit in the 20000 range, client-side network failures in the 4000
 * range and recording results in the 1000 range. getErrorMessage reads strings through the
 * application instance, while getRecordMessage needs a Context from the caller.
 */
package com.dornelio.mimi.net;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.dornelio.mimi.R;
import com.dornelio.mimi.base.MyApplication;

/**
 * Description:请求异常   获取错误信息
 */
public class ErrorCode {
    /**
     * 请求成功
     */
    public static final int SUCCESS = 20000;

    /**
     * 未知错误
     */
    public static final int ERROR = 20001;

    /**
     * 登录失效
     */
    public static final int ERROR_LOGIN = 20002;

    /**
     * VObserver treats this code specially: it shows no toast for it and instead inspects the
     * message for role markers.
     */
    public static final int ERROR_ACCESS = 20003;

    public static final int ERROR_REMOTE = 20004;

    public static final int ERROR_REP = 20005;
    /**
     * 未知网络错误
     */
    public static final int ERROR_NONETWORK = 4000;

    /**
     * 网络超时错误
     */
    public static final int ERROR_TIMEOUT = 4001;

    /**
     * 连接错误
     */
    public static final int ERROR_CONNECT = 4002;

    /**
     * 解析错误
     */
    public static final int ERROR_JSON = 4005;

    /**
     * 未知错误
     */
    public static final int ERROR_UNKOWN = 4006;

    /**
     * 录制成功
     */
    public static final int RECORD_SUCCESS = 1000;

    /**
     * 没有内存卡错误
     */
    public static final int RECORD_NOSDCARD = 1001;
    /**
     * 录制状态错误
     */
    public static final int RECORD_STATE_RECODING = 1002;
    /**
     * 录制未知错误
     */
    public static final int RECORD_UNKOWN = 1003;

    /**
     * Only the five listed server failures get their own string; SUCCESS and every other code fall
     * to the default, which appends the raw number, so 4001 yields the request_error text followed
     * by 4001.
     */
    public static String getErrorMessage(int state){
        String mes;
        switch (state){
            case ERROR:
                mes = getString(R.string.code_error);
                break;
            case ERROR_LOGIN:
                mes = getString(R.string.error_login);
                break;
            case ERROR_ACCESS:
                mes = getString(R.string.error_access);
                break;
            case ERROR_REMOTE:
                mes = getString(R.string.error_remote);
                break;
            case ERROR_REP:
                mes = getString(R.string.error_rep);
                break;
            default:
                mes = getString(R.string.request_error) + state;
                break;

        }
        return mes;
    }

    /**
     * Resolves through MyApplication.getInstance(), so it works without a caller-supplied Context
     * but needs the application instance to exist.
     */
    private static String getString(@StringRes int id) {
        return MyApplication.getInstance().getString(id);
    }

    /**
     * Success is matched only by the value RECORD_SUCCESS. RECORD_UNKOWN and every unlisted code
     * fall to the generic unknown-error string. A missing resource surfaces as
     * Resources.NotFoundException.
     */
    public static String getRecordMessage(Context context, int message) throws Resources.NotFoundException {
        switch (message) {
            case RECORD_SUCCESS:
                // The success text is a fixed literal rather than a string resource, so it is not
                // localized like the other results.
                return "success";
            case RECORD_NOSDCARD:
                return context.getResources().getString(R.string.error_no_sdcard);
            case RECORD_STATE_RECODING:
                return context.getResources().getString(R.string.error_state_record);
            default:
                return context.getResources().getString(R.string.error_unknown);
        }

    }
}
