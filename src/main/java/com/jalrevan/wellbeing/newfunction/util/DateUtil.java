package com.jalrevan.wellbeing.newfunction.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 根据用户生日计算年龄
     */
    public static int getAge(String birthday) {
        // Expects "yyyy-M-d" parts split on '-'. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] birthday_a = birthday.trim().split("-");
        int brith_year = Integer.parseInt(birthday_a[0]);
        int brith_month = Integer.parseInt(birthday_a[1]);
        int brith_day = Integer.parseInt(birthday_a[2]);
        // Whole years lived: 0 until the first birthday, and 0 when the birth date is in the
        // future.
        int age = 0;
        Calendar now = Calendar.getInstance();
        int now_year = now.get(Calendar.YEAR);
        int now_month = now.get(Calendar.MONTH) + 1;//月份从0开始，需加1
        int now_day = now.get(Calendar.DAY_OF_MONTH);
        int y = now_year - brith_year;
        int m = now_month - brith_month;
        int d = now_day - brith_day;
        if (y >= 0) {
            if (y == 0) {//同年
                if (m < 0) {//没到出生月份，年龄为0
                } else if (m == 0) {//出生月份
                    if (d < 0) {//没到出生日，年龄为0
                    } else if (d >= 0) {
                        age = 0;
                    }
                } else if (m > 0) {
                    age = 0;

                }

            } else if (y > 0) {
                // With y calendar years between the dates, this gives y once this year's
                // birthday has been reached and y - 1 before it.
                if (m >= 0) {
                    if (m == 0) {
                        if (d >= 0) {
                            if (d >= 0) {
                                age = y;

                            }
                        } else {
                            age = y - 1;
                        }
                    } else if (m > 0) {
                        age = y;

                    }

                } else {

                    age = y - 1;

                }
            }
        }
        return age;

    }

    /**
     * 根据用户生日的时间戳计算年龄
     */
    public static int getAgeFromSeconds(long seconds) {
        // Seconds are converted to milliseconds and formatted in the default time zone before the
        // age is computed.
        Date date = new Date(seconds * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(date);
        return getAge(format);
    }

    /**
     * 根据生日计算至今的年数和天数
     */
    public static String getAgeInYearsAndDays(String birthDay) {
        String temp = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long birth = simpleDateFormat.parse(birthDay).getTime();
            long now = System.currentTimeMillis();
            long cha = now - birth;
            // Counts whole days in 365-day blocks and ignores leap days. Example: 800 days gives 2
            // years and 70 days.
            int years = (int) ((cha / (1000 * 60 * 60 * 24)) / 365);
            // Under one year only the day count is shown.
            if (years > 0) {
                temp += years + "年";
            }
            int days = (int) ((cha / (1000 * 60 * 60 * 24)) % 365);
            temp += days + "天";
        } catch (ParseException e) {
            // An unparseable birthday gives "0", with no 天 suffix.
            return "0";
        }


        return temp;
    }


    /**
     * Whole days from a yyyy-MM-dd date to now; 0 when the date cannot be read.
     */
    public static long getDaysSince(String date) {
        try {
            long since = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
            return (System.currentTimeMillis() - since) / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The server's times ("yyyy-MM-dd HH:mm:ss", sometimes shorter) to millis, and times for display.
     */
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
