/*
 * OkHttp interceptor that passes each request on unchanged and returns the response with its body
 * wrapped in ProgressResponseBody. The wrapper carries the request URL, so every later read can be
 * reported against the key used to register listeners.
 */
package com.dornelio.mimi.util.glide;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class ProgressInterceptor implements Interceptor {

    final OkHttpProgressGlideModule.ProgressListener listener;

    ProgressInterceptor(OkHttpProgressGlideModule.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain interceptorChain) throws IOException {
        Request request = interceptorChain.request();
        Response response = interceptorChain.proceed(request);

        // Only the body is replaced; the status and headers are copied by newBuilder.
        return response.newBuilder()
                .body(new OkHttpProgressGlideModule.ProgressResponseBody(request.url(), response.body(), listener))
                .build();
    }
}
