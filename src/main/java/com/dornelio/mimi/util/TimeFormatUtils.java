/*
 * Turns a millisecond duration into a clock string of minutes and seconds, prefixed by hours only
 * when they are nonzero.
 */
package com.dornelio.mimi.util;

public class TimeFormatUtils {
    private static final int TEN_SEC = 10;
    private static final int MINUTE = 60;
    private static final int HOUR = 60;
    private static final int THOUSAND = 1000;
    /**
     * 格式化时长
     *
     * @param duration 时长(毫秒)
     * @return 格式化后的时间
     */
    public static StringBuilder formatDuration(int duration) {
        // Integer division drops leftover milliseconds. Example: 3,725,000 ms gives totalSecond
        // 3725, second 5, totalHour 62, minute 2, hour 1, so the result is 1:02:05, while 65,000
        // ms gives 01:05.
        int totalSecond = duration / THOUSAND;
        int second = totalSecond % MINUTE;
        int totalHour = totalSecond / MINUTE;
        int minute = totalHour % HOUR;
        int hour = totalHour / HOUR;

        StringBuilder stringBuilder = new StringBuilder();
        if (hour > 0) {
            stringBuilder.append(hour);
            stringBuilder.append(":");
        }
        if (minute < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minute);
        stringBuilder.append(":");

        if (second < TEN_SEC) {
            stringBuilder.append("0");
        }
        stringBuilder.append(second);
        return stringBuilder;
    }
}
