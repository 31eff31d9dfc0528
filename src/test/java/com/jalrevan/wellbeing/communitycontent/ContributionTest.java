/*
 * Drives a village community's contribution flow through its screens under Robolectric. A user
 * creates a community, gets balances credited straight in the backend, and contributes from the
 * ranking screen. Each contribution opens a fresh contribution screen from the ranking, picks one
 * item from the coin or money list, and accepts a confirm dialog through confirm. The same 50
 * coins and 10 money are then checked on the ranking, on the user's own records and on the
 * community's account. A third choice the user cannot afford leads to the exchange screen and adds
 * nothing.
 */
package com.jalrevan.wellbeing.communitycontent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.ContriButionRankActivity;
import com.jalrevan.wellbeing.newfunction.activity.ExChangeActivity;
import com.jalrevan.wellbeing.newfunction.activity.GoToContributionActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyContributionActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageContributionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

import static com.jalrevan.wellbeing.communitycontent.Screens.clickItem;
import static com.jalrevan.wellbeing.communitycontent.Screens.count;
import static com.jalrevan.wellbeing.communitycontent.Screens.open;
import static com.jalrevan.wellbeing.communitycontent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Contribution: the community's ranking, contributing coins or money, the user's and the community's records. */
@RunWith(RobolectricTestRunner.class)
public class ContributionTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // Each test class sets its own latitude, longitude and city triple under this property,
        // and settle clears it so it cannot leak into the next test.
        System.setProperty("baidu.location", "23.13,113.26,广州市");
    }

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
        System.clearProperty("baidu.location");
    }

    /** Confirms the choice in the dialog that the confirm button opens. */
    private static void confirm(GoToContributionActivity go) throws Exception {
        // Clearing the shadow's dialog record first means the wait below is met only by the dialog
        // this click opens, not by one left from an earlier contribution.
        ShadowDialog.reset();
        go.findViewById(R.id.btn_confirm_contribution).performClick();
        // The dialog may appear only after pending work runs, so it is polled for rather than read
        // at once.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void contributeFromTheRankingThenSeeTheRecords() throws Exception {
        HomeActivity home = Screens.home("13900008001");
        // The signed-in user's id is read from shared preferences under "userId" and looked up in
        // the backend, so balances can be credited directly instead of through screens.
        Users.User me = Users.byId(String.valueOf(com.ab.util.AbSharedUtil.getInt(home, "userId")));
        // The 150 coins credited here are what the balance label must show in the wait below, and
        // the money credited next backs the later 10 money contribution.
        me.changeCoins(150, true, 5, "test");
        me.changeMoney(20, true, 1, "test");
        ActivityController<MyVillageCommunityActivity> mine = Screens.myCommunities(home);
        Screens.create(mine, "枣林村", 4);
        Screens.ownRow(mine.get()).findViewById(R.id.iv_villagecommunity_pictrue).performClick();
        VillageCommunityDetailActivity detail = Robolectric.buildActivity(VillageCommunityDetailActivity.class,
                TestEnv.nextStarted(mine.get(), VillageCommunityDetailActivity.class)).setup().get();
        ActivityController<ContriButionRankActivity> rank = open(detail, R.id.ll_villagecommunity_detial_ranks, ContriButionRankActivity.class);
        GoToContributionActivity go = open(rank.get(), R.id.tv_right, GoToContributionActivity.class).get();
        // Both lists must be filled and the balance shown before any click, since the items load
        // asynchronously and a click on an empty list would select nothing.
        TestEnv.waitFor(() -> count(go, R.id.rv_contribution_fortune_list) == 6 && text(go, R.id.tv_balance_contribution_fortune).contains("150"));

        // Resetting the toast record makes the assertion depend only on this click, which has no
        // item selected.
        ShadowToast.reset();
        go.findViewById(R.id.btn_confirm_contribution).performClick();
        assertTrue(ShadowToast.showedToast("请选择要贡献的福禄币或金钱"));

        // The item at position 1 costs 50 coins: the next screen's balance falls from 150 to 100,
        // and the ranking later shows 50.
        clickItem(go, R.id.rv_contribution_fortune_list, 1);
        confirm(go);
        TestEnv.waitFor(() -> ShadowToast.showedToast("贡献成功"));
        assertTrue(go.isFinishing());

        GoToContributionActivity again = open(rank.get(), R.id.tv_right, GoToContributionActivity.class).get();
        TestEnv.waitFor(() -> count(again, R.id.rv_contribution_money_list) == 6 && text(again, R.id.tv_balance_contribution_fortune).contains("100"));
        // The money item at position 2 is worth 10, the figure that the records and the community
        // account show afterwards.
        clickItem(again, R.id.rv_contribution_money_list, 2);
        confirm(again);
        TestEnv.waitFor(() -> again.isFinishing());
        GoToContributionActivity third = open(rank.get(), R.id.tv_right, GoToContributionActivity.class).get();
        TestEnv.waitFor(() -> count(third, R.id.rv_contribution_fortune_list) == 6 && text(third, R.id.tv_balance_contribution_fortune).contains("100"));
        clickItem(third, R.id.rv_contribution_fortune_list, 3);
        confirm(third); // 500 coins with 100 left: the exchange screen is offered
        // Accepting the unaffordable choice starts the exchange screen, and nothing is recorded,
        // since the totals below stay at 50 and 60.
        TestEnv.nextStarted(third, ExChangeActivity.class);

        // Pausing and resuming the ranking makes it load its figures again after the three
        // attempts.
        rank.pause().resume();
        TestEnv.waitFor(() -> text(rank.get(), R.id.tv_my_rank).equals("1"));
        assertEquals("50", text(rank.get(), R.id.tv_my_contribution_forune));
        // The total is the 50 coins plus the 10 money, so 50 + 10 = 60.
        assertEquals("60", text(rank.get(), R.id.tv_my_contribution_total));

        Screens.me(home, R.id.rl_new1_mmycontribution).performClick();
        MyContributionActivity records = Robolectric.buildActivity(MyContributionActivity.class,
                TestEnv.nextStarted(home, MyContributionActivity.class)).setup().get();
        // Two records are expected, one for the coin contribution and one for the money
        // contribution; the declined 500 coin choice adds none.
        TestEnv.waitFor(() -> count(records, R.id.inandout_recyclerview) == 2);
        assertEquals("50.0", text(records, R.id.tv_mycontribution_totaloffortune));
        assertEquals("10.0", text(records, R.id.tv_mycontribution_totalofmoney));

        // The community's account (款项收支) on its management screen.
        Screens.ownRow(mine.get()).findViewById(R.id.tv_villagecommunity_manager).performClick();
        VillageCommunityManagerActivity manager = Robolectric.buildActivity(VillageCommunityManagerActivity.class,
                TestEnv.nextStarted(mine.get(), VillageCommunityManagerActivity.class)).setup().get();
        VillageContributionActivity account = open(manager, R.id.ll_villagecommunity_detial_account, VillageContributionActivity.class).get();
        TestEnv.waitFor(() -> count(account, R.id.inandout_recyclerview) == 2);
        RecyclerView rows = account.findViewById(R.id.inandout_recyclerview);
        // The first row is expected to hold the 10 money contribution, which was made second.
        assertEquals("+10.0元", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_mycontribution_incometype_number));
    }
}
