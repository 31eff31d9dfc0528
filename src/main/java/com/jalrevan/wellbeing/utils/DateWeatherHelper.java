/*
 * Three unrelated static helpers: two read the device clock, and one maps a weather text. Nothing
 * is shared between them.
 */
package com.jalrevan.wellbeing.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期和天气：今天的日期文字，天气现象归为 晴天/多云/雨/雪，当前季节。
 */
public class DateWeatherHelper {

    /** 例如 "2019年05月01日 星期三" */
    public static String getDateString() {
        // Uses the device's current time zone; Locale.CHINA makes EEEE a Chinese weekday name.
        return new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date());
    }

    /** 含"晴"为晴天，含"雪"为雪，含"雨"为雨，含"云"或"阴"为多云，其余原样（null 为空）。 */
    public static String parseWeather(String weather) {
        if (weather == null) {
            return "";
        }
        // Order matters: "晴转雨" gives 晴天 because sun is tested first, and "雨夹雪" gives 雪 because
        // snow is tested before rain.
        if (weather.contains("晴")) {
            return "晴天";
        } else if (weather.contains("雪")) {
            return "雪";
        } else if (weather.contains("雨")) {
            return "雨";
        } else if (weather.contains("云") || weather.contains("阴")) {
            return "多云";
        }
        return weather;
    }

    /** 1 春（3-5 月），2 夏（6-8 月），3 秋（9-11 月），4 冬。 */
    public static int getSeason() {
        // Calendar.MONTH is zero-based, hence the +1. December, January and February fall through
        // to 4.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (month >= 3 && month <= 5) {
            return 1;
        } else if (month >= 6 && month <= 8) {
            return 2;
        } else if (month >= 9 && month <= 11) {
            return 3;
        }
        return 4;
    }
}
