package com.jalrevan.wellbeing.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ab.util.AbToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reading and checking what was typed, the soft keyboard, and the dates of the date pickers.
 */
public class InputUtils {

    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public static String getInputText(TextView view) {
        return getText(view);
    }

    public static String getViewText(TextView view) {
        return getText(view);
    }

    public static String getInput(TextView view) {
        return getText(view);
    }

    /**
     * True (and the message shown) when one of the two fields is empty.
     */
    public static boolean isEitherEmpty(Context context, TextView first, TextView second, String message) {
        if (TextUtils.isEmpty(getText(first)) || TextUtils.isEmpty(getText(second))) {
            AbToastUtil.showToast(context, message);
            return true;
        }
        return false;
    }

    public static boolean isInputInvalid(Context context, TextView first, TextView second, String message) {
        return isEitherEmpty(context, first, second, message);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(TextView view) {
        return getText(view).matches("1[0-9]{10}");
    }

    public static void hideKeyboard(Activity activity, View... views) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity, View... views) {
        hideKeyboard(activity, views);
    }

    /**
     * A picked date (millis) as the server's day, "yyyy-MM-dd".
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return formatDate(millis);
    }

    /**
     * Whether a "yyyy-MM-dd..." day is today.
     */
    public static boolean isToday(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(format.parse(date)).equals(format.format(new Date()));
    }

    /** dp to pixels on this screen, rounded. */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
