/*
 * Checks chat between friends through the app's screens and the chat SDK's stored conversations.
 * Three users are created and two of them befriended to the third, and the chat opens from a
 * friend's profile on the saloon tab. Messages are sent, one is forwarded to the other friend, and
 * the 消息 tab's conversation list is checked. Finally the receiver's unread count is read after
 * logging in as them. Every step runs in order against one shared EMClient state.
 */
package com.jalrevan.wellbeing.social;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.hyphenate.chat.EMClient;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.ChatActivity;
import com.jalrevan.wellbeing.activity.ForwardMessageActivity;
import com.jalrevan.wellbeing.activity.PersonalDataActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MessageFragment;
import com.jalrevan.wellbeing.fragment.SaloonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.SocialRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat — from a friend's profile to the chat, messages sent show there and, by the friend's name, in the 消息 tab; one is forwarded. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void sendToAFriendAndSeeTheConversation() throws Exception {
        // Social.user returns the new user's id, which also keys the SDK conversations further
        // down.
        int li = Social.user("13900004021", "李四");
        int zhao = Social.user("13900004023", "赵六");
        int wang = Social.user("13900004022", "王五");
        SocialRoutes.current().befriend(wang, li);
        SocialRoutes.current().befriend(wang, zhao);
        // The messages below are sent as 王五, which the unread count read after logging in as 李四
        // confirms.
        Fragment saloon = Social.showTab(org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get(),
                R.id.bottom_tv_saloon, SaloonFragment.class);
        ListView friends = saloon.getView().findViewById(R.id.lv_contact);
        TestEnv.waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 2);
        Social.layout(friends);
        // The friend list's order is not fixed, so the test looks up the row holding 李四; with two
        // rows, the other index is 1.
        int at = TestEnv.texts(friends.getChildAt(0)).contains("李四") ? 0 : 1;

        friends.performItemClick(friends.getChildAt(at), at, at);
        PersonalDataActivity profile = org.robolectric.Robolectric.buildActivity(PersonalDataActivity.class,
                org.robolectric.Shadows.shadowOf(saloon.getActivity()).getNextStartedActivityForResult().intent).setup().get();
        ChatActivity chat = Social.open(profile, profile.findViewById(R.id.data_bt_sendMsg), ChatActivity.class);
        EditText input = chat.findViewById(R.id.et_chat_message);
        ListView messages = chat.findViewById(R.id.lv_chat_messages);
        // A blank message is not sent, so the list stays empty.
        input.setText("   ");
        chat.findViewById(R.id.btn_chat_send).performClick();
        assertEquals(0, messages.getAdapter().getCount());
        input.setText("你好");
        chat.findViewById(R.id.btn_chat_send).performClick();
        input.setText("周末回家吃饭");
        chat.findViewById(R.id.btn_chat_send).performClick();
        Social.layout(messages);
        List<String> shown = TestEnv.texts(messages);
        // The user's own messages read with the 我: prefix in sending order, and the input is
        // cleared after each send.
        assertEquals("我: 你好", shown.get(0));
        assertEquals("我: 周末回家吃饭", shown.get(1));
        assertEquals("", input.getText().toString());

        // Long-pressing the second message, 周末回家吃饭, and choosing the dialog's first item forwards
        // it.
        messages.getOnItemLongClickListener().onItemLongClick(messages, messages.getChildAt(1), 1, 1);
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ForwardMessageActivity forward = Robolectric.buildActivity(ForwardMessageActivity.class,
                TestEnv.nextStarted(chat, ForwardMessageActivity.class)).setup().get();
        ListView contacts = forward.findViewById(R.id.list);
        Social.layout(contacts);
        int to = TestEnv.texts(contacts.getChildAt(0)).contains("赵六") ? 0 : 1;
        contacts.performItemClick(contacts.getChildAt(to), to, to);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Robolectric.buildActivity(ChatActivity.class, TestEnv.nextStarted(forward, ChatActivity.class)).setup().recreate();   // turned
        // Conversations are keyed by the user id as a string. 赵六's conversation holds exactly the
        // one forwarded message, even after the chat screen was recreated.
        assertEquals("周末回家吃饭", EMClient.getInstance().chatManager().getConversation(String.valueOf(zhao))
                .getLastMessage().getBody().getMessage());
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(String.valueOf(zhao)).getAllMessages().size());

        Fragment inbox = Social.showTab((HomeActivity) saloon.getActivity(), R.id.bottom_tv_message, MessageFragment.class);
        // onResume is called directly so the conversation list reloads with the new chats.
        inbox.onResume();
        ListView conversations = Social.find(inbox.getView(), ListView.class);
        Social.layout(conversations);
        List<String> rows = TestEnv.texts(conversations);
        // Conversations are listed by the friend's name.
        assertTrue(rows.toString(), rows.contains("李四") && rows.contains("赵六"));
        int row = TestEnv.texts(conversations.getChildAt(0)).contains("李四") ? 0 : 1;
        conversations.performItemClick(conversations.getChildAt(row), row, row);
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class,
                TestEnv.nextStarted(inbox.getActivity(), ChatActivity.class)).setup().get();
        assertEquals("李四", ((android.widget.TextView) again.findViewById(R.id.tv_title_topstyle)).getText().toString());
        // The 李四 row also shows that conversation's last message.
        assertTrue(rows.contains("周末回家吃饭"));

        // Signing in as 李四 shows the receiving side. Both messages sent to him, 你好 and 周末回家吃饭,
        // count as unread, giving 2, because the forwarded copy went only to 赵六.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(String.valueOf(li), "pwd", new com.hyphenate.EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        assertEquals(2, EMClient.getInstance().chatManager().getConversation(String.valueOf(wang)).getUnreadMsgCount());
    }
}
