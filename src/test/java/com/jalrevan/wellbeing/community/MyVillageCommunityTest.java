package com.jalrevan.wellbeing.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.SearchResultOfCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.bean.CreateVillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.request.VillageCommunityRepository2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.AccountRoutes;
import backend.CommunityRoutes;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: my communities from the Me tab, finding and joining a community, and the creator's detail and management hubs. */
@RunWith(RobolectricTestRunner.class)
public class MyVillageCommunityTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    /** Logs the phone in and opens 我的村社 from the Me tab. */
    private static ActivityController<MyVillageCommunityActivity> myCommunities(String phone, boolean realNamed) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin(phone)).setup().get();
        AccountRoutes.current().users.get(AbSharedUtil.getInt(home, "userId")).put("identityState", realNamed ? 1 : 0);
        home.findViewById(R.id.bottom_tv_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment me = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = f;
            }
        }
        me.getView().findViewById(R.id.rl_new1_myvillagecommunity).performClick();
        Intent next = TestEnv.nextStarted(home, MyVillageCommunityActivity.class);
        return Robolectric.buildActivity(MyVillageCommunityActivity.class, next).setup();
    }

    /** A community created through the app's own request (as its create screen sends it), then approved by the platform. */
    private static CreateVillageCommunityBean create(int userId, String name, int groups) throws Exception {
        CreateVillageCommunityBean[] answer = new CreateVillageCommunityBean[1];
        String json = "{\"communityName\":\"" + name + "\",\"proposerUserName\":\"张三\",\"proposerPhone\":\"13900007999\","
                + "\"communityProvince\":\"浙江省\",\"communityCity\":\"杭州市\",\"communityAddress\":\"西湖区" + name + "\","
                + "\"communityGroupNum\":" + groups + ",\"userGroupNum\":1,\"type\":1,\"userId\":" + userId
                + ",\"longitude\":\"120.1\",\"latitude\":\"30.2\",\"communityStyle\":\"a.jpg\",\"communityIntro\":\"简介\"}";
        new VillageCommunityRepository2().createVillageCommunity(json, new Observer<CreateVillageCommunityBean>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(CreateVillageCommunityBean b) { answer[0] = b; }
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onComplete() { }
        });
        TestEnv.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    private static View rowOf(RecyclerView list, int position) throws Exception {
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void findJoinThenCreatorOpensDetailAndManagement() throws Exception {
        ActivityController<MyVillageCommunityActivity> creatorScreen = myCommunities("13900007001", true);
        MyVillageCommunityActivity creatorMine = creatorScreen.get();
        int creator = AbSharedUtil.getInt(creatorMine, "userId");
        CreateVillageCommunityBean made = create(creator, "青山村", 3);
        assertTrue(made.info, made.status);
        assertEquals("您已经创建过村社了!", create(creator, "绿水村", 2).info);
        CommunityRoutes.current().communities.get(1).put("checkStatus", 1); // the platform's review

        // On one phone: the creator sees the community as created by them, opens its detail and from there its management.
        creatorScreen.pause().resume();
        RecyclerView own = rowOf(creatorMine.findViewById(R.id.rv_myvillagecommunity), 0).findViewById(R.id.rv_myvillagecommunity);
        TestEnv.waitFor(() -> own.getAdapter().getItemCount() > 0);
        own.measure(0, 0);
        own.layout(0, 0, 480, 2000);
        View created = rowOf(own, 0);
        assertTrue(TestEnv.texts(created).contains("我创建的"));
        created.findViewById(R.id.iv_villagecommunity_pictrue).performClick();
        VillageCommunityDetailActivity detail = Robolectric.buildActivity(VillageCommunityDetailActivity.class,
                TestEnv.nextStarted(creatorMine, VillageCommunityDetailActivity.class)).setup().get();
        assertEquals(1, VillageCommunityDetailActivity.currentCommunityId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_right).getVisibility());
        detail.findViewById(R.id.tv_right).performClick();
        VillageCommunityManagerActivity manager = Robolectric.buildActivity(VillageCommunityManagerActivity.class,
                TestEnv.nextStarted(detail, VillageCommunityManagerActivity.class)).setup().get();
        TestEnv.waitFor(() -> TestEnv.texts(manager.getWindow().getDecorView()).contains("已使用0.00MB/1G"));
        assertEquals(1, VillageCommunityManagerActivity.currentIsAdmin);

        // Then another user logs in. Without real name, looking for a community brings the no-author popup.
        ActivityController<MyVillageCommunityActivity> screen = myCommunities("13900007002", false);
        MyVillageCommunityActivity mine = screen.get();
        int joiner = AbSharedUtil.getInt(mine, "userId");
        View top = rowOf(mine.findViewById(R.id.rv_myvillagecommunity), 0);
        TestEnv.waitFor(() -> top.findViewById(R.id.ll_nohavevillage).getVisibility() == View.VISIBLE);
        top.findViewById(R.id.tv_addcommunity).performClick();
        TestEnv.waitFor(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tv_goto_author) != null);

        // With real name the user finds 青山村 by address and applies to join it; a second application is refused.
        AccountRoutes.current().users.get(joiner).put("identityState", 1);
        screen.pause().resume();
        TestEnv.waitFor(() -> identity(mine) == 1);
        top.findViewById(R.id.tv_addcommunity).performClick();
        SearchResultOfCommunityActivity search = Robolectric.buildActivity(SearchResultOfCommunityActivity.class,
                TestEnv.nextStarted(mine, SearchResultOfCommunityActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search_content)).setText("西湖区");
        View row = rowOf(search.findViewById(R.id.rv_finds), 0);
        assertTrue(TestEnv.texts(row).contains("青山村"));
        for (String toast : new String[]{"申请已提交!", "您已提交过申请，请等待审核"}) {
            row.findViewById(R.id.tv_villagecommunity_entry_group).performClick();
            Dialog join = ShadowDialog.getLatestDialog();
            join.findViewById(R.id.tv_apply_joinin).performClick();
            TestEnv.waitFor(() -> ShadowToast.showedToast(toast));
        }
        assertEquals(1, CommunityRoutes.current().applies.size());
        assertEquals(joiner, CommunityRoutes.current().applies.get(0).get("userId"));

    }

    private static android.widget.PopupWindow latestPopup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static int identity(MyVillageCommunityActivity screen) throws Exception {
        java.lang.reflect.Field f = MyVillageCommunityActivity.class.getDeclaredField("identityState");
        f.setAccessible(true);
        return f.getInt(screen);
    }
}
