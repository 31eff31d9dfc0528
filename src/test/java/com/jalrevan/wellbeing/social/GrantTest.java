/*
 * Walks the grant flow for 王五. He starts on the publish screen's act-for-others page, opens the
 * add-grant form and picks an end date a year ahead. He is refused until he chooses users, then
 * selects both friends on the selection screen and saves two grants. The grant list is then
 * searched, one grant is deleted in manager mode and the other revoked, and the backend grants are
 * checked through mine() after each step. The selection screen is started for a result, so it is
 * built from the recorded intent and its result is handed back by hand; Robolectric does not
 * perform that round trip itself.
 */
package com.jalrevan.wellbeing.social;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.PublishDynamicActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.newfunction.activity.AddGrantActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyGrantActivity;
import com.jalrevan.wellbeing.newfunction.activity.PublicDynaReplaceOtherPeopleActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectGrantUsersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.AccountRoutes;
import backend.SocialRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From 代替谁发, letting two friends post for me until a day; the grant list searched, one deleted, one revoked. */
@RunWith(RobolectricTestRunner.class)
public class GrantTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void grantFromPublishThenSearchDeleteRevoke() throws Exception {
        int li = Social.user("13900004001", "李四");
        int zhao = Social.user("13900004002", "赵六");
        // Home is built directly from the login intent, so the user name is set in the account
        // backend afterwards.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900004003")).setup().get();
        int wang = AbSharedUtil.getInt(home, "userId");
        AccountRoutes.current().users.get(wang).put("userName", "王五");
        // Both friendships are made so the selection screen lists exactly two users.
        SocialRoutes.current().befriend(wang, li);
        SocialRoutes.current().befriend(wang, zhao);

        PublishDynamicActivity publish = Social.publishScreen(home);
        PublicDynaReplaceOtherPeopleActivity others = Social.open(publish,
                publish.findViewById(R.id.tv_replace_user_public_dyna), PublicDynaReplaceOtherPeopleActivity.class);
        AddGrantActivity add = Social.open(others, others.findViewById(R.id.tv_right), AddGrantActivity.class);
        Social.click(add, R.id.et_select_grant_endtime);
        Dialog picker = ShadowDialog.getLatestDialog();
        android.widget.EditText year = Social.find(picker.getWindow().getDecorView(), android.widget.EditText.class);
        // The first EditText in the date dialog is taken as the year and set one ahead of now, so
        // the end date lies in the future.
        year.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        Social.button(picker.getWindow().getDecorView(), "确定").performClick();
        // Saving with a date but no users must be refused with a toast.
        Social.click(add, R.id.tv_grant);
        assertTrue(ShadowToast.showedToast("请选择授权用户"));

        Social.click(add, R.id.et_select_grant_tousers);
        // The started-for-result intent is kept so receiveResult below can match the request it
        // answers.
        android.content.Intent toSelect = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectGrantUsersActivity select = Robolectric.buildActivity(SelectGrantUsersActivity.class, toSelect).setup().get();
        RecyclerView users = select.findViewById(R.id.rv_can_grant_users);
        TestEnv.waitFor(() -> users.getAdapter().getItemCount() == 2);
        Social.layout(users);
        users.getChildAt(0).performClick();
        // Queued work runs and layout is redone after the first tap, since the tap may rebind the
        // rows before the second one is tapped.
        Social.idle();
        Social.layout(users);
        users.getChildAt(1).performClick();
        Social.click(select, R.id.tv_right);
        shadowOf(add).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Each chosen name is followed by a space, including the last.
        assertEquals("李四 赵六 ", ((TextView) add.findViewById(R.id.et_select_grant_tousers)).getText().toString());
        Social.click(add, R.id.tv_grant);
        TestEnv.waitFor(add::isFinishing);
        // There is one grant from 王五 for each chosen friend.
        assertEquals(2, mine(wang).size());

        Fragment me = Social.showTab(home, R.id.bottom_tv_me, MeFragment.class);
        MyGrantActivity grants = Social.open(home, me.getView().findViewById(R.id.rl_new1_mygrant), MyGrantActivity.class);
        RecyclerView list = grants.findViewById(R.id.rv_mygrant);
        // The end marker 没有更多数据 shows that the first load has finished.
        TestEnv.waitFor(() -> { Social.layout(list); return TestEnv.texts(list).contains("没有更多数据"); });
        ((TextView) grants.findViewById(R.id.et_search_content)).setText("钱");
        // A search for a name no grant holds empties the adapter data.
        TestEnv.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        ((TextView) grants.findViewById(R.id.et_search_content)).setText("李");
        // First 赵六's row must disappear and then the end marker must return, so the filtered load
        // is complete before manager mode starts.
        TestEnv.waitFor(() -> { Social.layout(list); return !TestEnv.texts(list).contains("您授权给赵六"); });
        TestEnv.waitFor(() -> { Social.layout(list); return TestEnv.texts(list).contains("没有更多数据"); });
        Social.click(grants, R.id.tv_manager);
        Social.layout(list);
        // After the search for 李 only 李四's grant is listed, so the first row's select box marks
        // that grant.
        list.getChildAt(0).findViewById(R.id.iv_select).performClick();
        Social.click(grants, R.id.tv_right);
        TestEnv.waitFor(() -> ShadowToast.showedToast("删除成功"));
        // After the delete the reloaded list shows 赵六's grant, the only one left.
        TestEnv.waitFor(() -> { Social.layout(list); return TestEnv.texts(list).contains("您授权给赵六"); });
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals(zhao, mine(wang).get(0).get("authorizationUserId"));
        // The select box is hidden again, so manager mode ended with the deletion.
        assertEquals(android.view.View.GONE, list.getChildAt(0).findViewById(R.id.iv_select).getVisibility());

        list.getChildAt(0).findViewById(R.id.tv_grant_cancle).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("已取消授权"));
        // Revoking sets status 1 on the backend record rather than removing it.
        assertEquals(1, mine(wang).get(0).get("status"));
        TestEnv.waitFor(() -> { Social.layout(list); return TestEnv.texts(list).contains("授权已终止"); });
    }

    /**
     * Filters the backend grants by granter; equals compares the boxed Integer in the map with the
     * autoboxed userId.
     */
    private static java.util.List<java.util.Map<String, Object>> mine(int userId) {
        return SocialRoutes.current().grants.stream().filter(g -> g.get("userId").equals(userId))
                .collect(java.util.stream.Collectors.toList());
    }
}
