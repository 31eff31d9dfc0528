/*
 * Converts dates written with digits and dashes, such as the yyyy-MM-dd output of formatDate, into
 * Chinese-character dates like 二零二三年七月五日. It also extracts parts from dates already written with
 * 年, 月 and 日. toChineseDate does the work: it spells each year digit with digitToChinese. It then
 * uses countDigitsBetween and countDigitsAfter to learn whether the month and day have one or two
 * digits, which decides the indexes they sit at and how their tens are read.
 */
package com.jalrevan.wellbeing.newfunction.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChineseDateUtil {
    /**
     * Characters other than '0' to '9' come back unchanged.
     */
    public static char digitToChinese(char digit) {
        if (digit == '0') {
            digit = '零';
        }
        if (digit == '1') {
            digit = '一';
        }
        if (digit == '2') {
            digit = '二';
        }
        if (digit == '3') {
            digit = '三';
        }
        if (digit == '4') {
            digit = '四';
        }
        if (digit == '5') {
            digit = '五';
        }
        if (digit == '6') {
            digit = '六';
        }
        if (digit == '7') {
            digit = '七';
        }
        if (digit == '8') {
            digit = '八';
        }
        if (digit == '9') {
            digit = '九';
        }
        return digit;
    }

    public static String formatDate(Date p_date)

    {


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The result, e.g. "2023-07-05", is the zero-padded form that toChineseDate accepts.
        return simpleDateFormat.format(p_date);


    }

    public static String getYear(String s) {
        // Assumes the year is the first four characters.
        return s.substring(0, 4);
    }

    public static String getMonth(String s) {
        // Takes the text between 年 and 月: "二零二三年七月五日" gives "七".
        return s.substring(s.indexOf("年") + 1, s.indexOf("月"));
    }

    public static int countDigitsBetween(String s, int start, int end) {
        // Counts the characters strictly between two indexes: for "2023-7-5", with dashes at 4 and
        // 6, it returns 1.
        return s.substring(start + 1, end).length();
    }

    public static int countDigitsAfter(String s, int end) {
        // Counts the characters after index end: for "2023-07-15" with end 7 it returns 2.
        return s.substring(end + 1).length();
    }

    public static String getDay(String s) {
        // Takes the text between 月 and 日: "二零二三年七月十五日" gives "十五".
        return s.substring(s.indexOf("月") + 1, s.indexOf("日"));
    }

    public static String toChineseDate(String date) {
        StringBuffer chineseDate = new StringBuffer();
        // The input needs two dashes. With fewer, start is not below end and countDigitsBetween
        // throws StringIndexOutOfBoundsException.
        int start = date.indexOf("-");
        int end = date.lastIndexOf("-");
        // The year is copied digit by digit with no tens or hundreds, so "2023" becomes 二零二三.
        for (int i = 0; i < 4; i++) {
            char c = date.charAt(i);
            chineseDate.append(digitToChinese(c));
        }
        chineseDate.append('年');

        //月份为一位数，如 7
        if (countDigitsBetween(date, start, end) == 1) {
            // With a one-digit month, the month sits at index 5 and the day begins at index 7, as
            // in "2023-7-15".
            char c5 = date.charAt(5);
            // digitToChinese returns a char, and adding the String "月" turns the expression into
            // string concatenation, so the Chinese character itself is appended.
            chineseDate.append(digitToChinese(c5) + "月");

            //日的首位不为0
            if (date.charAt(7) != '0') {
                // A one-digit day is read directly: "2023-7-5" gives 五日.
                if (countDigitsAfter(date, end) == 1) {
                    //日为一位数
                    char c7 = date.charAt(7);
                    chineseDate.append(digitToChinese(c7) + "日");
                }
                // Two-digit days read their tens with 十: 23 gives 二十三, 20 gives 二十, 15 gives 十五
                // and 10 gives 十.
                if (countDigitsAfter(date, end) == 2) {
                    //日为两位数
                    if (date.charAt(7) != '1' && date.charAt(8) != '0') {
                        //如 23
                        char c7 = date.charAt(7);
                        char c8 = date.charAt(8);
                        chineseDate.append(digitToChinese(c7) + "十" + digitToChinese(c8) + "日");
                    } else if (date.charAt(7) != '1' && date.charAt(8) == '0') {
                        //如 20、30
                        char c7 = date.charAt(7);
                        chineseDate.append(digitToChinese(c7) + "十日");
                    } else if (date.charAt(7) == '1' && date.charAt(8) != '0') {
                        //如 11、12
                        char c8 = date.charAt(8);
                        chineseDate.append("十" + digitToChinese(c8) + "日");
                    } else {
                        //即 10
                        chineseDate.append("十日");
                    }
                }

            } else {
                //日的首位为0，如 05，跳过这个0
                char c8 = date.charAt(8);
                // A day such as "05" skips its leading zero and reads only index 8, giving 五日.
                chineseDate.append(digitToChinese(c8) + "日");
            }
        }

        //月份为两位数
        if (countDigitsBetween(date, start, end) == 2) {
            // With a two-digit month the day begins at index 8, so every day lookup below shifts
            // by one.
            if (date.charAt(5) != '0' && date.charAt(6) != '0') {
                //这两个数字都不是0说明是11，12
                char c6 = date.charAt(6);
                // The tens digit is not spelled: "12" becomes 十二月.
                chineseDate.append("十" + digitToChinese(c6) + "月");

                if (countDigitsAfter(date, end) == 1) {
                    //日为一位数
                    char c8 = date.charAt(8);
                    // A one-digit day after a two-digit month sits at index 8: "2023-12-5" gives
                    // 五日.
                    chineseDate.append(digitToChinese(c8) + "日");
                }
                if (countDigitsAfter(date, end) == 2) {
                    //日为两位数
                    if (date.charAt(8) != '0') {
                        if (date.charAt(8) != '1' && date.charAt(9) != '0') {
                            //如 23
                            char c8 = date.charAt(8);
                            char c9 = date.charAt(9);
                            chineseDate.append(digitToChinese(c8) + "十" + digitToChinese(c9) + "日");
                        } else if (date.charAt(8) != '1' && date.charAt(9) == '0') {
                            //如 20、30
                            char c8 = date.charAt(8);
                            chineseDate.append(digitToChinese(c8) + "十日");
                        } else if (date.charAt(8) == '1' && date.charAt(9) != '0') {
                            //如 11、12
                            char c9 = date.charAt(9);
                            chineseDate.append("十" + digitToChinese(c9) + "日");
                        } else {
                            //即 10
                            chineseDate.append("十日");
                        }
                    } else {
                        //日的首位为0，如 05，跳过这个0
                        char c9 = date.charAt(9);
                        // A two-digit day starting with '0' keeps only index 9: "2023-11-08" gives
                        // 八日.
                        chineseDate.append(digitToChinese(c9) + "日");
                    }
                }


            } else if (date.charAt(5) != '0' && date.charAt(6) == '0') {
                //那就是10的情况
                chineseDate.append("十月");
                // The day handling here repeats the 11-12 branch: "2023-10-05" gives 十月五日.
                if (countDigitsAfter(date, end) == 1) {
                    char c8 = date.charAt(8);
                    chineseDate.append(digitToChinese(c8) + "日");
                }
                if (countDigitsAfter(date, end) == 2) {
                    //日为两位数
                    if (date.charAt(8) != '0') {
                        if (date.charAt(8) != '1' && date.charAt(9) != '0') {
                            //如 23
                            char c8 = date.charAt(8);
                            char c9 = date.charAt(9);
                            chineseDate.append(digitToChinese(c8) + "十" + digitToChinese(c9) + "日");
                        } else if (date.charAt(8) != '1' && date.charAt(9) == '0') {
                            //如 20、30
                            char c8 = date.charAt(8);
                            chineseDate.append(digitToChinese(c8) + "十日");
                        } else if (date.charAt(8) == '1' && date.charAt(9) != '0') {
                            //如 11、12
                            char c9 = date.charAt(9);
                            chineseDate.append("十" + digitToChinese(c9) + "日");
                        } else {
                            //即 10
                            chineseDate.append("十日");
                        }
                    } else {
                        //日的首位为0，如 05，跳过这个0
                        char c9 = date.charAt(9);
                        chineseDate.append(digitToChinese(c9) + "日");
                    }

                }
            } else {
                //是01,02...的情况
                char c6 = date.charAt(6);
                // The leading zero is dropped, so "07" becomes 七月.
                chineseDate.append(digitToChinese(c6) + "月");

                if (countDigitsAfter(date, end) == 1) {
                    char c8 = date.charAt(8);
                    chineseDate.append(digitToChinese(c8) + "日");
                }
                if (countDigitsAfter(date, end) == 2) {
                    //日为两位数
                    if (date.charAt(8) != '0') {
                        if (date.charAt(8) != '1' && date.charAt(9) != '0') {
                            //如 23
                            char c8 = date.charAt(8);
                            char c9 = date.charAt(9);
                            chineseDate.append(digitToChinese(c8) + "十" + digitToChinese(c9) + "日");
                        } else if (date.charAt(8) != '1' && date.charAt(9) == '0') {
                            //如 20、30
                            char c8 = date.charAt(8);
                            chineseDate.append(digitToChinese(c8) + "十日");
                        } else if (date.charAt(8) == '1' && date.charAt(9) != '0') {
                            //如 11、12
                            char c9 = date.charAt(9);
                            chineseDate.append("十" + digitToChinese(c9) + "日");
                        } else {
                            //即 10
                            chineseDate.append("十日");
                        }
                    } else {
                        //日的首位为0，如 05，跳过这个0
                        char c9 = date.charAt(9);
                        chineseDate.append(digitToChinese(c9) + "日");
                    }

                }
            }
        }

        // A month of neither one nor two digits leaves only the year, 二零二三年. "2023-12-23" gives
        // 二零二三年十二月二十三日.
        return chineseDate.toString();
    }
}
