/*
 * Drives the friend screens under Robolectric against the in-memory SocialRoutes backend, with 王五
 * as the signed-in user. Two requests to him are seeded; one is accepted and one refused from the
 * new-friends list, and the accepted friend then shows in the saloon contact list. The add-guest
 * search is then checked: adding oneself is refused, a request is sent, the asked row shows as
 * pending, and a different number's row can ask again. Finally 李四 removes the friendship and the
 * list empties. Backend lists such as requests and friends are read directly to confirm that each
 * tap reached the server side, so the steps must run in this order.
 */
package com.jalrevan.wellbeing.social;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.AddGuestsActivity;
import com.jalrevan.wellbeing.activity.NewFriendsActivity;
import com.jalrevan.wellbeing.fragment.SaloonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.SocialRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Friends — a request answered from 新的朋友, the friend list, and adding a guest found by phone. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void acceptRequestsThenFindAndAskAGuest() throws Exception {
        int li = Social.user("13900004011", "李四");
        int zhao = Social.user("13900004012", "赵六");
        Fragment saloon = Social.tab("13900004013", "王五", R.id.bottom_tv_saloon, SaloonFragment.class);
        int wang = AbSharedUtil.getInt(saloon.getActivity(), "userId");
        // Requests go straight into the backend before the new-friends screen opens, so its first
        // load returns both; each is built by request() with zhuangtai 1.
        SocialRoutes.current().requests.add(request(li, wang));
        SocialRoutes.current().requests.add(request(zhao, wang));

        NewFriendsActivity requests = Social.open(saloon.getActivity(), saloon.getView().findViewById(R.id.rl_new1_bk), NewFriendsActivity.class);
        ListView list = requests.findViewById(R.id.friend_lv_request);
        // Loading is asynchronous, so the test waits for the adapter to hold both seeded rows
        // before it touches any child view.
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Rows exist as child views only after a layout pass, and getChildAt below depends on
        // that.
        Social.layout(list);
        assertTrue(TestEnv.texts(list).contains("李四"));
        // Row 1 is accepted and row 0 refused; the asserts that follow show row 1 is 李四 and row 0
        // is 赵六, so the two rows appear in the reverse of the order they were seeded.
        list.getChildAt(1).findViewById(R.id.request_tv_accepter).performClick();
        TestEnv.waitFor(() -> SocialRoutes.current().friends.containsKey(wang));
        list.getChildAt(0).findViewById(R.id.request_tv_refuse).performClick();
        // The refusal shows up as zhuangtai 3 on the second seeded request, 赵六's; the test polls
        // that field because it has no toast to check.
        TestEnv.waitFor(() -> (Integer) SocialRoutes.current().requests.get(1).get("zhuangtai") == 3);
        assertTrue(SocialRoutes.current().friends.get(wang).containsKey(li));
        assertTrue(!SocialRoutes.current().friends.get(wang).containsKey(zhao));

        // onResume is called by hand so the fragment reloads its contacts after the accept.
        saloon.onResume();
        ListView friends = saloon.getView().findViewById(R.id.lv_contact);
        // Exactly one friend is expected, because only 李四 was accepted.
        TestEnv.waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
        Social.layout(friends);
        assertTrue(TestEnv.texts(friends).contains("李四"));

        AddGuestsActivity add = Social.open(saloon.getActivity(), saloon.getView().findViewById(R.id.rl_new1_add), AddGuestsActivity.class);
        ListView found = add.findViewById(R.id.guest_lv_result);
        ((EditText) add.findViewById(R.id.guest_et_input)).setText("13900004013");
        TestEnv.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        Social.layout(found);
        found.getChildAt(0).findViewById(R.id.guest_bt_add).performClick();
        assertTrue(ShadowToast.showedToast("不能添加自己"));

        ((EditText) add.findViewById(R.id.guest_et_input)).setText("13900004012");
        // Layout runs inside the condition because the rows are rebuilt when the new search
        // answers.
        TestEnv.waitFor(() -> { Social.layout(found); return TestEnv.texts(found).contains("13900004012"); });
        found.getChildAt(0).findViewById(R.id.guest_bt_add).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("发送成功"));
        // Index 2 is the request just sent, after the two seeded ones; it must run from 王五 to 赵六.
        Map<String, Object> asked = SocialRoutes.current().requests.get(2);
        assertEquals(wang, asked.get("userId"));
        assertEquals(zhao, asked.get("friendUserId"));
        // A one-element array lets the anonymous observer set a flag that the lambda below can
        // read, since captured locals must be effectively final.
        boolean[] rebound = {false};
        // The observer is registered before the repeat search so the rebinding can be detected;
        // comparing texts would not work because they already match.
        found.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                rebound[0] = true;
            }
        });
        ((EditText) add.findViewById(R.id.guest_et_input)).setText("13900004012"); // a later search (as typing sends) binds the rows again
        TestEnv.waitFor(() -> rebound[0]);
        Social.layout(found);
        Button askedRow = found.getChildAt(0).findViewById(R.id.guest_bt_add);
        // The row for someone already asked now reads 申请中 and its button is disabled.
        assertEquals("申请中", askedRow.getText().toString());
        assertTrue(!askedRow.isEnabled());

        ((EditText) add.findViewById(R.id.guest_et_input)).setText("13900004011"); // the next search's row asks afresh
        TestEnv.waitFor(() -> { Social.layout(found); return TestEnv.texts(found).contains("13900004011"); });
        // The failure message prints the row texts, so a failing run shows what the rows held.
        assertTrue(TestEnv.texts(found).toString(), Social.button(found, "添加").isEnabled());

        // 李四 ends the friendship on his phone: the next load empties the friend list on screen too.
        Social.call("fulu/deleteFriend", "userId=" + li + "&friendUserId=" + wang);
        saloon.onResume();
        // The count must fall to zero through the reload that onResume starts, which shows the
        // deletion made on the other phone.
        TestEnv.waitFor(() -> friends.getAdapter().getCount() == 0);
        // The condition is always true, so any effect of this call comes only from what waitFor
        // does before its first check.
        TestEnv.waitFor(() -> true);
        Social.layout(friends);
        // A child count of zero after layout confirms that the views emptied, not only the
        // adapter.
        assertEquals(0, friends.getChildCount());
    }

    /**
     * Builds a pending friend request in the backend's map shape: the sender, the receiver and
     * zhuangtai 1, with the keys in insertion order.
     */
    private static Map<String, Object> request(int from, int to) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("userId", from);
        m.put("friendUserId", to);
        m.put("zhuangtai", 1);
        return m;
    }
}
