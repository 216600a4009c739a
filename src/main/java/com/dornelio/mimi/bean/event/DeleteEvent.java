/*
 * Carries the id of a letter and requires that id at construction.
 */
package com.dornelio.mimi.bean.event;

public class DeleteEvent {
    private String letterId;

    public DeleteEvent(String letterId){
        this.letterId = letterId;
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }
}
