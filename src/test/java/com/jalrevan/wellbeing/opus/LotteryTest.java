/*
 * Drives the lucky-number lottery and the happiest-people campaign under Robolectric, from the
 * home screen through to the prize-claim form, and checks what the claim screen shows when it is
 * reopened. setUp starts TestEnv and replaces the static OpusRoutes.lottery generator with one
 * that always yields 7. tearDown puts back the generator captured when the test instance was
 * built, so the fixed draw does not outlive the test. The private helpers chain screens. next
 * builds whatever activity the previous screen started; campaign walks from the banner to the
 * campaign list to one campaign; myPrizes and prize reach a claim screen from the prize list; draw
 * taps the draw button and waits for a new pop-up. Every helper needs TestEnv.start to have run
 * first, which setUp does.
 */
package com.jalrevan.wellbeing.opus;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.family.Families;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.LoginActivity;
import com.jalrevan.wellbeing.newfunction.activity.ProgramActivity;
import com.jalrevan.wellbeing.newfunction.activity.RegistActivity;
import com.jalrevan.wellbeing.newfunction.adapter.OldAndNewProgramAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.UserPrizeAdapter;
import com.jalrevan.wellbeing.newfunction.bean.ProgramNewBean;
import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.HappiestPeopleActivity;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.ListOfWinnersHappiestPepleActivity;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.MyPrizeActivity;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.ReceiveThePrizeActivity;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.ReceiveThePrizeOfHappiestPeopleActivity;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.SendPhoneLuckDrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;

