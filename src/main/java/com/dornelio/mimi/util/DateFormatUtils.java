/*
 * Static helpers that read the device clock through Calendar, parse and format date strings with
 * SimpleDateFormat in the default locale and time zone, and turn second counts or millisecond
 * spans into display text. Each call builds its own formatter and Calendar, so calls share no
 * mutable state. The pattern fields, however, are public, static and non-final, and reassigning
 * FORMAT_DATE_TIME or FORMAT_DATE changes what later calls parse and print. Differences are
 * counted from calendar fields rather than elapsed time: getDayDiff counts day-of-year gaps across
 * years, getHoursBetween builds on it, and getMinutesBetween builds on that. getElapsedText and
 * getRelativeDateText turn those counts into Chinese labels. Most parse failures are logged or
 * printed and give null, -1, 0 or the input text instead of an exception.
 */
package com.dornelio.mimi.util;

import android.text.format.Time;

import com.blankj.utilcode.util.LogUtils;

import com.blankj.utilcode.util.StringUtils;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 日期时间辅助类，提供一些获取时间或格式化时间的工具方法
 *
 */
public class DateFormatUtils {

    /**
     * Prefixed to a method label to form the LogUtils.e tag with no separator, e.g. TAG plus
     * "getCurrentDate".
     */
    private static String TAG = "DateFormatUtils";
    /**
     * Millisecond lengths of common spans; MILLIS_PER_DAY is 24 × 3,600,000 and shifts a Time by
     * one day in isCurrentTimeInRange.
     */
    public static final long MILLIS_PER_MINUTE = 60000L;
    public static final long MILLIS_PER_HALF_HOUR = 1800000L;
    public static final long MILLIS_PER_HOUR = 3600000L;
    public static final long MILLIS_PER_DAY = 86400000L;

    /**
     * 英文格式日期时间格式
     */
    public static String FORMAT_ENGLISH_DATE_TIME = "MMM dd, yyyy HH:mm:ss a";
    /**
     * 年-月-日 时:分:秒
     */
    public static String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * 年-月-日
     */
    public static String FORMAT_DATE = "yyyy-MM-dd";
    /**
     * 年-月
     */
    public static String FORMAT_YEAR_MONTH = "yyyy-MM";
    /**
     * 年
     */
    public static String FORMAT_YEAR_CN = "yyyy年";
    /**
     * 年-月-日 时:分
     */
    public static String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";
    /**
     * 月-日
     */
    public static String FORMAT_MONTH_DAY = "MM-dd";
    /**
     * 月-日 时:分
     */
    public static String FORMAT_MONTH_DAY_MINUTE = "MM-dd HH:mm";
    /**
     * 时:分:秒
     */
    public static String FORMAT_TIME_SECOND = "HH:mm:ss";
    /**
     * 时:分
     */
    public static String FORMAT_TIME_MINUTE = "HH:mm";
    /**
     * 分:秒
     */
    public static String FORMAT_MINUTE_SECOND = "mm:ss";
    /**
     * 秒
     */
    public static String FORMAT_SECOND = "ss";
    /**
     * 日 时:分
     */
    public static String FORMAT_DAY_TIME_CN = "dd日 HH:mm";

    /**
     * 年.月（两位年份）
     */
    public static String FORMAT_YEAR_SHORT_MONTH = "yy.MM";

    /**
     * 保留三位小数
     */
    public static String formatThreeDecimals(double f) {
        // The pattern always prints exactly three fraction digits and at least one integer digit,
        // so 3 gives "3.000" and 1.23456 gives "1.235"; the separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.000");
        return df.format(f);
    }

