/*
 * Checks how the grant list renders two grants seeded for 王五. One is received from 李四 and still
 * current; the other is given to 李四 and ended yesterday. The grants are placed in the backend
 * before the screen opens, and the assertions read the row texts and the visibility of the cancel
 * view.
 */
package com.jalrevan.wellbeing.social;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.newfunction.activity.MyGrantActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.SocialRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The grant list's rules: an expired grant offers its granter a renewal; a grantee gets no action. */
@RunWith(RobolectricTestRunner.class)
public class GrantRulesTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void expiredAndReceivedGrants() throws Exception {
        int li = Social.user("13900004061", "李四");
        Fragment me = Social.tab("13900004062", "王五", R.id.bottom_tv_me, MeFragment.class);
        int wang = AbSharedUtil.getInt(me.getActivity(), "userId");
        // Yesterday's date comes from the clock, with 86400000 ms as one day, so the given grant
        // is already expired whenever the test runs; the yyyy-MM-dd format matches the etime
        // field.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        // Grant 9001 runs from 王五 to 李四 and ends yesterday; 9002 runs from 李四 to 王五 and ends in
        // 2099, so it stays current.
        SocialRoutes.current().grants.add(grant(9001, wang, "王五", li, "李四", yesterday));
        SocialRoutes.current().grants.add(grant(9002, li, "李四", wang, "王五", "2099-01-01"));

        MyGrantActivity grants = Social.open(me.getActivity(), me.getView().findViewById(R.id.rl_new1_mygrant), MyGrantActivity.class);
        RecyclerView list = grants.findViewById(R.id.rv_mygrant);
        // The wait needs at least the two seeded grants; the item count is allowed to be larger.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        Social.layout(list);
        // The received grant, seeded second, lays out first, and the given one second.
        View received = list.getChildAt(0);
        View given = list.getChildAt(1);
        assertTrue(TestEnv.texts(received).contains("李四授权给您"));
        // A grantee's row hides the cancel action entirely rather than disabling it.
        assertEquals(View.GONE, received.findViewById(R.id.tv_grant_cancle).getVisibility());
        assertTrue(TestEnv.texts(given).contains("您授权给李四"));
        assertTrue(TestEnv.texts(given).contains("授权已到期"));
        assertTrue(TestEnv.texts(given).contains("重新授权"));
    }

    /**
     * Builds a grant with type 1, status 0 and a fixed creation time; GrantTest reads status 1
     * after a revoke.
     */
    private static Map<String, Object> grant(int id, int from, String fromName, int to, String toName, String etime) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("userId", from);
        g.put("userName", fromName);
        g.put("authorizationUserId", to);
        g.put("authorizationUserName", toName);
        g.put("type", 1);
        g.put("status", 0);
        g.put("ctime", "2020-01-01 10:00:00");
        g.put("etime", etime);
        return g;
    }
}
