/*
 * Checks the intro flow under Robolectric: the start screen's pager has five pages and the enter
 * button shows only on the last one. Tapping it starts LoginRegisterActivity and finishes the
 * intro, and the log-in screen then shows a popup whose agree button dismisses it.
 */
package com.jalrevan.wellbeing;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.StartPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start: the intro pages, then the enter button leads a new user to log-in or register. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // JUnit calls this before each test, so TestEnv.start runs ahead of building any activity.
        TestEnv.start();
    }

    @Test
    public void introPagesLeadANewUserToLoginWithThePolicyPopup() throws Exception {
        ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class).setup();
        StartPageActivity start = controller.get();
        ViewPager pager = start.findViewById(R.id.viewpage);
        View enter = start.findViewById(R.id.start_in);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, enter.getVisibility());

        enter.performClick();
        // Robolectric records started activities instead of launching them, so the next intent is
        // read from the shadow and built by hand below.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        final LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, next).setup().get();
        // The test waits until a popup exists before reading it, since getLatestPopupWindow is
        // null until one has been shown.
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_agree).performClick();
        assertTrue(!popup.isShowing());
        // After agreeing, the log-in screen's layout is still in place.
        assertNotNull(login.findViewById(R.id.main_login));
    }
}
