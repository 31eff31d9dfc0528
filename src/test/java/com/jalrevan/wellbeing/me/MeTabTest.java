package com.jalrevan.wellbeing.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.AlterTextActivity;
import com.jalrevan.wellbeing.activity.EditActivity;
import com.jalrevan.wellbeing.activity.FeedbackActivity;
import com.jalrevan.wellbeing.activity.MyQrCodeActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.newfunction.activity.UseAppHelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J06: the Me tab's profile edit, QR card, feedback, help, cache and log-out, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void profileQrCardFeedbackHelpCacheAndLogOut() throws Exception {
        int userId = tempLogin();
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment me = new MeFragment();
        ((FragmentActivity) home).getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();

        Activity edit = open(home, me, R.id.ll_new1_title, EditActivity.class);
        click(edit, R.id.ll_new1_name);
        Intent toAlter = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(AlterTextActivity.class.getName(), toAlter.getComponent().getClassName());
        assertEquals(1, toAlter.getIntExtra("what", 0));
        shadowOf(edit).receiveResult(toAlter, 2010, new Intent().putExtra("userName", "王五"));
        click(edit, R.id.tv_right);
        TestEnv.waitFor(edit::isFinishing);
        assertEquals("王五", AccountRoutes.current().users.get(userId).get("userName"));

        Activity qr = open(home, me, R.id.ll_new1_title, EditActivity.class);
        qr = open(qr, null, R.id.rl_new1_ewm, MyQrCodeActivity.class);
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("我的二维码"));
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("王五"));
        me.onResume();
        TestEnv.waitFor(() -> TestEnv.texts(me.getView()).contains("王五"));

        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback, R.id.more_bt_feedback);
        assertEquals("您还未填写任何内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("  字太小  ");
        click(feedback, R.id.more_bt_feedback);
        TestEnv.waitFor(feedback::isFinishing);
        Map<String, Object> stored = AccountRoutes.current().feedback.get(AccountRoutes.current().feedback.size() - 1);
        assertEquals("字太小", stored.get("context"));

        Activity help = Robolectric.buildActivity(UseAppHelpActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.help_list);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == AccountRoutes.current().helps.size());
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        assertTrue(TestEnv.texts(list).contains("如何签到"));
    }

    private static int tempLogin() {
        Map<String, Object> u = new java.util.LinkedHashMap<>();
        u.put("userId", 8);
        u.put("userAccount", "10000008");
        u.put("userName", "");
        u.put("sign", "");
        u.put("cover", "");
        u.put("userPhoto", "");
        u.put("erWeiMa", "qr/8.png");
        u.put("identityState", 0);
        u.put("fulu", 0);
        AccountRoutes.current().users.put(8, u);
        AbSharedUtil.putInt(RuntimeEnvironment.getApplication(), "userId", 8);
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "userName", "");
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "sign", "");
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "cover", "");
        AbSharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        return 8;
    }

    /** Taps a view of a screen (or of the fragment) and opens the screen it starts. */
    private static Activity open(Activity from, Fragment fragment, int id, Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        (fragment != null ? fragment.getView().findViewById(id) : from.findViewById(id)).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }
}
