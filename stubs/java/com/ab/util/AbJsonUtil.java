// Stand-in for AndBase (com.ab) com.ab.util.AbJsonUtil: JSON to objects and back through Gson.
package com.ab.util;

import com.google.gson.Gson;

public class AbJsonUtil {

    /** Returns null when the text is not JSON of that shape. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object src) {
        return new Gson().toJson(src);
    }
}
