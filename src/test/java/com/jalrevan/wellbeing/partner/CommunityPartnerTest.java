/*
 * Walks a member from their own community's detail screen to a paid community partnership, and
 * holds the small lookup helpers that CityPartnerTest also imports. The rule screen is reached by
 * polling the partner entry until it starts CommunityPartnerRuleActivity. The form then rejects a
 * missing people count, Alipay fails, and WeChat, installed only for that step, completes the 99.0
 * payment. The PHONE qualifiers keep the account's records row bound without scrolling.
 */
package com.jalrevan.wellbeing.partner;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.communitycontent.Screens;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.BecomingPartnerActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerJoinedTipsActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerRuleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community partner: from the detail of the user's community (我的村社 on the Me tab), the rule and the join
 * form; Alipay leaves the fee unpaid, WeChat pays it and the joined screen leads to the partner's account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = CommunityPartnerTest.PHONE)
public class CommunityPartnerTest {
    /** A common phone's screen, on which the account's card leaves the records' row on screen (they need it bound). */
    static final String PHONE = "w360dp-h640dp";

    /**
     * Clears the pay entry the WeChat SDK caches and the fixed location, so neither leaks into the
     * next test.
     */
    @After
    public void reset() throws Exception {
        WeChat.uninstalled();
        System.clearProperty("baidu.location");
    }

    /**
     * Clears earlier toasts first, so the text returned comes from one shown after action ran. It
     * then waits until any toast appears and returns the latest one.
     */
    static String toast(Runnable action) throws Exception {
        ShadowToast.reset();
        action.run();
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until the most recent popup is showing and holds a confirm_buy button, which marks it
     * as the pay popup rather than another one, then returns that popup.
     */
    static PopupWindow payPopup() throws Exception {
        TestEnv.waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.confirm_buy) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The view must exist and be a TextView, otherwise this call throws.
     */
    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** Whether the partner's account shows the record, without a pull-down. */
    static boolean showsRecord(Activity account, String record) {
        // Null while the records list is not in the layout, which yields false so callers can keep
        // polling.
        android.view.View records = account.findViewById(R.id.rv_extension_list);
        return records != null && TestEnv.texts(records).contains(record);
    }

    @Test
    public void aMemberBecomesPartnerOnceTheFeeIsPaid() throws Exception {
        TestEnv.start();
        System.setProperty("baidu.location", "36.67,117.02,济南市"); // where the form's address is, by the geocoder
        // Signs in with this phone number and opens 我的村社, where the next line creates 东村.
        ActivityController<MyVillageCommunityActivity> mine = Screens.myCommunities(Screens.home("13900010001"));
        Screens.create(mine, "东村", 8);
        // Opening the community's picture shows its detail screen.
        Screens.ownRow(mine.get()).findViewById(R.id.iv_villagecommunity_pictrue).performClick();
        VillageCommunityDetailActivity detail = Robolectric.buildActivity(VillageCommunityDetailActivity.class,
                TestEnv.nextStarted(mine.get(), VillageCommunityDetailActivity.class)).setup().get();
        // A one-slot holder for the lambda. Each poll clicks 合伙人 again and drains every started
        // intent, keeping the last one aimed at CommunityPartnerRuleActivity, so intents to other
        // screens are ignored.
        Intent[] toRule = new Intent[1];
        TestEnv.waitFor(() -> { // 合伙人 offers the rule once the community's partner answer is in
            detail.findViewById(R.id.ll_villagecommunity_detial_partner).performClick();
            for (Intent i; (i = shadowOf(detail).getNextStartedActivity()) != null; ) {
                toRule[0] = i.getComponent() != null && i.getComponent().getClassName().equals(CommunityPartnerRuleActivity.class.getName()) ? i : toRule[0];
            }
            return toRule[0] != null;
        });
        Activity rule = Robolectric.buildActivity(CommunityPartnerRuleActivity.class, toRule[0]).setup().get();
        assertFalse(text(rule, R.id.tv_rule_content).isEmpty());
        rule.findViewById(R.id.tv_become_partner).performClick();
        BecomingPartnerActivity form = Robolectric.buildActivity(BecomingPartnerActivity.class,
                TestEnv.nextStarted(rule, BecomingPartnerActivity.class)).setup().visible().get();
        // The form carries the community name over from the detail screen.
        assertEquals("东村", text(form, R.id.tv_partner_community_name));
        // Submitting with no resident count is refused.
        assertEquals("请输入正确的本村村民人数", toast(() -> form.findViewById(R.id.tv_become_partner).performClick()));
        ((TextView) form.findViewById(R.id.tv_partner_community_predict_people_number)).setText("120");
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        form.findViewById(R.id.tv_become_partner).performClick();
        PopupWindow popup = payPopup();
        // The community fee is 99.0, the same amount later passed to WeChat.pays and shown in the
        // account's record.
        assertEquals("99.0", ((TextView) popup.getContentView().findViewById(R.id.popwindow_money)).getText().toString());
        popup.getContentView().findViewById(R.id.popwindow_orderinfo_paytype_of_alipay).performClick();
        // With Alipay chosen, confirming shows a payment-failure toast.
        assertEquals("支付失败！", toast(() -> popup.getContentView().findViewById(R.id.confirm_buy).performClick()));

        // WeChat is installed only at this point, so the SDK finds its signature and pay entry for
        // the second attempt.
        WeChat.install();
        popup.getContentView().findViewById(R.id.popwindow_orderinfo_paytype_of_wechat).performClick();
        popup.getContentView().findViewById(R.id.confirm_buy).performClick();
        Activity paid = WeChat.pays(form, "99.0");
        Activity joined = Robolectric.buildActivity(CommunityPartnerJoinedTipsActivity.class,
                TestEnv.nextStarted(paid, CommunityPartnerJoinedTipsActivity.class)).setup().get();
        // The joined-tips screen starts the account, which is made visible before resume in the
        // same way as in CityPartnerTest.
        Activity account = Robolectric.buildActivity(CommunityPartnerActivity.class,
                TestEnv.nextStarted(joined, CommunityPartnerActivity.class)).create().start().visible().resume().get();
        // Waits until the account's data has loaded, which shows as the 铜牌合伙人 level.
        TestEnv.waitFor(() -> TestEnv.texts(account.getWindow().getDecorView()).contains("铜牌合伙人"));
        // No scroll is needed here, because on the PHONE screen the records row is already bound.
        TestEnv.waitFor(() -> showsRecord(account, "加入合伙人支付 -99.0元"));
    }
}
