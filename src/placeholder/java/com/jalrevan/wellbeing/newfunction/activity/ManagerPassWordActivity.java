package com.jalrevan.wellbeing.newfunction.activity;

import android.app.Activity;

/** Placeholder until the real screen is in the build. */
public class ManagerPassWordActivity extends Activity {
}
