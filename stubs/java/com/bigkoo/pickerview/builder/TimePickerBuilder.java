// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): the options of a date picker (title, start date, range).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String title = "", cancelText = "取消", submitText = "确定";
    private Calendar date, start, end;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { return this; }
    public TimePickerBuilder setCancelText(String s) { cancelText = s; return this; }
    public TimePickerBuilder setSubmitText(String s) { submitText = s; return this; }
    public TimePickerBuilder setTitleSize(int size) { return this; }
    public TimePickerBuilder setTitleText(String s) { title = s; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean b) { return this; }
    public TimePickerBuilder isCyclic(boolean b) { return this; }
    public TimePickerBuilder setTitleColor(int c) { return this; }
    public TimePickerBuilder setSubmitColor(int c) { return this; }
    public TimePickerBuilder setCancelColor(int c) { return this; }
    public TimePickerBuilder setTextColorCenter(int c) { return this; }
    public TimePickerBuilder setTextColorOut(int c) { return this; }
    public TimePickerBuilder setTitleBgColor(int c) { return this; }
    public TimePickerBuilder setBgColor(int c) { return this; }
    public TimePickerBuilder setDate(Calendar c) { date = c; return this; }
    public TimePickerBuilder setRangDate(Calendar from, Calendar to) { start = from; end = to; return this; }
    public TimePickerBuilder setLabel(String y, String m, String d, String h, String min, String s) { return this; }
    public TimePickerBuilder isCenterLabel(boolean b) { return this; }
    public TimePickerBuilder isDialog(boolean b) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, listener, title, cancelText, submitText, date, start, end);
    }
}
