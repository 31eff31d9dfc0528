package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class VoteListActivity extends Activity {
}
