package com.dornelio.mimi.bean.event;

/**
 * Posted by the send-time screen when a letter's send state is saved. sendType: 1 kept unsent,
 * 2 sent or timed, 3 with an SMS notice, 4 with a voice notice.
 */
public class UpdateLetterEvent {
    private int sendType;

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    @Override
    public String toString() {
        return "UpdateLetterEvent{sendType=" + sendType + "}";
    }
}
