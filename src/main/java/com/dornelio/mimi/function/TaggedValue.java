/*
 * Holds a String label and an int value. Each constructor sets only one of them, so the other
 * starts as null or 0 until its setter is called.
 */
package com.dornelio.mimi.function;

public class TaggedValue {
    private String label;
    private int value;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }


    public void setLabel(String label) {
        this.label = label;
    }


    public void setValue(int value) {
        this.value = value;
    }

    public TaggedValue(int value) {
        this.value = value;
    }

    public TaggedValue(String label) {
        this.label = label;
    }
}
