package com.jalrevan.wellbeing.activity;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class DynaReportActivity extends Activity {
}
