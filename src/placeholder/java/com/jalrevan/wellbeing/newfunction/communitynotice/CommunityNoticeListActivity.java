package com.jalrevan.wellbeing.newfunction.communitynotice;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class CommunityNoticeListActivity extends Activity {
}