    /**
     * 获取明天 0 点的时间
     * 即 明天的0点钟
     */
    public static Calendar getTomorrowStart() {
        // date starts as the current instant, and the field sets below overwrite everything down
        // to seconds; MILLISECOND is left as the current value.
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, now.get(Calendar.YEAR));
        date.set(Calendar.MONTH, now.get(Calendar.MONTH));
        // Relies on lenient Calendar normalisation: on the last day of a 31-day month DATE becomes
        // 32, which resolves to day 1 of the next month.
        date.set(Calendar.DATE, now.get(Calendar.DATE) + 1);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        return date;
    }

    /**
     * 将字符串解析为时间
     */
    public static Date parseDate(String datetime, String format) {
        Date dt = null;
        // An invalid pattern throws IllegalArgumentException here, outside the try, so only a
        // ParseException of datetime is turned into a null result.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // The default formatter is lenient and only needs a matching prefix, so out-of-range
            // fields roll over and trailing text after the pattern is ignored.
            dt = sdf.parse(datetime);
        } catch (ParseException e) {
            LogUtils.e(TAG + "getDateByFormat", e.toString());
        }
        return dt;
    }


    /**
     * 获取昨天 0 点的时间
     * 即 昨天的0点钟
     */
    public static Calendar getYesterdayStart() {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, now.get(Calendar.YEAR));
        date.set(Calendar.MONTH, now.get(Calendar.MONTH));
        // On the first of the month DATE becomes 0, which lenient Calendar resolves to the last
        // day of the previous month.
        date.set(Calendar.DATE, now.get(Calendar.DATE) - 1);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        return date;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间字符串转换为指定格式
     */
    public static String convertDefaultFormat(String toFormatDate, String format) {
        // Returns null when toFormatDate does not match FORMAT_DATE_TIME, because
        // convertDateString logs and swallows the parse failure.
        return convertDateString(toFormatDate, FORMAT_DATE_TIME, format);
    }


    public static void printElapsedSince(String sinceFrom) {
        // sinceFrom must be decimal millisecond text; Long.parseLong throws NumberFormatException
        // otherwise and nothing here catches it.
        long sincePoint = Long.parseLong(sinceFrom);
        long nowPoint = System.currentTimeMillis();
        System.out.println(getElapsedText(sincePoint, nowPoint));
    }

    /**
     * 获取当前的分钟
     *
     * @return 当前的分钟
     */
    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取当前月份
     *
     * @return 当前月份
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 判断当前年份是否为闰年
     *
     * @param year 当前年份
     * @return 是否为闰年
     */
    public static boolean isLeapYear(int year) {
        // && binds tighter than ||, so this reads (divisible by 4 and not by 100) or divisible by
        // 400: 1900 is false, 2000 and 2024 are true.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * 获取当前日期(一个月中的第几天)
     *
     * @return 一个月中的第几天
     */
    @SuppressWarnings("deprecation")
    public static int getCurrentDateOfMonth() {
        // Returns 1–31 in the default time zone, the same value as getDayOfMonth.
        return new Date().getDate();
    }

    /**
     * 获取星期几
     *
     * @return 星期几（星期一为1，星期日为7）
     */
    public static int getCurrentDayOfWeek() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayNum = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7; Sunday is moved to 7 and the rest shift
        // down by one, so Monday 2 becomes 1 and Saturday 7 becomes 6.
        if (dayNum == 1) {
            dayNum = 7;
        } else {
            dayNum = dayNum - 1;
        }
        return dayNum;
    }

    /**
     * 返回今天起始时刻的时间戳
     *
     * @return 时间戳，失败时返回 -1
     */
    public static long getTodayStartMillis() {
        long result = -1;
        try {
            // Rebuilds today's date at 00:00:00 as text and reparses it; if parsing gave null,
            // getTime throws NullPointerException, which the catch turns into -1.
            String todayStr = getCurrentDate(FORMAT_DATE) + " 00:00:00";
            Date todayStart = parseDate(todayStr, FORMAT_DATE_TIME);
            result = todayStart.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回今天结束时刻的时间戳
     *
     * @return 时间戳，失败时返回 -1
     */
    public static long getTodayEndMillis() {
        long result = -1;
        try {
            // The lenient parser accepts hour 24 and rolls it into the next day, so day D at
            // 24:00:00 becomes day D+1 at 00:00:00; the result is the start of tomorrow, an
            // exclusive end.
            String todayStr = getCurrentDate(FORMAT_DATE) + " 24:00:00";
            Date todayEnd = parseDate(todayStr, FORMAT_DATE_TIME);
            result = todayEnd.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回到明天还剩的秒数
     */
    public static Long getSecondsUntilTomorrow() {
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries into the next year on the last day of a year, and the sets
        // below clear every field under the date.
        c.add(Calendar.DAY_OF_YEAR, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);

        long lastMillis = (c.getTimeInMillis() - System.currentTimeMillis());
        // Integer division truncates, so 90,500 ms left gives 90 seconds.
        return lastMillis / 1000;
    }

    /**
     * 获取本周一 0 点（"mon"）与本周日 23:59:59（"sun"）的毫秒数
     */
    public static Map<String, Long> getCurrentWeekRange() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Map<String, Long> map = new HashMap<>();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Setting DAY_OF_WEEK resolves within the calendar's current week as defined by the
        // locale's first day of week; where weeks start on Sunday, a Sunday resolves to the
        // following Monday.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        map.put("mon", cal.getTimeInMillis());
        // Sunday is taken as six days after "mon". Milliseconds are never cleared in either value.
        cal.add(Calendar.DATE, 6);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        map.put("sun", cal.getTimeInMillis());
        return map;
    }


    /**
     * 得到2个时间之间的年份差
     *
     * @param timeRange2 时间1
     * @param timeRange1 时间2
     * @return 年份差
     */
    public static int getYearDiff(long timeRange2, long timeRange1) {
        // Only the YEAR fields are compared, so two instants a second apart across New Year give
        // 1; the result is the first argument's year minus the second's.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timeRange2);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(timeRange1);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);

        return year1 - year2;
    }

    /**
     * 获取星期几的中文名称
     *
     * @param dateStr 时间字符串
     * @param format  时间字符串的格式
     * @return 星期几，解析失败时返回"错误"
     */
    public static String getChineseWeekday(final String dateStr, final String format) {
        String week = "";
        Calendar cal = new GregorianCalendar();
        DateFormat dtFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // Any failure of the parse, including a mismatched pattern, returns "错误" before the
            // weekday is read.
            cal.setTime(dtFormat.parse(dateStr));
        } catch (final Exception e) {
            return "错误";
        }
        // Shifts DAY_OF_WEEK to 0 for Sunday through 6 for Saturday, so every parsed date hits one
        // of the seven cases and week is never left empty.
        int num = cal.get(Calendar.DAY_OF_WEEK) - 1;

        switch (num) {
            case 0:
                week = "星期日";
                break;
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;
            default:
                break;
        }
        return week;
    }

    /**
     * 判断date1是否在date2之前或者跟date2相同一天
     *
     * @param date1 第一个时间 String
     * @param date2 第二个时间 String
     * @return 如果date1在date2之前或者跟date2相同一天，就返回true
     */
    public static boolean isOnOrBefore(String date1, String date2) {
        // Uses a fixed date-only pattern; because parse needs only a matching prefix, any time
        // text after the date is ignored and the comparison is by day.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date, curDate;
            date = dateformat.parse(date1);
            curDate = dateformat.parse(date2);
            // Only a strictly later date1 returns false; equal days fall through to true, and so
            // does a parse failure of either string.
            if (date.getTime() > curDate.getTime()) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 得到当前年份
     *
     * @return 当前年份
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 将时间转换为字符串
     *
     * @param date      时间
     * @param strFormat 返回时间字符串的格式
     * @return 返回时间字符串
     */
    public static String formatDate(Date date, String strFormat) {
        String strDateTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat, Locale.getDefault());
        // Any exception during formatting is logged and leaves the result null.
        try {
            strDateTime = sdf.format(date);
        } catch (Exception e) {
            LogUtils.e(TAG + "getStringByFormat", e.toString());
        }
        return strDateTime;
    }

    /**
     * 获取过去的日期 获取过去的一些天数的日期
     *
     * @param past 过去N天
     * @return strings
     */
    public static String[] getPastDates(int past) {
        // past = 0 gives an empty array and a negative value throws NegativeArraySizeException;
        // index 0 holds today, and index i holds the day i days back.
        String[] strings = new String[past];
        for (int i = 0; i < past; i++) {
            strings[i] = formatDateBeforeDays(i);
        }
        return strings;
    }

    /**
     * 获取今年年初的时间，用于比较
     */
    public static Calendar getFirstDayOfYear() {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, now.get(Calendar.YEAR));
        // Sets January 1 at 00:00:00 of the current year; MILLISECOND keeps the current value.
        date.set(Calendar.MONTH, Calendar.JANUARY);
        date.set(Calendar.DATE, 1);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        return date;
    }

    /**
     * 获取今天 0 点的时间
     * 即 今天的0点钟
     */
    public static Calendar getTodayStart() {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, now.get(Calendar.YEAR));
        date.set(Calendar.MONTH, now.get(Calendar.MONTH));
        date.set(Calendar.DATE, now.get(Calendar.DATE));
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        return date;
    }

    /**
     * 获取当前时间的小时
     *
     * @return 当前时间的小时
     */
    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取本星期天日期
     */
    public static String getSundayOfWeek(String format) {
        // getDayOfWeekDate treats Sunday as the last day of the week, so this is the coming
        // Sunday, or today on a Sunday.
        return getDayOfWeekDate(format, Calendar.SUNDAY);
    }

    /**
     * 获取过去的月份 获取过去的一些月的日期
     *
     * @param past 过去N月
     */
    public static String[] getPastMonths(int past) {
        // Index 0 holds the current month in yyyy-MM, and index i holds the month i months back.
        String[] strings = new String[past];
        for (int i = 0; i < past; i++) {
            strings[i] = formatMonthAgo(i);
        }
        return strings;
    }

    /**
     * 格式化多少天以前的时间
     *
     * @param day 天数
     */
    public static String formatDateBeforeDays(int day) {
        Calendar c = Calendar.getInstance();
        // Lenient normalisation carries across years: DAY_OF_YEAR 0 becomes the last day of the
        // previous year, and a negative day moves forward.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - day);
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }


    /**
     * 格式化时间
     *
     * @param physicalString    date String
     * @param physicalDateStyle date Format
     * @param strFormat         format string
     * @return 格式化后的时间字符串
     */
    public static String convertDateString(String physicalString, String physicalDateStyle, String strFormat) {
        String strDateTime = null;
        try {
            Calendar cal = new GregorianCalendar();

            SimpleDateFormat inFormat = new SimpleDateFormat(physicalDateStyle, Locale.getDefault());
            // Parses with physicalDateStyle and reformats with strFormat; a parse error, an
            // invalid pattern or any other exception is logged and yields null.
            cal.setTime(inFormat.parse(physicalString));
            SimpleDateFormat outFormat = new SimpleDateFormat(strFormat, Locale.getDefault());
            strDateTime = outFormat.format(cal.getTime());
        } catch (Exception e) {
            LogUtils.e(TAG + "getStringByFormat", e.toString());
        }
        return strDateTime;
    }

    /**
     * 获取两个时间之前间隔的分钟
     *
     * @param endTimeStamp   结束时刻
     * @param startTimeStamp 开始时刻
     * @return 间隔的分钟
     */
    public static int getMinutesBetween(long endTimeStamp, long startTimeStamp) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(endTimeStamp);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(startTimeStamp);
        // These read the MINUTE field despite their names. With end 10:05 and start 09:50 on the
        // same day, hours are 1 and minutes 5 − 50 = −45, giving 60 − 45 = 15.
        int hourOfDay1 = cal1.get(Calendar.MINUTE);
        int hourOfDay2 = cal2.get(Calendar.MINUTE);
        return (getHoursBetween(endTimeStamp, startTimeStamp) * 60) + (hourOfDay1 - hourOfDay2);
    }


    /**
     * 得到当前日期天数(一个月中的第几天)
     *
     * @return 一个月中的第几天
     */
    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 格式化多少个月以前
     *
     * @param months months ago
     * @return yyyy-MM 格式的月份
     */
    public static String formatMonthAgo(int months) {
        DateFormat format2 = new SimpleDateFormat("yyyy-MM");
        Calendar calc = Calendar.getInstance();
        calc.setTime(new Date());
        // add clamps the day to the target month's length, and only yyyy-MM is printed, so month
        // ends do not skip a month.
        calc.add(Calendar.MONTH, -months);
        return format2.format(calc.getTime());
    }

    /**
     * 获取两个时间之前间隔的小时
     *
     * @param endTimeStamp   结束时刻
     * @param startTimeStamp 开始时刻
     * @return 间隔的小时
     */
    public static int getHoursBetween(long endTimeStamp, long startTimeStamp) {

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(endTimeStamp);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(startTimeStamp);

        int hourOfDay1 = cal1.get(Calendar.HOUR_OF_DAY);
        int hourOfDay2 = cal2.get(Calendar.HOUR_OF_DAY);

        // Combines the day-number gap with the HOUR_OF_DAY gap and ignores minutes: end 01:00 on
        // day D against start 23:00 on day D−1 gives 24 × 1 + (1 − 23) = 2, and 09:59 to 10:00
        // counts as 1.
        int dayDelta = getDayDiff(endTimeStamp, startTimeStamp);
        int hour = hourOfDay1 - hourOfDay2;
        return (24 * dayDelta) + hour;
    }

    /**
     * 返回当前时间的指定字段加上给定值后的时间.
     */
    public static Date addCalendarField(int field, int value) {
        Calendar calendar = Calendar.getInstance();
        // set with a value past the field's range is normalised by the lenient Calendar, e.g.
        // MINUTE 50 + 20 = 70 becomes ten past the next hour.
        calendar.set(field, calendar.get(field) + value);
        return calendar.getTime();
    }


    /**
     * 获取历史时间文本
     *
     * @param sinceFrom 开始时刻
     * @param nowPoint  当前时刻
     * @return 历史时间文本
     */
    public static String getElapsedText(long sinceFrom, long nowPoint) {
        int min = getMinutesBetween(nowPoint, sinceFrom);
        String result;
        // Thresholds: 0 gives "刚刚"; 1 and any negative count give "1分钟"; 2–59 give "N分钟";
        // otherwise hours under 24 give "N小时", else days. Since the counts come from field gaps,
        // 23:30 to 00:10 the next day is 40 minutes.
        if (min == 0) {
            result = "刚刚";
        } else if (min <= 1) {
            result = "1分钟";
        } else if (min < 60) {
            result = min + "分钟";
        } else {
            int hour = getHoursBetween(nowPoint, sinceFrom);
            if (hour < 24) {
                result = hour + "小时";
            } else {
                // Reached once the hour gap is at least 24, e.g. 10:00 yesterday to 11:00 today
                // gives 25 hours and so "1天".
                result = getDayDiff(nowPoint, sinceFrom) + "天";
            }
        }

        return result;
    }

    /**
     * 获取当月的最后一天的日期
     *
     * @param format 返回结果的格式
     * @return 月的最后一天的日期
     */
    public static String getLastDayOfMonth(String format) {
        String resultString = null;
        try {
            GregorianCalendar calendar = new GregorianCalendar();
            SimpleDateFormat dtFormat = new SimpleDateFormat(format, Locale.getDefault());
            calendar.set(Calendar.DATE, 1);
            // roll changes DATE without carrying into MONTH, so going back from day 1 wraps to the
            // month's last day (28–31); the time of day stays the current one.
            calendar.roll(Calendar.DATE, -1);

            resultString = dtFormat.format(calendar.getTime());
        } catch (Exception ex) {
            LogUtils.e(TAG + "getLastDayOfMonth", ex.toString());
        }
        return resultString;
    }

    /**
     * 将时间戳转换为字符串
     *
     * @param dateT     时间戳
     * @param strFormat 返回时间字符串的格式
     * @return 返回时间字符串
     */
    public static String formatMillis(long dateT, String strFormat) {
        String strDateTime = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat, Locale.getDefault());
            // The long is passed as a Number, which DateFormat.format(Object) treats as epoch
            // milliseconds.
            strDateTime = sdf.format(dateT);
        } catch (Exception e) {
            LogUtils.e(TAG + "getStringByFormat", e.toString());
        }
        return strDateTime;
    }

    /**
     * 格式化时间戳为日期，格式为yyyy-MM-dd HH:mm:ss
     */
    public static String formatMillisDefault(long dateT) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(dateT);
    }

    /**
     * 获取本星期一日期
     */
    public static String getMondayOfWeek(String format) {
        return getDayOfWeekDate(format, Calendar.MONDAY);
    }

    /**
     * 获得当前日期
     *
     * @param strFormat 日期格式
     */
    public static String getCurrentDate(String strFormat) {
        String strCurDate = null;
        try {
            GregorianCalendar gc = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat, Locale.getDefault());
            // The formatter is created inside the try, so an invalid pattern is logged and gives
            // null instead of throwing.
            strCurDate = sdf.format(gc.getTime());
        } catch (Exception e) {
            LogUtils.e(TAG + "getCurrentDate", e.toString());
        }
        return strCurDate;
    }

    /**
     * 将秒数转换成00'00"00形式，省略为0的小时和分钟
     *
     * @param duration 持续时间秒数
     * @return 00'00"00形式
     */
    public static String formatDurationShort(long duration) {
        long h, m, s;
        // Hours are taken modulo one day, so whole days are dropped: 90,061 s gives h = 1, m = 1,
        // s = 1.
        h = duration % (60 * 60 * 24) / (60 * 60);
        m = duration % (60 * 60) / 60;
        s = duration % 60;
        String formatTime = "";

        // Zero parts are left out: 3725 gives "01'02\"05", 3605 gives "01\"05", 65 gives "'01\"05"
        // and 5 gives "5\"".
        if (h > 0)
            formatTime = h < 10 ? "0" + h : "" + h;

        if (m > 0)
            formatTime += m < 10 ? "'0" + m : "'" + m;

        if (h > 0 || m > 0)
            formatTime += s < 10 ? "\"0" + s : "\"" + s;
        else
            formatTime += s + "\"";

        return formatTime;
    }

    /**
     * 获取一周中某天的日期
     *
     * @param format    日期格式
     * @param dayOfWeek 星期
     * @return 返回对应的日期字符串
     */
    private static String getDayOfWeekDate(String format, int dayOfWeek) {
        String resultString = null;
        try {
            GregorianCalendar cal = new GregorianCalendar();
            SimpleDateFormat dtFormat = new SimpleDateFormat(format, Locale.getDefault());
            // Both values use Calendar numbering, Sunday = 1 to Saturday = 7; when they match,
            // today's date is returned unchanged.
            int dayOfWeek2 = cal.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek2 == dayOfWeek) {
                resultString = dtFormat.format(cal.getTime());
            } else {
                int diffDays = dayOfWeek - dayOfWeek2; // 需要增加的天数
                // For Sunday the raw difference 1 − today is negative, and 7 − |diff| = 8 − today
                // moves forward: Monday gives 6 days and Saturday gives 1.
                if (dayOfWeek == Calendar.SUNDAY) {
                    diffDays = 7 - Math.abs(diffDays);
                } else if (dayOfWeek2 == Calendar.SUNDAY) {
                    // Today is Sunday, the end of the week, so the other days lie behind it.
                    diffDays -= 7;
                }

                // Days added past a month end carry into the next month, e.g. Wednesday to Monday
                // is −2 days even if that crosses a month start.
                cal.add(Calendar.DAY_OF_MONTH, diffDays);
                resultString = dtFormat.format(cal.getTime());
            }
        } catch (Exception ex) {
            LogUtils.e(TAG + "getDayOfWeek", ex.toString());
        }

        return resultString;
    }

    /**
     * 将秒数转换成小时:分钟
     *
     * @param duration 时钟秒数
     * @return 小时:分钟形式的时分时钟
     */
    public static String formatHourMinute(long duration) {
        long h, m;
        // Hours are taken modulo one day and seconds are dropped: 3725 gives "01:02" and 90,000
        // (25 hours) gives "01:00".
        h = duration % (60 * 60 * 24) / (60 * 60);
        m = duration % (60 * 60) / 60;
        String formatTimeStr = "";
        formatTimeStr = (h < 10 ? "0" + h : "" + h) + (m < 10 ? ":0" + m : ":" + m);
        return formatTimeStr;
    }

    /**
     * 得到2个时间之间的天数差
     *
     * @param earlyDate 可能或早或晚的时间点差值 时间点一
     * @param lastDate  可能或早或晚的时间点差值 时间点二
     */
    public static int getDayDiff(long earlyDate, long lastDate) {
        Calendar cal1 = Calendar.getInstance(); // new 时间一
        cal1.setTimeInMillis(earlyDate);

        Calendar cal2 = Calendar.getInstance(); // new 时间二
        cal2.setTimeInMillis(lastDate);

        // Compares calendar day numbers, not elapsed time, so 23:59 and 00:01 on the next day
        // differ by 1; the result is the first argument's day minus the second's.
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        int dayOfYear1 = cal1.get(Calendar.DAY_OF_YEAR);
        int dayOfYear2 = cal2.get(Calendar.DAY_OF_YEAR);
        int dayDiff = 0; // 两个日历对象相距 天数
        int yearDiff = (year1 - year2); // 得出两个日历对象相距多少年
        if (yearDiff > 0) { // 如果相距大于零年 就计算相差天数
            // Adds the length of each year from cal2's year up to, not including, cal1's. Day 1
            // against day 365 of a 365-day year gives 1 - 365 + 365 = 1.
            dayDiff = dayOfYear1 - dayOfYear2;
            for (int y = year2; y < year1; y++) {
                dayDiff += isLeapYear(y) ? 366 : 365;
            }
        } else if (yearDiff < 0) { // 如果相距小于零年 就计算相差天数
            // Mirror of the branch above, subtracting the length of each year from cal1's up to cal2's.
            dayDiff = dayOfYear1 - dayOfYear2;
            // Day 365 of a 365-day year against day 1 of the next year gives 365 − 1 − 365 = −1.
            for (int y = year1; y < year2; y++) {
                dayDiff -= isLeapYear(y) ? 366 : 365;
            }
        } else { // 如果两个日历的年份相同 直接计算相差天数
            dayDiff = dayOfYear1 - dayOfYear2;
        }

        return dayDiff;
    }

    /**
     * 根据2个时间返回时间差（时间1-时间2）
     * 注意事项：输入的日期格式一定要与 yyyy-MM-dd HH:mm:ss 一致，否则解析失败
     *
     * @param time1 时间1
     * @param time2 时间2
     * @return String 时间差
     */
    public static String getTimeDifferenceText(String time1, String time2) {
        // No locale is passed, so the default one applies; on a parse failure day, hour and min
        // stay 0 and the text is "0天0小时0分钟".
        DateFormat df = new SimpleDateFormat(FORMAT_DATE_TIME);
        long day = 0;
        long hour = 0;
        long min = 0;
        try {
            Date d1 = df.parse(time1);
            Date d2 = df.parse(time2);
            // 获取时间差值
            long diff = d1.getTime() - d2.getTime();

            // Integer division splits the span, and each divisor fits in an int: 90,060,000 ms
            // gives 1天1小时1分钟; a negative span gives negative parts because Java's remainder keeps
            // the sign.
            day = diff / (1000 * 60 * 60 * 24);
            hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            min = ((diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day + "天" + hour + "小时" + min + "分钟";
    }


    /**
     * 格式化多少天以后的时间
     *
     * @param day 天数
     */
    public static String formatDateAfterDays(int day) {
        Calendar c = Calendar.getInstance();
        // The mirror of formatDateBeforeDays: lenient normalisation carries past the year's last
        // day into the next year.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + day);
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    /**
     * 获取当月第一天日期
     */
    public static String getFirstDayOfMonth(String format) {
        String resultString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat dtFormat = new SimpleDateFormat(format, Locale.getDefault());
            // Only the day of month is changed, so the current time of day is kept, which matters
            // if format includes time fields.
            calendar.set(Calendar.DATE, 1);
            resultString = dtFormat.format(calendar.getTime());
        } catch (Exception ex) {
            LogUtils.e(TAG + "getFirstDayOfMonth", ex.toString());
        }
        return resultString;
    }


    /**
     * 获取相对日期的文本，例如昨天、前天、明天等
     *
     * @param strTime   时间字符串
     * @param formatStr 日期格式
     * @return 相对日期的文本
     */
    public static String getRelativeDateText(String strTime, String formatStr) {
        // strTime is always parsed as FORMAT_DATE_TIME; formatStr only shapes the text printed
        // after labels such as 昨天 or 明天.
        DateFormat df = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.getDefault());
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        try {
            Date d1 = df.parse(strTime);
            cal1.setTime(d1);

            cal2.setTime(new Date());

            String retStr = null;

            // Arguments are now, then the target, so a positive count means a past day and a
            // negative count a future day.
            int dayDiff = getDayDiff(cal2.getTimeInMillis(), cal1.getTimeInMillis());
            if (dayDiff == 0) {
                // 今天
                int hourDiff = getHoursBetween(cal2.getTimeInMillis(), cal1.getTimeInMillis());
                // Any positive hour-field gap prints "今天" with HH:mm, so 09:50 seen at 10:05 gives
                // "今天09:50", while 10:01 seen at 10:05 gives "4分钟前".
                if (hourDiff > 0) {
                    // 今天
                    retStr = "今天" + convertDefaultFormat(strTime, FORMAT_TIME_MINUTE);
                    return retStr;
                } else if (hourDiff < 0) {
                    // 未来时间 不处理

                } else if (hourDiff == 0) {
                    // 一小时之内 返回分钟前
                    int minDiff = getMinutesBetween(cal2.getTimeInMillis(), cal1.getTimeInMillis());
                    if (minDiff > 0) {
                        retStr = minDiff + "分钟前";
                        return retStr;
                    } else if (minDiff < 0) {
                        // 未来时间 不处理
                    } else if (minDiff == 0) {
                        // 刚刚
                        retStr = "刚刚";
                        return retStr;
                    }
                }
            } else if (dayDiff > 0) {
                // 过去的
                if (dayDiff == 1) {
                    return "昨天" + convertDefaultFormat(strTime, formatStr);
                } else if (dayDiff == 2) {
                    return "前天" + convertDefaultFormat(strTime, formatStr);
                }
            } else if (dayDiff < 0) {
                // 将来的
                if (dayDiff == -1) {
                    return "明天" + convertDefaultFormat(strTime, formatStr);
                } else if (dayDiff == -2) {
                    return "后天" + convertDefaultFormat(strTime, formatStr);
                } else {
                    return Math.abs(dayDiff) + "天后" + convertDefaultFormat(strTime, formatStr);
                }
            }

            // Reached for later times today and for days three or more in the past; the plain
            // formatted time is returned, or strTime when conversion gives null or empty.
            retStr = convertDefaultFormat(strTime, formatStr);
            return StringUtils.isEmpty(retStr) ? strTime : retStr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when parsing throws, so unparseable input comes back unchanged.
        return strTime;
    }

    /**
     * 将秒数转换成00'00"00形式
     *
     * @param duration 持续时间秒数
     * @return 00'00"00形式
     */
    public static String formatDurationMarks(long duration) {
        long h, m, s;
        h = duration % (60 * 60 * 24) / (60 * 60);
        m = duration % (60 * 60) / 60;
        s = duration % 60;

        // The h branch mixes a String and a Long, and the + "" forces string concatenation; every
        // part is padded, so 5 gives "00'00\"05" and 3725 gives "01'02\"05".
        return (h < 10 ? "0" + h : h) + "" + (m < 10 ? "'0" + m : "'" + m) + (s < 10 ? "\"0" + s : "\"" + s);
    }

    /**
     * 获取未来的日期 获取未来的一些天数的日期
     *
     * @param future 未来N天
     */
    public static String[] getFutureDates(int future) {
        // Index 0 holds today, and index i holds the date i days ahead, in yyyy-MM-dd.
        String[] strings = new String[future];
        for (int i = 0; i < future; i++) {
            strings[i] = formatDateAfterDays(i);
        }
        return strings;
    }

    /**
     * 将字符串时间转为long类型毫秒数
     *
     * @param dateT  时间字符串
     * @param format 时间字符串格式
     * @return 时间字符串所对应的毫秒数
     */
    public static long parseMillis(String dateT, String format) {
        long dateMillis = 0;

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // Sets the same default zone the formatter already uses; a failed parse leaves 0, the
        // epoch value.
        sdf.setTimeZone(TimeZone.getDefault());
        try {
            Date date = sdf.parse(dateT);
            dateMillis = date.getTime();
        } catch (ParseException ex) {
            LogUtils.e("getLastDayOfMonth", ex.toString());
        }

        return dateMillis;
    }

    /**
     * 格式化多少小时以前
     *
     * @param hours hours ago
     * @return HH 格式的小时
     */
    public static String formatHourAgo(int hours) {
        DateFormat format2 = new SimpleDateFormat("HH");
        Calendar calc = Calendar.getInstance();
        // A negative hour is normalised into the previous day, so at 01:00 with hours = 3 the
        // field becomes −2 and prints "22".
        calc.set(Calendar.HOUR_OF_DAY, calc.get(Calendar.HOUR_OF_DAY) - hours);
        return format2.format(calc.getTime());
    }

    /**
     * 将秒数转换成00:00:00形式
     *
     * @param duration 持续时间秒数
     * @return 00:00:00形式
     */
    public static String formatClockTime(long duration) {
        long h, m, s;
        // Hours are not wrapped at a day, unlike the other duration formatters: 90,061 gives
        // "25:01:01" and 3725 gives "01:02:05".
        h = duration / (60 * 60);
        m = duration % (60 * 60) / 60;
        s = duration % 60;

        return (h < 10 ? "0" + h : h) + "" + (m < 10 ? ":0" + m : ":" + m) + (s < 10 ? ":0" + s : ":" + s);
    }

    /**
     * 比较日期前后
     *
     * @param dt1,dt2 比较日期，格式为 format
     * @return int
     */
    public static int compareDateTimes(String dt1, String dt2, String format) {
        // Both strings are parsed with format. Returns 1 when dt1 is later, -1 when earlier, and 0
        // when equal or on parse failure.
        DateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date d1 = df.parse(dt1);
            Date d2 = df.parse(dt2);
            if (d1.getTime() > d2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else {
                if (d1.getTime() < d2.getTime()) {
                    System.out.println("dt1在dt2后");
                    return -1;
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取几天后的日期
     *
     * @param days 正数代表几天后
     * @return 日期
     */
    public static String formatDateOffsetDays(int days) {
        SimpleDateFormat dft = new SimpleDateFormat(FORMAT_DATE);
        Calendar calendar = Calendar.getInstance();
        // A negative days value moves back; FORMAT_DATE is read at each call, so reassigning it
        // changes the output.
        calendar.add(Calendar.DATE, days);
        Date date_2 = calendar.getTime();

        return dft.format(date_2);
    }

    /**
     * 获取几天后的日期
     *
     * @param days 正数代表几天后
     * @return 日期
     */
    public static String formatDateOffsetWithFormat(int days, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        Calendar day = Calendar.getInstance();
        // Same as formatDateOffsetDays, but with a caller-given pattern in the default locale.
        day.add(Calendar.DATE, days);

        return df.format(day.getTime());
    }

    /**
     * 判断当前时间是否在某个时间段范围
     *
     * @return boolean
     */
    public static boolean isCurrentTimeInRange(int startHour, int startMinute, int endHour, int endMinute) {

        long curMillis = System.currentTimeMillis();

        Time curTime = new Time();
        // All three Time values start from the same instant in the default zone; start and end
        // then get new hour and minute but keep today's date and the current seconds.
        curTime.set(curMillis);

        Time startTime = new Time();
        startTime.set(curMillis);
        startTime.hour = startHour;
        startTime.minute = startMinute;

        Time endTime = new Time();
        endTime.set(curMillis);
        endTime.hour = endHour;
        endTime.minute = endMinute;

        // A start not before the end, including equal times, is treated as a window that crosses
        // midnight.
        if (!startTime.before(endTime)) {
            // 跨天的特殊情况（比如22:00-8:00）
            startTime.set(startTime.toMillis(true) - MILLIS_PER_DAY);
            boolean result = false;
            // With start moved to yesterday, this checks yesterday-start ≤ now ≤ today-end; for
            // 22:00–08:00 it is true at 07:00.
            if (!curTime.before(startTime) && !curTime.after(endTime)) {
                result = true;
            }

            Time startTimeInOneDay = new Time();
            startTimeInOneDay.set(startTime.toMillis(true) + MILLIS_PER_DAY);
            // startTimeInOneDay is today's start again. Before it, the earlier result stands:
            // 12:00 gives false. From it on, the code falls through to true, so 23:00 is in range,
            // and equal start and end accept the whole day.
            if (curTime.before(startTimeInOneDay)) {
                return result;
            }
        } else {
            // 普通情况(10:00-11:00)
            if (curTime.before(startTime) || curTime.after(endTime)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 获取给定时间加上若干个月后的时间
     *
     * @param date 给定时间，为 null 时使用当前时间
     * @param i    增加的月数
     */
    public static Date addMonths(Date date, int i) {
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // add clamps the day to the target month's length: day 31 plus one month into a 30-day
        // month gives day 30.
        cal.add(Calendar.MONTH, i);
        return cal.getTime();
    }

    /**
     * Parses date as FORMAT_DATE_TIME, shifts it by i months and prints it in the same pattern; on
     * a ParseException it returns the current time in that pattern, not shifted.
     */
    public static String addMonthsToString(String date, int i) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE_TIME);
        try {
            Date dateLast = addMonths(format.parse(date), i);
            return DateFormatUtils.formatDate(dateLast, FORMAT_DATE_TIME);
        } catch (ParseException e) {
            e.printStackTrace();
            return DateFormatUtils.formatDate(new Date(), FORMAT_DATE_TIME);
        }
    }


}
