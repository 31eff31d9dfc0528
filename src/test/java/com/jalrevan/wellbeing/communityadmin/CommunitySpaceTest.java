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

/** J29: the creator buys space for the community with coins from the hub; without enough coins it is refused. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySpaceTest {

    @Test
    public void spaceBoughtWithCoins() throws Exception {
        int community = P9.community("云台村", "13900009501");
        ActivityController<com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity> hubScreen = P9.hub("13900009501", "云台村");
        Activity hub = hubScreen.get();
        TestEnv.waitFor(() -> TestEnv.texts(hub.getWindow().getDecorView()).contains("已使用0.00MB/1G"));
        hub.findViewById(R.id.tv_space_updateelev).performClick();
        ActivityController<BuyStorageSpaceOfCommunityActivity> buy = P9.next(hub, BuyStorageSpaceOfCommunityActivity.class);
        P9.rowWith(buy.get().findViewById(R.id.buyspace_list), "5G").performClick();
        TestEnv.waitFor(() -> true);
        buy.get().findViewById(R.id.buyspace_sure).performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(TestEnv.texts(pay.getContentView()).containsAll(java.util.Arrays.asList("450", "5G存储空间")));
        pay.getContentView().findViewById(R.id.confirm_buy).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("福禄币余额不足"));
        assertTrue(TestEnv.texts(P9.dialog()).contains("福禄币余额不足！"));

        AccountRoutes.current().users.get(P9.userId("13900009501")).put("fortuneCoin", 500.0); // coins from the wallet's exchange
        pay.getContentView().findViewById(R.id.confirm_buy).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("兑换成功"));
        assertTrue(buy.get().isFinishing());
        assertEquals(6, CommunityRoutes.current().communities.get(community).get("totalSpace"));
        assertEquals(50.0, AccountRoutes.current().users.get(P9.userId("13900009501")).get("fortuneCoin"));
        hubScreen.pause().resume();
        TestEnv.waitFor(() -> TestEnv.texts(hub.getWindow().getDecorView()).contains("已使用0.00MB/6G"));
    }
}