import backend.AccountRoutes;
import backend.OpusRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Campaigns the stand-in ships, from the home banner: the lucky-number lottery (a prize claimed, from
 * the pop-up's close, with the receiver as typed, a second draw the same day refused) and the happiest people (a ranking by
 * invitations whose winner claims the prize).
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    /**
     * Read when JUnit builds the test instance, before setUp overwrites the static field, so it
     * holds whatever generator was there before this test.
     */
    private final Random usual = OpusRoutes.lottery;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // Only nextInt(int) is overridden and its bound is ignored, so 7 comes back for any range.
        // Other Random methods called on this object still draw real random values.
        OpusRoutes.lottery = new Random() {
            @Override
            public int nextInt(int bound) {
                return 7; // every number drawn is "007"
            }
        };
    }

    @After
    public void tearDown() {
        // The field is static and shared by every test in the JVM. Without this restore, later
        // tests would keep the fixed draw.
        OpusRoutes.lottery = usual;
    }

    /**
     * Takes the Intent that `from` started for `type` and runs the full create/start/resume setup
     * on it, so the new screen sees the extras the app put there.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup().get();
    }

    /**
     * Every tap on a screen's own views in the tests goes through here. Waiting on a condition
     * that is already true lets a frame pass, so two taps in a row land on separate frames.
     */
    private static void click(Activity screen, int view) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        screen.findViewById(view).performClick();
    }

    /**
     * The cast is unchecked: the id must name a TextView or a subclass such as EditText, otherwise
     * it throws ClassCastException.
     */
    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** The home banner opens the campaign list; the campaign tapped there opens its screen. */
    private static <T extends Activity> T campaign(HomeActivity home, int activityId, Class<T> type) throws Exception {
        // Takes the banner's first child to be its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Waits until the pager's page count equals the number of banners the account backend
        // holds and at least one page has been laid out. Only then does the tap on child 0 hit a
        // real page.
        TestEnv.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == AccountRoutes.current().banners.size()
                && banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        ProgramActivity programs = next(home, ProgramActivity.class);
        RecyclerView list = programs.findViewById(R.id.recyclerView_pro);
        TestEnv.waitForCampaigns(list);
        // A one-element array lets the lambda store the found index, because captured locals must
        // be effectively final; -1 means not found yet.
        int[] at = {-1};
        // Each poll scans the adapter's data for the first DataBean with the wanted id, skipping
        // items of other types, and scrolls to it. Once an index is found, the loop condition
        // stops later polls from rescanning. The wait ends only when that position has a bound
        // view holder, since a row off screen has none to click.
        TestEnv.waitFor(() -> {
            List<?> items = ((OldAndNewProgramAdapter<?>) list.getAdapter()).getDatas();
            for (int i = 0; i < items.size() && at[0] < 0; i++) {
                if (items.get(i) instanceof ProgramNewBean.DataBean && ((ProgramNewBean.DataBean) items.get(i)).getId() == activityId) {
                    at[0] = i;
                    list.scrollToPosition(i);
                }
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        // The clicked row starts the campaign's own screen, which next then builds as `type`.
        list.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        return next(programs, type);
    }

    /** The user's prizes, from the home screen's 我的 tab. */
    private static MyPrizeActivity myPrizes(HomeActivity home) throws Exception {
        home.findViewById(R.id.bottom_tv_me).performClick();
        // The me tab's views appear only after the tab click, so the prize row is looked up once
        // it exists.
        TestEnv.waitFor(() -> home.findViewById(R.id.rl_new1_myprize) != null);
        home.findViewById(R.id.rl_new1_myprize).performClick();
        return next(home, MyPrizeActivity.class);
    }

    /** Taps the prize of that campaign (or gift), and returns the screen it opens. */
    private static <T extends Activity> T prize(MyPrizeActivity prizes, String name, Class<T> type) throws Exception {
        // The row matches if either its activity name or its gift name equals `name`. The first
        // match from the top is the one opened.
        RecyclerView list = prizes.findViewById(R.id.rv_myprizes);
        int[] at = {-1};
        TestEnv.waitFor(() -> {
            List<UserPrizeBean.DataBean> items = ((UserPrizeAdapter) list.getAdapter()).getData();
            for (int i = 0; i < items.size() && at[0] < 0; i++) {
                if (name.equals(items.get(i).getActivityName()) || name.equals(items.get(i).getGiftName())) {
                    at[0] = i;
                    list.scrollToPosition(i);
                }
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        list.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        return next(prizes, type);
    }

    /** Draws on the lottery screen and waits for the pop-up that tells the result. */
    private static PopupWindow draw(SendPhoneLuckDrawActivity screen) throws Exception {
        // Waits until the lucky-number label shows the value from the fixed generator, so the
        // screen's data is loaded before the draw button is tapped.
        TestEnv.waitFor(() -> text(screen, R.id.tv_sendphone_luckdraw_lucknumbers).equals("今日幸运号:007"));
        // The pop-up shown last before the tap is kept, so the wait can recognise a new one by
        // identity rather than accept a pop-up left from earlier.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(screen, R.id.tv_sendphone_luckdraw_start);
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aWinnerClaimsWithTheReceiverAsTyped() throws Exception {
        // Registers and logs in a fresh user, then builds the home screen from the intent that
        // returns.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900006301")).setup().get();

        SendPhoneLuckDrawActivity first = campaign(home, OpusRoutes.LUCKY_NUMBERS, SendPhoneLuckDrawActivity.class);
        // With every number drawn as 7, the draw wins. The test leaves the result pop-up through
        // its close icon rather than a claim button.
        draw(first).getContentView().findViewById(R.id.iv_close).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog(); // closing the winner's pop-up asks: 放弃 or 去领奖
        assertTrue(ask.isShowing());
        // The neutral button is the one leading on to the claim form, as the next line expects
        // ReceiveThePrizeActivity.
        ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ReceiveThePrizeActivity receive = next(first, ReceiveThePrizeActivity.class);
        TestEnv.waitFor(() -> TestEnv.texts(receive.findViewById(R.id.rv_lucky_list)).contains("007")); // today's winners
        ((TextView) receive.findViewById(R.id.et_receiver_name)).setText("李雷");
        ((TextView) receive.findViewById(R.id.et_receiver_phone)).setText("13900006301");
        ((TextView) receive.findViewById(R.id.et_receiver_address)).setText("杭州市西湖区");
        // Submitting opens the prize list. The claim is then reopened from that list, so the
        // asserts read back what was stored, not what is still typed in the form.
        click(receive, R.id.btn_receiver);
        ReceiveThePrizeActivity claimed = prize(next(receive, MyPrizeActivity.class), "幸运号送话费", ReceiveThePrizeActivity.class);
        assertEquals("13900006301", text(claimed, R.id.et_receiver_phone));
        assertEquals("杭州市西湖区", text(claimed, R.id.et_receiver_address));
        // Toasts are cleared so the wait below can only match a toast raised by the second tap.
        ShadowToast.reset();
        // The first lottery screen is still alive under the later ones. Tapping draw on it again,
        // the same day and as the same user, must be refused with a toast.
        click(first, R.id.tv_sendphone_luckdraw_start);
        TestEnv.waitFor(() -> ShadowToast.showedToast("今日已抽奖，明天再来吧"));
    }

    /** A newcomer registers with the inviter's account as invitation code. */
    private static void invited(String phone, String account) throws Exception {
        // Builds the registration screen with no intent, fills in the phone and the invite code,
        // and requests an SMS code. It then types in the code the account backend recorded for
        // that phone.
        Activity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((TextView) regist.findViewById(R.id.tv_phone_number)).setText(phone);
        ((TextView) regist.findViewById(R.id.tv_invation_code)).setText(account);
        regist.findViewById(R.id.tv_acquire_code).performClick();
        // The code exists only once the request has reached the backend, so this wait guards the
        // read on the next line.
        TestEnv.waitFor(() -> AccountRoutes.current().smsCodes.containsKey(phone));
        ((TextView) regist.findViewById(R.id.tv_ver_code)).setText(AccountRoutes.current().smsCodes.get(phone));
        click(regist, R.id.bt_goto_register);
        // Done once registration starts the login screen; the login activity itself is not built.
        TestEnv.nextStarted(regist, LoginActivity.class);
    }

    @Test
    public void invitationsRankTheHappiestAndThePeriodsWinnerClaims() throws Exception {
        // The inviter's account is read from preferences right after the inviter registers, before
        // any newcomer registers.
        Intent homeIntent = Families.register("13900006311", "韩梅梅");
        String account = AbSharedUtil.getString(RuntimeEnvironment.getApplication(), "userAccount");
        invited("13900006312", account);
        invited("13900006313", account);
        invited("13900006314", account); // the third newcomer invited opens the first period
        // Home is built from the inviter's saved intent, so the campaign screens act for the
        // inviter and not for the last newcomer.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();

        HappiestPeopleActivity ranking = campaign(home, OpusRoutes.HAPPIEST, HappiestPeopleActivity.class);
        // One happiness point per newcomer: with three invited, the value is 3, the inviter ranks
        // 1 and three people count as registered.
        TestEnv.waitFor(() -> text(ranking, R.id.tv_happiest_people_happinessvalue).equals("3"));
        assertEquals("1", text(ranking, R.id.tv_happiest_people_ranking));
        assertEquals("3", text(ranking, R.id.tv_registered_peoplenumber));
        click(ranking, R.id.tv_cat_prize_list);
        ListOfWinnersHappiestPepleActivity winners = next(ranking, ListOfWinnersHappiestPepleActivity.class);
        TestEnv.waitFor(() -> TestEnv.texts(winners.findViewById(R.id.rv_gift_car)).contains("韩梅梅"));

        // The car prize is found by its activity or gift name in the inviter's prize list.
        ReceiveThePrizeOfHappiestPeopleActivity receive = prize(myPrizes(home), "汽车", ReceiveThePrizeOfHappiestPeopleActivity.class);
        ((TextView) receive.findViewById(R.id.et_receiver_name)).setText("韩梅梅");
        ((TextView) receive.findViewById(R.id.et_receiver_phone)).setText("13900006311");
        ((TextView) receive.findViewById(R.id.et_receiver_address)).setText("北京市东城区");
        click(receive, R.id.btn_receiver);
        ReceiveThePrizeOfHappiestPeopleActivity claimed = prize(next(receive, MyPrizeActivity.class), "汽车",
                ReceiveThePrizeOfHappiestPeopleActivity.class);
        assertEquals("13900006311", text(claimed, R.id.et_receiver_phone));
        assertEquals("北京市东城区", text(claimed, R.id.et_receiver_address));
        // Once claimed, the reopened claim form keeps its submit button disabled.
        assertFalse(claimed.findViewById(R.id.btn_receiver).isEnabled());
    }
}
