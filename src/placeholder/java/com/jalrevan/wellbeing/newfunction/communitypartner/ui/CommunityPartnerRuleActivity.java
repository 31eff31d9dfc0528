package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.app.Activity;

/** Placeholder until its part comes into the build. */
public class CommunityPartnerRuleActivity extends Activity {
}
