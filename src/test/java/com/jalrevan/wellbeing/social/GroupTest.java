/*
 * Runs one long group scenario with 王五 as owner, against the in-memory SocialRoutes backend and
 * the chat client. He creates a group, opens its chat and details, adds two friends and sends a
 * message. He then mutes 李四, lets him speak, and mutes him again. Replaying the chat logged in as
 * 李四 shows the owner's message received and his own refused. The test then checks the inbox row,
 * unmutes from the muted list, buys seats from the balance, and has a join request fail once the
 * seats are full. Later steps reuse screens, the group map and the chat intent from earlier ones,
 * so the order cannot change.
 */
package com.jalrevan.wellbeing.social;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.ChatActivity;
import com.jalrevan.wellbeing.activity.CreateGroupActivity;
import com.jalrevan.wellbeing.activity.FriendChooseActivity;
import com.jalrevan.wellbeing.activity.GroupActivity;
import com.jalrevan.wellbeing.activity.NewCyActivity;
import com.jalrevan.wellbeing.activity.PersonalDataActivity;
import com.jalrevan.wellbeing.activity.QunzuActivity;
import com.jalrevan.wellbeing.activity.QunzuBanPeopleActivity;
import com.jalrevan.wellbeing.chatui.ChatHelper;
import com.jalrevan.wellbeing.chatui.ui.GroupDetailsActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MessageFragment;
import com.jalrevan.wellbeing.fragment.SaloonFragment;
import com.jalrevan.wellbeing.newfunction.activity.GroupPeopleUpgradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.SocialRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A group made from 群组, two friends added from its details (the owner's message reaches them), one muted (his
 * message refused) and let speak again, seats bought; from 音信 the group's row and chat go by its name; a join
 * request accepted once the group is full waits again.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void createAddMembersMuteOne() throws Exception {
        int li = Social.user("13900004071", "李四");
        int zhao = Social.user("13900004072", "赵六");
        // 孙七 is registered but not befriended; he appears only in the join request at the end.
        int sun = Social.user("13900004074", "孙七");
        Fragment saloon = Social.tab("13900004073", "王五", R.id.bottom_tv_saloon, SaloonFragment.class);
        int wang = AbSharedUtil.getInt(saloon.getActivity(), "userId");
        SocialRoutes.current().befriend(wang, li);
        SocialRoutes.current().befriend(wang, zhao);

        saloon.getView().findViewById(R.id.rl_new1_qunzu).performClick();
        // The controller is kept rather than just the activity, so the screen can be paused and
        // resumed later to force a reload.
        ActivityController<GroupActivity> groupsScreen = Robolectric.buildActivity(GroupActivity.class,
                TestEnv.nextStarted(saloon.getActivity(), GroupActivity.class)).setup();
        GroupActivity groups = groupsScreen.get();
        Social.click(groups, R.id.tvright);
        CreateGroupActivity create = Social.open(groups,
                ShadowDialog.getLatestDialog().findViewById(R.id.family_bt_create), CreateGroupActivity.class);
        // Submitting with an empty name must be refused with a toast.
        Social.click(create, R.id.bt_create_group);
        assertTrue(ShadowToast.showedToast("请输入群名称"));
        ((EditText) create.findViewById(R.id.et_group_name)).setText("周末爬山群");
        Social.click(create, R.id.bt_create_group);
        TestEnv.waitFor(create::isFinishing);

        // A pause and resume makes the groups screen reload, so the new group appears.
        groupsScreen.pause().resume();
        ListView list = groups.findViewById(R.id.group_lv_list);
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        Social.layout(list);
        assertTrue(TestEnv.texts(list).contains("周末爬山群"));
        // Opening the group starts its chat, which is titled with the group's name.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, TestEnv.nextStarted(groups, ChatActivity.class)).setup().get();
        assertEquals("周末爬山群", ((android.widget.TextView) chat.findViewById(R.id.tv_title_topstyle)).getText().toString());
        ActivityController<GroupDetailsActivity> detailsScreen = Robolectric.buildActivity(GroupDetailsActivity.class,
                open(chat, R.id.tv_right, GroupDetailsActivity.class)).setup();
        GroupDetailsActivity details = detailsScreen.get();
        GridView grid = details.findViewById(R.id.gv_group_members);
        // The grid holds two more cells than there are members: three while the owner is alone and
        // five once two friends join. Cell 1 is the one tapped below to add members.
        TestEnv.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        Social.layout(grid);

        Social.idle();
        grid.getChildAt(1).findViewById(R.id.iv_cy_icon).performClick();
        ActivityController<FriendChooseActivity> chooseScreen = Robolectric.buildActivity(FriendChooseActivity.class,
                TestEnv.nextStarted(details, FriendChooseActivity.class)).create();
        FriendChooseActivity choose = chooseScreen.get();
        ListView friends = choose.findViewById(R.id.li_friend_chooses);
        TestEnv.waitFor(() -> friends.getAdapter() != null);
        android.widget.ListAdapter first = friends.getAdapter();
        chooseScreen.start().resume(); // onResume loads the list again, and its answer replaces the rows and their checks
        TestEnv.waitFor(() -> friends.getAdapter() != first && friends.getAdapter().getCount() == 2);
        Social.layout(friends);
        // Both friends are checked, at positions 0 and 1.
        friends.performItemClick(friends.getChildAt(0), 0, 0);
        friends.performItemClick(friends.getChildAt(1), 1, 1);
        TestEnv.waitFor(() -> (int) org.robolectric.util.ReflectionHelpers.getField(choose, "surplusUserNum") > 0); // the group's room has come
        Social.click(choose, R.id.tv_right);
        // The group is found in the backend by name, and the map is kept so later steps can read
        // its members and seats.
        Map<String, Object> group = SocialRoutes.current().groups.values().stream()
                .filter(g -> "周末爬山群".equals(g.get("name"))).findFirst().get();
        // Three members: the owner plus the two chosen friends.
        TestEnv.waitFor(() -> ((List<Integer>) group.get("members")).size() == 3);
        TestEnv.waitFor(() -> ChatHelper.getInstance().getContactList().containsKey(String.valueOf(zhao))); // the members' refresh reached the chat contacts
        assertEquals("赵六", ChatHelper.getInstance().getContactList().get(String.valueOf(zhao)).getNickname());
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("周六七点集合");
        // The owner's message is sent before any mute, so 李四 should receive it.
        Social.click(chat, R.id.btn_chat_send);

        detailsScreen.pause().resume();
        // Five cells match the two extra cells counted above plus the three members.
        TestEnv.waitFor(() -> grid.getAdapter().getCount() == 5);
        QunzuActivity all = Social.open(details, details.findViewById(R.id.tv_group_all_members), QunzuActivity.class);
        GridView members = all.findViewById(R.id.gv_list_cy);
        TestEnv.waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() == 5);
        Social.layout(members);
        // If the backend list is [王五, 李四, 赵六], 李四 is at index 1 and is tapped at grid position 0.
        int at = ((List<Integer>) group.get("members")).indexOf(li) - 1; // the owner is listed last
        members.performItemClick(members.getChildAt(at), at, at);
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class,
                TestEnv.nextStarted(all, PersonalDataActivity.class)).setup().get();
        // The first tap mutes him, which adds one backend mute record for his userId.
        Social.click(profile, R.id.rl_ban);
        TestEnv.waitFor(() -> SocialRoutes.current().mutes.size() == 1);
        assertEquals(li, SocialRoutes.current().mutes.get(0).get("userId"));
        TestEnv.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(profile, "banId") != null); // the mute's record has come
        Social.click(profile, R.id.rl_ban);   // tapped again on the same screen: he may speak, then is muted once more
        // The private banned flag read by reflection must be false once the mute record is gone.
        TestEnv.waitFor(() -> SocialRoutes.current().mutes.isEmpty()
                && !(boolean) org.robolectric.util.ReflectionHelpers.getField(profile, "banned"));
        // He is muted again so the chat check below runs while he is muted.
        Social.click(profile, R.id.rl_ban);
        TestEnv.waitFor(() -> SocialRoutes.current().mutes.size() == 1);
        chatAs(li);   // 李四 in the same group chat: the owner's message reached him, his own is refused while muted
        // 李四's chat reuses the owner's chat intent, so it opens the same group conversation.
        ActivityController<ChatActivity> liScreen = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup();
        ChatActivity liChat = liScreen.get();
        ((EditText) liChat.findViewById(R.id.et_chat_message)).setText("收到");
        Social.click(liChat, R.id.btn_chat_send);
        ListView said = liChat.findViewById(R.id.lv_chat_messages);
        Social.layout(said);
        // Row 0 is the owner's message behind a sender label; row 1 is 李四's own reply, marked as
        // failed.
        assertTrue(TestEnv.texts(said).get(0).endsWith(": 周六七点集合"));
        assertEquals("我: 收到 (发送失败)", TestEnv.texts(said).get(1));
        // The chat screen is destroyed before switching the chat login back to 王五.
        liScreen.destroy();
        chatAs(wang);
        // Logged in as 王五, the group conversation holds a single message, so 李四's refused reply
        // did not reach it.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(chat.getIntent().getStringExtra("userId")).getAllMessages().size());
        Fragment inbox = Social.showTab((HomeActivity) saloon.getActivity(), R.id.bottom_tv_message, MessageFragment.class);
        ListView conversations = Social.find(inbox.getView(), ListView.class);
        Social.layout(conversations);
        // The inbox row shows the group's name rather than its id, and opening it titles the chat
        // the same way.
        assertEquals("周末爬山群", TestEnv.texts(conversations).get(0));
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        ChatActivity fromInbox = Robolectric.buildActivity(ChatActivity.class, TestEnv.nextStarted(inbox.getActivity(), ChatActivity.class)).setup().get();
        assertEquals("周末爬山群", ((android.widget.TextView) fromInbox.findViewById(R.id.tv_title_topstyle)).getText().toString());

        QunzuBanPeopleActivity muted = Social.open(details, details.findViewById(R.id.tv_group_ban_people), QunzuBanPeopleActivity.class);
        RecyclerView rows = muted.findViewById(R.id.rv_ban_people);
        TestEnv.waitFor(() -> rows.getAdapter().getItemCount() >= 1);
        Social.layout(rows);
        // The muted row names the owner who muted him.
        assertTrue(TestEnv.texts(rows).contains("被王五禁言"));
        // Tapping the row's icon lifts the mute, which empties the backend mutes.
        rows.getChildAt(0).findViewById(R.id.iv_baned_is_ban).performClick();
        TestEnv.waitFor(() -> SocialRoutes.current().mutes.isEmpty());

        // Puts 20 into 王五's balance to pay the upgrade below; a final balance of 10.0 means 100
        // seats cost 10.
        backend.Users.byId(String.valueOf(wang)).changeMoney(20, true, 1, "充值");
        GroupPeopleUpgradeActivity upgrade = Social.open(details, details.findViewById(R.id.tv_group_upgrade), GroupPeopleUpgradeActivity.class);
        TestEnv.waitFor(() -> TestEnv.texts(upgrade.getWindow().getDecorView()).contains("可容纳人数:100人"));
        ((EditText) upgrade.findViewById(R.id.et_peoplenumber)).setText("150");
        Social.click(upgrade, R.id.btn_add_group_people);
        // 150 is refused because seats are sold only in multiples of 100.
        assertTrue(ShadowToast.showedToast("请输入100的整数倍"));
        ((EditText) upgrade.findViewById(R.id.et_peoplenumber)).setText("100");
        Social.click(upgrade, R.id.btn_add_group_people);
        Social.click(upgrade, R.id.checkbox_banlance);
        Social.click(upgrade, R.id.btn_confirm_buy);
        TestEnv.waitFor(() -> ShadowToast.showedToast("群升级成功！"));
        // Buying 100 seats takes the group from 100 to 200.
        assertEquals(200, group.get("seats"));
        assertEquals(10.0, backend.Users.byId(String.valueOf(wang)).money(), 0.001);

        // 孙七 asks to join once the group is full: the accept is refused, so his row waits again.
        SocialRoutes.current().groupRequests.add(new java.util.HashMap<>(Map.of("groupId", group.get("groupId"), "userId", sun, "zhuangtai", 1)));
        // Setting seats to 3, equal to the current members, leaves no room, so accepting 孙七 must
        // fail.
        group.put("seats", 3);
        // The join-request screen is built directly with the GroupId extra instead of being
        // reached by taps.
        NewCyActivity asked = Robolectric.buildActivity(NewCyActivity.class,
                new android.content.Intent().putExtra("GroupId", (String) group.get("groupId"))).setup().get();
        ListView askers = asked.findViewById(R.id.qunzu_lv_request);
        TestEnv.waitFor(() -> askers.getAdapter() != null && askers.getAdapter().getCount() == 1);
        Social.layout(askers);
        askers.getChildAt(0).findViewById(R.id.request_tv_accepter).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("该群可加人数容量不足"));
        Social.layout(askers);
        // request_ll_nosure is visible again, so the row is back in its unanswered state after the
        // refusal.
        assertEquals(android.view.View.VISIBLE, askers.getChildAt(0).findViewById(R.id.request_ll_nosure).getVisibility());
    }

    /** Logs the chat in as another user (the app's own log-in is RegisterLoginTest's). */
    private static void chatAs(int user) {
        // The callbacks are empty; nothing waits on them, and the caller goes on right after this
        // returns.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(String.valueOf(user), "pwd", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Taps the view with the given id and returns the intent it started for that screen, so the
     * caller can build the screen with its own controller.
     */
    private static android.content.Intent open(Activity from, int id, Class<?> screen) throws Exception {
        Social.click(from, id);
        return TestEnv.nextStarted(from, screen);
    }
}
