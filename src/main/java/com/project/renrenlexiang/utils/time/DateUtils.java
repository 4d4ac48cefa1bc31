/*
 * Formats timestamps and re-formats date strings with SimpleDateFormat, always in Locale.CHINA and
 * the default time zone; the seconds and current-date helpers both funnel into getDateToString.
 */
package com.project.renrenlexiang.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 秒级时间戳按 pattern 格式化
     */
    public static String timestampToDate(long seconds, String pattern) {
        // Converts seconds to milliseconds in long arithmetic, so 60 becomes 60000 before
        // formatting.
        return getDateToString(seconds * 1000L, pattern);
    }

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String getDateToString(long millis, String pattern) {
        // A new formatter is built on every call, so no formatter instance is shared between
        // callers or threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 日期字符串从 fromPattern 转成 toPattern，如 "2019-01-02 10:00:00" -> "2019-01-02"
     */
    public static String getFormatDate(String date, String fromPattern, String toPattern) throws ParseException {
        // Throws ParseException when the start of date does not match fromPattern; parsing starts
        // at the beginning of the string.
        Date d = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
        return new SimpleDateFormat(toPattern, Locale.CHINA).format(d);
    }
}
