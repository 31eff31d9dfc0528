package com.jalrevan.wellbeing.cloudspace;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.BuyStorageSpaceActivity;
import com.jalrevan.wellbeing.newfunction.activity.FuluYunActivity;
import com.jalrevan.wellbeing.newfunction.activity.LoginActivity;
import com.jalrevan.wellbeing.newfunction.agentbuyspace.AgentByPeopleActivity;
import com.jalrevan.wellbeing.newfunction.agentbuyspace.SelectAgentPeopleActivity;
import com.jalrevan.wellbeing.newfunction.fragment.home.HomeUrGradeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;
import backend.SocialRoutes;
import backend.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19 the cloud space: files uploaded and deleted, space bought with coins, and a friend asked to pay for more. */
@RunWith(RobolectricTestRunner.class)
public class CloudSpaceTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
    }

    private static <T extends Activity> T open(Activity from, View tapped, Class<T> type) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        tapped.performClick();
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup().get();
    }

    /** The home page's 福禄云 entry, after the page's own popups. */
    private static FuluYunActivity cloud(HomeActivity home) throws Exception {
        long settled = System.currentTimeMillis() + 2000;
        TestEnv.waitFor(() -> System.currentTimeMillis() > settled);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeUrGradeFragment) {
                return open(home, f.getView().findViewById(R.id.fulu_yun), FuluYunActivity.class);
            }
        }
        throw new AssertionError("no home page");
    }

    private static String used(FuluYunActivity cloud, String expected) throws Exception {
        TextView use = cloud.findViewById(R.id.fuluyun_use);
        try { TestEnv.waitFor(() -> use.getText().toString().endsWith(expected)); } catch (AssertionError e) { throw new AssertionError("[" + use.getText() + "] " + ShadowToast.getTextOfLatestToast()); }
        return use.getText().toString();
    }

    @Test
    public void uploadDeleteBuyAndAFriendPays() throws Exception {
        TestEnv.registerAndLogin("13900005191");
        int friend = AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId");
        AccountRoutes.current().users.get(friend).put("userName", "李四");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900005192")).setup().get();
        int me = AbSharedUtil.getInt(home, "userId");
        SocialRoutes.current().befriend(me, friend);
        FuluYunActivity cloud = cloud(home);
        used(cloud, "/1.0G");

        Users.byId(String.valueOf(me)).changeCoins(120, true, 5, "金钱兑换福禄币");
        BuyStorageSpaceActivity buy = open(cloud, cloud.findViewById(R.id.fuluyun_updateelev), BuyStorageSpaceActivity.class);
        android.support.v7.widget.RecyclerView packages = buy.findViewById(R.id.buyspace_list);
        TestEnv.waitFor(() -> packages.getAdapter().getItemCount() == 3);
        TestEnv.waitFor(() -> packages.findViewHolderForAdapterPosition(1) != null);
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        buy.findViewById(R.id.buyspace_sure).performClick();
        TestEnv.waitFor(buy::isFinishing);
        assertEquals(20.0, Users.byId(String.valueOf(me)).coins(), 0);

        buy = open(cloud, cloud.findViewById(R.id.fuluyun_updateelev), BuyStorageSpaceActivity.class);
        ((TextView) buy.findViewById(R.id.edt_buyspacenumber)).setText("3");
        buy.findViewById(R.id.buyspace_sure).performClick();
        TestEnv.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(ShadowToast.showedToast("福禄币余额不足"));
        SelectAgentPeopleActivity ask = open(buy, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL),
                SelectAgentPeopleActivity.class);
        ListView friends = ask.findViewById(R.id.rv_agent_list);
        try { TestEnv.waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1); } catch (AssertionError e) { throw new AssertionError(friends.getAdapter() + " " + com.jalrevan.wellbeing.global.AppConstant.urlGetFriendList); }
        ask.findViewById(R.id.tvright).performClick();
        assertTrue(ShadowToast.showedToast("请选择帮你支付的好友"));
        friends.getAdapter().getView(0, null, friends).findViewById(R.id.classify_fl_select).performClick();
        TestEnv.waitFor(() -> true);
        ask.findViewById(R.id.tvright).performClick();
        try { TestEnv.waitFor(ask::isFinishing); } catch (AssertionError e) { throw new AssertionError(ShadowToast.getTextOfLatestToast()); }

        // The friend hears of the request outside the app (a shared link); nothing in the app opens the pay screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tv_phone_number)).setText("13900005191");
        login.findViewById(R.id.tv_acquire_code).performClick();
        TestEnv.waitFor(() -> true);
        ((TextView) login.findViewById(R.id.tv_ver_code)).setText(AccountRoutes.current().smsCodes.get("13900005191"));
        login.findViewById(R.id.bt_goto_register).performClick();
        TestEnv.waitFor(() -> AbSharedUtil.getInt(login, "userId") == friend);
        Users.byId(String.valueOf(friend)).changeMoney(500, true, 1, "充值");
        AgentByPeopleActivity pay = Robolectric.buildActivity(AgentByPeopleActivity.class,
                new android.content.Intent(login, AgentByPeopleActivity.class).putExtra("orderId", "1")).setup().get();
        TextView size = pay.findViewById(R.id.tv_space_size);
        TestEnv.waitFor(() -> size.getText().toString().equals("3G存储空间"));
        assertEquals("300", ((TextView) pay.findViewById(R.id.tv_space_money)).getText().toString());
        TestEnv.waitFor(() -> true);
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        try { TestEnv.waitFor(pay::isFinishing); } catch (AssertionError e) { throw new AssertionError(ShadowToast.getTextOfLatestToast()); }
        assertEquals(200.0, Users.byId(String.valueOf(friend)).money(), 0);
        assertEquals(5, AccountRoutes.current().users.get(me).get("totalSpace"));
    }
}
