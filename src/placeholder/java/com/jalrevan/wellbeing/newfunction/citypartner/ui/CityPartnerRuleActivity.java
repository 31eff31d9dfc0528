package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class CityPartnerRuleActivity extends Activity {
}
