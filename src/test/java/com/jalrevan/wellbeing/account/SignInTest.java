/*
 * Drives HomeActivity under Robolectric and checks each step twice: once in what the screen shows
 * (toasts, popup windows, text views) and once in the records reached through
 * AccountRoutes.current() and Users. Each test registers a phone number no other test here uses
 * and builds the home screen from the Intent registerAndLogin returns. Every answer that arrives
 * later is awaited with TestEnv.waitFor instead of being read at once. Reads of the latest popup
 * depend on which popups were awaited before them.
 */
package com.jalrevan.wellbeing.account;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.bean.MyUserInfo;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyWalletActivity;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;
import backend.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily sign-in from the home tab, marked in the calendar, refused a second time the same day, its coins in the wallet; the newcomer red envelope, then the campaign's. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any activity being built or any AccountRoutes.current()
        // read.
        TestEnv.start();
    }

    @Test
    public void signInOncePerDay() throws Exception {
        // setup() runs the home screen through create, start and resume, so its own requests
        // (envelope check, version check) start at once.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13800000041")).setup().get();
        // The envelope popup is awaited first, so the popup read after the success toast can only
        // be the one the sign-in opened.
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null); // the newcomer's envelope
        home.findViewById(R.id.home_sign).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("签到成功"));
        // Read only after the success toast, so the latest popup window is the sign-in calendar.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The streak text is filled in after the popup shows, hence a wait rather than a direct
        // assert.
        TestEnv.waitFor(() -> TestEnv.texts(content).toString().contains("已连续签到1天"));
        // signs is keyed by the id the app stored under "userId"; the first sign-in leaves exactly
        // one record there.
        assertEquals(1, AccountRoutes.current().signs.get(AbSharedUtil.getInt(home, "userId")).size());
        // Closes the calendar before the second attempt.
        content.findViewById(R.id.dateview_isee).performClick();

        // A condition that is already true only lets one frame pass, so the next click on the home
        // screen is taken.
        TestEnv.waitFor(() -> true);
        home.findViewById(R.id.home_sign).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("今日已签到"));
        assertTrue(TestEnv.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .toString().contains("今日已签到"));
        // Still 1: the refused second sign-in the same day adds no record.
        assertEquals(1, AccountRoutes.current().signs.get(AbSharedUtil.getInt(home, "userId")).size());

        home.findViewById(R.id.bottom_tv_me).performClick();
        // The wallet row exists only once the Me tab's view is inflated.
        TestEnv.waitFor(() -> home.findViewById(R.id.rl_new1_wallet) != null);
        home.findViewById(R.id.rl_new1_wallet).performClick();
        // nextStarted returns the Intent the click started from home; the wallet is then built
        // from it, since Robolectric does not launch it by itself.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                TestEnv.nextStarted(home, MyWalletActivity.class)).setup().get();
        TextView coins = wallet.findViewById(R.id.wallet_fulubi_yue);
        // Shown with two decimals; 1.00 is what this single sign-in credited.
        TestEnv.waitFor(() -> coins.getText().toString().equals("1.00"));
    }

    @Test
    public void newcomerRedEnvelopeOpensOnceAndIsCredited() throws Exception {
        // The controller is kept so that focus can be handed back to the home screen later.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13800000042")).setup();
        HomeActivity home = screen.get();
        Users.User user = Users.byId(String.valueOf(AbSharedUtil.getInt(home, "userId")));
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View gift = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The envelope shows 8, while sharing credits 8.88 (asserted below).
        assertEquals("8", ((TextView) gift.findViewById(R.id.money_1)).getText().toString());
        gift.findViewById(R.id.view_1_1).performClick();
        // Clicking view_1_1 opens the envelope, and the server marks newcomerTaken on the user's
        // row.
        TestEnv.waitFor(() -> Boolean.TRUE.equals(AccountRoutes.current().users.get(user.userId).get("newcomerTaken"))); // opened on the server
        // The OkHttp dispatcher behind the app's Retrofit client, polled to tell when no request
        // is in flight.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitClient.getInstance().getRetrofit().callFactory()).dispatcher();
        int[] quiet = {0}; // the stand-in has answered: no call in flight over two frames
        // quiet[0] goes up by one on each frame with no running call and back to 0 otherwise; the
        // wait ends on the second quiet frame in a row, e.g. counts 0, 1, 0, 1, 2 end on the fifth
        // check.
        TestEnv.waitFor(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 1); // the app holds the opened record

        gift.findViewById(R.id.newpeoplegift_share).performClick();
        // Cancelling the share board is the no-share path: the toast must show and the balance
        // stay 0.
        ShadowDialog.getLatestDialog().cancel(); // the share board closed: nothing is credited
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("分享取消了"));
        assertEquals(0.0, user.money(), 0);

        gift.findViewById(R.id.newpeoplegift_share).performClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the share board completes a share; only then are 8.88 credited and a money
        // record named "新人红包" written.
        shadowOf(board).clickOnItem(1);
        TestEnv.waitFor(() -> !user.moneyRecords.isEmpty());
        assertEquals(8.88, user.money(), 0);
        assertEquals("新人红包", user.moneyRecords.get(0).get("recordName"));
        screen.windowFocusChanged(true); // the envelope closed, the home screen has the focus again
        // then it offers the envelope of the platform's running red-envelope campaign (once a day)
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_3_3) != null);
        // Kept to check later that rebuilding the home screen opens no further popup.
        View campaign = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        // Cleared so that the wait at 105 ends only once the rebuilt home screen has read its
        // system-info answer again.
        MyUserInfo.setImagelink(null);
        // A second home screen from the same intent: the envelope is taken and the campaign
        // already shown, so neither may open again.
        Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
        quiet[0] = 0;
        TestEnv.waitFor(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 1);
        TestEnv.waitFor(() -> MyUserInfo.getImagelink() != null); // its version check answered: nothing runs into the next test
        // An identity comparison: the latest popup is still the campaign's view, so nothing new
        // opened.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView() == campaign);
        // Still 8.88, so the envelope was not credited a second time.
        assertEquals(8.88, user.money(), 0);
    }
}
