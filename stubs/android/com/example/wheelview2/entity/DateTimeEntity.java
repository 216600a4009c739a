// Stand-in for the app's own com.example.wheelview2 module (not published): DateTimeEntity, a date and time
// to the minute (month 1-12) for the wheel's range and default.
package com.example.wheelview2.entity;

import java.util.Calendar;

public class DateTimeEntity {
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;

    public DateTimeEntity(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    /** The current minute. */
    public static DateTimeEntity now() {
        Calendar c = Calendar.getInstance();
        return new DateTimeEntity(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /** The wheel's default selection when none is given: the current minute. */
    public static DateTimeEntity defaultValue() {
        return now();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /** Milliseconds of this minute in the default time zone. */
    public long toTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, 0);
        return c.getTimeInMillis();
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
    }
}
