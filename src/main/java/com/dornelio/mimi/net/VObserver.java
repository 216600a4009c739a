/*
 * Base observer for network calls: subclasses implement onSuccess and may override onFinish, while
 * error handling is shared. onError sorts the throwable into an ErrorCode and a message and routes
 * both through handleServerError, which decides between a toast and a login redirect. onFinish
 * runs after each delivered item and after an error, but not on plain completion, so a stream that
 * completes empty never triggers it.
 */
package com.dornelio.mimi.net;

import android.content.Context;
import android.net.ParseException;

import android.text.TextUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.MyApplication;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.net.exception.ServerResponseException;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class VObserver<T> implements Observer<T> {
    protected Context mContext;
    private static final String TAG = "ATObserver";
    /**
     * Collects every subscription handed to onSubscribe.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
    }

    /**
     * The field is always null at this point, so each observer gets its own CompositeDisposable;
     * mContext is the application context, not an Activity.
     */
    protected VObserver() {
        mContext = MyApplication.getInstance();
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    /**
     * @param state   错误码
     * @param message 错误信息
     */
    public void handleServerError(int state, String message) {
        //通用错误和权限错误之外直接提示
        if (state != ErrorCode.ERROR && state != ErrorCode.ERROR_ACCESS) {
            // Every code except ERROR and ERROR_ACCESS shows its message as a toast; for example a
            // timeout arrives here as 4001 with the connect_timeout text and is shown.
            ToastUtils.showShort(message);
        }
        //后台给的角色字段判断
        if (state == ErrorCode.ERROR_ACCESS && !TextUtils.isEmpty(message)) {
            // For ERROR_ACCESS the message is searched for role markers: role.user clears the
            // stored token and opens the login screen, while other markers do nothing.
            if (message.contains("role.user")) {
                //未登录：清除 token 并跳转登录页
                AppPrefs.setToken("");
                ARouter.getInstance().build("/activity/login/LoginActivity").navigation();
            } else if (message.contains("right.upload")) {
                //无上传权限，不做处理
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e.getCause() + "\n" + e.getMessage());
        // HttpException covers non-2xx HTTP replies from Retrofit and is reported as
        // ERROR_NONETWORK with the connect_error text.
        if (e instanceof HttpException) {             //   HTTP错误
            handleServerError(ErrorCode.ERROR_NONETWORK, mContext.getResources().getString(R.string.connect_error));
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {   //   连接错误
            handleServerError(ErrorCode.ERROR_CONNECT, mContext.getResources().getString(R.string.connect_error));
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            // SocketTimeoutException is a subclass of InterruptedIOException, so read and connect
            // timeouts land here.
            handleServerError(ErrorCode.ERROR_TIMEOUT, mContext.getResources().getString(R.string.connect_timeout));
        } else if (e instanceof JsonParseException
            || e instanceof JSONException
            || e instanceof ParseException) {   //  解析错误
            handleServerError(ErrorCode.ERROR_JSON, mContext.getResources().getString(R.string.parse_error));
        } else if (e instanceof ServerResponseException) { //服务器返回的错误
            ServerResponseException serverException = (ServerResponseException) e;
            // Passes the server's own code through, so an ERROR_ACCESS reply reaches the role
            // check in handleServerError.
            handleServerError(serverException.getCode(), e.getMessage());
        } else {
            handleServerError(ErrorCode.ERROR_UNKOWN, mContext.getResources().getString(R.string.unknown_error));
        }
        onFinish();
    }

    /**
     * 业务层处理
     */
    public abstract void onSuccess(T data);

    @Override
    public void onNext(T response) {
        // onFinish follows every item, so for a multi-item stream it runs more than once.
        onSuccess(response);
        onFinish();
    }

    @Override
    public void onComplete() {
        // Nothing
    }

    public void showErrorMessage(ExceptionReason reason) {
        switch (reason) {
            case BAD_NETWORK:
                ToastUtils.showShort(R.string.bad_network);
                break;
            case CONNECT_ERROR:
                ToastUtils.showShort(R.string.connect_error);
                break;
            case CONNECT_TIMEOUT:
                ToastUtils.showShort(R.string.connect_timeout);
                break;
            case PARSE_ERROR:
                ToastUtils.showShort(R.string.parse_error);
                break;
            default:
                ToastUtils.showShort(R.string.unknown_error);
                break;
        }
    }

    /**
     * 错误类型
     */
    public enum ExceptionReason {
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        UNKNOWN_ERROR,
    }

    /**
     * 结束
     */
    public void onFinish() {

    }
}
