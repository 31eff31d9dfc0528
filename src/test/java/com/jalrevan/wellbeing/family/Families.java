package com.jalrevan.wellbeing.family;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.LoginActivity;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.AccountRoutes;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The family tests' steps: users by phone, logging in, a family made through the stand-in, lists and dialogs. */
public final class Families {
    private Families() {
    }

    public static int userId(String phone) {
        for (Map<String, Object> u : AccountRoutes.current().users.values()) {
            if (phone.equals(u.get("userTel"))) return (Integer) u.get("userId");
        }
        throw new AssertionError(phone);
    }

    /** Registers and logs in the phone, and gives the user a name (the register screens leave it blank). */
    public static android.content.Intent register(String phone, String name) throws Exception {
        android.content.Intent home = TestEnv.registerAndLogin(phone);
        AccountRoutes.current().users.get(userId(phone)).put("userName", name);
        return home;
    }

    /** Logs a registered user in again on the log-in screen with the SMS code the stand-in sent. */
    public static void logIn(String phone) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tv_phone_number)).setText(phone);
        AccountRoutes.current().smsCodes.remove(phone);
        login.findViewById(R.id.tv_acquire_code).performClick();
        TestEnv.waitFor(() -> AccountRoutes.current().smsCodes.containsKey(phone));
        ((TextView) login.findViewById(R.id.tv_ver_code)).setText(AccountRoutes.current().smsCodes.get(phone));
        login.findViewById(R.id.bt_goto_register).performClick();
        TestEnv.waitFor(() -> AbSharedUtil.getInt(login, "userId") == userId(phone));
    }

    static String post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(ApiUrls.BASE_URL + path).post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup().get();
    }

    static void click(View view) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        view.performClick();
    }

    /** Lays the list out tall enough for all rows and gives the row that shows the text, or null. */
    static View row(android.view.ViewGroup list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestEnv.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The views of the dialog shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /**
     * A family the head made (its place's fields, such as villageId, added when given), with the second user joined as
     * the head's child (CreateJoinFamilyTest does both from the screens).
     */
    public static backend.FamilyRoutes.Family family(int headId, int memberId, String name, String surname, String... place) throws Exception {
        java.util.List<String> fields = new java.util.ArrayList<>(java.util.Arrays.asList("userId", "" + headId, "jiazuName", name,
                "jiazuSign", "忠孝传家", "surName", surname, "lonAndLat", "39.92,116.41", "address", "北京市东城区"));
        fields.addAll(java.util.Arrays.asList(place));
        post("fulu/createJiazu", fields.toArray(new String[0]));
        backend.FamilyRoutes.Family f = backend.FamilyRoutes.current().ofUser(headId).get(0);
        post("fulu/applyJoinJiaZu", "jiazuId", "" + f.jiazuId, "joinType", "4", "userId", "" + headId, "joinUserId", "" + memberId);
        String list = post("fulu/findJoinJiaZuList", "jiazuId", "" + f.jiazuId, "userId", "" + headId, "page", "1");
        String recordId = com.google.gson.JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("recordId").getAsString();
        post("fulu/joinJiaZuOperator", "recordId", recordId, "status", "2");
        return f;
    }
}
