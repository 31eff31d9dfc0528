package com.jalrevan.wellbeing.communityadmin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.AccountRoutes;
import backend.CommunityAdminRoutes;

/** Shared steps of the P9 tests: users in a community, the community's management hub. */
final class P9 {
    private P9() {
    }

    static int userId(String phone) {
        for (Map<String, Object> u : AccountRoutes.current().users.values()) {
            if (phone.equals(u.get("userTel"))) return (Integer) u.get("userId");
        }
        throw new AssertionError(phone);
    }

    /** Registers the phones (the last one stays logged in) and puts them in the community, the last as its admin. */
    static void community(int communityId, String... phones) throws Exception {
        TestEnv.start();
        for (String phone : phones) TestEnv.registerAndLogin(phone);
        for (int i = 0; i < phones.length; i++) {
            CommunityAdminRoutes.current().join(communityId, userId(phones[i]), 1, i == phones.length - 1 ? 3 : 0);
        }
    }

    /** The community's management hub as its admin opens it. */
    static ActivityController<VillageCommunityManagerActivity> hub(int communityId) {
        VillageCommunityBean.DataBean.VillageDataBean village = new VillageCommunityBean.DataBean.VillageDataBean();
        village.setId(communityId);
        village.setIsAdmin(3);
        village.setCheckStatus(1);
        village.setType(1);
        village.setCommunityGroupNum(1);
        village.setCommunityName("P9村");
        village.setCommunityStyle("style/1.png");
        Intent intent = new Intent().putExtra("villageData", village).putExtra("communityId", communityId);
        return Robolectric.buildActivity(VillageCommunityManagerActivity.class, intent).setup();
    }

    /** Clicks the first view under root that shows the text. */
    static void click(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                click(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    static View row(RecyclerView list, int position) throws Exception {
        TestEnv.waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }
}
