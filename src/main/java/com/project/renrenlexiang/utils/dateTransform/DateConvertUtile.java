/*
 * Converts times between Date objects, pattern-formatted strings and epoch timestamps in
 * milliseconds (13-digit) or seconds (10-digit), and builds duration text, relative-age text and
 * calendar-field offsets. The string comparison parses both sides with stringTime2Long10 before
 * comparing seconds, the Date comparison formats to dateFormat0 text and reuses that path, and the
 * string year, month and day getters go through convertString2Format. Formatters and calendars are
 * created per call, so no instance is shared between calls. Parse failures are printed and turned
 * into an empty string or 0 instead of being thrown.
 */
package com.project.renrenlexiang.utils.dateTransform;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * DateConvertUtile
 * 功能：日期转换工具类
 */
public class DateConvertUtile {

    /**
     * 常用日期格式
     */
    public final static String dateFormat0 = "yyyy-MM-dd HH:mm:ss";
    public final static String dateFormat1 = "yyyy-MM-ddHH:mm:ss.SSS";
    public final static String dateFormat2 = "yyyy年MM月";
    public final static String dateFormat3 = "MM月dd日";
    public final static String dateFormat4 = "HH:mm:ss";
    public final static String dateFormat5 = "yyyy-MM-dd";
    public final static String dateFormat6 = "yyyy/M/d H:mm:ss";
    public final static String dateFormat7 = "yyyy年-MM月-dd日";
    public final static String dateFormat8 = "yyyy-MM-dd HH:mm";
    public final static String dateFormat9 = "yyyy年MM月dd日";
    public final static String dateFormat10 = "HH:mm";
    public final static String dateFormat11 = "yyyy:MM:dd HH:mm:ss";
    public final static String dateFormat12 = "yyyy.MM.dd HH:mm:ss";
    public final static String dateFormat13 = "MM.dd";
    public final static String dateFormat14 = "yyyy年MM月dd日 HH:mm";
    public final static String dateFormat15 = "yyyy年MM月dd日 HH时mm分";
    public final static String dateFormat16 = "yyyy.MM.dd";
    public final static String dateFormat17 = "yyyy.MM.dd HH:mm";
    /**
     * 时间中的分割符
     */
    public static String CHAR_TYPE_ONE[] = {":"};
    /**
     * getTimeStringFromSecond puts element 0 after the hours, element 1 (or element 0 again if
     * absent) after the minutes, and element 2 after the seconds if present: 3725 gives "01:02:05"
     * with CHAR_TYPE_ONE and "01时02分05秒" with CHAR_TYPE_THREE.
     */
    public static String CHAR_TYPE_TWO[] = {"-"};
    public static String CHAR_TYPE_THREE[] = {"时", "分", "秒"};

    /**
     * Calendar field ids for the type argument of getFetureDate, getFetureDate13 and
     * getBeforeDate; TYPE_HOUR is Calendar.HOUR, the 12-hour field, not HOUR_OF_DAY.
     */
    public final static int TYPE_YEAR = Calendar.YEAR;//年
    public final static int TYPE_MONTH = Calendar.MONTH;//月
    public final static int TYPE_DAY_OF_YEAR = Calendar.DAY_OF_YEAR;//天
    public final static int TYPE_HOUR = Calendar.HOUR;//小时
    public final static int TYPE_MINUTE = Calendar.MINUTE;//分钟
    public final static int TYPE_SECOND = Calendar.SECOND;//秒


    /**
     * Date类型的时间转成时间戳类型 13位
     *
     * @param time Date类型的时间
     * @return 毫秒时间戳
     */
    public static long getDateToLong13(Date time) {
        return time.getTime();
    }

    /**
     * Date类型的时间转成时间戳类型 10位
     *
     * @param time Date类型的时间
     * @return 秒时间戳
     */
    public static long getDateToLong10(Date time) {
        // Integer division truncates toward zero, e.g. 1999 ms gives 1 and -1500 ms gives -1.
        return time.getTime() / 1000;
    }


