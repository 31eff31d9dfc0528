/*
 * Drives one user through the city-partner flow under Robolectric, from start to end. The path
 * runs from the banner to the campaign list, the rule and the join form with its city picker, then
 * the WeChat-paid fee, the joined account, the nearby-community map, and the account reached again
 * from the list. Each screen is built from the intent the previous screen started, so every step
 * depends on the one before it. TestEnv.waitFor polling sits between taps and assertions wherever
 * data arrives asynchronously. The text, toast, payPopup and showsRecord helpers come from
 * CommunityPartnerTest.
 */
package com.jalrevan.wellbeing.partner;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.baidu.mapapi.map.Marker;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.ProgramActivity;
import com.jalrevan.wellbeing.newfunction.adapter.OldAndNewProgramAdapter;
import com.jalrevan.wellbeing.newfunction.bean.ProgramNewBean;
import com.jalrevan.wellbeing.newfunction.citypartner.adapter.CityPartnerMultiAdapter;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.BecomeCityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerRuleActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.NearByCommunityPartnerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.AccountRoutes;
import backend.PartnerRoutes;

import static com.jalrevan.wellbeing.partner.CommunityPartnerTest.payPopup;
import static com.jalrevan.wellbeing.partner.CommunityPartnerTest.showsRecord;
import static com.jalrevan.wellbeing.partner.CommunityPartnerTest.text;
import static com.jalrevan.wellbeing.partner.CommunityPartnerTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * City partner: the city-partner campaign from the campaign list the home banner opens, its rule and fee from the
 * server, the fee paid through WeChat; the account that opens then with its records, and a nearby community booked
 * on the map from it; back through the list, the account again. On the default small screen the account's card fills
 * the screen, so the records come before their row is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPartnerTest {

    /**
     * Undoes the two process-wide settings this test makes, so a later test starts with no WeChat
     * pay entry and no fixed location.
     */
    @After
    public void reset() throws Exception {
        WeChat.uninstalled();
        System.clearProperty("baidu.location");
    }

    /** Taps the city-partner campaign in the list. */
    private static void openCampaign(ProgramActivity programs) throws Exception {
        RecyclerView list = programs.findViewById(R.id.recyclerView_pro);
        TestEnv.waitForCampaigns(list);
        // A one-slot array lets the lambda write the found position, with -1 meaning not found
        // yet. Each poll rescans the list and keeps the last item of activity type 5, so types [3,
        // 5, 1] give position 1. The poll only succeeds once that row also has a bound view
        // holder, because the click needs its itemView.
        int[] at = {-1};
        TestEnv.waitFor(() -> {
            List<?> items = ((OldAndNewProgramAdapter<?>) list.getAdapter()).getDatas();
            for (int i = 0; i < items.size(); i++) {
                at[0] = items.get(i) instanceof ProgramNewBean.DataBean && ((ProgramNewBean.DataBean) items.get(i)).getActivityType() == 5 ? i : at[0];
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        list.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
    }

    /**
     * Searches root and its descendants depth-first and clicks the first Button whose text equals
     * text exactly. It fails the test with an AssertionError if no Button matches.
     */
    private static void clickText(View root, String text) {
        for (View v : all(root)) {
            if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Flattens the view tree in pre-order, root first and then each child's subtree in child
     * order, so clickText and marker see views from top to bottom.
     */
    private static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void becomeCityPartnerThenBookANearbyCommunity() throws Exception {
        TestEnv.start();
        // The intent returned by registerAndLogin starts the home screen as that freshly
        // registered user.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900010101")).setup().get();
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        TestEnv.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == AccountRoutes.current().banners.size()
                && banner.getChildCount() > 0); // the banners loaded (a tap on the placeholder before goes nowhere)
        // The first banner page opens the campaign list.
        banner.getChildAt(0).performClick();
        ProgramActivity programs = Robolectric.buildActivity(ProgramActivity.class,
                TestEnv.nextStarted(home, ProgramActivity.class)).setup().get();
        openCampaign(programs);
        Activity rule = Robolectric.buildActivity(CityPartnerRuleActivity.class,
                TestEnv.nextStarted(programs, CityPartnerRuleActivity.class)).setup().get();
        assertFalse(text(rule, R.id.tv_rule_content).isEmpty());
        rule.findViewById(R.id.tv_goto_join_city_partner).performClick();
        BecomeCityPartnerActivity form = Robolectric.buildActivity(BecomeCityPartnerActivity.class,
                TestEnv.nextStarted(rule, BecomeCityPartnerActivity.class)).setup().visible().get();
        // Submitting before a city is chosen is refused with a toast.
        assertEquals("请选择所在城市！", toast(() -> form.findViewById(R.id.tv_become_partner).performClick()));
        form.findViewById(R.id.tv_city_partner_where_city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Accepts the picker's default choice, which the next line checks.
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市", text(form, R.id.tv_city_partner_where_city));
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        form.findViewById(R.id.tv_become_partner).performClick();
        PopupWindow popup = payPopup();
        // This fee is also the amount passed to WeChat.pays and the amount shown in the join
        // record later.
        assertEquals("999.0", ((TextView) popup.getContentView().findViewById(R.id.popwindow_money)).getText().toString());
        WeChat.install();
        popup.getContentView().findViewById(R.id.confirm_buy).performClick(); // WeChat is the popup's first choice
        // Pays as WeChat would and returns the app's pay-result screen, which starts the partner
        // account.
        Activity paid = WeChat.pays(form, "999.0");
        Activity joined = Robolectric.buildActivity(CityPartnerActivity.class,
                TestEnv.nextStarted(paid, CityPartnerActivity.class)).create().start().visible().resume().get();
        // The promotion code on the card is the account stored in shared preferences under
        // userAccount.
        String code = AbSharedUtil.getString(joined, "userAccount");
        RecyclerView rows = joined.findViewById(R.id.rv_info_all);
        TestEnv.waitFor(() -> TestEnv.texts(joined.getWindow().getDecorView()).contains("推广码：" + code)
                && ((CityPartnerMultiAdapter) rows.getAdapter()).getInvitationData() != null); // the records came, their row below
        // The join payment shows as a record of -999.0, matching the fee paid above.
        TestEnv.waitFor(() -> showsRecordBelow(joined, "加入合伙人支付 -999.0元"));

        // the map around the user's place: zoomed in, the communities there show; one is booked once
        PartnerRoutes.current().community("西村", "西安市未央区", 34.301, 108.941);
        // Puts the user at 34.30, 108.94, right beside the community just added at 34.301,
        // 108.941, so it falls inside the zoomed-in map.
        System.setProperty("baidu.location", "34.30,108.94");
        // The right-hand title button opens the nearby-community map.
        joined.findViewById(R.id.tvright).performClick();
        Activity map = Robolectric.buildActivity(NearByCommunityPartnerActivity.class,
                TestEnv.nextStarted(joined, NearByCommunityPartnerActivity.class)).setup().visible().get();
        View mapView = map.findViewById(R.id.map_view);
        // Lets one frame pass before the zoom button is clicked.
        TestEnv.waitFor(() -> true);
        clickText(mapView, "+");
        // Markers are found as views tagged with a Marker, so the test polls until one has been
        // drawn.
        TestEnv.waitFor(() -> marker(mapView) != null);
        marker(mapView).performClick();
        assertEquals("西村", text(map, R.id.tv_community_name));
        // Clicking the info window, which is the label's parent, books the community. The same tap
        // a second time is refused just below.
        assertEquals("预约成功！", toast(() -> ((View) map.findViewById(R.id.infowindow_tv_label).getParent()).performClick()));
        marker(mapView).performClick();
        assertEquals("此村社已被预约！", toast(() -> ((View) map.findViewById(R.id.infowindow_tv_label).getParent()).performClick()));

        // back through the campaign list: the partner's account with its records
        openCampaign(programs);
        Activity account = Robolectric.buildActivity(CityPartnerActivity.class,
                TestEnv.nextStarted(programs, CityPartnerActivity.class)).create().start().visible().resume().get();
        TestEnv.waitFor(() -> showsRecordBelow(account, "加入合伙人支付 -999.0元"));
    }

    /** Whether the account, scrolled down to its records, shows the record (no pull-down). */
    private static boolean showsRecordBelow(Activity account, String record) {
        ((RecyclerView) account.findViewById(R.id.rv_info_all)).scrollToPosition(1);
        // The scroll has to come first. On the default screen row 1 is off screen, so
        // rv_extension_list would not be bound and showsRecord would return false.
        return showsRecord(account, record);
    }

    /**
     * Returns the first view in the map's tree whose tag is a Marker, or null, so callers can poll
     * until one appears.
     */
    private static View marker(View map) {
        for (View v : all(map)) {
            if (v.getTag() instanceof Marker) {
                return v;
            }
        }
        return null;
    }
}
