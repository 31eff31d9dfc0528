package com.jalrevan.wellbeing.global;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the older screens, which look up their views by hand.
 */
public class BaseActivity extends AppCompatActivity {
}
