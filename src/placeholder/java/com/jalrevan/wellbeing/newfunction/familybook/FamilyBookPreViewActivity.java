package com.jalrevan.wellbeing.newfunction.familybook;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class FamilyBookPreViewActivity extends Activity {
}
