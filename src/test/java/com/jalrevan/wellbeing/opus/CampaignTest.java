/*
 * Drives the platform campaign screens under Robolectric against the backend that TestEnv starts.
 * The tests open the campaign list from the home banner, open a red envelope and see its chances
 * and history update, claim an envelope through the share page, and check that an exchange started
 * from the coin campaign earns a bonus while one from the wallet does not. The helpers find a
 * campaign by its activityId in the list adapter's data, not by a fixed position, because the list
 * fills in asynchronously. Results are checked both on screen and in the server-side records read
 * through backend.Users. Every wait polls through TestEnv.waitFor instead of assuming how long a
 * load takes.
 */
package com.jalrevan.wellbeing.opus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.google.gson.JsonParser;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.family.Families;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.ExChangeActivity;
import com.jalrevan.wellbeing.newfunction.activity.FuluCoinProgramActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyWalletActivity;
import com.jalrevan.wellbeing.newfunction.activity.ProgramActivity;
import com.jalrevan.wellbeing.newfunction.activity.RedPacketActivity;
import com.jalrevan.wellbeing.newfunction.activity.UseSharePageActivity;
import com.jalrevan.wellbeing.newfunction.adapter.OldAndNewProgramAdapter;
import com.jalrevan.wellbeing.newfunction.bean.ProgramBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.OpusRoutes;
import backend.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Platform campaigns the stand-in ships: the list the home banner opens, a red envelope opened, the coin campaign's exchange bonus. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        // The red envelope test pauses the Choreographer, and the setting is static. Resetting it
        // here restores normal frames for later tests, even when that test fails partway.
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Taps the platform campaign in the list. Its position is read at the tap: the list's two loads answer
     * in either order, and a running campaign of the later one goes in at the top.
     */
    static void clickCampaign(ProgramActivity programs, int activityId) throws Exception {
        RecyclerView view = programs.findViewById(R.id.recyclerView_pro);
        // Scrolling first brings the row into the laid-out range, since
        // findViewHolderForAdapterPosition returns null for a position that has no attached view.
        // Math.max turns the -1 returned before the campaign is listed into a scroll to the top.
        TestEnv.waitFor(() -> {
            view.scrollToPosition(Math.max(0, position(programs, activityId)));
            return position(programs, activityId) >= 0 && view.findViewHolderForAdapterPosition(position(programs, activityId)) != null;
        });
        // The position is looked up again instead of reused, because a later load can insert a
        // campaign at the top and shift the indexes between the poll and the tap.
        view.findViewHolderForAdapterPosition(position(programs, activityId)).itemView.performClick();
    }

    /** The list position of the platform campaign, or -1 while it is not listed. */
    static int position(ProgramActivity programs, int activityId) {
        // Reads the adapter's backing data rather than its child views, so it also finds items
        // that are scrolled off screen. The instanceof check skips entries of any other type in
        // the list.
        List<?> items = ((OldAndNewProgramAdapter<?>) ((RecyclerView) programs.findViewById(R.id.recyclerView_pro)).getAdapter()).getDatas();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ProgramBean.DataBean && ((ProgramBean.DataBean) items.get(i)).activityId == activityId) {
                return i;
            }
        }
        return -1;
    }

    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** The campaign list, opened from the home's banner, once it lists the campaigns. */
    static ProgramActivity programsFromHome(HomeActivity home, int... campaigns) throws Exception {
        // The banner's first child is taken as its ViewPager, and its first page is what gets
        // tapped.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        TestEnv.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2 && banner.getChildCount() > 0); // the pictures loaded
        // Robolectric records the started intent instead of launching the activity, so the list
        // screen is built from the intent the tap started on home.
        banner.getChildAt(0).performClick();
        ProgramActivity programs = Robolectric.buildActivity(ProgramActivity.class,
                TestEnv.nextStarted(home, ProgramActivity.class)).setup().get();
        // Waits for each requested campaign in turn. When none are given, the list is returned as
        // soon as it is set up.
        for (int campaign : campaigns) {
            TestEnv.waitFor(() -> position(programs, campaign) >= 0);
        }
        return programs;
    }

    @Test
    public void aRedEnvelopeCampaignIsOpenedOnItsScreenWithTheChancesAndTheHistory() throws Exception {
        // The screen's history lists scroll by themselves while it is open. With Robolectric's default
        // frames, each one moves the clock on, so the next scroll is always due and the looper is never idle.
        ShadowChoreographer.setPaused(true);
        int envelopes = OpusRoutes.ENVELOPES;
        // A newly registered user opens the home screen. The campaign's activityId is used both to
        // wait for it in the list and to tap it.
        ProgramActivity programs = programsFromHome(Robolectric.buildActivity(HomeActivity.class,
                Families.register("13900006002", "林梅")).setup().get(), envelopes);
        clickCampaign(programs, envelopes);
        RedPacketActivity packet = Robolectric.buildActivity(RedPacketActivity.class,
                TestEnv.nextStarted(programs, RedPacketActivity.class)).setup().get();
        TestEnv.waitFor(() -> text(packet, R.id.redpacket_chance).equals("您有1次开红包机会"));
        assertEquals(View.VISIBLE, packet.findViewById(R.id.mot_data).getVisibility()); // none opened yet
        packet.findViewById(R.id.open_red).performClick();
        TestEnv.waitFor(() -> text(packet, R.id.redpacket_chance).equals("您有0次开红包机会"));
        // The amount is split across two TextViews, so their texts are joined before the
        // comparison.
        assertEquals("1.88", text(packet, R.id.money_1) + text(packet, R.id.money_2));

        // opened again from the list: no chance left, the envelope in the history and in the sums
        clickCampaign(programs, envelopes);
        RedPacketActivity again = Robolectric.buildActivity(RedPacketActivity.class,
                TestEnv.nextStarted(programs, RedPacketActivity.class)).setup().get();
        // All three conditions are polled in one wait, so it ends only once the chance count, the
        // notices and the history have all arrived.
        TestEnv.waitFor(() -> text(again, R.id.redpacket_chance).equals("您有0次开红包机会")
                && TestEnv.texts(again.findViewById(R.id.rv_redbagreco_notices)).contains("恭喜林梅打开红包，获得1.88元现金")
                && TestEnv.texts(again.findViewById(R.id.history_redpacket)).containsAll(Arrays.asList("林梅", "1.88元")));
        // Now that the history holds a record, the empty-state view is hidden, the opposite of the
        // first visit.
        assertEquals(View.GONE, again.findViewById(R.id.mot_data).getVisibility());
    }

    /** The share card claims the opened envelope it is given once shared; its loading closes, with or without one. */
    @Test
    public void theShareCardClaimsItsEnvelopeAndClosesItsLoading() throws Exception {
        TestEnv.registerAndLogin("13900006003");
        // registerAndLogin stores the new user's id in shared preferences, and it is read back
        // from there for the backend calls.
        String userId = String.valueOf(AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId"));
        String recordId; // an envelope of the campaign, opened but not yet claimed
        // The envelope is opened with a direct HTTP call instead of through the UI.
        // try-with-resources closes the response once its body is read, and the record id comes
        // from data.recordId.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(ApiUrls.BASE_URL
                + "fulu/clickOpenRedEnvelope?userId=" + userId + "&activityId=" + OpusRoutes.ENVELOPES).build()).execute()) {
            recordId = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("recordId").getAsString();
        }
        // The first pass uses the record id "0", the second the real record. Both must close the
        // loading dialog, and the balance check after the loop expects exactly one envelope's
        // amount in total.
        for (String id : new String[]{"0", recordId}) {
            Robolectric.buildActivity(UseSharePageActivity.class, new Intent().putExtra("recordId", id)).setup();
            TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog); // the share board
            shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
            // This is taken right after the item click, so the later isShowing check applies to
            // the dialog this share opened and not to one from a later step.
            Dialog loading = ShadowDialog.getLatestDialog();
            // The app's own Retrofit client is used here, so its running-call count covers the
            // claim request, if one is made.
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitClient.getInstance().getRetrofit().callFactory()).dispatcher();
            int[] quiet = {0}; // the claim, if any, answered: no call in flight over two frames
            // The counter goes up on each poll with no call running and resets to zero otherwise.
            // The wait ends only after two idle polls in a row, so a single idle moment before a
            // request starts does not end it.
            TestEnv.waitFor(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 1);
            assertFalse(loading.isShowing());
        }
        assertEquals(1.88, Users.byId(userId).money(), 0.001);
        Dialog board = ShadowDialog.getLatestDialog(); // a card left before it is shown, not yet laid out, shares once back
        org.robolectric.android.controller.ActivityController<UseSharePageActivity> left = Robolectric.buildActivity(
                UseSharePageActivity.class, new Intent().putExtra("recordId", "0")).create().start().resume().pause().stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        left.start().resume().visible();
        // The wait needs a share board different from the one recorded before the card was
        // created, so it passes only if a new board is shown after the card returns.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != board && ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
    }

    @Test
    public void coinCampaignGivesBonusCoinsOnAnExchangeMadeFromIt() throws Exception {
        int coins = OpusRoutes.COINS;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900006001")).setup().get();
        String userId = String.valueOf(AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId"));
        // 1000 in money is added through the backend so that the 500 exchange below can be paid.
        Users.byId(userId).changeMoney(1000, true, 1, "充值");

        ProgramActivity programs = programsFromHome(home, coins);
        clickCampaign(programs, coins);
        Intent coinIntent = TestEnv.nextStarted(programs, FuluCoinProgramActivity.class);
        FuluCoinProgramActivity coin = Robolectric.buildActivity(FuluCoinProgramActivity.class, coinIntent).setup().get();
        // Waits for the campaign description, which states the one-tenth bonus checked below.
        TestEnv.waitFor(() -> text(coin, R.id.tv_activity_content).equals("活动期间兑换福禄币赠送一成"));
        assertEquals(android.view.View.VISIBLE, coin.findViewById(R.id.mot_data).getVisibility()); // no records yet

        coin.findViewById(R.id.to_exchange).performClick();
        ExChangeActivity exchange = Robolectric.buildActivity(ExChangeActivity.class,
                TestEnv.nextStarted(coin, ExChangeActivity.class)).setup().get();
        ((TextView) exchange.findViewById(R.id.edt_exchangenumber)).setText("500");
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        exchange.findViewById(R.id.confirm_exchange).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("兑换成功"));
        // 500 exchanged plus a one-tenth bonus of 50 gives 550 coins. Money drops only by the 500,
        // from 1000 to 500, so the bonus costs the user nothing.
        assertEquals(550.0, Users.byId(userId).coins(), 0.001);
        assertEquals(500.0, Users.byId(userId).money(), 0.001);

        // a plain exchange from the wallet earns no bonus
        home.findViewById(R.id.bottom_tv_me).performClick();
        // The Me tab's wallet entry exists only after the tab switch, so it is polled for before
        // the click.
        TestEnv.waitFor(() -> home.findViewById(R.id.rl_new1_wallet) != null);
        home.findViewById(R.id.rl_new1_wallet).performClick();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, TestEnv.nextStarted(home, MyWalletActivity.class)).setup().get();
        // The wallet shows the 500 left after the campaign exchange, with two decimals.
        TestEnv.waitFor(() -> text(wallet, R.id.wallet_account_yue).equals("500.00"));
        wallet.findViewById(R.id.mywallet_exchange).performClick();
        ExChangeActivity plain = Robolectric.buildActivity(ExChangeActivity.class, TestEnv.nextStarted(wallet, ExChangeActivity.class)).setup().get();
        ((TextView) plain.findViewById(R.id.edt_exchangenumber)).setText("100");
        TestEnv.waitFor(() -> true);
        plain.findViewById(R.id.confirm_exchange).performClick();
        // This exchange is confirmed by the screen finishing, not by a toast.
        TestEnv.waitFor(() -> plain.isFinishing());
        // 550 plus 100 with no bonus gives 650.
        assertEquals(650.0, Users.byId(userId).coins(), 0.001);

        // The campaign screen is rebuilt from the same intent so it loads its records again. The
        // first record must be the campaign exchange with its bonus, even though the wallet
        // exchange was made after it.
        FuluCoinProgramActivity again = Robolectric.buildActivity(FuluCoinProgramActivity.class, coinIntent).setup().get();
        RecyclerView records = again.findViewById(R.id.history_fulubi);
        TestEnv.waitFor(() -> again.findViewById(R.id.mot_data).getVisibility() == android.view.View.GONE && records.getChildCount() > 0);
        assertTrue(TestEnv.texts(records).get(0).contains("兑换500.0福禄币,活动赠送50.0福禄币"));
    }
}
