/*
 * Starts HomeActivity after a test has set either the server's androidVersion or the stored
 * "usetime", then looks at the dialogs the home screen brings up. A newer server version must
 * bring up a PromptDialog; an equal one must not. Because ShadowDialog keeps every dialog shown
 * during a test, the second case is checked by counting prompts across the whole test.
 */
package com.jalrevan.wellbeing.account;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.bean.MyUserInfo;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.updateapp.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A newer version on the server brings up the update prompt, the same one does not; and the login expiry. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void newerVersionIsOfferedOnlyWhenNewer() throws Exception {
        Intent intent = TestEnv.registerAndLogin("13800000051");
        // Set before the activity is built, so its first version check reads 1.0.1.
        AccountRoutes.current().androidVersion = "1.0.1";
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(TestEnv.texts(prompt.getWindow().getDecorView()).toString().contains("1.0.1"));

        AccountRoutes.current().androidVersion = "1.0.0";
        // Cleared so that the wait at 158 ends only after the second home screen has read the
        // system info.
        MyUserInfo.setImagelink(null);
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        TestEnv.waitFor(() -> MyUserInfo.getImagelink() != null); // the system info is answered and read
        // Counted over every dialog shown in this test: exactly one PromptDialog, the one from
        // 1.0.1, so 1.0.0 brought none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PromptDialog).count());
    }

    @Test
    public void expiredLoginAsksToLogInAgain() throws Exception {
        Intent intent = TestEnv.registerAndLogin("13800000052");
        // A usetime one second in the past makes the stored login expired when the home screen
        // starts. The dialog is read right after setup() with no wait, so it must already be
        // showing by then.
        AbSharedUtil.putLong(RuntimeEnvironment.getApplication(), "usetime", System.currentTimeMillis() - 1000);
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestEnv.texts(dialog.getWindow().getDecorView()).toString().contains("登录已过期"));
    }
}
