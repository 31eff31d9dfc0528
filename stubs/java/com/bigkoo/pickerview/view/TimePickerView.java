// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): a dialog with a date picker kept in the range;
// the submit button hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final AlertDialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, String title, String cancelText,
                          String submitText, Calendar date, Calendar start, Calendar end) {
        final DatePicker picker = new DatePicker(context);
        Calendar c = date == null ? Calendar.getInstance() : date;
        if (start != null) picker.setMinDate(start.getTimeInMillis());
        if (end != null) picker.setMaxDate(end.getTimeInMillis());
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(picker)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        listener.onTimeSelect(picked.getTime(), picker);
                    }
                }).create();
    }

    public void show() {
        dialog.show();
    }
}
