package com.jalrevan.wellbeing.partner;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.communitypartner.model.CommunityPartnerRequest;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.BecomingPartnerActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerRuleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.PartnerRoutes;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J32 community partner. The community hub (VillageCommunityDetailActivity) is not in the build yet, so
 * the rule screen starts with the Intent the hub sends, built from the same detail request the hub makes.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityPartnerTest {

    @After
    public void unpaid() {
        PayTask.userPays = false;
    }

    static PartnerAccountInfoBean.DataBean detail(int communityId) throws Exception {
        PartnerAccountInfoBean[] got = new PartnerAccountInfoBean[1];
        new CommunityPartnerRequest().getPartnerAccountInfo(communityId, new Observer<PartnerAccountInfoBean>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(PartnerAccountInfoBean bean) { got[0] = bean; }
            public void onError(Throwable e) { }
            public void onComplete() { }
        });
        TestEnv.waitFor(() -> got[0] != null);
        return got[0].data;
    }

    static String toast(Runnable action) throws Exception {
        ShadowToast.reset();
        action.run();
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static PopupWindow payPopup() throws Exception {
        TestEnv.waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.confirm_buy) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks Alipay in the order popup and confirms; answers the toast. */
    static String pay(PopupWindow popup, boolean pays) throws Exception {
        PayTask.userPays = pays;
        popup.getContentView().findViewById(R.id.popwindow_orderinfo_paytype_of_alipay).performClick();
        return toast(() -> popup.getContentView().findViewById(R.id.confirm_buy).performClick());
    }

    /** Opens the join form from the rule screen the hub opens for a community with no partner. */
    private BecomingPartnerActivity joinForm(int communityId, String name) throws Exception {
        PartnerAccountInfoBean.DataBean detail = detail(communityId);
        assertNull(detail.getCommunityPartnerUser());
        VillageCommunityBean.DataBean.VillageDataBean village = new VillageCommunityBean.DataBean.VillageDataBean();
        village.setId(communityId);
        village.setCommunityName(name);
        VillageCommunityDetailActivity.villageData = village;
        VillageCommunityDetailActivity.currentCommunityId = communityId;
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), CommunityPartnerRuleActivity.class)
                .putExtra("villageData", village).putExtra("partnerId", detail.getCommunityPartner().getId())
                .putExtra("payMoney", detail.getCommunityPartner().getMoney()).putExtra("partnerInfo", detail.getCommunityPartner());
        Activity rule = Robolectric.buildActivity(CommunityPartnerRuleActivity.class, hub).setup().get();
        assertTrue(TestEnv.texts(rule.getWindow().getDecorView()).contains(detail.getCommunityPartner().getRule()));
        rule.findViewById(R.id.tv_become_partner).performClick();
        BecomingPartnerActivity form = Robolectric.buildActivity(BecomingPartnerActivity.class,
                TestEnv.nextStarted(rule, BecomingPartnerActivity.class)).setup().visible().get();
        assertEquals(name, ((TextView) form.findViewById(R.id.tv_partner_community_name)).getText().toString());
        return form;
    }

    @Test
    public void aUserJoinsAsPartnerOnlyOncePaid() throws Exception {
        TestEnv.start();
        TestEnv.registerAndLogin("13900010001");
        int east = (Integer) PartnerRoutes.current().community("东村", "西安市雁塔区", 34.22, 108.95).get("id");
        BecomingPartnerActivity form = joinForm(east, "东村");
        assertEquals("请输入正确的本村村民人数", toast(() -> form.findViewById(R.id.tv_become_partner).performClick()));
        ((TextView) form.findViewById(R.id.tv_partner_community_predict_people_number)).setText("120");
        TestEnv.waitFor(() -> true);
        form.findViewById(R.id.tv_become_partner).performClick();
        PopupWindow popup = payPopup();
        assertEquals("99.0", ((TextView) popup.getContentView().findViewById(R.id.popwindow_money)).getText().toString());
        assertEquals("支付失败！", pay(popup, false));
        assertNull(detail(east).getCommunityPartnerUser());
        assertEquals("支付成功!", pay(popup, true));
        Activity account = Robolectric.buildActivity(CommunityPartnerActivity.class,
                TestEnv.nextStarted(form, CommunityPartnerActivity.class)).create().start().visible().resume().get();
        TestEnv.waitFor(() -> TestEnv.texts(account.getWindow().getDecorView()).contains("铜牌合伙人"));
        assertTrue(((TextView) account.findViewById(R.id.tv_partner_end_time)).getText().toString().startsWith("到期时间："));
        assertNotNull(detail(east).getCommunityPartnerUser());

        // a second user finds the community taken
        TestEnv.registerAndLogin("13900010002");
        BecomingPartnerActivity other = Robolectric.buildActivity(BecomingPartnerActivity.class,
                new Intent().putExtra("villageData", VillageCommunityDetailActivity.villageData).putExtra("payMoney", 99.0))
                .setup().get();
        ((TextView) other.findViewById(R.id.tv_partner_community_predict_people_number)).setText("80");
        assertEquals("该村社已有合伙人", toast(() -> other.findViewById(R.id.tv_become_partner).performClick()));
    }
}
