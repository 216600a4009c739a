/*
 * Builds one shared Retrofit instance and hands out service interfaces created from it. The lazy
 * singleton constructs Retrofit on first access, wiring in the shared OkHttp client, a Gson
 * converter and an RxJava 2 call adapter, so ApiService methods return Observables.
 */
package com.dornelio.mimi.net;

import com.dornelio.mimi.net.converter.GsonConverterFactory;
import com.dornelio.mimi.net.http.HttpConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Description:网络工具类
 */
public class RetrofitHelper {
    private static String TAG = "RetrofitHelper";

    //单例对象
    private static volatile RetrofitHelper mInstance = null;
    private Retrofit mRetrofit = null;

    private RetrofitHelper() {
        init();
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from both
     * constructing one.
     */
    public static RetrofitHelper getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (mInstance == null)
                    mInstance = new RetrofitHelper();
            }
        }
        return mInstance;
    }

    /**
     * 初始化配置
     */
    private void init() {
        initRetrofit();
    }

    /**
     * 创建 Retrofit；设置项 mimi.baseUrl 可把接口地址指向别的服务器
     */
    private void initRetrofit() {
        String format = "yyyy-MM-dd HH:mm:ss";
        // serializeNulls makes Gson write null fields as JSON null instead of dropping them, and
        // Date fields use this pattern in both directions.
        Gson gson = new GsonBuilder().setDateFormat(format).serializeNulls().create();
        // When no mimi.baseUrl system property is set, the fallback address is used.
        mRetrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("mimi.baseUrl", "https://api.example"))
            .client(HttpConfig.getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    /**
     * 获取服务端请求类
     */
    public ApiService getApiService() {
        return mRetrofit.create(ApiService.class);
    }

    /**
     * 获取服务端请求类
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

}
