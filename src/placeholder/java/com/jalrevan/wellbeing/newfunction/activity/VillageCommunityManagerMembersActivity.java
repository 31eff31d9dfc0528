package com.jalrevan.wellbeing.newfunction.activity;

import android.app.Activity;

/** Placeholder until its part comes into the build (the real method takes a VillageCommunityHeadBean.DataBean). */
public class VillageCommunityManagerMembersActivity extends Activity {
    public void confirmAddAdminFromHead(Object data) {
    }
}
