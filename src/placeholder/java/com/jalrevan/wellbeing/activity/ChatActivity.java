package com.jalrevan.wellbeing.activity;

import android.app.Activity;

/** Placeholder until its part writes this screen (missing from the first commit). */
public class ChatActivity extends Activity {
}
