package com.jalrevan.wellbeing.communitycontent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.ContriButionRankActivity;
import com.jalrevan.wellbeing.newfunction.activity.ExChangeActivity;
import com.jalrevan.wellbeing.newfunction.activity.GoToContributionActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyContributionActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageContributionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/** J28 contribution: the community's ranking, contributing coins or money, the user's and the community's records. */
@RunWith(RobolectricTestRunner.class)
public class ContributionTest {
    private static int phones = 8001;
    private static int communities = 8001;
    private Intent home;
    private int communityId;

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        home = TestEnv.registerAndLogin("1390000" + phones++);
        communityId = communities++;
        Users.User me = Users.byId(String.valueOf(com.ab.util.AbSharedUtil.getInt(RuntimeEnvironment.application, "userId")));
        me.changeCoins(150, true, 5, "test");
        me.changeMoney(20, true, 1, "test");
    }

    /** Confirms the choice in the dialog the confirm button opens, and returns the dialog's message. */
    private static void confirm(GoToContributionActivity go) throws Exception {
        ShadowDialog.reset();
        go.findViewById(R.id.btn_confirm_contribution).performClick();
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void contributeFromTheRankingThenSeeTheRecords() throws Exception {
        Intent rankIntent = new Intent(RuntimeEnvironment.application, ContriButionRankActivity.class).putExtra("communityId", communityId);
        ActivityController<ContriButionRankActivity> rank = Robolectric.buildActivity(ContriButionRankActivity.class, rankIntent).setup();
        GoToContributionActivity go = open(rank.get(), R.id.tv_right, GoToContributionActivity.class).get();
        TestEnv.waitFor(() -> count(go, R.id.rv_contribution_fortune_list) == 6 && text(go, R.id.tv_balance_contribution_fortune).contains("150"));

        ShadowToast.reset();
        go.findViewById(R.id.btn_confirm_contribution).performClick();
        assertTrue(ShadowToast.showedToast("请选择要贡献的福禄币或金钱"));

        clickItem(go, R.id.rv_contribution_fortune_list, 1);
        confirm(go);
        TestEnv.waitFor(() -> ShadowToast.showedToast("贡献成功"));
        assertTrue(go.isFinishing());

        GoToContributionActivity again = open(rank.get(), R.id.tv_right, GoToContributionActivity.class).get();
        TestEnv.waitFor(() -> count(again, R.id.rv_contribution_money_list) == 6 && text(again, R.id.tv_balance_contribution_fortune).contains("100"));
        clickItem(again, R.id.rv_contribution_money_list, 2);
        confirm(again);
        TestEnv.waitFor(() -> again.isFinishing());
        GoToContributionActivity third = open(rank.get(), R.id.tv_right, GoToContributionActivity.class).get();
        TestEnv.waitFor(() -> count(third, R.id.rv_contribution_fortune_list) == 6 && text(third, R.id.tv_balance_contribution_fortune).contains("100"));
        clickItem(third, R.id.rv_contribution_fortune_list, 3);
        confirm(third); // 500 coins with 100 left: the exchange screen is offered
        TestEnv.nextStarted(third, ExChangeActivity.class);

        rank.pause().resume();
        TestEnv.waitFor(() -> text(rank.get(), R.id.tv_my_rank).equals("1"));
        assertEquals("50", text(rank.get(), R.id.tv_my_contribution_forune));
        assertEquals("60", text(rank.get(), R.id.tv_my_contribution_total));

        HomeActivity shell = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shell.findViewById(R.id.bottom_tv_me).performClick();
        TestEnv.waitFor(() -> shell.findViewById(R.id.rl_new1_mmycontribution) != null);
        MyContributionActivity mine = open(shell, R.id.rl_new1_mmycontribution, MyContributionActivity.class).get();
        TestEnv.waitFor(() -> count(mine, R.id.inandout_recyclerview) == 2);
        assertEquals("50.0", text(mine, R.id.tv_mycontribution_totaloffortune));
        assertEquals("10.0", text(mine, R.id.tv_mycontribution_totalofmoney));

        Intent accountIntent = new Intent(RuntimeEnvironment.application, VillageContributionActivity.class).putExtra("communityId", communityId);
        VillageContributionActivity account = Robolectric.buildActivity(VillageContributionActivity.class, accountIntent).setup().get();
        TestEnv.waitFor(() -> count(account, R.id.inandout_recyclerview) == 2);
        RecyclerView rows = account.findViewById(R.id.inandout_recyclerview);
        assertEquals("+10.0元", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_mycontribution_incometype_number));
    }
}
