package com.jalrevan.wellbeing.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.BecomeCityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerRuleActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.NearByCommunityPartnerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.Marker;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.citypartner.service.PartnerQueryService;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import backend.PartnerRoutes;

import static com.jalrevan.wellbeing.partner.CommunityPartnerTest.pay;
import static com.jalrevan.wellbeing.partner.CommunityPartnerTest.payPopup;
import static com.jalrevan.wellbeing.partner.CommunityPartnerTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J33 city partner. ProgramActivity (the campaign list that opens it) is not in the build yet, so the rule
 * screen and the partner screen start with the Intents it sends (openCityPartnerRule, openCityPartner).
 */
@RunWith(RobolectricTestRunner.class)
public class CityPartnerTest {

    @After
    public void reset() {
        PayTask.userPays = false;
        System.clearProperty("baidu.location");
    }

    private static void clickText(View root, String text) {
        for (View v : all(root)) {
            if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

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
        TestEnv.registerAndLogin("13900010101");
        Intent program = new Intent(RuntimeEnvironment.getApplication(), CityPartnerRuleActivity.class)
                .putExtra("activityId", 7).putExtra("content", "城市合伙人规则").putExtra("payMoney", 999.0);
        Activity rule = Robolectric.buildActivity(CityPartnerRuleActivity.class, program).setup().get();
        rule.findViewById(R.id.tv_goto_join_city_partner).performClick();
        BecomeCityPartnerActivity form = Robolectric.buildActivity(BecomeCityPartnerActivity.class,
                TestEnv.nextStarted(rule, BecomeCityPartnerActivity.class)).setup().visible().get();
        assertEquals("请选择所在城市！", toast(() -> form.findViewById(R.id.tv_become_partner).performClick()));
        form.findViewById(R.id.tv_city_partner_where_city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市", ((TextView) form.findViewById(R.id.tv_city_partner_where_city)).getText().toString());
        TestEnv.waitFor(() -> true);
        form.findViewById(R.id.tv_become_partner).performClick();
        assertEquals("支付成功: ", pay(payPopup(), true));
        TestEnv.nextStarted(form, CityPartnerActivity.class);

        // back through the campaign list, which opens the partner screen with the id its detail request answers
        CityPartnerAccountInfoBean[] got = new CityPartnerAccountInfoBean[1];
        new PartnerQueryService().getAccountInfo(7, AbSharedUtil.getInt(form, "userId"), new Observer<CityPartnerAccountInfoBean>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(CityPartnerAccountInfoBean bean) { got[0] = bean; }
            public void onError(Throwable e) { }
            public void onComplete() { }
        });
        TestEnv.waitFor(() -> got[0] != null);
        Intent again = new Intent(RuntimeEnvironment.getApplication(), CityPartnerActivity.class)
                .putExtra("activityId", 7).putExtra("cityPartnerUserId", got[0].getData().getCityPartnerUser().getId());
        Activity account = Robolectric.buildActivity(CityPartnerActivity.class, again).create().start().visible().resume().get();
        String code = AbSharedUtil.getString(account, "userAccount");
        TestEnv.waitFor(() -> TestEnv.texts(account.getWindow().getDecorView()).contains("推广码：" + code));

        // the map around the user's place: zoomed in, the communities there show; one is booked once
        PartnerRoutes.current().community("西村", "西安市未央区", 34.301, 108.941);
        System.setProperty("baidu.location", "34.30,108.94");
        account.findViewById(R.id.tvright).performClick();
        Activity map = Robolectric.buildActivity(NearByCommunityPartnerActivity.class,
                TestEnv.nextStarted(account, NearByCommunityPartnerActivity.class)).setup().visible().get();
        View mapView = map.findViewById(R.id.map_view);
        TestEnv.waitFor(() -> true);
        clickText(mapView, "+");
        TestEnv.waitFor(() -> marker(mapView) != null);
        marker(mapView).performClick();
        assertEquals("西村", ((TextView) map.findViewById(R.id.tv_community_name)).getText().toString());
        assertEquals("预约成功！", toast(() -> ((View) map.findViewById(R.id.infowindow_tv_label).getParent()).performClick()));
        marker(mapView).performClick();
        assertEquals("此村社已被预约！", toast(() -> ((View) map.findViewById(R.id.infowindow_tv_label).getParent()).performClick()));
    }

    private static View marker(View map) {
        for (View v : all(map)) {
            if (v.getTag() instanceof Marker) {
                return v;
            }
        }
        return null;
    }
}
