/*
 * Builds an OkHttp client with 15-second connect, read and write timeouts and one interceptor.
 * Before each request goes out, the interceptor reads the current token, latitude and longitude
 * from AppPrefs and sets them as headers, so values saved after the client was built still reach
 * the next request.
 */
package com.dornelio.mimi.net.http;

import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.net.Header;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * OkHttp配置：超时，以及每个请求带上的用户令牌和经纬度
 */
public class HttpConfig {

    /**
     * In seconds; each of the three timeouts uses this value.
     */
    private static final long TIMEOUT = 15;

    public static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Read again for every request, not cached, so a new login or location applies
                    // at once.
                    Header header = new Header(AppPrefs.getLatitude(), AppPrefs.getLongitude(), AppPrefs.getToken());
                    // header() replaces any value of the same name the request already had,
                    // instead of adding a second header.
                    Request request = chain.request().newBuilder()
                            .header("token", header.getToken())
                            .header("latitude", String.valueOf(header.getLatitude()))
                            .header("longitude", String.valueOf(header.getLongitude()))
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }
}
