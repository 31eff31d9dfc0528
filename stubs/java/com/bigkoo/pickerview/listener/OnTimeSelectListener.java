// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.listener.OnTimeSelectListener):
// told the date picked when the picker's submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
