package com.jalrevan.wellbeing.utils;

import java.util.regex.Pattern;

/**
 * Checks on text the user typed: emoji (which the server cannot store), phone numbers, emptiness.
 */
public class EmojiUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /** True when the text holds emoji and nothing else but spaces and joiners. */
    public static boolean isEmojiText(String text) {
        if (isEmpty(text)) {
            return false;
        }
        boolean found = false;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                found = true;
            } else if (!Character.isWhitespace(codePoint) && codePoint != 0x200D && codePoint != 0xFE0F) {
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return found;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF
                || codePoint >= 0x2600 && codePoint <= 0x27BF
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF
                || codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF;
    }
}
