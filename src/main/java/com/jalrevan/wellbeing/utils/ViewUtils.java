package com.jalrevan.wellbeing.utils;

import android.widget.EditText;

/**
 * The text of a form's views, trimmed, and dates as text: the input helpers under the name the
 * member screens use.
 */
public class ViewUtils extends InputUtils {

    public static String getEditText(EditText view) {
        return getText(view);
    }
}
