package com.jalrevan.wellbeing.newfunction.activity;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class SelectFamilyActivity extends Activity {
}
