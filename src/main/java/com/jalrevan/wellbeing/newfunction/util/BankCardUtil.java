package com.jalrevan.wellbeing.newfunction.util;

/**
 * Bank card numbers: the check digit test for a typed number and the issuing bank's name from the
 * number's first six digits (its BIN).
 */
public class BankCardUtil {

    private static final String[][] BANKS = {
            {"622202", "中国工商银行"}, {"622208", "中国工商银行"},
            {"622848", "中国农业银行"}, {"621661", "中国银行"},
            {"621700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"622262", "交通银行"}, {"622588", "招商银行"},
            {"621799", "中国邮政储蓄银行"},
    };

    /**
     * True for 16 to 19 digits whose last digit is the Luhn check digit of the others.
     */
    public static boolean checkBankCard(String cardNumber) {
        if (cardNumber == null || !cardNumber.matches("[0-9]{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNumber.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = cardNumber.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * The bank that issued the card, or "银行卡" for a BIN not in the table. Throws for a number of
     * fewer than six characters or one that is not all digits.
     */
    public static String getBankName(String cardNumber) {
        if (!cardNumber.matches("[0-9]{6,}")) {
            throw new IllegalArgumentException("not a card number: " + cardNumber);
        }
        String bin = cardNumber.substring(0, 6);
        for (String[] bank : BANKS) {
            if (bank[0].equals(bin)) {
                return bank[1];
            }
        }
        return "银行卡";
    }
}
