/*
 * Alert dialog that hosts a WheelDateView and mirrors its wheel changes into a Calendar whose
 * formatted date and time is shown as the title. The view's own button bar is hidden and replaced
 * by the dialog's two buttons. Only the positive button hands the current Calendar time to the
 * registered callback, if one is set.
 */
package com.jalrevan.wellbeing.datetime;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.view.View;

import com.jalrevan.wellbeing.R;

import java.util.Calendar;

public class DateTimeDialog extends AlertDialog implements
        DialogInterface.OnClickListener {

    /**
     * Holds the selection in milliseconds; it starts at the constructor's date and is overwritten
     * field by field on each wheel change.
     */
    private Calendar calendar;
    private WheelDateView dateView;
    private DateTimeCallback callback;

    public DateTimeDialog(Context context, long date) {
        super(context);
        calendar = Calendar.getInstance();
        dateView = new WheelDateView(context);

        // The wheel view carries its own button bar; it is hidden because the dialog supplies
        // confirm and cancel buttons.
        dateView.findViewById(R.id.rl_btn).setVisibility(View.GONE);
        setView(dateView);
        dateView.setOnDateTimeChangedListener(new WheelDateView.DateTimeChangeListener() {
            @Override
            public void onDateTimeChanged(WheelDateView view, int year,
                                          int month, int dayOfMonth, int hourOfDay, int minute) {
                calendar.set(java.util.Calendar.YEAR, year);
                calendar.set(java.util.Calendar.MONTH, month);
                calendar.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(java.util.Calendar.MINUTE, minute);
                // Seconds are zeroed so the reported time is a whole minute, for example 14:05:37
                // becomes 14:05:00.
                calendar.set(java.util.Calendar.SECOND, 0);
                updateTitle(calendar.getTimeInMillis());
            }

        });
        // This dialog is registered as the positive button's listener; the negative button has no
        // listener and only closes the dialog.
        setButton("确认", this);
        setButton2("取消", (OnClickListener) null);
        // Set after the listener is attached, so the initial title reflects the given date until
        // the first wheel change.
        calendar.setTimeInMillis(date);
        updateTitle(calendar.getTimeInMillis());
    }

    private void updateTitle(long date) {
        int flag = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR;
        setTitle(DateUtils.formatDateTime(getContext(), date, flag));
    }

    public void setCallback(DateTimeCallback callback) {
        this.callback = callback;
    }

    /**
     * Reached only from the positive button, since it is the sole button given this listener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onDateSelected(this, calendar.getTimeInMillis());
        }
    }

    public interface DateTimeCallback {
        void onDateSelected(AlertDialog dialog, long date);
    }

}
