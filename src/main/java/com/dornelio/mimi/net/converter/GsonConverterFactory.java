/*
 * Turns each Retrofit response body into the requested type with Gson, after first checking the
 * server's common envelope. The body is read once as text and parsed twice: once as a bare
 * BaseResponse to read the success flag, code and message, and once with the adapter for the
 * requested type. A reply that reports failure becomes a ServerResponseException carrying the
 * server's code and message, so callers only ever get successful payloads.
 */
package com.dornelio.mimi.net.converter;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.exception.ServerResponseException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换：服务器返回的错误码不是成功时抛出ServerResponseException
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per endpoint type when Retrofit builds the converter, not
        // for each response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                // The body stream can be read only once, so it is kept as a string for both
                // parses.
                String json = body.string();
                // Parsed as the raw BaseResponse class, so only the envelope fields matter here
                // and the payload's type is not needed.
                BaseResponse<?> response = gson.fromJson(json, BaseResponse.class);
                if (!response.isSuccess()) {
                    throw new ServerResponseException(response.getCode(), response.getMessage());
                }
                return adapter.fromJson(json);
            } finally {
                // Closes the body on success and on every thrown exception, including the server
                // error above.
                body.close();
            }
        };
    }
}
