/*
 * Checks how ChineseDateUtil writes numeric dates in Chinese and reads the parts back: year digits
 * are spelled one by one, while months and days use tens as spoken.
 */
package com.jalrevan.wellbeing.core;

import com.jalrevan.wellbeing.newfunction.util.ChineseDateUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Dates written out in Chinese numerals, as the family tree and books show them. */
public class ChineseDateUtilTest {

    @Test
    public void monthsAndDaysTakeTensLikeSpokenChinese() {
        assertEquals("二零一九年七月五日", ChineseDateUtil.toChineseDate("2019-7-5"));
        assertEquals("二零一九年七月二十三日", ChineseDateUtil.toChineseDate("2019-7-23"));
        assertEquals("二零零八年十二月十日", ChineseDateUtil.toChineseDate("2008-12-10"));
        assertEquals("二零零八年十一月十六日", ChineseDateUtil.toChineseDate("2008-11-16"));
        assertEquals("二零二零年十月三十日", ChineseDateUtil.toChineseDate("2020-10-30"));
        // A leading zero in the month or day is dropped: "01" reads as 一 and "09" as 九, the same
        // as "1" and "9".
        assertEquals("二零二零年一月九日", ChineseDateUtil.toChineseDate("2020-01-09"));
    }

    @Test
    public void partsAreReadBackFromTheChineseForm() {
        // The parts come back as written: the year keeps its four digit characters, and the day
        // keeps its tens form.
        String date = "二零一九年七月二十三日";
        assertEquals("二零一九", ChineseDateUtil.getYear(date));
        assertEquals("七", ChineseDateUtil.getMonth(date));
        assertEquals("二十三", ChineseDateUtil.getDay(date));
    }
}
