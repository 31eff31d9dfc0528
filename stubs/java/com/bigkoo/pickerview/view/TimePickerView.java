// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: a dialog with a date wheel
// (and a time wheel when hours or minutes are shown) opened on the default date within the allowed range;
// the submit button hands the chosen date to the listener, cancel closes it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        Calendar start = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(options.context);
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        if (options.startDate != null) datePicker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) datePicker.setMaxDate(options.endDate.getTimeInMillis());
        content.addView(datePicker);
        final TimePicker timePicker = new TimePicker(options.context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        if (options.type.length > 4 && (options.type[3] || options.type[4])) content.addView(timePicker);
        final int second = options.type.length > 5 && options.type[5] ? start.get(Calendar.SECOND) : 0;
        final boolean withTime = options.type.length > 4 && (options.type[3] || options.type[4]);
        new AlertDialog.Builder(options.context)
                .setTitle(options.titleText)
                .setView(content)
                .setCancelable(options.outSideCancelable)
                .setNegativeButton(options.cancelText, null)
                .setPositiveButton(options.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                withTime ? timePicker.getHour() : 0, withTime ? timePicker.getMinute() : 0, second);
                        options.listener.onTimeSelect(picked.getTime(), null);
                    }
                })
                .show();
    }
}
