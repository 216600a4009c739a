/*
 * Pairs three play modes with int codes and converts a code back to its mode.
 */
package com.dornelio.mimi.common;

public enum PlayModeEnum {

    LOOP(0), SHUFFLE(1), SINGLE(2);

    private int code;

    PlayModeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PlayModeEnum fromCode(int code) {
        switch (code) {
            case 0:
                return LOOP;
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            // Any unknown code, such as 7 or -1, falls back to LOOP instead of failing.
            default:
                return LOOP;
        }
    }
}
