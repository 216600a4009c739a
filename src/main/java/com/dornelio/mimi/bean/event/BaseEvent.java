package com.dornelio.mimi.bean.event;

/**
 * A base event carrying three int fields: a code in what, plus position and personal. The
 * constructors fill position, or position and personal, and any field not given stays 0, so a real
 * 0 cannot be told apart from an unset value. The fields are public, so they can also be changed
 * directly without going through the setters.
 */
public class BaseEvent {
    public BaseEvent(){

    }
    public BaseEvent(int position){
        this.position = position;
    }
    public BaseEvent(int position,int personal){
        this.position = position;
        this.personal = personal;
    }
    public int what ;

    public int personal;

    public int position ;


    public int getPersonal() {
        return personal;
    }

    public int getPosition() {
        return position;
    }

    public int getWhat() {
        return what;
    }

    public void setPersonal(int personal) {
        this.personal = personal;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setWhat(int what) {
        this.what = what;
    }

}
