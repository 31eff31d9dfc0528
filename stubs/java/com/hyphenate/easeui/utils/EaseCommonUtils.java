/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.utils.EaseCommonUtils (the contact's index letter). */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {
    /** The upper-case first Latin letter of the nick (or user name), "#" otherwise. */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNick();
        char c = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        user.setInitialLetter(c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#");
    }
}
