package com.dornelio.mimi.bean.event;

/**
 * Adds a single play flag to BaseEvent; the flag stays false until it is set.
 */
public class MusicEvent extends BaseEvent{
    private boolean paly ;

    public boolean isPaly() {
        return paly;
    }

    public void setPaly(boolean paly) {
        this.paly = paly;
    }
}
