/*
 * Wraps each API reply as code, message and typed data. isSuccess is true only when code equals
 * ErrorCode.SUCCESS; any other code counts as failure.
 */
package com.dornelio.mimi.bean.base;

import com.dornelio.mimi.net.ErrorCode;

/**
 * 接口返回的统一格式：{"code":20000,"message":"…","data":…}
 */
public class BaseResponse<T> implements IResponse {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return code == ErrorCode.SUCCESS;
    }
}
