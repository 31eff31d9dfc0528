// Stand-in for AndBase (com.ab) com.ab.util.AbStrUtil: string checks.
package com.ab.util;

public class AbStrUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** True when the text is one or more decimal digits. */
    public static boolean isNumber(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
