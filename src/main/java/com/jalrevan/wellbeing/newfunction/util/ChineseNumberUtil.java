/*
 * Spells a non-negative int in Chinese numerals. toChineseNumber cuts it into four-digit groups
 * from the low end and spells each one with toChineseFourDigits. It adds 万 or 亿 to each group that
 * is not zero and inserts 零 where a group leaves a gap.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.util.Log;

public class ChineseNumberUtil {


    private static String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static String[] UNITS = {"", "十", "百", "千"};
    private static String[] BIG_UNITS = {"", "万", "亿"};


    public static String toChineseNumber(int number) {

        // Only zero is spelled 零 here; a negative number skips the loop and returns an empty
        // string.
        if (number == 0) return DIGITS[0];
        String chineseNumber = "";
        boolean needZero = false;
        int unitPos = 0;

        while (number > 0) {
            int patch = number % 10000;

            if (needZero) {
                chineseNumber = DIGITS[0] + chineseNumber;
            }
            String bigUnit;
            String pathChineseNumber = toChineseFourDigits(patch);
            if (patch != 0) {
                bigUnit = BIG_UNITS[unitPos];
                pathChineseNumber = pathChineseNumber + bigUnit;
            }

            // E.g. 10005: group 5 gives 五 and sets needZero. Group 1 then gets 零 before it and 万
            // after it, giving 一万零五.
            chineseNumber = pathChineseNumber + chineseNumber;

            Log.d("TAG", "");
            //本段不足一千且低位已有数字（未以零开头）时，更高一段的后面需要补零
            needZero = patch < 1000 && chineseNumber.length() > 0 && !chineseNumber.startsWith(DIGITS[0]);
            number = number / 10000;
            unitPos++;
        }
        ///因为他就是应该读  十五，所以应该把这个 “一”去掉
        if ((chineseNumber.length() == 2 || chineseNumber.length() == 3) && chineseNumber.contains("一十")) {
            // A two- or three-character result containing 一十 loses its first character, so 一十五
            // becomes 十五.
            chineseNumber = chineseNumber.substring(1, chineseNumber.length());
        }
        if (chineseNumber.indexOf("一十") == 0) {
            chineseNumber = chineseNumber.replaceFirst("一十", "十");
        }
        return chineseNumber;
    }

    public static String toChineseFourDigits(int number) {

        boolean lastIsZero = true;
        int unitPos = 0;
        StringBuilder sb = new StringBuilder();
        while (number > 0) {
            int v = number % 10;
            // A zero is written once per run of zeros, and only after a non-zero lower digit. So
            // 1050 gives 一千零五十, and 0 gives an empty string.
            if (v == 0) {
                if (!lastIsZero) {
                    sb.insert(0, DIGITS[0]);
                }
                lastIsZero = true;
            } else {
                String bigUnit;
                lastIsZero = false;
                bigUnit = UNITS[unitPos];
                sb.insert(0, bigUnit);
                sb.insert(0, DIGITS[v]);
            }
            unitPos++;

            number = number / 10;
        }

        return sb.toString();

    }

}
