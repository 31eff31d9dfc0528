package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.HouseHoldApplyPendingActivity;
import com.jalrevan.wellbeing.newfunction.activity.SearchResultOfCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.TransferAuthorityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerMembersActivity;
import com.jalrevan.wellbeing.newfunction.bean.CreateVillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.request.VillageCommunityRepository2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.CommunityRoutes;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: a user asks to join from the search screen, the admin takes them in from the hub, then hands the admin rights over. */
@RunWith(RobolectricTestRunner.class)
public class CommunityAdminTest {

    /** Lays out every list under the view, nested ones too. */
    private static void layoutAll(View v) {
        if (v instanceof RecyclerView) P9.find((RecyclerView) v, null);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) layoutAll(((ViewGroup) v).getChildAt(i));
    }

    @Test
    public void joinApproveAndTransferAdmin() throws Exception {
        TestEnv.start();
        TestEnv.registerAndLogin("13900009201");
        int admin = P9.userId("13900009201");
        CreateVillageCommunityBean[] made = new CreateVillageCommunityBean[1];
        new VillageCommunityRepository2().createVillageCommunity("{\"communityName\":\"东坡村\",\"proposerUserName\":\"张三\",\"proposerPhone\":\"13900009201\","
                + "\"communityAddress\":\"东坡镇九号\",\"communityGroupNum\":2,\"userGroupNum\":1,\"type\":1,\"userId\":" + admin + "}", new Observer<CreateVillageCommunityBean>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(CreateVillageCommunityBean b) { made[0] = b; }
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onComplete() { }
        });
        TestEnv.waitFor(() -> made[0] != null);
        int communityId = made[0].data.getId();
        CommunityRoutes.current().communities.get(communityId).put("checkStatus", 1); // the platform's review

        TestEnv.registerAndLogin("13900009202");
        P9.realName("13900009202", "赵六", "110101199001011234");
        int member = P9.userId("13900009202");
        SearchResultOfCommunityActivity search = Robolectric.buildActivity(SearchResultOfCommunityActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_content)).setText("东坡镇");
        P9.rowWith(search.findViewById(R.id.rv_finds), "东坡村").findViewById(R.id.tv_villagecommunity_entry_group).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_joinin).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("申请已提交!"));

        // The admin takes the application in from the hub's pending list; deciding it twice is refused.
        P9.logIn("13900009201");
        Activity hub = P9.hub(communityId, 1).get();
        hub.findViewById(R.id.ll_villagecommunity_detial_pendinghandle).performClick();
        Activity pending = Robolectric.buildActivity(HouseHoldApplyPendingActivity.class,
                TestEnv.nextStarted(hub, HouseHoldApplyPendingActivity.class)).setup().get();
        RecyclerView applies = pending.findViewById(R.id.rv_applypending_list);
        P9.rowWith(applies, "村").findViewById(R.id.tv_householdapplypending_applyagree).performClick();
        TestEnv.waitFor(() -> CommunityRoutes.current().members.get(communityId).containsKey(member));
        TestEnv.waitFor(() -> true);
        P9.rowWith(applies, "村").findViewById(R.id.tv_householdapplypending_applyagree).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("该申请已处理"));

        // The admin hands the rights to the new member from the admins' screen (a pick is needed).
        hub.findViewById(R.id.ll_villagecommunity_detial_manager).performClick();
        Activity admins = Robolectric.buildActivity(VillageCommunityManagerMembersActivity.class,
                TestEnv.nextStarted(hub, VillageCommunityManagerMembersActivity.class)).setup().get();
        TestEnv.waitFor(() -> {
            layoutAll(admins.getWindow().getDecorView());
            return TestEnv.texts(admins.getWindow().getDecorView()).contains("转移权限");
        });
        P9.click(admins.getWindow().getDecorView(), "转移权限");
        Activity transfer = Robolectric.buildActivity(TransferAuthorityActivity.class,
                TestEnv.nextStarted(admins, TransferAuthorityActivity.class)).setup().get();
        transfer.findViewById(R.id.tv_right).performClick();
        assertTrue(ShadowToast.showedToast("请选择要转移的用户"));
        P9.rowWith(transfer.findViewById(R.id.rv_members_list), "赵六").performClick();
        TestEnv.waitFor(() -> true);
        transfer.findViewById(R.id.tv_right).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("转移成功"));
        assertEquals(1, CommunityRoutes.current().members.get(communityId).get(member).get("isAdmin"));
        assertEquals(0, CommunityRoutes.current().members.get(communityId).get(admin).get("isAdmin"));
    }
}
