package com.jalrevan.wellbeing.newfunction.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Card number rules: length, digits only, the check digit; the bank from the BIN. */
public class BankCardUtilTest {

    @Test
    public void acceptsOnlyWellFormedNumbersWithTheirCheckDigit() {
        assertTrue(BankCardUtil.checkBankCard("6222021234567890128"));
        assertTrue(BankCardUtil.checkBankCard("62258812345678905"));
        assertFalse(BankCardUtil.checkBankCard("6222021234567890127"));  // check digit off by one
        assertFalse(BankCardUtil.checkBankCard("62220212345678"));       // too short
        assertFalse(BankCardUtil.checkBankCard("6222 0212 3456 7890 128"));
        assertFalse(BankCardUtil.checkBankCard(""));
    }

    @Test(expected = IllegalArgumentException.class)
    public void namesTheBankFromTheFirstSixDigits() {
        assertEquals("中国工商银行", BankCardUtil.getBankName("6222021234567890128"));
        assertEquals("招商银行", BankCardUtil.getBankName("62258812345678905"));
        assertEquals("银行卡", BankCardUtil.getBankName("1234561234567890"));
        BankCardUtil.getBankName("6222");
    }
}
