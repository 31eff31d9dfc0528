/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.ui.EaseBaseActivity (a FragmentActivity whose title-bar back button finishes it). */
package com.hyphenate.easeui.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class EaseBaseActivity extends FragmentActivity {
    public void back(View view) {
        finish();
    }
}
