/*
 * Shows one Hyphenate conversation as plain text rows and sends text messages into it. onCreate
 * resolves the partner and chat type from the extras, opens or creates the conversation,
 * optionally forwards one stored message, draws the rows and registers a message listener. Every
 * change ends in showMessages, whether a send, a status callback or an incoming message.
 * showMessages rebuilds the rows and the parallel list of message ids from the conversation on the
 * UI thread. The listener added in onCreate is removed in onDestroy.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.chatui.db.ChatHistoryHelper;
import com.jalrevan.wellbeing.chatui.ui.GroupDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面：与一个用户（userId）或一个群（chatType 2，群聊室 3）的会话，发送文字消息；
 * 带 forward_msg_id 时先把那条消息转发到本会话。群聊时右上角进入群详情。
 * 对方的名字按 EaseUI 的用户查找（首页同步的联系人）显示；长按一条消息可转发；没发出的（如被禁言）标“发送失败”。
 */
public class ChatActivity extends Activity implements View.OnClickListener {

    /**
     * Points at the most recently created chat screen so other code can reach it; only that same
     * screen's onDestroy clears it.
     */
    public static ChatActivity instance;

    private String toChatId;
    private String toChatName;
    /**
     * 1 (the default) for a one-to-one chat, 2 for a group, 3 for a chat room.
     */
    private int chatType;
    private EMConversation conversation;
    private ListView messageList;
    private EditText inputText;
    /**
     * rows and rowMessageIds are filled together in showMessages, so the same index gives a row's
     * text and its message id; the long-press handler relies on this.
     */
    private final List<String> rows = new ArrayList<>();
    private final List<String> rowMessageIds = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ChatHistoryHelper historyHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        instance = this;
        toChatId = getIntent().getStringExtra("userId");
        toChatName = getIntent().getStringExtra("userName");
        chatType = getIntent().getIntExtra("chatType", 1);
        // Only non-single chats look up a group; when no group is found, the name from the extras
        // is kept.
        EMGroup group = chatType == 1 ? null : EMClient.getInstance().groupManager().getGroup(toChatId);
        if (group != null) {
            toChatName = group.getGroupName(); // a group chat is titled with the group's name, whatever name it was opened with
        }
        historyHelper = new ChatHistoryHelper(this);

        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        TextView title = (TextView) findViewById(R.id.tv_title_topstyle);
        TextView right = (TextView) findViewById(R.id.tv_right);
        messageList = (ListView) findViewById(R.id.lv_chat_messages);
        inputText = (EditText) findViewById(R.id.et_chat_message);
        Button send = (Button) findViewById(R.id.btn_chat_send);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        EaseUser chatUser = EaseUserUtils.getUserInfo(toChatId);
        // Title preference: the EaseUI contact's nick for this id, then the passed name, then the
        // raw id.
        title.setText(chatUser != null ? chatUser.getNick() : toChatName != null ? toChatName : toChatId);
        right.setVisibility(chatType == 1 ? View.GONE : View.VISIBLE);
        right.setText("群详情");
        right.setOnClickListener(this);
        send.setOnClickListener(this);

        // The last argument asks the SDK to create the conversation when none exists yet, so the
        // id-only lookup in showMessages can find it.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatId,
                chatType == 1 ? EMConversation.EMConversationType.Chat
                        : chatType == 2 ? EMConversation.EMConversationType.GroupChat
                        : EMConversation.EMConversationType.ChatRoom, true);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        messageList.setAdapter(adapter);
        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the dialog's handler can map the tapped row to its message
                // id once "转发" is chosen.
                new AlertDialog.Builder(ChatActivity.this).setItems(new String[]{"转发"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(ChatActivity.this, ForwardMessageActivity.class)
                                .putExtra("forward_msg_id", rowMessageIds.get(position)));
                    }
                }).show();
                return true;
            }
        });

        String forwardMsgId = getIntent().getStringExtra("forward_msg_id");
        // Forwarding only on a fresh start keeps a recreated screen, for example after rotation,
        // from sending the same message again.
        if (forwardMsgId != null && savedInstanceState == null) {
            EMMessage forward = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
            if (forward != null) {
                sendText(forward.getBody().getMessage());
            }
        }
        showMessages();
        // Registered after the first draw; the same field object must be passed to
        // removeMessageListener in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        // The check keeps an older screen that is destroyed late from clearing the reference to a
        // newer chat screen.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, GroupDetailsActivity.class);
                intent.putExtra("groupId", toChatId);
                intent.putExtra("groupName", toChatName);
                intent.putExtra("userId", AbSharedUtil.getInt(this, "userId"));
                intent.putExtra("user", getIntent().getStringExtra("user"));
                startActivity(intent);
                break;
            case R.id.btn_chat_send:
                String text = inputText.getText().toString();
                // Whitespace-only input is ignored, but a real message is sent untrimmed.
                if (text.trim().length() > 0) {
                    sendText(text);
                    inputText.setText("");
                    showMessages();
                }
                break;
        }
    }

    private void sendText(String text) {
        // Messages are created as one-to-one; the group and chat-room types are set explicitly for
        // chatType 2 and 3.
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatId);
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // The SDK reports the final status off the UI thread, so both outcomes redraw through
        // runOnUiThread, and a failed send then shows its failure suffix.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessages();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessages();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The local history copy is written right after the message is handed to the SDK, before
        // its delivery result is known.
        historyHelper.saveMessage(toChatId, message.getMsgId(), text, message.getMsgTime());
    }

    private void showMessages() {
        // Looked up again by id only, which finds the conversation created in onCreate.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatId);
        rows.clear();
        rowMessageIds.clear();
        if (conversation != null) {
            // Opening or refreshing the screen marks everything in the conversation read.
            conversation.markAllMessagesAsRead();
            String me = EMClient.getInstance().getCurrentUser();
            for (EMMessage m : conversation.getAllMessages()) {
                String from = m.getFrom().equals(me) ? "我" : nameOf(m.getFrom());
                rows.add(from + ": " + m.getBody().getMessage() + (m.status() == EMMessage.Status.FAIL ? " (发送失败)" : ""));
                rowMessageIds.add(m.getMsgId());
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest row, which is last in the list.
        messageList.setSelection(rows.size() - 1);
    }

    private String nameOf(String userId) {
        EaseUser user = EaseUserUtils.getUserInfo(userId);
        // Falls back to the raw id for senders EaseUI does not know.
        return user == null ? userId : user.getNick();
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessages();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };
}