    /**
     * 怎么将一种格式的时间字符串转换为另一种格式？
     *
     * @param timeOld   String 要转换的字符串时间
     * @param formatOld String 原来的格式
     * @param formatNew String 转换后的新格式
     * @return 转换后的字符串，解析失败时为空字符串
     */
    public static String convertString2Format(String timeOld, String formatOld,
                                              String formatNew) {
        // One formatter serves both steps: it parses with formatOld, then applyPattern switches it
        // to formatNew for output. The no-argument constructor uses the default locale and time
        // zone, and parsing is lenient by default, so out-of-range fields roll over instead of
        // failing.
        SimpleDateFormat sdf = new SimpleDateFormat();
        String result = "";
        try {
            sdf.applyPattern(formatOld);
            Date date = null;
            // parse reads from the start of the text and ignores anything after a full match.
            date = sdf.parse(timeOld);
            sdf.applyPattern(formatNew);
            result = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }


    /**
     * Date类型转String类型
     *
     * @param time Date 原类型的时间
     * @param type String 转换后的类型
     * @return Date类型的时间转成String类型
     */
    public static String getDateToString(Date time, String type) {
        // Locale.CHINA only changes text fields such as month or weekday names; the device default
        // time zone still applies.
        SimpleDateFormat formatter = new SimpleDateFormat(type, Locale.CHINA);
        return formatter.format(time);
    }


    /**
     * 获取当前的时间戳String类型 type = "yyyyMMddHHmmss"
     *
     * @return String 当前时间
     */
    public static String getCurrentTime(String type) {
        // Uses the default locale, unlike the Locale.CHINA formatters elsewhere here.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(type);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return sDateFormat.format(date);
    }

    /**
     * 获取当前的时间戳long类型
     *
     * @return 当前时间
     */
    public static long getCurrentTimeLong10() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取当前的时间戳long类型
     *
     * @return 当前时间
     */
    public static long getCurrentTimeLong13() {
        return System.currentTimeMillis();
    }

    /**
     * 将字符串时间转换为long类型的时间戳
     *
     * @param time String
     * @param type String
     * @return long
     */
    public static long stringTime2Long10(String time, String type) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
        // Stays 0 if parsing fails, so a failed parse cannot be told apart from the epoch itself;
        // getDateIsBefore compares it as 0.
        long longtime = 0;
        try {
            date = simpleDateFormat.parse(time);
            longtime = date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longtime;
    }

    /**
     * 将字符串时间转换为long类型的时间戳
     *
     * @param time String
     * @param type String
     * @return long
     */
    public static long stringTime2Long13(String time, String type) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
        // Same as stringTime2Long10 but keeps milliseconds; 0 on failure.
        long longtime = 0;
        try {
            date = simpleDateFormat.parse(time);
            longtime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longtime;
    }

    /**
     * long 转 String 时间
     *
     * @param time long类型的时间
     * @param type String 转换类型
     * @return 转换后的字符串时间格式
     */
    public static String longTime2StringDate13(long time, String type) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat(type, Locale.CHINA);
        return formatter.format(date);
    }

    /**
     * long 转 String 时间
     *
     * @param time long类型的时间
     * @param type String 转换类型
     * @return 转换后的字符串时间格式
     */
    public static String longTime2StringDate10(long time, String type) {
        // Seconds are scaled to milliseconds before building the Date.
        Date date = new Date(time * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat(type, Locale.CHINA);
        return formatter.format(date);
    }

    /**
     * Date时间  获取年份
     */
    public static String getTimeYear(Date date) {
        // Default locale and time zone, so the year follows the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(date);
    }

    /**
     * dateFormat0 格式的时间  获取年份，解析失败时为空字符串
     */
    public static String getTimeYear(String date) {
        // The text must match dateFormat0 from its start, e.g. a date part alone fails and yields
        // "".
        return convertString2Format(date, dateFormat0, "yyyy");
    }

    /**
     * Date时间  获取月份
     */
    public static String getTimeMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(date);
    }

    /**
     * dateFormat0 格式的时间  获取月份，解析失败时为空字符串
     */
    public static String getTimeMonth(String date) {
        return convertString2Format(date, dateFormat0, "MM");
    }

    /**
     * Date时间  获取日份
     */
    public static String getTimeDay(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(date);
    }

    /**
     * dateFormat0 格式的时间  获取日份，解析失败时为空字符串
     */
    public static String getTimeDay(String date) {
        return convertString2Format(date, dateFormat0, "dd");
    }

