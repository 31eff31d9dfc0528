package com.jalrevan.wellbeing.utils;

/**
 * Chinese numerals for numbers given as text, such as a generation number ("3" gives "三").
 */
public class NumberUtils extends ChineseNumberConverter {

    private NumberUtils() {
        super("0");
    }

    public static String toChineseNumber(String number) {
        return toChineseNumber(Integer.parseInt(number));
    }
}
