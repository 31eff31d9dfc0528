package com.jalrevan.wellbeing.newfunction;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.MoreActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.newfunction.activity.LoginActivity;
import com.jalrevan.wellbeing.newfunction.activity.ManagerPassWordActivity;
import com.jalrevan.wellbeing.newfunction.fragment.PasswordPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;
import backend.Users;

import static com.jalrevan.wellbeing.newfunction.WalletTest.open;
import static com.jalrevan.wellbeing.newfunction.WalletTest.toast;
import static com.jalrevan.wellbeing.newfunction.WalletTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Passwords: the password screen (More > password management), after a register and log-in on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final String phone = "13800000300";

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.registerAndLogin(phone);
    }

    /** More > password management from the home screen's Me tab, on the tab's page. */
    static View passwordPage(int position) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        home.findViewById(R.id.bottom_tv_me).performClick();
        TestEnv.waitFor(() -> home.findViewById(R.id.rl_new1_more) != null);
        ManagerPassWordActivity screen = open(open(home, R.id.rl_new1_more, MoreActivity.class).get(),
                R.id.ll_new1_passwordmanager, ManagerPassWordActivity.class).get();
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(position).select();
        return page(screen, position);
    }

    /** The tab's page: 0 the log-in password, 1 the pay password. */
    static View page(ManagerPassWordActivity screen, int position) throws Exception {
        PasswordPagerAdapter pages = (PasswordPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter();
        TestEnv.waitFor(() -> pages.getFragment(position).getView() != null);
        return pages.getFragment(position).getView();
    }

    static String change(View page, String old, String password, String confirm) throws Exception {
        type(page, R.id.psw_et_oldpassword, old);
        type(page, R.id.psw_et_newpassword, password);
        type(page, R.id.psw_et_confirmnewpassword, confirm);
        return toast(() -> page.findViewById(R.id.psw_btn_changepsw).performClick());
    }

    static LoginActivity loginScreen() throws Exception {
        return open(Robolectric.buildActivity(LoginRegisterActivity.class).setup().get(), R.id.main_login, LoginActivity.class).get();
    }

    /** Logs in by password, or with none by the SMS code the stand-in sent; true when the log-in screen moved on. */
    static boolean logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.tv_phone_number, phone);
        if ((login.findViewById(R.id.ll_psw_login).getVisibility() == View.VISIBLE) == (password == null)) {
            login.findViewById(R.id.tv_type_of_login).performClick();
            TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        }
        if (password == null) {
            assertEquals("验证码已发送", toast(() -> login.findViewById(R.id.tv_acquire_code).performClick()));
            type(login, R.id.tv_ver_code, AccountRoutes.current().smsCodes.get(phone));
        } else {
            type(login, R.id.tv_password, password);
        }
        ShadowToast.reset();
        login.findViewById(R.id.bt_goto_register).performClick();
        TestEnv.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing();
    }

    /**
     * Sets the first log-in password (a user registered by SMS code has none) after a log-in on the
     * log-in screen (which keeps whether there is a password, none here, that the screen reads); that logs out.
     */
    static LoginActivity newPassword(String phone, String password) throws Exception {
        assertTrue(logIn(loginScreen(), phone, null));
        View page = passwordPage(0);
        assertEquals(View.GONE, page.findViewById(R.id.ll_oldpsw).getVisibility());   // none to ask for
        assertEquals("两次密码输入不一致", change(page, "", password, password + "x"));
        assertEquals("修改成功，请重新登录", change(page, "", password, password));
        TestEnv.nextStarted((android.app.Activity) page.getContext(), LoginRegisterActivity.class);
        return loginScreen();
    }

    @Test
    public void aNewLogInPasswordLogsInThenSetsAndChangesThePayPassword() throws Exception {
        LoginActivity login = newPassword(phone, "abc123");
        assertFalse(logIn(login, phone, "abc124"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(login, phone, "abc123"));
        assertFalse(AbSharedUtil.getString(login, "psw").contains("abc123"));   // kept: that there is one, not the password

        View pay = passwordPage(1);
        assertEquals("两次密码输入不一致", change(pay, "abc123", "123456", "123465"));
        assertEquals("支付密码设置成功", change(pay, "abc123", "123456", "123456"));
        assertEquals("支付密码设置成功", change(passwordPage(1), "abc123", "654321", "654321"));
        assertEquals("654321", Users.byId("" + AbSharedUtil.getInt(login, "userId")).text("payPassword"));

        View page = passwordPage(0);   // the same spaced text twice: taken, and kept as log-in sends it
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_oldpsw).getVisibility());   // it asks for the old one
        assertEquals("修改成功，请重新登录", change(page, "abc123", " abc125 ", " abc125 "));
        TestEnv.nextStarted((android.app.Activity) page.getContext(), LoginRegisterActivity.class);
        assertTrue(logIn(loginScreen(), phone, " abc125 "));
    }
}
