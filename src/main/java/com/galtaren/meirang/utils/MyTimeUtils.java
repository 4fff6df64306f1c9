/*
 * Formats epoch milliseconds with SimpleDateFormat, using the China locale and the device's
 * default time zone.
 */
package com.galtaren.meirang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class MyTimeUtils {

    public static long getNowTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 一天的毫秒数
     */
    public static long getOneDayTimeMills() {
        // 86,400,000; the long literal makes the whole product long.
        return 24 * 60 * 60 * 1000L;
    }

    /**
     * 如 2018-06-05 14:30
     */
    public static String getYYMMDDHHMML(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * 如 2018-06-05
     */
    public static String getYYMMDDL(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * 如 06月05日
     */
    public static String getMMDD(long time) {
        // 月 and 日 are not pattern letters, so SimpleDateFormat copies them as they are.
        return format("MM月dd日", time);
    }

    /**
     * 两行：日在第一行，月在第二行，如 "05\n06月"
     */
    public static String getDDMM(long time) {
        return format("dd\nMM月", time);
    }

    private static String format(String pattern, long time) {
        // A new formatter is built on each call, since SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
