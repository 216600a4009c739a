package com.dornelio.mimi.util;

import java.util.Collection;
import java.util.Map;

/**
 * Empty checks for form values and bean fields.
 */
public class EmptyCheckUtils {

    /**
     * False for null and for an empty text, collection or map; true for anything else.
     */
    public static boolean isNotEmpty(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return !((Map<?, ?>) value).isEmpty();
        }
        return true;
    }

    /**
     * False for null and "".
     */
    public static boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }
}
