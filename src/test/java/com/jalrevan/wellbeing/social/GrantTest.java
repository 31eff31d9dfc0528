package com.jalrevan.wellbeing.social;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.newfunction.activity.AddGrantActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyGrantActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectGrantUsersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import backend.SocialRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: grants — letting friends post for me until a day, and revoking that. */
@RunWith(RobolectricTestRunner.class)
public class GrantTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void grantTwoFriendsThenRevokeOne() throws Exception {
        int li = Social.user("13900004001", "李四");
        int zhao = Social.user("13900004002", "赵六");
        Fragment me = Social.tab("13900004003", "王五", R.id.bottom_tv_me, MeFragment.class);
        int wang = com.ab.util.AbSharedUtil.getInt(me.getActivity(), "userId");
        SocialRoutes.current().befriend(wang, li);
        SocialRoutes.current().befriend(wang, zhao);

        Social.idle();
        me.getView().findViewById(R.id.rl_new1_mygrant).performClick();
        org.robolectric.android.controller.ActivityController<MyGrantActivity> grantsScreen = org.robolectric.Robolectric
                .buildActivity(MyGrantActivity.class, TestEnv.nextStarted(me.getActivity(), MyGrantActivity.class)).setup();
        MyGrantActivity grants = grantsScreen.get();
        AddGrantActivity add = Social.open(grants, grants.findViewById(R.id.tv_right), AddGrantActivity.class);
        Social.click(add, R.id.tv_grant);
        assertTrue(ShadowToast.showedToast("请选择授权用户"));

        Social.click(add, R.id.et_select_grant_tousers);
        android.content.Intent toSelect = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectGrantUsersActivity select = org.robolectric.Robolectric.buildActivity(SelectGrantUsersActivity.class, toSelect).setup().get();
        RecyclerView users = select.findViewById(R.id.rv_can_grant_users);
        TestEnv.waitFor(() -> users.getAdapter().getItemCount() == 2);
        ShadowToast.reset();
        Social.click(select, R.id.tv_right);
        assertEquals("请选择授权用户", ShadowToast.getTextOfLatestToast());
        Social.layout(users);
        users.getChildAt(0).performClick();
        Social.idle();
        Social.layout(users);
        users.getChildAt(1).performClick();
        Social.click(select, R.id.tv_right);
        assertTrue(select.isFinishing());
        shadowOf(add).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("李四 赵六 ", ((TextView) add.findViewById(R.id.et_select_grant_tousers)).getText().toString());

        Social.click(add, R.id.et_select_grant_endtime);
        Dialog picker = ShadowDialog.getLatestDialog();
        android.widget.EditText year = Social.find(picker.getWindow().getDecorView(), android.widget.EditText.class);
        year.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        Social.button(picker.getWindow().getDecorView(), "确定").performClick();
        Social.click(add, R.id.tv_grant);
        TestEnv.waitFor(add::isFinishing);
        assertEquals(2, SocialRoutes.current().grants.size());

        grantsScreen.pause().resume();
        RecyclerView list = grants.findViewById(R.id.rv_mygrant);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        Social.layout(list);
        assertTrue(TestEnv.texts(list).contains("您授权给李四"));
        assertTrue(TestEnv.texts(list).contains("您授权给赵六"));

        list.getChildAt(0).findViewById(R.id.tv_grant_cancle).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("已取消授权"));
        Map<String, Object> revoked = SocialRoutes.current().grants.get(1);
        assertEquals(1, revoked.get("status"));
        Social.layout(list);
        assertTrue(TestEnv.texts(list).contains("重新授权"));
    }
}
