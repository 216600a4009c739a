package com.dornelio.mimi.bean.event;

/**
 * Posted by the unlock popups when an expired received letter is opened again; index is the
 * letter's position in the inbox list.
 */
public class UnlockEvent {
    private final int index;

    public UnlockEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
