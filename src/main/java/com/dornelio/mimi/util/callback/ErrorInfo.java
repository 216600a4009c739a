package com.dornelio.mimi.util.callback;

/**
 * The rule of a form that failed: its code and the message shown to the user (FillMessageView's
 * rules, checked by FillMessageCallbacks).
 */
public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
