package com.jalrevan.wellbeing.newfunction;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.AcountBalanceActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddBankCardActivity;
import com.jalrevan.wellbeing.newfunction.activity.ExChangeActivity;
import com.jalrevan.wellbeing.newfunction.activity.InChargeActivity;
import com.jalrevan.wellbeing.newfunction.activity.ManagerPassWordActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyWalletActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectBankCardActivity;
import com.jalrevan.wellbeing.newfunction.activity.WithDrawalActivity;
import com.jalrevan.wellbeing.newfunction.activity.WithDrawalCompleteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 wallet: reached from the wallet screen the Me tab opens, after a register and log-in on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private String password;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        password = tempLogin();
    }

    static String tempLogin() {
        java.util.Map<String, Object> u = new java.util.LinkedHashMap<>();
        int id = 900 + backend.AccountRoutes.current().users.size();
        u.put("userId", id);
        u.put("userTel", "1390000" + id);
        u.put("userPwd", "abc123");
        backend.AccountRoutes.current().users.put(id, u);
        com.ab.util.AbSharedUtil.putInt(RuntimeEnvironment.getApplication(), "userId", id);
        com.ab.util.AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "psw", "abc123");
        return "abc123";
    }

    @After
    public void unpaid() {
        PayTask.userPays = false;
    }

    /** The screen the activity just asked for, started from its intent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <T extends Activity> ActivityController<T> open(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        return next(from, type);
    }

    /** The toast the action leads to. */
    static String toast(Runnable action) throws Exception {
        ShadowToast.reset();
        action.run();
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void clickItem(Activity screen, int list, int position) throws Exception {
        RecyclerView view = screen.findViewById(list);
        TestEnv.waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    private ActivityController<MyWalletActivity> wallet() throws Exception {
        ActivityController<MyWalletActivity> wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup();
        TestEnv.waitFor(() -> text(wallet.get(), R.id.wallet_account_yue).contains("."));
        return wallet;
    }

    /** Recharges the amount at the list position (10, 50, 100, 200, 500, 1000) through Alipay. */
    private String recharge(Activity balance, int position, boolean pays) throws Exception {
        InChargeActivity charge = open(balance, R.id.balance_incharge, InChargeActivity.class).get();
        PayTask.userPays = pays;
        clickItem(charge, R.id.incharger_money_list, position);
        ((CheckBox) charge.findViewById(R.id.checkbox_alipay)).setChecked(true);
        return toast(() -> charge.findViewById(R.id.confirm_incharge).performClick());
    }

    @Test
    public void aRechargeRaisesTheBalanceOnlyWhenPaid() throws Exception {
        ActivityController<AcountBalanceActivity> balance = open(wallet().get(), R.id.mywallet_balance, AcountBalanceActivity.class);
        assertEquals("0.00", text(balance.get(), R.id.balance_money));
        InChargeActivity charge = open(balance.get(), R.id.balance_incharge, InChargeActivity.class).get();
        assertEquals("请选择充值金额", toast(() -> charge.findViewById(R.id.confirm_incharge).performClick()));

        assertEquals("支付失败！", recharge(balance.get(), 2, false));
        assertEquals("支付成功", recharge(balance.get(), 4, true));
        assertEquals("支付成功", recharge(balance.get(), 0, true));
        balance.pause().resume();
        TestEnv.waitFor(() -> text(balance.get(), R.id.balance_money).equals("510.00"));
    }
}
