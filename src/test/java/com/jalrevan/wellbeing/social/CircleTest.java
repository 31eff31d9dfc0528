package com.jalrevan.wellbeing.social;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.GuestCircleActivity;
import com.jalrevan.wellbeing.fragment.FindFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.SocialRoutes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11: the 发现 tab's guest circle — my friends' dynamics and mine, not strangers'. */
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
        Fragment find = Social.tab("13900004043", "王五", R.id.bottom_tv_find, FindFragment.class);
        int wang = AbSharedUtil.getInt(find.getActivity(), "userId");
        SocialRoutes.current().befriend(wang, li);
        Social.post(li, "李四家的新房子");
        Social.post(stranger, "陌生人的动态");
        Social.post(wang, "王五去爬山");

        GuestCircleActivity circle = Social.open(find.getActivity(), find.getView().findViewById(R.id.find_tv_guestcircle), GuestCircleActivity.class);
        ListView list = circle.findViewById(R.id.guest_lv_dynamic);
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        Social.layout(list);
        List<String> shown = TestEnv.texts(list);
        assertTrue(shown.toString(), shown.contains("李四家的新房子") && shown.contains("王五去爬山"));
        assertFalse(shown.contains("陌生人的动态"));
    }
}
