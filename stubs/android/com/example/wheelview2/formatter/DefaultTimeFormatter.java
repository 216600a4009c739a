// Stand-in for the app's own com.example.wheelview2 module (not published): DefaultTimeFormatter, the text of
// the hour and minute wheels' values.
package com.example.wheelview2.formatter;

import java.util.Locale;

public class DefaultTimeFormatter {
    public String formatHour(int hour) {
        return String.format(Locale.US, "%02d", hour);
    }

    public String formatMinute(int minute) {
        return String.format(Locale.US, "%02d", minute);
    }
}
