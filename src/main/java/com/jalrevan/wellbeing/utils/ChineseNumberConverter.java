/*
 * Converts an int into a Chinese numeral string in three steps. First each digit character becomes
 * its Chinese digit, then units are inserted between the digits according to the digit count, and
 * last redundant 零 sequences are collapsed or dropped. The instance carries that digit count in
 * size, set by the constructor, so insertUnits and cleanZeros must run on the same converter that
 * parsed the number. toChineseNumber runs the whole chain.
 */
package com.jalrevan.wellbeing.utils;

/**
 * 通用数字转中文工具类
 */
public class ChineseNumberConverter {

    public static final String[] arabicDigits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9"}; // 数字字符
    public static final String[] chineseDigits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七",
            "八", "九"}; // 对应的中文字符
    public static final String[] chineseUnits = new String[]{"十", "百", "千", "万", "亿"}; // 单位字符
    public String number;
    public int size;
    public int value;

    /**
     * Integer.parseInt throws NumberFormatException for text that is not a decimal int; size is
     * counted from the absolute value, so a leading minus sign adds no digit.
     */
    ChineseNumberConverter(String args) {
        this.number = args;
        this.value = Integer.parseInt(args);
        this.size = countDigits(Math.abs(value));
    }

    /**
     * 获取某个整数的位数
     */
    public static int countDigits(int num) {
        // Example: 345 gives floor(2.54 + 1) = 3. For 0, log10 is -Infinity and the cast yields
        // Integer.MIN_VALUE. No unit is then inserted, and cleanZeros keeps the lone 零.
        return (int) Math.floor(Math.log10(num) + 1);
    }

    /**
     * 数字字符转换为中文字符
     */
    public static String replaceDigitsWithChinese(String number) {
        // Each digit is swapped throughout the string in turn; characters other than 0 to 9, such
        // as a minus sign, pass through unchanged.
        String result = number;
        for (int i = 0; i < arabicDigits.length; i++) {
            result = result.replaceAll(arabicDigits[i], chineseDigits[i]);
        }

        return result;
    }

    /**
     * 由中文字符串得到对应的单个数字
     */
    public static int chineseToDigit(String num) {
        int result;

        for (int i = 0; i < chineseDigits.length; i++) {
            if (chineseDigits[i].equals(num)) {
                result = Integer.parseInt(arabicDigits[i]);
                return result;
            }
        }

        // Any string that is not exactly one listed Chinese digit also yields 0, the same result
        // as 零.
        return 0;
    }

    /**
     * 向一个中文数字字符串插入单位
     */
    public String insertUnits(String number) {
        // Units go in from the right. Once k units have been inserted, the next gap sits 2k+1
        // places from the end, hence the offsets 1, 3, 5 up to 17. The groups below 万 and below 亿
        // reuse 十, 百, 千, covering the ten digits an int can have. Example: 345 becomes 三四五, then
        // 三四十五, then 三百四十五.
        StringBuffer buffer = new StringBuffer(number);

        // 两位及以上时插入“十”
        if (this.size > 1) {
            buffer = buffer.insert(buffer.length() - 1, chineseUnits[0]);
            // 如果符合粗鄙化显示时，将其“一十”开头的第一个字去掉
            String chineseTen = buffer.substring(0, 1);
            // A length of 3 after inserting 十 means exactly two digits, so only 10 to 19 lose the
            // leading 一: 一一 becomes 一十一 and then 十一, and 一零 becomes 十零.
            if (chineseTen.equals(chineseDigits[1]) && buffer.length() == 3) {
                buffer = buffer.replace(0, 1, "");
            }
        }

        if (this.size > 2) buffer = buffer.insert(buffer.length() - 3, chineseUnits[1]);

        if (this.size > 3) buffer = buffer.insert(buffer.length() - 5, chineseUnits[2]);

        if (this.size > 4) buffer = buffer.insert(buffer.length() - 7, chineseUnits[3]);

        if (this.size > 5) buffer = buffer.insert(buffer.length() - 9, chineseUnits[0]);

        if (this.size > 6) buffer = buffer.insert(buffer.length() - 11, chineseUnits[1]);

        if (this.size > 7) buffer = buffer.insert(buffer.length() - 13, chineseUnits[2]);

        if (this.size > 8) buffer = buffer.insert(buffer.length() - 15, chineseUnits[4]);

        if (this.size > 9) buffer = buffer.insert(buffer.length() - 17, chineseUnits[0]);

        return buffer.toString();
    }

    /**
     * 清理多余零的函数
     */
    public String cleanZeros(String result) {
        String res = new String(result); // 创建一个副本

        // 以下是清除多余的零的过程
        // 当含有两个以上连续的零的时候，只用一个零代替
        while (
                res.indexOf(chineseDigits[0] + chineseUnits[2]) != -1 || // 千
                        res.indexOf(chineseDigits[0] + chineseUnits[1]) != -1 || // 百
                        res.indexOf(chineseDigits[0] + chineseUnits[0]) != -1 || // 十
                        res.indexOf(chineseDigits[0] + chineseDigits[0]) != -1
                ) {
            // The loop repeats because collapsing can create new 零零 pairs. Example: 1005 enters as
            // 一千零百零十五, then becomes 一千零零十五, then 一千零零五, and finally 一千零五.
            if (res.indexOf(chineseDigits[0] + chineseUnits[2]) != -1)
                res = res.replaceAll(chineseDigits[0] + chineseUnits[2], chineseDigits[0]);
            if (res.indexOf(chineseDigits[0] + chineseUnits[1]) != -1)
                res = res.replaceAll(chineseDigits[0] + chineseUnits[1], chineseDigits[0]);
            if (res.indexOf(chineseDigits[0] + chineseUnits[0]) != -1)
                res = res.replaceAll(chineseDigits[0] + chineseUnits[0], chineseDigits[0]);
            if (res.indexOf(chineseDigits[0] + chineseDigits[0]) != -1)
                res = res.replaceAll(chineseDigits[0] + chineseDigits[0], chineseDigits[0]);
        }

        // A 零 just before 万 is dropped so the group marker stays, and a single trailing 零 is
        // trimmed later unless it is the whole string. Example: 100000 reaches this point as
        // 一十零万零, becomes 一十万零 here, and ends as 一十万.
        if (res.indexOf(chineseDigits[0] + chineseUnits[3]) != -1)
            res = res.replaceAll(chineseDigits[0] + chineseUnits[3], chineseUnits[3]);
        // 亿 directly followed by 万 means the whole 万 group was zero, so every 万 in the string is
        // removed.
        if (res.indexOf(chineseUnits[4] + chineseUnits[3]) != -1)
            res = res.replaceAll(chineseUnits[3], "");

        // 以零结尾时，消除结尾的零
        if (res.length() > 1 && res.lastIndexOf(chineseDigits[0]) == res.length() - 1)
            res = res.substring(0, res.length() - 1);

        return res;      // 返回清理好的数字
    }

    /**
     * api 转换入口
     */
    public static String toChineseNumber(int nums) {
        // Goes through the string form so the constructor can keep the digits and count them. The
        // steps must run in this order: units are placed by position among the original digits,
        // and zeros are cleaned by looking at those units.
        ChineseNumberConverter converter = new ChineseNumberConverter(String.valueOf(nums));
        return converter.cleanZeros(converter.insertUnits(replaceDigitsWithChinese(converter.number)));
    }

    public static void main(String[] args) {
        // Sample run: "11" becomes 一一, then 一十一, and prints 十一.
        ChineseNumberConverter converter = new ChineseNumberConverter("11");
        String chineseNumber = converter.cleanZeros(converter.insertUnits(replaceDigitsWithChinese(converter.number)));
        System.out.println(chineseNumber);
    }
}
