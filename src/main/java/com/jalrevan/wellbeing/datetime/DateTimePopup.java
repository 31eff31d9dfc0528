/*
 * Bottom or centered popup around a WheelDatePicker that tracks the chosen year, month and day in
 * a Calendar and reports its milliseconds on confirm. The constructor shows the popup immediately
 * and dims the activity window; the dismiss listener restores full opacity, so every way of
 * closing undoes the dim. Because the popup is already showing when the constructor returns,
 * setCallback must be called straight afterwards for the confirm button to report anything.
 */
package com.jalrevan.wellbeing.datetime;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalrevan.wellbeing.R;

import java.text.ParseException;
import java.util.Calendar;

public class DateTimePopup extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View anchorView;
    /**
     * Starts at the current moment; only year, month, day and seconds are updated by the picker,
     * so the hour and minute of creation remain in the reported value.
     */
    private Calendar calendar;
    private WheelDatePicker dateView;
    private PopupCallback callback;
    private Button okButton;
    private Button cancelButton;
    private LinearLayout titleLayout;
    private RelativeLayout buttonBar;

    public DateTimePopup(Activity activity, View anchor, boolean showTitle) {
        calendar = Calendar.getInstance();
        this.activity = activity;
        this.anchorView = anchor;
        dateView = new WheelDatePicker(activity);
        dateView.setOnDateTimeChangedListener(new WheelDatePicker.DateChangeListener() {
            @Override
            public void onDateChanged(WheelDatePicker view, int year,
                                      int month, int dayOfMonth) {
                calendar.set(java.util.Calendar.YEAR,year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Zeroing seconds makes repeated confirmations within the same minute give the
                // same milliseconds.
                calendar.set(Calendar.SECOND, 0);
            }

        });

        cancelButton = (Button) dateView.findViewById(R.id.btn_cancel);
        okButton = (Button) dateView.findViewById(R.id.btn_ok);
        titleLayout = (LinearLayout) dateView.findViewById(R.id.ll_title);
        buttonBar = (RelativeLayout) dateView.findViewById(R.id.rl_btn);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
           }
       });

        // The title row and the popup width are both chosen by showTitle: with a title the popup
        // wraps its content and is centered, without one it spans the full width at the bottom.
        if (showTitle) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        setContentView(dateView);
        if (showTitle)
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation);
        if (showTitle) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
        // Dimming happens after showAtLocation, while the popup is already on screen.
        dimWindow();
        // Attached after showing, yet it still runs on any later dismiss: the cancel button, a
        // touch outside or the confirm button.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindow();
            }
        });
    }
    /**
     * 变暗
     */
    private void dimWindow() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }

    private void restoreWindow() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first restores the window opacity before the callback runs, so any UI the
        // callback opens sees the normal window.
        dismiss();
        if (callback != null) {
            try {
                callback.onDateConfirmed(calendar.getTimeInMillis(), anchorView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    public interface PopupCallback {
        void onDateConfirmed(long date, View anchor) throws ParseException;
    }
}
