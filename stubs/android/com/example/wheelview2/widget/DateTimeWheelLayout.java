// Stand-in for the app's own com.example.wheelview2 module (not published): DateTimeWheelLayout, a row of
// number wheels (year, month, day, hour, minute) kept inside a range; the getSelected* methods return the pick.
package com.example.wheelview2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.example.wheelview2.entity.DateTimeEntity;
import com.example.wheelview2.formatter.DefaultDateFormatter;
import com.example.wheelview2.formatter.DefaultTimeFormatter;

import java.util.Calendar;

public class DateTimeWheelLayout extends LinearLayout {
    /** Date modes: no date wheels, year-month-day, year-month, month-day. */
    public static final int DATE_NONE = -1;
    public static final int DATE_YEAR_MONTH_DAY = 0;
    public static final int DATE_YEAR_MONTH = 1;
    public static final int DATE_MONTH_DAY = 2;
    /** Time mode without time wheels; any other time mode shows the hour and minute wheels. */
    public static final int TIME_NONE = -1;

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;

    private DateTimeEntity start;
    private DateTimeEntity end;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    private DefaultDateFormatter dateFormatter = new DefaultDateFormatter();
    private DefaultTimeFormatter timeFormatter = new DefaultTimeFormatter();
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    private String hourLabel = "";
    private String minuteLabel = "";

    public DateTimeWheelLayout(Context context) {
        this(context, null);
    }

    public DateTimeWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        hourWheel = addWheel(context);
        minuteWheel = addWheel(context);
        applyFormatters();
        DateTimeEntity now = DateTimeEntity.now();
        setRange(now, new DateTimeEntity(now.getYear() + 10, now.getMonth(), now.getDay(), now.getHour(),
                now.getMinute()), now);
        setMode(DATE_YEAR_MONTH_DAY, 0);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        // Values are picked by turning the wheel, never typed.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(picker, newVal));
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Which wheels show: a date mode (DATE_*) and a time mode (TIME_NONE or any other value for hour and minute). */
    public void setMode(int dateMode, int timeMode) {
        yearWheel.setVisibility(dateMode == DATE_YEAR_MONTH_DAY || dateMode == DATE_YEAR_MONTH ? VISIBLE : GONE);
        monthWheel.setVisibility(dateMode == DATE_NONE ? GONE : VISIBLE);
        dayWheel.setVisibility(dateMode == DATE_YEAR_MONTH_DAY || dateMode == DATE_MONTH_DAY ? VISIBLE : GONE);
        int time = timeMode == TIME_NONE ? GONE : VISIBLE;
        hourWheel.setVisibility(time);
        minuteWheel.setVisibility(time);
    }

    /**
     * The earliest and latest minute that can be picked, and the first selection (moved into the range).
     * A null start is now, a null end ten years after the start, a null default the start.
     */
    public void setRange(DateTimeEntity startValue, DateTimeEntity endValue, DateTimeEntity defaultValue) {
        start = startValue != null ? startValue : DateTimeEntity.now();
        end = endValue != null ? endValue : new DateTimeEntity(start.getYear() + 10, start.getMonth(),
                start.getDay(), start.getHour(), start.getMinute());
        if (end.toTimeInMillis() < start.toTimeInMillis()) {
            end = start;
        }
        setDefaultValue(defaultValue != null ? defaultValue : start);
    }

    /** Selects this minute (moved into the range). */
    public void setDefaultValue(DateTimeEntity value) {
        year = value.getYear();
        month = value.getMonth();
        day = value.getDay();
        hour = value.getHour();
        minute = value.getMinute();
        refresh();
    }

    public void setDateFormatter(DefaultDateFormatter formatter) {
        dateFormatter = formatter != null ? formatter : new DefaultDateFormatter();
        applyFormatters();
    }

    public void setTimeFormatter(DefaultTimeFormatter formatter) {
        timeFormatter = formatter != null ? formatter : new DefaultTimeFormatter();
        applyFormatters();
    }

