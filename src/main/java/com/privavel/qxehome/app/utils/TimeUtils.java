/*
 * Formats and parses yyyy-MM-dd date strings, and computes night counts and countdown parts. Each
 * call builds its own strict SimpleDateFormat, so the methods can run on several threads without
 * sharing a formatter. All parsing goes through toDate, which returns null on blank or bad input.
 * The other methods turn that null into 0, false or "".
 */
package com.privavel.qxehome.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，日期字符串格式为 yyyy-MM-dd（解析时也接受不补零的 2016-3-5）
 */
public class TimeUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        // Strict mode rejects an impossible date such as 2016-02-30 instead of rolling it over
        // into March.
        format.setLenient(false);
        return format;
    }

    /**
     * 毫秒时间 -> yyyy-MM-dd
     */
    public static String getTime(long time) {
        return dateFormat().format(new Date(time));
    }

    /**
     * Date -> yyyy-MM-dd，null 时为 ""
     */
    public static String getTime(Date date) {
        return date == null ? "" : dateFormat().format(date);
    }

    /**
     * yyyy-MM-dd（可带时间部分）-> Date，无法解析时为 null
     */
    public static Date toDate(String date) {
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        try {
            // parse(String) reads from the start and ignores any trailing text, which is why a
            // time part after the date is accepted.
            return dateFormat().parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * yyyy-MM-dd -> 当天0点的毫秒时间，无法解析时为 0
     */
    public static long toDateLong(String date) {
        Date d = toDate(date);
        return d == null ? 0 : d.getTime();
    }

    /**
     * 两个日期相隔的天数（晚数），如 2016-03-05 到 2016-03-07 为 2
     */
    public static int getGapCount(String startDate, String endDate) {
        Date start = toDate(startDate);
        Date end = toDate(endDate);
        if (start == null || end == null) {
            return 0;
        }
        // 两个日期都是当地0点，四舍五入消除夏令时带来的一小时误差
        return (int) Math.round((end.getTime() - start.getTime()) / 86400000.0);
    }

    /**
     * startDate 晚于 endDate 时为 true
     */
    public static boolean isAfter(String startDate, String endDate) {
        Date start = toDate(startDate);
        Date end = toDate(endDate);
        // Equal dates give false, and so does an unparsable date on either side.
        return start != null && end != null && start.after(end);
    }

    /**
     * 日期是否为今天
     */
    public static boolean isToday(String date) {
        Date d = toDate(date);
        // Both sides are formatted as dates in the default time zone, so any time part of the
        // input is ignored.
        return d != null && getTime(d).equals(getTime(System.currentTimeMillis()));
    }

    /**
     * 秒数 -> {天, 时, 分, 秒}，供倒计时使用；负数按 0 计
     */
    public static long[] formatLongToTimeStr(long seconds) {
        long s = Math.max(seconds, 0);
        // Example: 90061 s becomes 1 day, 1 hour, 1 minute, 1 second, since 90061 = 86400 + 3600 +
        // 60 + 1.
        long day = s / 86400;
        long hour = s % 86400 / 3600;
        long minute = s % 3600 / 60;
        long second = s % 60;
        return new long[]{day, hour, minute, second};
    }
}
