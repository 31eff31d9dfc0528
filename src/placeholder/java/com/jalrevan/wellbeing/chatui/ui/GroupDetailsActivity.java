package com.jalrevan.wellbeing.chatui.ui;

import android.app.Activity;

/** Placeholder until its part writes this screen (missing from the first commit). */
public class GroupDetailsActivity extends Activity {
}
