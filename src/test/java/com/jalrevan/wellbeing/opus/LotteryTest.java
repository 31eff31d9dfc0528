package com.jalrevan.wellbeing.opus;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.MyPrizeActivity;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.ReceiveThePrizeActivity;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.SendPhoneLuckDrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import backend.P6Routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 lucky-number lottery: one draw a day; the first to hit the day's number wins once, claims it with an address, and finds it among the prizes. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    private final Random usual = P6Routes.lottery;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        P6Routes.lottery = new Random() {
            @Override
            public int nextInt(int bound) {
                return 7; // every number drawn is "007"
            }
        };
    }

    @After
    public void tearDown() {
        P6Routes.lottery = usual;
    }

    private static SendPhoneLuckDrawActivity draw(int activityId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendPhoneLuckDrawActivity.class)
                .putExtra("activityId", activityId).putExtra("activityRule", "每日抽取幸运号");
        SendPhoneLuckDrawActivity screen = Robolectric.buildActivity(SendPhoneLuckDrawActivity.class, intent).setup().get();
        TestEnv.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_sendphone_luckdraw_lucknumbers)).getText().toString().equals("今日幸运号:007"));
        TestEnv.waitFor(() -> true);
        screen.findViewById(R.id.tv_sendphone_luckdraw_start).performClick();
        return screen;
    }

    private static PopupWindow popup(int id) throws Exception {
        TestEnv.waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theFirstHitWinsAndClaimsTheLaterOnesDoNot() throws Exception {
        int activityId = P6Routes.newCampaign(3, 2, "百日送话费", "每日抽取幸运号");
        TestEnv.registerAndLogin("13900006301");
        SendPhoneLuckDrawActivity first = draw(activityId);
        PopupWindow won = popup(R.id.tv_lucky_gotoreceiver);
        won.getContentView().findViewById(R.id.tv_lucky_gotoreceiver).performClick();
        ReceiveThePrizeActivity receive = Robolectric.buildActivity(ReceiveThePrizeActivity.class,
                TestEnv.nextStarted(first, ReceiveThePrizeActivity.class)).setup().get();
        ShadowToast.reset();
        ((TextView) receive.findViewById(R.id.et_receiver_name)).setText("李雷");
        ((TextView) receive.findViewById(R.id.et_receiver_phone)).setText("12345");
        TestEnv.waitFor(() -> true);
        receive.findViewById(R.id.btn_receiver).performClick();
        assertTrue(ShadowToast.showedToast("请输入有效的电话!"));
        ((TextView) receive.findViewById(R.id.et_receiver_phone)).setText("13900006301");
        ((TextView) receive.findViewById(R.id.et_receiver_address)).setText("杭州市西湖区");
        TestEnv.waitFor(() -> true);
        receive.findViewById(R.id.btn_receiver).performClick();
        MyPrizeActivity prizes = Robolectric.buildActivity(MyPrizeActivity.class,
                TestEnv.nextStarted(receive, MyPrizeActivity.class)).setup().get();
        TestEnv.waitFor(() -> TestEnv.texts(prizes.findViewById(R.id.rv_myprizes)).contains("话费"));

        // the same user draws once a day
        ShadowToast.reset();
        draw(activityId);
        TestEnv.waitFor(() -> ShadowToast.showedToast("今日已抽奖，明天再来吧"));

        // another user hits the same number after the day's prize is gone
        TestEnv.registerAndLogin("13900006302");
        draw(activityId);
        PopupWindow lost = popup(R.id.tv_nolucky_label1);
        assertEquals("此号已中奖", ((TextView) lost.getContentView().findViewById(R.id.tv_nolucky_label1)).getText().toString());
    }
}
