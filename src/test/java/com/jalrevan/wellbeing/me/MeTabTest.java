/*
 * Drives the Me tab of the home screen through Robolectric, then reads the backend's records
 * (AccountRoutes, ObjectStore) directly to check what each screen saved. meTab registers and logs
 * in a phone number, taps the tab and finds the MeFragment among the attached fragments. A screen
 * started by a click is captured from the shadow of the screen that started it and built by hand
 * from that intent. Results go back through receiveResult, so the order is click, capture, build,
 * then deliver. click and open idle the main looper before each tap so that work already posted
 * runs first.
 */
package com.jalrevan.wellbeing.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.AlterTextActivity;
import com.jalrevan.wellbeing.activity.AlterfulunumActivity;
import com.jalrevan.wellbeing.activity.EditActivity;
import com.jalrevan.wellbeing.activity.FeedbackActivity;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.MoreActivity;
import com.jalrevan.wellbeing.activity.MyQrCodeActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.newfunction.activity.UseAppHelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.AccountRoutes;
import backend.ObjectStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's profile edit (name, phone, party toggle, 福禄号 once), QR card, feedback, help, cache and log-out. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test; meTab and registerAndLogin depend on the environment it starts.
        TestEnv.start();
    }

    /** Registers and logs in from the launcher's path, and opens the Me tab of the home screen. */
    static Fragment meTab(String phone) throws Exception {
        // registerAndLogin returns the intent the home screen is built from, and setup() takes it
        // through create, start and resume so the tab bar exists before the tap.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin(phone)).setup().get();
        click(home, R.id.bottom_tv_me);
        // Idling lets the fragment transaction posted by the tap commit, so the fragment manager's
        // list already holds the Me fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // Every attached fragment is checked, because the home screen can hold other tab fragments
        // besides the Me one.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f;
            }
        }
        // Reached only when no attached fragment is a MeFragment, which fails the calling test.
        throw new AssertionError("no Me tab");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileQrCardFeedbackHelpCacheAndLogOut() throws Exception {
        Fragment me = meTab("13800000061");
        Activity home = me.getActivity();
        // The user map is the backend's record under the userId that log-in stored in shared
        // preferences, and the asserts below read what the edit screens sent into it.
        Map<String, Object> user = AccountRoutes.current().users.get(AbSharedUtil.getInt(home, "userId"));
        // The head image sent on sign-up (the app's default picture) is what the store serves the screens.
        assertArrayEquals(home.getAssets().open("default_head.png").readAllBytes(), ObjectStore.current().get((String) user.get("userPhoto")));
        // The Me tab's QR image is compared with the picture stored under the user's erWeiMa key;
        // the helper waits because the picture loads after the view appears.
        waitForStoredPicture(me.getView().findViewById(R.id.me_iv_qrcode), (String) user.get("erWeiMa"));

        // Each field of the edit screen goes out to AlterTextActivity for a result and comes back
        // through receiveResult, because the test builds every activity by hand.
        Activity edit = open(home, me, R.id.ll_new1_title, EditActivity.class);
        click(edit, R.id.ll_new1_name);
        Intent toAlter = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity alter = Robolectric.buildActivity(AlterTextActivity.class, toAlter).setup().get();
        ((EditText) alter.findViewById(R.id.et_altertext)).setText("");
        // An empty name is refused with a toast and the screen stays open, so the next setText on
        // the same field still applies.
        click(alter, R.id.tv_right_topstyle);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) alter.findViewById(R.id.et_altertext)).setText("王五");
        click(alter, R.id.tv_right_topstyle);
        // Hands the alter screen's result code and intent to the edit screen as if the alter
        // screen had returned, so the edit screen takes the new name.
        shadowOf(edit).receiveResult(toAlter, shadowOf(alter).getResultCode(), shadowOf(alter).getResultIntent());
        click(edit, R.id.edit_tv_phone);
        Intent toPhone = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity phone = Robolectric.buildActivity(AlterTextActivity.class, toPhone).setup().get();
        // The phone screen opens pre-filled with the registered number.
        assertEquals("13800000061", ((EditText) phone.findViewById(R.id.et_altertext)).getText().toString());
        ((EditText) phone.findViewById(R.id.et_altertext)).setText("13900000061");
        click(phone, R.id.tv_right_topstyle);
        shadowOf(edit).receiveResult(toPhone, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        // Tapping realname_work sets the party flag, which the backend later holds as
        // politicsStatus 1.
        click(edit, R.id.realname_work);
        // tv_right saves all the edits in one request, and the screen finishes only after that
        // request, hence the wait before the user map is read.
        click(edit, R.id.tv_right);
        TestEnv.waitFor(edit::isFinishing);
        assertEquals("王五", user.get("userName"));
        assertEquals("13900000061", user.get("userTel"));
        assertEquals(1, user.get("politicsStatus"));
        // Calling onResume by hand makes the tab reload the profile, which is how the new name
        // reaches its text views.
        me.onResume();
        TestEnv.waitFor(() -> TestEnv.texts(me.getView()).contains("王五"));

        edit = open(home, me, R.id.ll_new1_title, EditActivity.class);
        // A null fragment makes open look the view up in the edit screen; the QR screen shows its
        // card in a dialog, read through ShadowDialog.
        open(edit, null, R.id.rl_new1_ewm, MyQrCodeActivity.class);
        List<String> card = TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(card.contains("我的二维码") && card.contains("王五"));
        // The card's QR image is the user's QR card, which the app loads from its server's host.
        waitForStoredPicture(ShadowDialog.getLatestDialog().findViewById(R.id.friend_iv_qrcode), AbSharedUtil.getString(home, "erWeiMa"));
        // The 福禄号 screen saves userAccount, and it finishes once the save has returned.
        Activity fulu = open(edit, null, R.id.rl_new1_flh, AlterfulunumActivity.class);
        ((EditText) fulu.findViewById(R.id.et_fulunum)).setText("wangwu");
        click(fulu, R.id.bt_fulunum_save);
        TestEnv.waitFor(fulu::isFinishing);
        assertEquals("wangwu", user.get("userAccount"));
        // Once userAccount is set, a second tap on the 福禄号 row is refused with a toast.
        click(edit, R.id.rl_new1_flh);
        assertEquals("福禄号只能设置一次!", ShadowToast.getTextOfLatestToast());

        Activity more = open(home, me, R.id.rl_new1_more, MoreActivity.class);
        Activity feedback = open(more, null, R.id.ll_new1_feedback, FeedbackActivity.class);
        click(feedback, R.id.more_bt_feedback);
        assertEquals("您还未填写任何内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("  字太小  ");
        click(feedback, R.id.more_bt_feedback);
        // The feedback is stored trimmed: the spaces around 字太小 are gone from the last entry in
        // the backend's feedback list.
        TestEnv.waitFor(feedback::isFinishing);
        List<Map<String, Object>> stored = AccountRoutes.current().feedback;
        assertEquals("字太小", stored.get(stored.size() - 1).get("context"));

        Activity help = open(more, null, R.id.ll_new1_usehelp, UseAppHelpActivity.class);
        RecyclerView list = help.findViewById(R.id.help_list);
        // Waits until the adapter holds as many rows as the backend's help list, then measures and
        // lays out the list by hand at 320 by 480 so rows are bound and their texts can be read.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == AccountRoutes.current().helps.size());
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        assertTrue(TestEnv.texts(list).contains("如何签到"));

        // An empty file in the cache directory shows whether the clean action, confirmed through
        // the dialog's go_sure button, removes the cache's contents.
        File cached = new File(more.getCacheDir(), "page.tmp");
        new FileOutputStream(cached).close();
        click(more, R.id.ll_new1_clean);
        ShadowDialog.getLatestDialog().findViewById(R.id.go_sure).performClick();
        assertTrue(!cached.exists());

        // Log-out starts the login/register screen and resets the stored userId to 0.
        click(more, R.id.more_bt_exit);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AbSharedUtil.getInt(more, "userId"));
    }

    @Test
    public void leavingWhileTheProfileLoads() throws Exception {
        // The controller is kept so that the home screen can be destroyed while the Me tab's
        // profile request is still pending.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13800000062")).setup();
        // A condition that is true at once gives TestEnv a single pass before the tap.
        TestEnv.waitFor(() -> true);
        home.get().findViewById(R.id.bottom_tv_me).performClick();
        // Committing the tab's transaction right away starts the profile load, so its loading
        // dialog is the latest dialog.
        home.get().getSupportFragmentManager().executePendingTransactions();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The home screen is destroyed before the answer arrives; the test then needs that dialog
        // to stop showing.
        home.pause().stop().destroy();
        TestEnv.waitFor(() -> !loading.isShowing());   // the profile's answer reaches a tab no longer on screen
    }

    /** Waits until the view shows the picture that the backend's store holds under the key (its centre's colour). */
    private static void waitForStoredPicture(ImageView view, String key) throws Exception {
        // Decodes the stored bytes with ImageIO and samples the centre pixel, e.g. (50, 50) of a
        // 100 by 100 image, and compares only that colour, which still matches when the shown
        // bitmap has a different size.
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(ObjectStore.current().get(key)));
        int colour = stored.getRGB(stored.getWidth() / 2, stored.getHeight() / 2);
        TestEnv.waitFor(() -> {
            // Returns false until the view holds a bitmap drawable, so a drawable of another type
            // keeps the wait going.
            if (!(view.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == colour;
        });
    }

    /** Taps a view of a screen (or of the fragment) and opens the screen it starts. */
    private static Activity open(Activity from, Fragment fragment, int id, Class<? extends Activity> screen) {
        // With a fragment, the view is looked up in the fragment's view; otherwise it is looked up
        // in the activity.
        shadowOf(Looper.getMainLooper()).idle();
        (fragment != null ? fragment.getView().findViewById(id) : from.findViewById(id)).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once when the tap started a screen other than the expected one.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The new screen is built from the captured intent and taken through setup, so it gets the
        // extras the caller sent.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Package-visible so that RealNameTest can use it together with meTab.
     */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }
}
