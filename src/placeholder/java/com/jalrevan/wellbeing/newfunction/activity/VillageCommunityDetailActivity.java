package com.jalrevan.wellbeing.newfunction.activity;

import android.app.Activity;

import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;

/** Placeholder until its part comes into the build. */
public class VillageCommunityDetailActivity extends Activity {
    public static VillageCommunityBean.DataBean.VillageDataBean villageData;
    public static int currentCommunityId;
}