    /** Text after each year, month and day value, e.g. "年", "月", "日". */
    public void setDateLabel(String year, String month, String day) {
        yearLabel = textOf(year);
        monthLabel = textOf(month);
        dayLabel = textOf(day);
        applyFormatters();
    }

    /** Text after each hour and minute value; the third (seconds) has no wheel here. */
    public void setTimeLabel(String hour, String minute, String second) {
        hourLabel = textOf(hour);
        minuteLabel = textOf(minute);
        applyFormatters();
    }

    public int getSelectedYear() {
        return year;
    }

    /** 1-12. */
    public int getSelectedMonth() {
        return month;
    }

    public int getSelectedDay() {
        return day;
    }

    public int getSelectedHour() {
        return hour;
    }

    public int getSelectedMinute() {
        return minute;
    }

    public NumberPicker getYearWheel() {
        return yearWheel;
    }

    public NumberPicker getMonthWheel() {
        return monthWheel;
    }

    public NumberPicker getDayWheel() {
        return dayWheel;
    }

    public NumberPicker getHourWheel() {
        return hourWheel;
    }

    public NumberPicker getMinuteWheel() {
        return minuteWheel;
    }

    private void onWheelChanged(NumberPicker wheel, int value) {
        if (wheel == yearWheel) {
            year = value;
        } else if (wheel == monthWheel) {
            month = value;
        } else if (wheel == dayWheel) {
            day = value;
        } else if (wheel == hourWheel) {
            hour = value;
        } else {
            minute = value;
        }
        refresh();
    }

    /**
     * Moves the selection into the range field by field (a field is bounded by the range's start or end only
     * while the fields before it equal the start's or the end's), then gives each wheel its bounds and value.
     */
    private void refresh() {
        year = clamp(year, start.getYear(), end.getYear());
        boolean fromStart = year == start.getYear();
        boolean toEnd = year == end.getYear();
        setWheel(yearWheel, start.getYear(), end.getYear(), year);

        int monthMin = fromStart ? start.getMonth() : 1;
        int monthMax = toEnd ? end.getMonth() : 12;
        month = clamp(month, monthMin, monthMax);
        fromStart &= month == start.getMonth();
        toEnd &= month == end.getMonth();
        setWheel(monthWheel, monthMin, monthMax, month);

        int dayMin = fromStart ? start.getDay() : 1;
        int dayMax = toEnd ? Math.min(end.getDay(), daysIn(year, month)) : daysIn(year, month);
        day = clamp(day, dayMin, dayMax);
        fromStart &= day == start.getDay();
        toEnd &= day == end.getDay();
        setWheel(dayWheel, dayMin, Math.max(dayMin, dayMax), day);

        int hourMin = fromStart ? start.getHour() : 0;
        int hourMax = toEnd ? end.getHour() : 23;
        hour = clamp(hour, hourMin, hourMax);
        fromStart &= hour == start.getHour();
        toEnd &= hour == end.getHour();
        setWheel(hourWheel, hourMin, Math.max(hourMin, hourMax), hour);

        int minuteMin = fromStart ? start.getMinute() : 0;
        int minuteMax = toEnd ? end.getMinute() : 59;
        minute = clamp(minute, minuteMin, minuteMax);
        setWheel(minuteWheel, minuteMin, Math.max(minuteMin, minuteMax), minute);
    }

    private static void setWheel(NumberPicker wheel, int min, int max, int value) {
        // Widen first, so min never passes the old max nor max the old value on the way.
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
    }

    private void applyFormatters() {
        yearWheel.setFormatter(v -> dateFormatter.formatYear(v) + yearLabel);
        monthWheel.setFormatter(v -> dateFormatter.formatMonth(v) + monthLabel);
        dayWheel.setFormatter(v -> dateFormatter.formatDay(v) + dayLabel);
        hourWheel.setFormatter(v -> timeFormatter.formatHour(v) + hourLabel);
        minuteWheel.setFormatter(v -> timeFormatter.formatMinute(v) + minuteLabel);
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static String textOf(String s) {
        return s != null ? s : "";
    }
}
