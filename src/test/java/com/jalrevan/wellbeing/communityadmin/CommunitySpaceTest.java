/*
 * Robolectric tests that drive the community hub's paid features, clicking through each screen the
 * previous click opens and checking both the screens and the backend state read through
 * AccountRoutes, CommunityRoutes and SocialRoutes. The first test prices a typed storage size. It
 * is then refused a 5G package for lack of coins, tops up the creator's coins directly in the
 * backend and buys again on the same popup. It then checks the stored total, the coin balance and
 * the hub's usage line. The second test funds the community through the contribution screens and
 * spends that balance on group seats.
 */
package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.widget.PopupWindow;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.BuyStorageSpaceOfCommunityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;
import backend.CommunityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The creator buys space for the community with coins from the hub; without enough coins it is refused. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySpaceTest {

    @Test
    public void spaceBoughtWithCoins() throws Exception {
        // The returned id is the key for reading this community's stored fields, such as
        // totalSpace, at the end of the test.
        int community = Communities.community("云台村", "13900009501");
        ActivityController<com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity> hubScreen = Communities.hub("13900009501", "云台村");
        Activity hub = hubScreen.get();
        // The starting quota of 1G is the baseline: buying 5G later must make the hub show 6G.
        TestEnv.waitFor(() -> TestEnv.texts(hub.getWindow().getDecorView()).contains("已使用0.00MB/1G"));
        hub.findViewById(R.id.tv_space_updateelev).performClick();
        ActivityController<BuyStorageSpaceOfCommunityActivity> buy = Communities.next(hub, BuyStorageSpaceOfCommunityActivity.class);
        // Picking a package row first, before typing a custom size, matches the order the buy
        // screen is driven in here.
        Communities.rowWith(buy.get().findViewById(R.id.buyspace_list), "5G").performClick();
        TestEnv.waitFor(() -> { // a size of one's own after all, at 100 coins a G once the ratio has come
            ((android.widget.EditText) buy.get().findViewById(R.id.edt_buyspacenumber)).setText("2");
            buy.get().findViewById(R.id.buyspace_sure).performClick();
            PopupWindow typed = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            boolean priced = TestEnv.texts(typed.getContentView()).containsAll(java.util.Arrays.asList("200", "2G存储空间"));
            // Closing each popup before the lambda returns means the next retry's popup is the
            // latest one, so stale popups from earlier tries are never read. A typed 2 at 100
            // coins a G must show 200.
            typed.getContentView().findViewById(R.id.popwindow_close).performClick();
            return priced;
        });
        // Re-selecting the 5G row replaces the typed size, so the next confirm prices the package
        // instead.
        Communities.rowWith(buy.get().findViewById(R.id.buyspace_list), "5G").performClick();
        TestEnv.waitFor(() -> true);
        buy.get().findViewById(R.id.buyspace_sure).performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The 5G package costs 450 coins, more than the creator holds at this point, so confirming
        // must be refused.
        assertTrue(TestEnv.texts(pay.getContentView()).containsAll(java.util.Arrays.asList("450", "5G存储空间")));
        pay.getContentView().findViewById(R.id.confirm_buy).performClick();
        // Refusal is shown twice: as a toast and as a dialog whose text ends in a full-width
        // exclamation mark.
        TestEnv.waitFor(() -> ShadowToast.showedToast("福禄币余额不足"));
        assertTrue(TestEnv.texts(Communities.dialog()).contains("福禄币余额不足！"));

        AccountRoutes.current().users.get(Communities.userId("13900009501")).put("fortuneCoin", 500.0); // coins from the wallet's exchange
        // The same payment popup is confirmed again; no new popup is opened after the coins are
        // raised.
        pay.getContentView().findViewById(R.id.confirm_buy).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("兑换成功"));
        assertTrue(buy.get().isFinishing());
        // The total is 1 + 5 = 6: the starting 1G plus the bought 5G package.
        assertEquals(6, CommunityRoutes.current().communities.get(community).get("totalSpace"));
        // The remaining balance is 500 − 450 = 50.
        assertEquals(50.0, AccountRoutes.current().users.get(Communities.userId("13900009501")).get("fortuneCoin"));
        // Pausing and resuming the hub makes it reload the space line from the backend.
        hubScreen.pause().resume();
        TestEnv.waitFor(() -> TestEnv.texts(hub.getWindow().getDecorView()).contains("已使用0.00MB/6G"));
        // The stored value exceeds Integer.MAX_VALUE, so it is written as a long to check the hub
        // copes with a value beyond int.
        CommunityRoutes.current().communities.get(community).put("totalSpace", 3221225472L); // as in the documented reply, above an int
        hubScreen.pause().resume();
        // The hub prints the stored total unchanged, followed by G, without rescaling it.
        TestEnv.waitFor(() -> TestEnv.texts(hub.getWindow().getDecorView()).contains("已使用0.00MB/3221225472G"));
    }

    /**
     * The creator gives the community money, then from the hub's group management opens the whole community's chat
     * group (its members listed) and buys it 100 more seats from the community's account.
     */
    @Test
    public void communityGroupUpgradedFromItsAccount() throws Exception {
        int community = Communities.community("石桥村", "13900009511", "13900009512");
        // Twenty yuan in the creator's wallet is what the contribution screen later shows as the
        // current balance.
        backend.Users.byId("" + Communities.userId("13900009511")).changeMoney(20, true, 1, "充值"); // a wallet recharge
        Activity detail = Communities.detail("13900009511", "石桥村");
        detail.findViewById(R.id.ll_villagecommunity_detial_ranks).performClick();
        Activity rank = Communities.next(detail, com.jalrevan.wellbeing.newfunction.activity.ContriButionRankActivity.class).get();
        rank.findViewById(R.id.tv_right).performClick();
        Activity give = Communities.next(rank, com.jalrevan.wellbeing.newfunction.activity.GoToContributionActivity.class).get();
        TestEnv.waitFor(() -> TestEnv.texts(give.findViewById(R.id.tv_balance_contribution_money)).contains("当前账户余额20.0元"));
        Communities.row(give.findViewById(R.id.rv_contribution_money_list), 2).performClick(); // 10 yuan
        // Confirming opens an AlertDialog whose positive button sends the contribution.
        give.findViewById(R.id.btn_confirm_contribution).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("贡献成功"));

        // The hub is opened from the community detail screen's right-hand control, after the
        // contribution has succeeded.
        detail.findViewById(R.id.tv_right).performClick();
        Activity hub = Communities.next(detail, com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity.class).get();
        hub.findViewById(R.id.ll_villagecommunity_detial_group_manage).performClick();
        Activity groups = Communities.next(hub, com.jalrevan.wellbeing.newfunction.activity.CommunityAllManagerGroupListActivity.class).get();
        Communities.rowWith(groups.findViewById(R.id.rv_group_list), "石桥村").performClick();
        Activity group = Communities.next(groups, com.jalrevan.wellbeing.chatui.ui.GroupDetailsActivity.class).get();
        TestEnv.waitFor(() -> ((android.widget.GridView) group.findViewById(R.id.gv_group_members)).getCount() == 3); // both members and the delete cell
        group.findViewById(R.id.tv_group_upgrade).performClick();
        Activity upgrade = Communities.next(group, com.jalrevan.wellbeing.newfunction.activity.GroupPeopleUpgradeActivity.class).get();
        // After giving 10 of the 20 yuan, the community's own account holds 10.0, which is what
        // pays for the seats.
        TestEnv.waitFor(() -> TestEnv.texts(upgrade.findViewById(R.id.tv_balance_number)).contains("村社余额支付(10.0)元"));
        ((android.widget.EditText) upgrade.findViewById(R.id.et_peoplenumber)).setText("100");
        upgrade.findViewById(R.id.btn_add_group_people).performClick();
        // This waitFor's condition already holds; it stands between typing the count and choosing
        // the payment method.
        TestEnv.waitFor(() -> true);
        ((android.widget.CheckBox) upgrade.findViewById(R.id.checkbox_banlance)).setChecked(true);
        // The checked balance box selects paying from the community's account rather than the
        // creator's.
        upgrade.findViewById(R.id.btn_confirm_buy).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("群升级成功！"));
        // The group key is derived from the community id; for community 7 it is 100000000 + 7 ×
        // 1000, giving "100007000". The seats value after buying 100 must be 200.
        assertEquals(200, backend.SocialRoutes.current().groups.get(String.valueOf(100000000 + community * 1000)).get("seats")); // the whole community's group
    }
}
