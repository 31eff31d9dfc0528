package com.jalrevan.wellbeing.newfunction.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The server's times ("yyyy-MM-dd HH:mm:ss", sometimes shorter) to millis, and times for display.
 */
public class DateUtils2 {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String getCurrentDate() {
        return now("yyyy-MM-dd");
    }

    public static String getCurrentTime() {
        return now("yyyy-MM-dd HH:mm");
    }

    public static String getTimeString() {
        return now("HH:mm");
    }

    /**
     * Millis of a server time; 0 when it cannot be read.
     */
    public static long toMillis(String time) {
        if (time == null) return 0;
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern).parse(time.trim()).getTime();
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return 0;
    }

    public static long parseTime(String time) {
        return toMillis(time);
    }

    public static long dateToMillis(String time) {
        return toMillis(time);
    }

    /**
     * A server time to the minute; a time that cannot be read is shown as it came.
     */
    public static String formatTime(String time) {
        long millis = toMillis(time);
        return millis == 0 ? time : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /**
     * How long ago: 刚刚 under a minute, then minutes, hours and days (under a week), else the date.
     */
    public static String formatPreTime(String time) {
        long millis = toMillis(time);
        if (millis == 0) return time;
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 7 * 24 * 60) return minutes / (24 * 60) + "天前";
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public static String formatRelativeTime(String time) {
        return formatPreTime(time);
    }
}
