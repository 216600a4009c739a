package com.dornelio.mimi.bean.event;

/**
 * A WeChat payment result: 0 paid, -1 failed, -2 cancelled by the user.
 */
public class WexEvent {
    private final int errCode;

    public WexEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
