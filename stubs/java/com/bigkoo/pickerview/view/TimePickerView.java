// Stand-in for Android-PickerView 4.1 com.bigkoo.pickerview.view.TimePickerView: show() opens a dialog with the
// title, one number field per shown part of the time (year, month, day, hour, minute, second) starting at the
// builder's date, and the cancel / submit buttons; submit hands the listener the time, kept in the range.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        final Dialog dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        root.addView(title);
        final Calendar start = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        final EditText[] inputs = new EditText[FIELDS.length];
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            inputs[i] = new EditText(builder.context);
            inputs[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            inputs[i].setText(String.valueOf(start.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0)));
            row.addView(inputs[i]);
        }
        root.addView(row);
        Button cancel = new Button(builder.context);
        cancel.setText(builder.cancelText);
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel);
        Button submit = new Button(builder.context);
        submit.setText(builder.submitText);
        submit.setOnClickListener(v -> {
            Calendar chosen = (Calendar) start.clone();
            for (int i = 0; i < FIELDS.length; i++) {
                if (inputs[i] != null) {
                    // Typed numbers are not limited to valid values, so the lenient Calendar rolls
                    // them over: month 13 is set as 12 and becomes January of the next year. The
                    // real wheels offer only valid months, days and hours.
                    int value = Integer.parseInt("0" + inputs[i].getText().toString().trim());
                    chosen.set(FIELDS[i], value - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                } else if (i > 2) {
                    chosen.set(FIELDS[i], 0);
                }
            }
            if (builder.startDate != null && chosen.before(builder.startDate)) {
                chosen = builder.startDate;
            }
            if (builder.endDate != null && chosen.after(builder.endDate)) {
                chosen = builder.endDate;
            }
            dialog.dismiss();
            builder.listener.onTimeSelect(chosen.getTime(), v);
        });
        root.addView(submit);
        dialog.setContentView(root);
        dialog.show();
    }
}
