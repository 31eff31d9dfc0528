package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class HappiestPeopleActivity extends Activity {
}
