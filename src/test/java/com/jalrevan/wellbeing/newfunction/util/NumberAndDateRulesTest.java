/*
 * Checks two utilities by example: ChineseNumberUtil.toChineseNumber renders integers as spoken
 * Chinese numerals, and DateUtil's age methods count time from a birth date string up to now.
 * Every date is built from Calendar.getInstance(), so the expected values hold on whatever day the
 * tests run.
 */
package com.jalrevan.wellbeing.newfunction.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** Numbers in Chinese numerals (generations, ranks) and ages counted from a birthday. */
@RunWith(RobolectricTestRunner.class)
public class NumberAndDateRulesTest {

    @Test
    public void numbersReadAsSpokenChinese() {
        assertEquals("零", ChineseNumberUtil.toChineseNumber(0));
        assertEquals("十五", ChineseNumberUtil.toChineseNumber(15));
        // 1005 skips both the hundreds and the tens place, and the gap reads as a single 零; 1200
        // ends in zeros, which add nothing to the reading.
        assertEquals("一千零五", ChineseNumberUtil.toChineseNumber(1005));
        assertEquals("一千二百", ChineseNumberUtil.toChineseNumber(1200));
        assertEquals("一万零二百零三", ChineseNumberUtil.toChineseNumber(10203));
        assertEquals("十五万", ChineseNumberUtil.toChineseNumber(150000));
    }

    @Test
    public void ageIsWholeYearsAndGrowsOnTheBirthday() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -10);
        assertEquals(10, DateUtil.getAge(f.format(c.getTime())));   // birthday today
        // One day later means this year's anniversary is still ahead, so the age is one less: 9.
        c.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(9, DateUtil.getAge(f.format(c.getTime())));    // birthday tomorrow
        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(0, DateUtil.getAge(f.format(c.getTime())));    // born yesterday
        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        // A birth date in the future is counted as 0, not as a negative age.
        assertEquals(0, DateUtil.getAge(f.format(c.getTime())));    // not born yet
    }

    @Test
    public void timeSinceBirthIsYearsOf365DaysAndDays() {
        Calendar c = Calendar.getInstance();
        // 800 = 2 × 365 + 70, so the result counts fixed 365-day years and ignores any leap days
        // in between.
        c.add(Calendar.DAY_OF_MONTH, -800);
        assertEquals("2年70天", DateUtil.getAgeInYearsAndDays(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())));
        // A string that is not a date gives "0" instead of throwing.
        assertEquals("0", DateUtil.getAgeInYearsAndDays("unknown"));
    }
}
