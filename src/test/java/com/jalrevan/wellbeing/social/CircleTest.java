/*
 * Exercises the 发现 tab's circles and red points against the test server's SocialRoutes data. A
 * stranger's new work lights the home works point until the works screen is visited. After that,
 * the guest circle must list friends' and the user's own dynamics but not the stranger's. A group
 * is then created and joined, and its new posts light the group point. Visiting the group records
 * the visit and lists its posts, a reused row rebinds its text, the day filter applies, and the
 * point clears on return. Each step relies on the state the previous step left.
 */
package com.jalrevan.wellbeing.social;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.GroupActivity;
import com.jalrevan.wellbeing.activity.GuestCircleActivity;
import com.jalrevan.wellbeing.newfunction.activity.GrounpCircleActivity;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.fragment.FindFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.SocialRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 发现 tab's guest circle — my friends' dynamics and mine, not strangers'; a group's circle (by day too) and its red point; the home page's point for new works. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void guestCircleShowsFriendsOnly() throws Exception {
        int li = Social.user("13900004041", "李四");
        int stranger = Social.user("13900004042", "钱七");
        // A stranger's new work, which should turn on the works red point for 王五.
        Social.call("fulu/production/creatProduction", "gsonStr=" + java.net.URLEncoder.encode("{\"userId\":" + stranger
                + ",\"title\":\"春\",\"content\":\"春眠不觉晓\",\"typeOneId\":1,\"typeTwoId\":1}", "UTF-8"));
        Fragment find = Social.tab("13900004043", "王五", R.id.bottom_tv_find, FindFragment.class);
        // 王五's id is read from the preferences stored at login. It keys the server's visit and
        // friend records.
        int wang = AbSharedUtil.getInt(find.getActivity(), "userId");
        View worksPoint = find.getActivity().findViewById(R.id.iv_entry_redpoint);
        TestEnv.waitFor(() -> worksPoint.getVisibility() == View.VISIBLE);
        open(home(find), R.id.iv_entry_opus, com.jalrevan.wellbeing.newfunction.activity.OpusActivity.class);
        // The server records the visit to the works under the key 1: for 王五. Waiting for it makes
        // sure the works count as seen before the steps that follow.
        TestEnv.waitFor(() -> SocialRoutes.current().visits.getOrDefault(wang, java.util.Collections.emptyMap()).containsKey("1:")); // the works seen now
        // The friendship is made after the stranger's work but before the posts, so only 李四's and
        // 王五's posts should reach the guest circle.
        SocialRoutes.current().befriend(wang, li);
        Social.post(li, "李四家的新房子");
        Social.post(stranger, "陌生人的动态");
        Social.post(wang, "王五去爬山");

        GuestCircleActivity circle = Social.open(find.getActivity(), find.getView().findViewById(R.id.find_tv_guestcircle), GuestCircleActivity.class);
        ListView list = circle.findViewById(R.id.guest_lv_dynamic);
        // Exactly two dynamics are expected, 李四's and 王五's own, with the stranger's left out.
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        Social.layout(list);
        List<String> shown = TestEnv.texts(list);
        assertTrue(shown.toString(), shown.contains("李四家的新房子") && shown.contains("王五去爬山"));
        assertFalse(shown.contains("陌生人的动态"));

        Social.call("fulu/creatGroup", "userId=" + li + "&name=" + java.net.URLEncoder.encode("山友群", "UTF-8"));
        // The group id is found by its name among the server's groups.
        String groupId = SocialRoutes.current().groups.keySet().stream()
                .filter(id -> "山友群".equals(SocialRoutes.current().groups.get(id).get("name"))).findFirst().get();
        Social.call("fulu/insertMember", "userId=" + wang + "&groupid=" + groupId);
        Social.post(li, "山顶日出");
        // A second post holding only a picture, which gives the group circle one entry with empty
        // text, checked below.
        Social.call("fulu/fortuneTreeAddUserDyna", "userId=" + li + "&type=1&dynaType=1&dynaTypeTwo=1&fileInfo="
                + java.net.URLEncoder.encode("[{\"fileName\":\"sunrise.jpg\",\"fileSize\":1}]", "UTF-8")); // a picture, no text
        // onResume is called directly so the tab asks for its red points again.
        find.onResume();
        View groupPoint = find.getView().findViewById(R.id.tv_redpoint_find_grounpcircle);
        TestEnv.waitFor(() -> groupPoint.getVisibility() == View.VISIBLE);
        assertTrue(groupPoint.getBackground() != null); // a dot to see
        org.robolectric.android.controller.ActivityController<GroupActivity> groupsScreen = org.robolectric.Robolectric
                .buildActivity(GroupActivity.class, open(find, R.id.find_tv_qunyouquan, GroupActivity.class)).setup();
        ListView groups = groupsScreen.get().findViewById(R.id.group_lv_list);
        TestEnv.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 1);
        Social.layout(groups);
        assertEquals(View.VISIBLE, groups.getChildAt(0).findViewById(R.id.tv_redpointcircle).getVisibility());
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        // Clicking the group records a visit whose key starts with 4:, separate from the works
        // visit. The visits map is read while holding the routes object's lock.
        TestEnv.waitFor(() -> { // the visit to the group's circle, recorded on its own
            synchronized (SocialRoutes.current()) {
                return SocialRoutes.current().visits.getOrDefault(wang, java.util.Collections.emptyMap()).keySet().stream()
                        .anyMatch(place -> place.startsWith("4:"));
            }
        });
        GrounpCircleActivity groupCircle = org.robolectric.Robolectric.buildActivity(GrounpCircleActivity.class,
                TestEnv.nextStarted(groupsScreen.get(), GrounpCircleActivity.class)).setup().get();
        RecyclerView posts = groupCircle.findViewById(R.id.recyclerView);
        // Each poll lays the list out again so newly loaded rows get views.
        TestEnv.waitFor(() -> { Social.layout(posts); return TestEnv.texts(posts).contains("山顶日出"); });
        assertFalse(TestEnv.texts(posts).contains("陌生人的动态"));
        // One row bound to the picture without text, then to 山顶日出, shows the text again.
        BaseQuickAdapter shownPosts = (BaseQuickAdapter) posts.getAdapter();
        // Data rows start after any header rows, so adapter position first holds data item 0.
        int first = shownPosts.getHeaderLayoutCount();
        assertEquals("", ((CurrentDynamicBean.DataBean) shownPosts.getData().get(0)).dynaContext);
        // One holder is bound first to the picture-only entry, then to 山顶日出. The second bind must
        // set the text again and make it visible, as a recycled row would need.
        BaseViewHolder reused = (BaseViewHolder) shownPosts.createViewHolder(posts, shownPosts.getItemViewType(first));
        shownPosts.bindViewHolder(reused, first);
        shownPosts.bindViewHolder(reused, first + 1);
        assertEquals("山顶日出", ((TextView) reused.getView(R.id.space_tv_content)).getText().toString());
        assertEquals(View.VISIBLE, reused.getView(R.id.space_tv_content).getVisibility());
        Social.click(groupCircle, R.id.tv_right); // 穿越: the posts of a day picked on the wheel, today
        // Confirms the wheel's default day, today.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
        TextView travel = groupCircle.findViewById(R.id.tv_right);
        // A label ending in 取消 shows the day filter is on, and today's posts still include 山顶日出.
        assertTrue(travel.getText().toString().endsWith("取消"));
        TestEnv.waitFor(() -> { Social.layout(posts); return TestEnv.texts(posts).contains("山顶日出"); });
        // Pausing and resuming the groups screen reloads it, and after the visit the row's point
        // is gone.
        groupsScreen.pause().resume();
        TestEnv.waitFor(() -> { Social.layout(groups); return groups.getChildAt(0).findViewById(R.id.tv_redpointcircle).getVisibility() == View.GONE; });
    }

    /**
     * Finds the home page fragment among the activity's fragments, or returns null if it is not
     * added; its view holds the works entry.
     */
    private static Fragment home(Fragment tab) {
        for (Fragment f : tab.getActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalrevan.wellbeing.newfunction.fragment.home.HomeUrGradeFragment) {
                return f;
            }
        }
        return null;
    }

    /**
     * Lets pending work settle through Social.idle, clicks the view in the fragment, and returns
     * the intent of the screen that click started.
     */
    private static android.content.Intent open(Fragment tab, int id, Class<?> screen) throws Exception {
        Social.idle();
        tab.getView().findViewById(id).performClick();
        return TestEnv.nextStarted(tab.getActivity(), screen);
    }
}
