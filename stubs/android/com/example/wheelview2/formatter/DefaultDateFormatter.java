// Stand-in for the app's own com.example.wheelview2 module (not published): DefaultDateFormatter, the text of
// the year, month and day wheels' values.
package com.example.wheelview2.formatter;

import java.util.Locale;

public class DefaultDateFormatter {
    public String formatYear(int year) {
        return String.valueOf(year);
    }

    public String formatMonth(int month) {
        return String.format(Locale.US, "%02d", month);
    }

    public String formatDay(int day) {
        return String.format(Locale.US, "%02d", day);
    }
}
