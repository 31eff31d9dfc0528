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

    /** The user's real name and identity (as the real-name step, P3's job, leaves them). */
    static void realName(String phone, String name, String identity) {
        AccountRoutes.current().users.get(userId(phone)).put("realName", name);
        AccountRoutes.current().users.get(userId(phone)).put("identity", identity);
        AccountRoutes.current().users.get(userId(phone)).put("identityState", 1);
    }

    /** Logs a registered user in on the log-in screen with the SMS code the stand-in sent. */
    static void logIn(String phone) throws Exception {
        android.app.Activity login = Robolectric.buildActivity(com.jalrevan.wellbeing.newfunction.activity.LoginActivity.class).setup().get();
        ((android.widget.TextView) login.findViewById(com.jalrevan.wellbeing.R.id.tv_phone_number)).setText(phone);
        AccountRoutes.current().smsCodes.remove(phone);
        login.findViewById(com.jalrevan.wellbeing.R.id.tv_acquire_code).performClick();
        TestEnv.waitFor(() -> AccountRoutes.current().smsCodes.containsKey(phone));
        ((android.widget.TextView) login.findViewById(com.jalrevan.wellbeing.R.id.tv_ver_code)).setText(AccountRoutes.current().smsCodes.get(phone));
        login.findViewById(com.jalrevan.wellbeing.R.id.bt_goto_register).performClick();
        TestEnv.waitFor(() -> com.ab.util.AbSharedUtil.getInt(login, "userId") == userId(phone));
    }

    /** The latest dialog's views. */
    static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Lays out all rows of the list (as if it were tall enough) and gives the row that shows the text, or null. */
    static View find(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text == null ? i == 0 : TestEnv.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The row of a list that shows the text. */
    static View rowWith(RecyclerView list, String text) throws Exception {
        TestEnv.waitFor(() -> find(list, text) != null);
        return find(list, text);
    }

    /** The community's management hub as its admin opens it. */
    static ActivityController<VillageCommunityManagerActivity> hub(int communityId) {
        return hub(communityId, 3);
    }

    static ActivityController<VillageCommunityManagerActivity> hub(int communityId, int isAdmin) {
        VillageCommunityBean.DataBean.VillageDataBean village = new VillageCommunityBean.DataBean.VillageDataBean();
        village.setId(communityId);
        village.setIsAdmin(isAdmin);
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
        TestEnv.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000); // all rows laid out
            return list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }
}
