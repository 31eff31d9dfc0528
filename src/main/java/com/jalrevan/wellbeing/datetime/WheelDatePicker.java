/*
 * Three-wheel year, month and day picker backed by a single Calendar plus cached year and month
 * fields. The year wheel spans the current year and the 99 before it, and the month wheel spans 1
 * to 12 shown with zero-padded labels. The day wheel always has seven slots labeled with the dates
 * three days either side of the current day, and is re-centered on slot 3 after every change, so
 * each turn moves the date by the difference between new and old slot. Every wheel change
 * recomputes the Calendar, relabels the day wheel and then reports year, zero-based month and day
 * of month to the optional listener.
 */
package com.jalrevan.wellbeing.datetime;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.jalrevan.wellbeing.R;

import java.util.Calendar;

public class WheelDatePicker extends FrameLayout {

    private final NumberPicker dayPicker;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    /**
     * Sized to match the wheels' ranges: seven day slots, 100 years and 12 months.
     */
    private String[] displayedDays = new String[7];
    private String[] displayedYears = new String[100];
    private String[] displayedMonths = new String[12];
    private Calendar calendar;
    /**
     * Cached separately from the Calendar; the listeners rebuild the Calendar from these, so year
     * and month only change through their own wheels.
     */
    private int year;
    private int month;
    private DateChangeListener listener;

    private NumberPicker.OnValueChangeListener dayChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal,
                                  int newVal) {
            // The day wheel sits at slot 3 before each turn, so the difference is the signed
            // number of days moved, for example slot 3 to 5 adds two days.
            calendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
            // Re-applies the cached year and month while keeping the new day of month, so moving
            // past a month end stays inside the same month: 31 January plus one day gives 1
            // February, which becomes 1 January.
            calendar.set(year, month, calendar.get(Calendar.DAY_OF_MONTH));
            updateDays();
            notifyChanged();
        }
    };

    private NumberPicker.OnValueChangeListener yearChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal,
                                  int newVal) {
            year = yearPicker.getValue();
            calendar.set(year, month, calendar.get(Calendar.DAY_OF_MONTH));
            updateDays();
            notifyChanged();
        }
    };

    private NumberPicker.OnValueChangeListener monthChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal,
                                  int newVal) {
            // The month wheel holds 1 to 12, whereas Calendar months are zero-based, hence the
            // minus one.
            month = monthPicker.getValue() - 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(year, month, 1);
            // Clamps the day to the new month's length, for example day 31 switched to a 30-day
            // month becomes 30; setting day 1 first keeps the old day from rolling into the next
            // month.
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            updateDays();
            notifyChanged();
        }
    };

    public WheelDatePicker(Context context) {
        super(context);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);

        View rootView = inflate(context, R.layout.dialog_yeardialog, this);

        yearPicker = (NumberPicker) rootView.findViewById(R.id.np_year);
        setDividerColor(yearPicker, 0xff88303e);
        yearPicker.getChildAt(0).setFocusable(false);
        // Wheel values are the real years, so the value minus the minimum indexes displayedYears:
        // the minimum maps to index 0 and the current year to index 99.
        yearPicker.setMinValue(year - 99);
        yearPicker.setMaxValue(year);
        updateYears();
        yearPicker.setOnValueChangedListener(yearChangeListener);

        monthPicker = (NumberPicker) rootView.findViewById(R.id.np_month);
        setDividerColor(monthPicker, 0xff88303e);
        monthPicker.getChildAt(0).setFocusable(false);
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        updateMonths();
        monthPicker.setOnValueChangedListener(monthChangeListener);

        dayPicker = (NumberPicker) rootView.findViewById(R.id.np_day);
        setDividerColor(dayPicker, 0xff88303e);
        dayPicker.getChildAt(0).setFocusable(false);
        // Day wheel values are slot indexes 0 to 6, not dates; updateDays maps each slot to a
        // date.
        dayPicker.setMaxValue(6);
        dayPicker.setMinValue(0);
        updateDays();
        dayPicker.setOnValueChangedListener(dayChangeListener);
    }

    /**
     * 更新年
     */
    private void updateYears() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendar.getTimeInMillis());
        c.add(Calendar.YEAR,1);

        yearPicker.setDisplayedValues(null);
        // Starting one year ahead and stepping back before each write gives index 99 the
        // Calendar's year and index 0 the year 99 before, matching the wheel's minimum to maximum.
        for (int i= 99;i>=0;i--) {
            c.add(Calendar.YEAR,-1);
            displayedYears[i] = (String) DateFormat.format("yyyy年", c);
        }
        yearPicker.setDisplayedValues(displayedYears);
        yearPicker.setValue(year);
        yearPicker.invalidate();
    }

    /**
     * 更新月份
     */
    private void updateMonths() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendar.getTimeInMillis());
        c.add(Calendar.MONTH, -1);

        // Displayed values are cleared before replacing them, because NumberPicker checks a new
        // array against its current range when it is assigned.
        monthPicker.setDisplayedValues(null);
        for (int i= 0;i<12;i++) {
            if(i<9){
                displayedMonths[i] = "0"+(i+1)+"月";
            }else{
                displayedMonths[i] = (i+1)+"月";
            }

        }
        monthPicker.setDisplayedValues(displayedMonths);
        monthPicker.setValue(month+1);
        monthPicker.invalidate();
    }

    /**
     * Labels seven consecutive days with the Calendar's day at slot 3: starting four days back and
     * adding one before each write puts slot 0 at three days before and slot 6 at three days
     * after.
     */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendar.getTimeInMillis());
        c.add(Calendar.DAY_OF_MONTH, -4);
        dayPicker.setDisplayedValues(null);
        for (int i = 0; i < 7; ++i) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            displayedDays[i] = (String) DateFormat.format("dd日  EEEE", c);
        }
        dayPicker.setDisplayedValues(displayedDays);
        // Re-centering after each change is what lets the day listener read newVal minus oldVal as
        // a day offset.
        dayPicker.setValue(3);
        dayPicker.invalidate();
    }

    public void setOnDateTimeChangedListener(DateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Month is reported zero-based, in the same convention as Calendar.MONTH.
     */
    private void notifyChanged() {
        if (listener != null) {
            listener.onDateChanged(this,year,month,calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    public interface DateChangeListener {
        void onDateChanged(WheelDatePicker view, int year,
                               int month, int day);
    }

    /**
     * 利用反射的方法来修改NumberPicker的选择线颜色
     */
    public static void setDividerColor(NumberPicker picker, int color) {
        // Scans NumberPicker's declared fields for one named mSelectionDivider and replaces it
        // with a solid color drawable; if no such field exists the loop ends without any change.
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(color));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    /**
     * Returns true once it finds an EditText child and has recolored both it and the wheel paint
     * held in mSelectorWheelPaint; returns false if the picker has no EditText child or the field
     * lookup fails for every such child.
     */
    public static boolean setPickerTextColor(NumberPicker picker, int color) {
        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    java.lang.reflect.Field selectorWheelPaintField = picker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    try {
                        ((Paint) selectorWheelPaintField.get(picker)).setColor(color);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((EditText) child).setTextColor(color);
                    picker.invalidate();
                    return true;
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
