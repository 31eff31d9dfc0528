// Stand-in for Android-PickerView 4.1 com.bigkoo.pickerview.listener.OnOptionsSelectListener: told the chosen
// positions of the three wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
