package com.jalrevan.wellbeing.newfunction.book;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class BookPreViewActivity extends Activity {
}