    /**
     * 时间比较 判断当前时间是否早于另一个时间
     *
     * @param curTime  String类型 当前时间
     * @param otherime String类型 另一个时间
     * @param format   时间格式
     * @return true,当前时间早于另一个时间
     */
    public static boolean getDateIsBefore(String curTime, String otherime, String format) {
        // Both texts parse with the same format to seconds; an unparsable side counts as 0, e.g. a
        // bad curTime against a valid time after the epoch returns true.
        long curSeconds = stringTime2Long10(curTime, format);
        long otherSeconds = stringTime2Long10(otherime, format);
        return getDateIsBefore(curSeconds, otherSeconds);
    }

    /**
     * 时间戳比较 判断当前时间是否早于另一个时间
     *
     * @param curTime  Long类型 当前时间
     * @param otherime Long类型 另一个时间
     * @return true,当前时间早于另一个时间
     */
    public static boolean getDateIsBefore(Long curTime, Long otherime) {
        boolean isBefore = false;
        try {
            // Null stands for 0; the test is strict, so equal times return false.
            if (curTime == null) {
                curTime = 0L;
            }
            if (otherime == null) {
                otherime = 0L;
            }
            long curLong = curTime.longValue();
            long otherLong = otherime.longValue();
            if (curLong < otherLong) {
                isBefore = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBefore;
    }

    /**
     * 时间比较 判断当前时间是否早于另一个时间
     *
     * @param curTime  Date类型 当前时间
     * @param otherime Date类型 另一个时间
     * @return true,当前时间早于另一个时间
     */
    public static boolean getDateIsBefore(Date curTime, Date otherime) {
        // The round trip through dateFormat0 text drops milliseconds, so two Dates within the same
        // second, e.g. 10:00:00.100 and 10:00:00.900, compare as not before.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat0);
        String curText = simpleDateFormat.format(curTime);
        String otherText = simpleDateFormat.format(otherime);
        return getDateIsBefore(curText, otherText, dateFormat0);
    }


    /**
     * 从秒返回 xx:xx:xx 或者 xx时xx分xx秒
     */
    public static String getTimeStringFromSecond(long seconds, String[] charType) {
        // A null charType falls back to colons.
        if (charType == null)
            charType = CHAR_TYPE_ONE;

        String timetext = null;
        if (seconds < 60) {
            // Under a minute, hours and minutes are fixed at 00, e.g. 45 gives "00:00:45".
            timetext = "00" + charType[0] + "00" + charType[charType.length > 1 ? 1 : 0] + "%02d" + (charType.length > 2 ? charType[2] : "");
            timetext = String.format(timetext, seconds % 60);
        } else if (seconds < 3600) {
            timetext = "00" + charType[0] + "%02d" + charType[charType.length > 1 ? 1 : 0] + "%02d" + (charType.length > 2 ? charType[2] : "");
            // Minutes are seconds / 60 here, e.g. 125 gives "00:02:05".
            timetext = String.format(timetext, (seconds / 60), seconds % 60);
        } else {
            timetext = "%02d" + charType[0] + "%02d" + charType[charType.length > 1 ? 1 : 0] + "%02d" + (charType.length > 2 ? charType[2] : "");
            // %02d is only a minimum width, so 100 or more hours print in full, e.g. 360000 gives
            // "100:00:00".
            timetext = String.format(timetext, (seconds / 3600), (seconds % 3600) / 60, (seconds % 60));
        }

        return timetext;
    }

    /**
     * 从秒转 XX天XX时XX分
     */
    public static String getDayStringFromSecond(long seconds) {
        String timetext = null;
        if (seconds < 3600) {
            // Seconds are dropped, not rounded: 3599 gives "00天00时59分".
            timetext = String.format("00天00时%02d分", (seconds / 60));
        } else if (seconds < 86400) {
            // For example 7260 gives 2 hours and 1 minute, "00天02时01分".
            timetext = String.format("00天%02d时%02d分", (seconds / 3600), (seconds % 3600) / 60);
        } else {
            // Days first, then hours and minutes from the remainder: 90061 gives 1 day with 3661
            // left, so "01天01时01分".
            long day = seconds / 86400;
            long hor = (seconds % 86400) / 3600;
            long min = (seconds % 86400 % 3600) / 60;
            timetext = String.format("%02d天%02d时%02d分", day, hor, min);
        }
        return timetext;
    }

    /**
     * 获取当前时间在指定字段上增加value后的时间
     */
    public static Long getFetureDate(int value, int type) {
        Calendar calendar = Calendar.getInstance();
        // Setting the field to its value plus the offset relies on Calendar's lenient default to
        // carry overflow, e.g. minute 50 plus 20 becomes minute 10 of the next hour; the result is
        // epoch milliseconds.
        calendar.set(type, calendar.get(type) + value);
        return calendar.getTime().getTime();
    }

    /**
     * 获取给定时间在指定字段上增加value后的时间
     */
    public static Long getFetureDate13(long time, int value, int type) {
        Calendar calendar = Calendar.getInstance();
        // Same as getFetureDate but starting from the given millisecond time instead of now.
        calendar.setTimeInMillis(time);
        calendar.set(type, calendar.get(type) + value);
        return calendar.getTime().getTime();
    }

    /**
     * 获取当前时间在指定字段上减去或增加value后的时间
     */
    public static Long getBeforeDate(int value, int type, boolean isSubtract) {
        Calendar calendar = Calendar.getInstance();
        // isSubtract picks the direction; a negative value reverses it, e.g. value -2 with
        // isSubtract true moves forward 2.
        if (isSubtract) {
            calendar.set(type, calendar.get(type) - value);
        } else {
            calendar.set(type, calendar.get(type) + value);
        }
        return calendar.getTime().getTime();
    }

    /**
     * 获取多少天/小时/分钟/年/月前
     *
     * @param time       时间戳
     * @param isMillisec 为true时时间戳以秒为单位
     */
    public static String getBeforeTime(long time, boolean isMillisec) {
        Calendar calendar = Calendar.getInstance();
        long current = calendar.getTimeInMillis();
        // between is elapsed seconds; when isMillisec is true, time is multiplied by 1000 to make
        // milliseconds first.
        long between = (current - (isMillisec ? time * 1000 : time)) / 1000;
        String formatTime = "";
        // Years and months are fixed lengths of 365 and 30 days; thresholds are strict, so exactly
        // 86400 seconds falls to the hour branch as "24小时前", and 7200 gives "2小时前".
        if (between > 31536000) {
            formatTime = (int) (between / 31536000) + "年前";
        } else if (between > 2592000) {
            formatTime = (int) (between / 2592000) + "月前";
        } else if (between > 86400) {
            formatTime = (int) (between / 86400) + "天前";
        } else if (between > 3600) {
            formatTime = (int) (between / 3600) + "小时前";
        } else if (between > 60) {
            formatTime = (int) (between / 60) + "分前";
        } else if (between > 1) {
            formatTime = between + "秒前";
        } else {
            // Up to one second, and any future time (negative between), shows "1秒前".
            formatTime = "1秒前";
        }
        return formatTime;
    }

    /**
     * 获取今天/昨天
     *
     * @param time       时间戳
     * @param isMillisec 为true时时间戳以秒为单位
     */
    public static String getBeforeTimeSpec(long time, boolean isMillisec) {
        Calendar calendar = Calendar.getInstance();
        long current = calendar.getTimeInMillis();
        // unitMillis * time is in milliseconds, for the gap and for the date text below.
        long unitMillis = isMillisec ? 1000 : 1;
        long between = (current - (unitMillis * time)) / 1000;
        String formatTime = "";
        // Buckets go by elapsed seconds rather than calendar days: over two days shows
        // dateFormat17, one to two days "昨天" plus HH:mm, one hour to a day "今天" plus HH:mm.
        if (between > 2 * 86400) {
            formatTime = longTime2StringDate13(unitMillis * time, DateConvertUtile.dateFormat17);
        } else if (between > 86400) {
            formatTime = "昨天" + longTime2StringDate13(unitMillis * time, DateConvertUtile.dateFormat10);
        } else if (between > 3600) {
            formatTime = "今天" + longTime2StringDate13(unitMillis * time, DateConvertUtile.dateFormat10);
        } else if (between <= 3600) {
            formatTime = "刚刚";
        }
        return formatTime;
    }

    /**
     * 获取距今dayBefore天的指定时分秒的时间戳
     *
     * @param dayBefore 传入天数
     */
    public static long getFixTime(int hour, int minute, int second, int dayBefore) {
        Calendar calendar = Calendar.getInstance();
        // dayBefore is added as is, so a past day needs a negative count, e.g. -1 for yesterday;
        // zero keeps today.
        if (dayBefore != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, dayBefore);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // MILLISECOND keeps the current value, so the result can be up to 999 ms past the
        // requested second.
        calendar.set(Calendar.SECOND, second);
        return calendar.getTimeInMillis();
    }
}
