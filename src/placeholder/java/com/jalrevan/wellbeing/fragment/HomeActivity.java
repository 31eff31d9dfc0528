package com.jalrevan.wellbeing.fragment;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class HomeActivity extends Activity {
}
