/*
 * Date, hour and minute wheels that report a combined date and time to one listener. The date
 * wheel shows seven days centered on a Calendar and moves that Calendar by the slot difference on
 * each turn, then re-centers. Hour and minute are kept as separate ints rather than in the
 * Calendar. Each change reports the Calendar's year, zero-based month and day together with the
 * stored hour and minute.
 */
package com.jalrevan.wellbeing.datetime;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.jalrevan.wellbeing.R;

import java.util.Calendar;

public class WheelDateView extends FrameLayout {

    private final NumberPicker datePicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private String[] displayedDays = new String[7];
    private Calendar calendar;
    /**
     * Seeded from the Calendar's current time and updated only from the hour and minute wheels.
     */
    private int hour;
    private int minute;
    private DateTimeChangeListener listener;

    private NumberPicker.OnValueChangeListener dayChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal,
                                  int newVal) {
            // The date wheel rests on slot 3, so the slot difference is the day offset; here the
            // month and year follow the shifted date, for example 31 December plus one day gives 1
            // January of the next year.
            calendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
            updateDayDisplay();
            notifyDateChanged();
        }
    };

    private NumberPicker.OnValueChangeListener hourChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal,
                                  int newVal) {
            // Only the cached value changes; the Calendar's own hour field is never updated here.
            hour = hourPicker.getValue();
            notifyDateChanged();
        }
    };

    private NumberPicker.OnValueChangeListener minuteChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal,
                                  int newVal) {
            minute = minutePicker.getValue();
            notifyDateChanged();
        }
    };

    public WheelDateView(Context context) {
        super(context);
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        View rootView = inflate(context, R.layout.dialog_datedialog, this);

        datePicker = (NumberPicker) rootView.findViewById(R.id.np_date);
        datePicker.getChildAt(0).setFocusable(false);
        // Values 0 to 6 are slot indexes; the labels in displayedDays give the actual dates.
        datePicker.setMinValue(0);
        datePicker.setMaxValue(6);
        updateDayDisplay();
        datePicker.setOnValueChangedListener(dayChangeListener);

        hourPicker = (NumberPicker) rootView.findViewById(R.id.np_hour);
        hourPicker.getChildAt(0).setFocusable(false);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        hourPicker.setValue(hour);
        hourPicker.setOnValueChangedListener(hourChangeListener);

        minutePicker = (NumberPicker) findViewById(R.id.np_minute);
        minutePicker.getChildAt(0).setFocusable(false);
        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);
        minutePicker.setValue(minute);
        minutePicker.setOnValueChangedListener(minuteChangeListener);
    }

    private void updateDayDisplay() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendar.getTimeInMillis());
        // Starting four days back and adding one before each label puts the Calendar's day at slot
        // 3, with three days on either side.
        c.add(Calendar.DAY_OF_YEAR, -4);
        datePicker.setDisplayedValues(null);
        for (int i = 0; i < 7; ++i) {
            c.add(Calendar.DAY_OF_YEAR, 1);
            displayedDays[i] = (String) DateFormat.format("MM月dd  EEEE", c);
        }
        datePicker.setDisplayedValues(displayedDays);
        // Re-centering keeps slot 3 as the current day so the next turn's difference is again a
        // day offset.
        datePicker.setValue(3);
        datePicker.invalidate();
    }

    public void setOnDateTimeChangedListener(DateTimeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The date parts come from the Calendar while the time parts come from the cached fields, so
     * both wheels' latest values are combined in each report.
     */
    private void notifyDateChanged() {
        if (listener != null) {
            listener.onDateTimeChanged(this,
                    calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH),
                    calendar.get(java.util.Calendar.DAY_OF_MONTH), hour, minute);
        }
    }

    public interface DateTimeChangeListener {
        void onDateTimeChanged(WheelDateView view, int year, int month,
                               int dayOfMonth, int hourOfDay, int minute);
    }
}
