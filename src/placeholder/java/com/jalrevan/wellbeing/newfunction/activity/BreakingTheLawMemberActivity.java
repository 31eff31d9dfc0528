package com.jalrevan.wellbeing.newfunction.activity;

import android.app.Activity;

/** Placeholder until its part writes this screen (missing from the first commit). */
public class BreakingTheLawMemberActivity extends Activity {
}
