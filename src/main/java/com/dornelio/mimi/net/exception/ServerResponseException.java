/*
 * Unchecked exception that keeps the server's error code beside its message, which goes to
 * RuntimeException.
 */
package com.dornelio.mimi.net.exception;

/**
 * 服务器返回的业务错误：错误码与提示
 */
public class ServerResponseException extends RuntimeException {

    private final int code;

    public ServerResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
