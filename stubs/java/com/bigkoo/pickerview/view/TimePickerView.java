// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.TimePickerView): shows a dialog
// with a title, a date picker limited to the builder's range and cancel / submit buttons; submit
// hands the picked day (time of day from the start date) to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        dialog = new Dialog(options.context);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        LinearLayout layout = new LinearLayout(options.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        layout.addView(title);
        final DatePicker picker = new DatePicker(options.context);
        final Calendar start = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis() - 1000);
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        layout.addView(picker);
        Button cancel = new Button(options.context);
        cancel.setText(options.cancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Button submit = new Button(options.context);
        submit.setText(options.submitText);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                if (options.listener != null) {
                    options.listener.onTimeSelect(start.getTime(), submit);
                }
                dialog.dismiss();
            }
        });
        layout.addView(cancel);
        layout.addView(submit);
        dialog.setContentView(layout);
        dialog.show();
    }
}
