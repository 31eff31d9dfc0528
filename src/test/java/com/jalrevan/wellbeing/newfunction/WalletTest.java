/*
 * Exercises the wallet screens reached from the Me tab: recharges that are paid or refused,
 * exchanging balance for coins, and bank cards with a withdrawal checked by the pay password. Each
 * setUp registers and logs in a new phone number built from a static counter, and wallet() opens
 * the home screen, the Me tab and the wallet. A screen is started by a tap and built from the
 * intent the starting screen asked for (open, next). Toasts are read after the shadow has been
 * reset, and amounts are read again after a screen is paused and resumed. The static helpers are
 * shared with PasswordTest.
 */
package com.jalrevan.wellbeing.newfunction;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: reached from the wallet screen the Me tab opens, after a register and log-in on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The counter is appended to 13800000, so 200 gives 13800000200, and each setUp moves it on by
     * one.
     */
    private static int phones = 200;
    private String phone;
    /**
     * The intent that registerAndLogin returns, kept so wallet() can build the home screen from
     * it.
     */
    private Intent home;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        phone = "13800000" + phones++;
        home = TestEnv.registerAndLogin(phone);
    }

    @After
    public void unpaid() {
        // Clears PayTask's static flag after each test so that a paid setting does not carry over
        // into the next test.
        PayTask.userPays = false;
    }

    /** The screen the activity just asked for, started from its intent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) throws Exception {
        // TestEnv.nextStarted gives the intent the activity asked for, for the given type, and
        // setup() takes the new screen through create, start and resume.
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup();
    }

    static <T extends Activity> ActivityController<T> open(Activity from, int button, Class<T> type) throws Exception {
        // Unlike MeTabTest's click, this does not idle the main looper before the tap.
        from.findViewById(button).performClick();
        return next(from, type);
    }

    /** The toast the action leads to. */
    static String toast(Runnable action) throws Exception {
        // The reset clears toasts from earlier steps, so the wait ends only on a toast the action
        // led to.
        ShadowToast.reset();
        action.run();
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void clickItem(Activity screen, int list, int position) throws Exception {
        RecyclerView view = screen.findViewById(list);
        // The holder stays null until the list has bound that row, so the wait covers rows that
        // arrive after the list loads.
        TestEnv.waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void type(Activity screen, int field, String text) {
        type(screen.getWindow().getDecorView(), field, text);
    }

    /**
     * Any TextView works here, including the EditText fields.
     */
    static void type(View screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /**
     * The wallet row is looked up only after the Me tab shows it, and the wallet is returned once
     * its balance text holds a decimal point, i.e. a formatted amount such as 0.00.
     */
    private ActivityController<MyWalletActivity> wallet() throws Exception {
        HomeActivity shell = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shell.findViewById(R.id.bottom_tv_me).performClick();
        TestEnv.waitFor(() -> shell.findViewById(R.id.rl_new1_wallet) != null);
        ActivityController<MyWalletActivity> wallet = open(shell, R.id.rl_new1_wallet, MyWalletActivity.class);
        TestEnv.waitFor(() -> text(wallet.get(), R.id.wallet_account_yue).contains("."));
        return wallet;
    }

    /** Recharges the amount at the list position (10, 50, 100, 200, 500, 1000) through Alipay. */
    private String recharge(Activity balance, int position, boolean pays) throws Exception {
        // The flag is set after the charge screen opens and before the confirm tap, so the payment
        // result follows it.
        InChargeActivity charge = open(balance, R.id.balance_incharge, InChargeActivity.class).get();
        PayTask.userPays = pays;
        // Positions count from 0 in the list of amounts: 0 is 10, 2 is 100, 4 is 500 and 5 is
        // 1000.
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

        // Position 2 (100) is not paid and adds nothing; 500 and 10 are then paid, so 0 + 500 + 10
        // shows as 510.00 after the reload.
        assertEquals("支付失败！", recharge(balance.get(), 2, false));
        assertEquals("支付成功", recharge(balance.get(), 4, true));
        assertEquals("支付成功", recharge(balance.get(), 0, true));
        // Pausing and resuming makes the balance screen load the amount again.
        balance.pause().resume();
        TestEnv.waitFor(() -> text(balance.get(), R.id.balance_money).equals("510.00"));
    }

    @Test
    public void exchangeTurnsMoneyIntoCoins() throws Exception {
        ActivityController<MyWalletActivity> wallet = wallet();
        // Position 5 recharges 1000, so the wallet shows 1000.00 before the exchange.
        assertEquals("支付成功", recharge(open(wallet.get(), R.id.mywallet_balance, AcountBalanceActivity.class).get(), 5, true));
        wallet.pause().resume();
        TestEnv.waitFor(() -> text(wallet.get(), R.id.wallet_account_yue).equals("1000.00"));

        ExChangeActivity exchange = open(wallet.get(), R.id.mywallet_exchange, ExChangeActivity.class).get();
        // 150 is refused because exchanges go in multiples of 100.
        type(exchange, R.id.edt_exchangenumber, "150");
        assertEquals("每次兑换的福禄币个数为100的整数倍", toast(() -> exchange.findViewById(R.id.confirm_exchange).performClick()));
        // The field is cleared so that the list choice at position 1 is used instead; the totals
        // below show that it spends 500.
        type(exchange, R.id.edt_exchangenumber, "");
        clickItem(exchange, R.id.echange_money_list, 1);
        assertEquals("兑换成功", toast(() -> exchange.findViewById(R.id.confirm_exchange).performClick()));
        assertTrue(exchange.isFinishing());

        ExChangeActivity again = open(wallet.get(), R.id.mywallet_exchange, ExChangeActivity.class).get();
        type(again, R.id.edt_exchangenumber, "300");
        assertEquals("兑换成功", toast(() -> again.findViewById(R.id.confirm_exchange).performClick()));
        // 1000 - 500 - 300 leaves 200.00 of balance, and 500 + 300 makes 800.00 coins.
        wallet.pause().resume();
        TestEnv.waitFor(() -> text(wallet.get(), R.id.wallet_fulubi_yue).equals("800.00"));
        assertEquals("200.00", text(wallet.get(), R.id.wallet_account_yue));
    }

    /** Adds an account on the card picker's add screen; answers the toast. */
    private String addCard(Activity picker, String number, String holder) throws Exception {
        // Each call opens a new add screen from the picker with the same address, ID and phone, so
        // only the number and the holder differ.
        AddBankCardActivity add = open(picker, R.id.bankcard_addnew, AddBankCardActivity.class).get();
        type(add, R.id.addbankcard_bankcardnumber, number);
        type(add, R.id.addbankcard_name, holder);
        type(add, R.id.addbankcard_address, "Hangzhou");
        type(add, R.id.addbankcard_idcard, "330100199001011234");
        type(add, R.id.addbankcard_phonenumber, "13900001111");
        return toast(() -> add.findViewById(R.id.confirm_addbankcard).performClick());
    }

    /**
     * The wait also checks for the pay-password boxes, so it ends on the pay popup and not on an
     * earlier popup.
     */
    private PopupWindow payPopup(WithDrawalActivity withdraw) throws Exception {
        withdraw.findViewById(R.id.confirm_withdrawal).performClick();
        TestEnv.waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.input_paypsw) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void typeCode(PopupWindow popup, String code) {
        // There is one EditText per character: the i-th box gets the i-th digit, so a six-digit
        // code fills the first six children.
        android.view.ViewGroup boxes = popup.getContentView().findViewById(R.id.input_paypsw);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void bankCardsAndAWithdrawalCheckedByThePayPassword() throws Exception {
        // The pay password is set later with abc123 as the current password, so this test first
        // sets that log-in password and logs in with it.
        assertTrue(PasswordTest.logIn(PasswordTest.newPassword(phone, "abc123"), phone, "abc123"));
        ActivityController<AcountBalanceActivity> balance = open(wallet().get(), R.id.mywallet_balance, AcountBalanceActivity.class);
        // Position 4 recharges 500, the amount the withdrawal draws from.
        assertEquals("支付成功", recharge(balance.get(), 4, true));
        balance.pause().resume();
        TestEnv.waitFor(() -> text(balance.get(), R.id.balance_money).equals("500.00"));

        WithDrawalActivity withdraw = open(balance.get(), R.id.balance_withdrawal, WithDrawalActivity.class).get();
        withdraw.findViewById(R.id.checkbox_withdrawlalipay).performClick();
        // Opening the card picker switches the method: the asserts show the bank-card box checked
        // and the alipay box unchecked.
        ActivityController<SelectBankCardActivity> picker = open(withdraw, R.id.select_bankcard, SelectBankCardActivity.class);
        assertTrue(((CheckBox) withdraw.findViewById(R.id.checkbox_withdrawlbankcard)).isChecked());
        assertFalse(((CheckBox) withdraw.findViewById(R.id.checkbox_withdrawlalipay)).isChecked());
        // The first number differs from the second only in its last digit and is refused; the
        // other two are added, so the list ends up with two cards.
        assertEquals("请输入正确的银行卡号", addCard(picker.get(), "6222021234567890127", "Li Lei"));
        assertEquals("添加成功", addCard(picker.get(), "6222021234567890128", "Li Lei"));
        assertEquals("添加成功", addCard(picker.get(), "62258812345678905", "Li Lei"));
        picker.pause().resume();
        RecyclerView cards = picker.get().findViewById(R.id.bankcrad_list);
        TestEnv.waitFor(() -> cards.getAdapter().getItemCount() == 2);
        // Picking position 1, the second card, finishes the picker; its result goes back to the
        // withdrawal screen by hand with the picker's own start intent.
        clickItem(picker.get(), R.id.bankcrad_list, 1);
        assertTrue(picker.get().isFinishing());
        Intent chosen = shadowOf(picker.get()).getResultIntent();
        shadowOf(withdraw).receiveResult(picker.getIntent(), shadowOf(picker.get()).getResultCode(), chosen);
        assertEquals("62258812345678905", text(withdraw, R.id.withdrawal_bankcardnumber));
        // a new withdrawal screen shows the card set as default
        WithDrawalActivity fresh = open(balance.get(), R.id.balance_withdrawal, WithDrawalActivity.class).get();
        // The wait holds until the new screen has loaded its default card, the one picked above.
        TestEnv.waitFor(() -> text(fresh, R.id.withdrawal_bankcardnumber).equals("62258812345678905"));

        type(fresh, R.id.withdrawal_inputmoney, "200");
        // set_paypsw in the popup opens the password screen, and its page 1, the pay password, is
        // set to 123456 using the log-in password abc123.
        payPopup(fresh).getContentView().findViewById(R.id.set_paypsw).performClick();
        View payPage = PasswordTest.page(next(fresh, ManagerPassWordActivity.class).get(), 1);
        assertEquals("支付密码设置成功", PasswordTest.change(payPage, "abc123", "123456", "123456"));

        PopupWindow popup = payPopup(fresh);
        // Filling the boxes with a wrong code leads to the error toast with no separate confirm
        // tap.
        assertEquals("支付密码错误", toast(() -> typeCode(popup, "654321")));
        // The first popup is closed and a new one is opened for the right code.
        popup.getContentView().findViewById(R.id.pay_close).performClick();
        PopupWindow second = payPopup(fresh);
        assertEquals("提现申请已提交", toast(() -> typeCode(second, "123456")));
        // The right code closes the popup and starts the completion screen.
        assertFalse(second.isShowing());
        WithDrawalCompleteActivity done = next(fresh, WithDrawalCompleteActivity.class).get();
        assertTrue(TestEnv.texts(done.getWindow().getDecorView()).contains("提现结果"));
        balance.pause().resume();
        // 500 - 200 shows as 300.00 once the balance screen reloads.
        TestEnv.waitFor(() -> text(balance.get(), R.id.balance_money).equals("300.00"));
    }
}
