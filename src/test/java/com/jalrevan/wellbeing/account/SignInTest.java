package com.jalrevan.wellbeing.account;

import android.view.View;
import android.widget.PopupWindow;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J04: daily sign-in from the home tab, marked in the calendar, refused a second time the same day. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void signInOncePerDay() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13800000041")).setup().get();
        TestEnv.waitFor(() -> true);
        home.findViewById(R.id.home_sign).performClick();
        TestEnv.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        TestEnv.waitFor(() -> TestEnv.texts(content).toString().contains("已连续签到1天"));
        assertEquals(1, AccountRoutes.current().signs.get(AccountRoutes.current().users.size()).size());
        content.findViewById(R.id.dateview_isee).performClick();

        TestEnv.waitFor(() -> true);
        home.findViewById(R.id.home_sign).performClick();
        TestEnv.waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestEnv.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .toString().contains("今日已签到"));
        assertEquals(1, AccountRoutes.current().signs.get(AccountRoutes.current().users.size()).size());
    }
}
