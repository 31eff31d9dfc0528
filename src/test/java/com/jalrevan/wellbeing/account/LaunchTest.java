/*
 * Drives the launcher against the shared backend, with a fixed location given as a system
 * property. The first test checks the toast for an empty phone, registers a user and passes the
 * start page into HomeActivity. It then waits until the server's record for that user holds the
 * latitude, and taps each bottom tab to check which fragment is visible in home_fl_main. The
 * second test enters as a guest and expects the Me tab to open LoginRegisterActivity. The property
 * is set before each test and cleared after it.
 */
package com.jalrevan.wellbeing.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.StartPageActivity;
import com.jalrevan.wellbeing.fragment.FindFragment;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.fragment.MessageFragment;
import com.jalrevan.wellbeing.fragment.SaloonFragment;
import com.jalrevan.wellbeing.newfunction.activity.LoginActivity;
import com.jalrevan.wellbeing.newfunction.fragment.home.HomeUrGradeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After log-in the launcher goes to the home shell; its five tabs switch; the location reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // A latitude,longitude pair; the first test waits for the user record's lat to equal 30.5,
        // the first number here.
        System.setProperty("baidu.location", "30.5,114.25");
    }

    @After
    public void tearDown() {
        // Cleared so that the property does not carry over into other test classes that run in the
        // same JVM.
        System.clearProperty("baidu.location");
    }

    @Test
    public void launcherGoesHomeAndTabsSwitch() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapped with no phone typed; the toast is read right after the click, without a wait.
        login.findViewById(R.id.bt_goto_register).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        TestEnv.registerAndLogin("13800000011");
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ((ViewPager) start.findViewById(R.id.viewpage)).setCurrentItem(4);
        start.findViewById(R.id.start_in).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                TestEnv.nextStarted(start, HomeActivity.class)).setup().get();
        int userId = AbSharedUtil.getInt(home, "userId");
        // Double.valueOf is needed because equals compares against the map's boxed value, and a
        // Double is expected there.
        TestEnv.waitFor(() -> Double.valueOf(30.5).equals(AccountRoutes.current().users.get(userId).get("lat")));

        // Parallel arrays: tapping tabs[i] must leave shown[i] visible. The inherit tab comes last
        // and shows HomeUrGradeFragment.
        int[] tabs = {R.id.bottom_tv_find, R.id.bottom_tv_message, R.id.bottom_tv_saloon, R.id.bottom_tv_me, R.id.bottom_tv_inherit};
        Class<?>[] shown = {FindFragment.class, MessageFragment.class, SaloonFragment.class, MeFragment.class, HomeUrGradeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // One frame lets the fragment transaction from the tap run before the fragments are
            // inspected.
            TestEnv.waitFor(() -> true);
            Fragment visible = null;
            // Keeps the last fragment in home_fl_main that is not hidden. If there is none,
            // visible stays null and isInstance fails the assertion.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden() && f.getId() == R.id.home_fl_main) {
                    visible = f;
                }
            }
            assertTrue(shown[i].isInstance(visible));
        }
        home.findViewById(R.id.bottom_tv_find).performClick();
        // The title is read right after the tap, so the find tab is expected to set it without
        // waiting.
        assertEquals("发现", ((TextView) home.findViewById(R.id.tv_title_topstyle)).getText().toString());
    }

    @Test
    public void guestEntersHomeAndIsSentToLoginFromTheMeTab() throws Exception {
        LoginRegisterActivity entry = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        entry.findViewById(R.id.tv_entry_tourist).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                TestEnv.nextStarted(entry, HomeActivity.class)).setup().get();
        // A frame passes before the tap, because ButterKnife takes only one click per frame.
        TestEnv.waitFor(() -> true);
        home.findViewById(R.id.bottom_tv_me).performClick();
        assertEquals(LoginRegisterActivity.class.getName(),
                TestEnv.nextStarted(home, LoginRegisterActivity.class).getComponent().getClassName());
    }
}
