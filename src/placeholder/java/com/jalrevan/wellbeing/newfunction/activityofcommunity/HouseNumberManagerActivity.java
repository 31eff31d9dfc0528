package com.jalrevan.wellbeing.newfunction.activityofcommunity;

import android.app.Activity;

/** Placeholder until its part writes this screen (missing from the first commit). */
public class HouseNumberManagerActivity extends Activity {
}
