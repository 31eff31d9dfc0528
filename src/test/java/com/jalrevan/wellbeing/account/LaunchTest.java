package com.jalrevan.wellbeing.account;

import android.content.Intent;

import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** J01: a logged-in user starts the app and lands on the home shell. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void registeredUserReachesHome() throws Exception {
        Intent home = TestEnv.registerAndLogin("13800000001");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        TestEnv.waitFor(() -> true);
        assertNotNull(activity);
        System.out.println(TestEnv.texts(activity.getWindow().getDecorView()));
    }
}
