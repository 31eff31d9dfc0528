/*
 * Runs one long account scenario against the shared backend. Each step leaves state that later
 * steps rely on: the user records and SMS codes in AccountRoutes, and the userId, phone, isLogin
 * and localAccount values in the app's shared preferences. PHONE_A is registered first with a head
 * image and sex, then logged in again by code. PHONE_B is registered through TestEnv, gets a reset
 * password, and logs in with it, so the saved-account list holds A then B. The helpers are used
 * throughout: sms fetches a code, savedAndLoggedIn waits for an account to be saved and drains the
 * started-screen queue, more opens More through the Me tab, and pickHeadImage answers the gallery
 * and crop requests.
 */
package com.jalrevan.wellbeing.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.AddInfoActivity;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.MoreActivity;
import com.jalrevan.wellbeing.activity.StartPageActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddInfoHeadImgActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddInfoSexActivity;
import com.jalrevan.wellbeing.newfunction.activity.ChangeAccountActivity;
import com.jalrevan.wellbeing.newfunction.activity.LoginActivity;
import com.jalrevan.wellbeing.newfunction.activity.RegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register a phone with its SMS code, complete head image and sex, log in by code and (a second
 * user) by password, switch back to the first saved account, log out from More; then, on a device
 * with no saved account, log in by phone and password, switch to that saved account, and log in by
 * account number.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest {
    /**
     * Phones unused by the other test classes, because the backend and its users persist for the
     * whole run.
     */
    private static final String PHONE_A = "13800000021";
    private static final String PHONE_B = "13800000022";

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void registerLogInAndSwitchAccount() throws Exception {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ((ViewPager) start.findViewById(R.id.viewpage)).setCurrentItem(4);
        start.findViewById(R.id.start_in).performClick();
        LoginRegisterActivity entry = Robolectric.buildActivity(LoginRegisterActivity.class,
                TestEnv.nextStarted(start, LoginRegisterActivity.class)).setup().get();
        entry.findViewById(R.id.main_regist).performClick();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class,
                TestEnv.nextStarted(entry, RegistActivity.class)).setup().get();
        // After the real code is known, a different one is typed: 111111 if the real code is
        // 000000, otherwise 000000. This guarantees the rejection toast.
        String code = sms(regist, PHONE_A);
        ((TextView) regist.findViewById(R.id.tv_ver_code)).setText(code.equals("000000") ? "111111" : "000000");
        regist.findViewById(R.id.bt_goto_register).performClick();
        // showedToast matches any toast shown so far, not only the latest.
        TestEnv.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        ((TextView) regist.findViewById(R.id.tv_ver_code)).setText(code);
        regist.findViewById(R.id.bt_goto_register).performClick();

        // The LoginActivity started after registration is built with no input and is expected to
        // go straight on to the head image screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class, TestEnv.nextStarted(regist, LoginActivity.class)).setup().get();
        AddInfoHeadImgActivity headImg = Robolectric.buildActivity(AddInfoHeadImgActivity.class,
                TestEnv.nextStarted(login, AddInfoHeadImgActivity.class)).setup().get();
        pickHeadImage(headImg);
        // The older profile screen asks before Back discards what was typed.
        Activity addInfo = Robolectric.buildActivity(AddInfoActivity.class).setup().get();
        // Down and up are both dispatched so that the activity sees a full Back press; it stays
        // open, and the dialog it shows is answered next.
        addInfo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        addInfo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(addInfo.isFinishing());
        // The negative button is the choice expected to finish the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestEnv.waitFor(addInfo::isFinishing);
        headImg.findViewById(R.id.tv_next).performClick();
        // Kept because its imgHead extra is read later to find the picked file's size.
        Intent sexIntent = TestEnv.nextStarted(headImg, AddInfoSexActivity.class);
        Activity sex = Robolectric.buildActivity(AddInfoSexActivity.class, sexIntent).setup().get();
        sex.findViewById(R.id.ll_iv_info_boy).performClick();
        // A frame passes between the two clicks, because ButterKnife takes one click per frame.
        TestEnv.waitFor(() -> true);
        sex.findViewById(R.id.tv_complete).performClick();
        TestEnv.nextStarted(sex, HomeActivity.class);
        Map<String, Object> userA = AccountRoutes.current().users.get(AbSharedUtil.getInt(sex, "userId"));
        // Tapping ll_iv_info_boy is expected to store userSex 2 in the server record.
        assertEquals(2, userA.get("userSex"));
        // The expected key is built from the user id and the file size; user 7 with a 1234-byte
        // file gives head/7_1234.png.
        long picked = new File(sexIntent.getStringExtra("imgHead")).length();
        assertTrue(picked > 0);
        assertEquals("head/" + userA.get("userId") + "_" + picked + ".png", userA.get("userPhoto"));
        Activity more = more();
        more.findViewById(R.id.rl_changeaccount).performClick();
        ChangeAccountActivity change = Robolectric.buildActivity(ChangeAccountActivity.class,
                TestEnv.nextStarted(more, ChangeAccountActivity.class)).setup().get();
        // The container is read right after the screen is built; PHONE_A's first login has not
        // saved an account yet.
        assertEquals(0, ((ViewGroup) change.findViewById(R.id.ll_container)).getChildCount()); // none saved yet

        // A fresh LoginActivity in its default mode: sms fills in the phone and returns the code,
        // which is typed in before the tap.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tv_ver_code)).setText(sms(login, PHONE_A));
        login.findViewById(R.id.bt_goto_register).performClick();
        savedAndLoggedIn(PHONE_A);
        assertEquals(userA.get("userId"), AbSharedUtil.getInt(login, "userId"));

        TestEnv.registerAndLogin(PHONE_B);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Forgetting the password opens the older RegistActivity from the activity package, and
        // the reset is done there.
        login.findViewById(R.id.tv_forget_psw).performClick();
        Activity reset = Robolectric.buildActivity(com.jalrevan.wellbeing.activity.RegistActivity.class,
                TestEnv.nextStarted(login, com.jalrevan.wellbeing.activity.RegistActivity.class)).setup().get();
        ((TextView) reset.findViewById(R.id.et_phone)).setText(PHONE_B);
        reset.findViewById(R.id.tv_get_code).performClick();
        TestEnv.waitFor(() -> AccountRoutes.current().smsCodes.containsKey(PHONE_B));
        ((TextView) reset.findViewById(R.id.et_code)).setText(AccountRoutes.current().smsCodes.get(PHONE_B));
        ((TextView) reset.findViewById(R.id.et_password)).setText("pass1234");
        ((TextView) reset.findViewById(R.id.et_password2)).setText("pass1234");
        reset.findViewById(R.id.bt_submit).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("密码已重置，请登录"));
        TestEnv.waitFor(() -> true);
        // tv_type_of_login switches the screen to password login before the phone and password are
        // typed.
        login.findViewById(R.id.tv_type_of_login).performClick();
        ((TextView) login.findViewById(R.id.tv_phone_number)).setText(PHONE_B);
        ((TextView) login.findViewById(R.id.tv_password)).setText("pass1234");
        // A frame passes, so that the login tap comes in a later frame than the mode switch.
        TestEnv.waitFor(() -> true);
        login.findViewById(R.id.bt_goto_register).performClick();
        savedAndLoggedIn(PHONE_B);
        int userB = AbSharedUtil.getInt(login, "userId");
        assertEquals(PHONE_B, AccountRoutes.current().users.get(userB).get("userTel"));

        more = more();
        more.findViewById(R.id.rl_changeaccount).performClick();
        change = Robolectric.buildActivity(ChangeAccountActivity.class,
                TestEnv.nextStarted(more, ChangeAccountActivity.class)).setup().get();
        ViewGroup accounts = (ViewGroup) change.findViewById(R.id.ll_container);
        // Two saved accounts, A first and then B. B, the one logged in last, has tv_state shown.
        assertEquals(2, accounts.getChildCount());
        assertTrue(TestEnv.texts(accounts.getChildAt(1)).contains(PHONE_B));
        assertEquals(android.view.View.VISIBLE, accounts.getChildAt(1).findViewById(R.id.tv_state).getVisibility());
        // Tapping A's row logs A back in. The preferences are then expected to hold A's userId and
        // phone.
        accounts.getChildAt(0).performClick();
        TestEnv.nextStarted(change, HomeActivity.class);
        assertEquals(userA.get("userId"), AbSharedUtil.getInt(change, "userId"));
        assertEquals(PHONE_A, AbSharedUtil.getString(change, "phone"));

        more = more();
        // The exit button is expected to open LoginRegisterActivity and leave isLogin false.
        more.findViewById(R.id.more_bt_exit).performClick();
        TestEnv.nextStarted(more, LoginRegisterActivity.class);
        assertFalse(AbSharedUtil.getBoolean(more, "isLogin", false));

        AbSharedUtil.getDefaultSharedPreferences(more).edit().clear().commit();   // a device with no saved account
        // The older password login screen, from the activity package.
        Activity byPassword = Robolectric.buildActivity(com.jalrevan.wellbeing.activity.LoginActivity.class).setup().get();
        ((TextView) byPassword.findViewById(R.id.login_et_phone)).setText(PHONE_B);
        ((TextView) byPassword.findViewById(R.id.login_et_pswd)).setText("pass1234");
        byPassword.findViewById(R.id.login_bt_login).performClick();
        savedAndLoggedIn(PHONE_B);
        assertEquals(null, AbSharedUtil.getString(byPassword, "userPwd"));   // the password is not kept on its own
        change = Robolectric.buildActivity(ChangeAccountActivity.class).setup().get();
        ((ViewGroup) change.findViewById(R.id.ll_container)).getChildAt(0).performClick();   // logs in with the saved account
        TestEnv.nextStarted(change, HomeActivity.class);
        assertEquals(userB, AbSharedUtil.getInt(change, "userId"));
        assertEquals(null, AbSharedUtil.getString(change, "userPwd"));
        // The account number is taken from B's server record, so the test needs no knowledge of
        // how the backend assigns it.
        Activity byAccount = Robolectric.buildActivity(com.jalrevan.wellbeing.activity.WbloginActivity.class).setup().get();
        ((TextView) byAccount.findViewById(R.id.wblogin_et_account)).setText((String) AccountRoutes.current().users.get(userB).get("userAccount"));
        ((TextView) byAccount.findViewById(R.id.wblogin_et_pswd)).setText("pass1234");
        byAccount.findViewById(R.id.wblogin_bt_login).performClick();
        // The screen finishing is the sign of a successful login that the test waits for.
        TestEnv.waitFor(byAccount::isFinishing);
        assertEquals(null, AbSharedUtil.getString(byAccount, "userPwd"));
    }

    /** Opens More from the home screen's Me tab. */
    private static Activity more() throws Exception {
        // Built with no intent; it relies on the login state already stored in shared preferences.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottom_tv_me).performClick();
        TestEnv.waitFor(() -> true);
        home.findViewById(R.id.rl_new1_more).performClick();
        return Robolectric.buildActivity(MoreActivity.class, TestEnv.nextStarted(home, MoreActivity.class)).setup().get();
    }

    /** Waits until the phone's account is saved as logged in on this device; forgets the screens started so far. */
    private static void savedAndLoggedIn(String phone) throws Exception {
        // String.valueOf turns a missing preference into "null", so contains can run safely before
        // anything is saved.
        TestEnv.waitFor(() -> String.valueOf(AbSharedUtil.getString(RuntimeEnvironment.getApplication(), "localAccount")).contains(phone));
        // The loop body is empty; each call removes one started intent, and the loop ends once
        // none is left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // so that a later wait for a screen sees only what comes after
        }
    }

    /** Asks the screen for an SMS code to the phone and returns the code the stand-in sent. */
    private static String sms(Activity screen, String phone) throws Exception {
        ((TextView) screen.findViewById(R.id.tv_phone_number)).setText(phone);
        screen.findViewById(R.id.tv_acquire_code).performClick();
        TestEnv.waitFor(() -> AccountRoutes.current().smsCodes.containsKey(phone));
        // Lets a frame pass, so that the screen's next click is not swallowed by ButterKnife's
        // one-click-per-frame limit.
        TestEnv.waitFor(() -> true);
        return AccountRoutes.current().smsCodes.get(phone);
    }

    /** Picks a picture from the gallery and hands back the crop, as the picker and crop apps would. */
    private static void pickHeadImage(AddInfoHeadImgActivity headImg) throws Exception {
        // External storage is mounted and permissions are granted up front, so the screen starts
        // the gallery request without asking.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        headImg.findViewById(R.id.iv_add_info_img).performClick();
        // The photo item in the popup that the image tap opened is expected to start the gallery
        // request read next.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        ShadowActivity shadow = shadowOf(headImg);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // A 400-pixel square PNG is handed back as the gallery's choice through the result's data
        // Uri.
        File picture = File.createTempFile("picked", ".png");
        write(picture, 400);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The answer to the gallery request is expected to start a crop request. That request
        // names its output file in EXTRA_OUTPUT.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop result carries no data, so the 200-pixel PNG is written to the path the app
        // named, where the app is expected to read it.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 200);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        TestEnv.waitFor(() -> true);
    }

    /**
     * Writes a blank size-by-size PNG. Its byte length depends on compression, which is why the
     * caller reads the size from the file rather than predicting it.
     */
    private static void write(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
