/* Stand-in for the Hyphenate (Easemob) IM SDK 3.x: com.hyphenate.chat.EMMessage (a text message of a conversation). */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.UUID;

public class EMMessage {
    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final String msgId;
    private final String to;
    private final EMTextMessageBody body;
    private ChatType chatType = ChatType.Chat;
    String from;
    long msgTime;
    boolean unread = true;
    Status status = Status.CREATE;
    EMCallBack callback;

    private EMMessage(String msgId, String to, EMTextMessageBody body) {
        this.msgId = msgId;
        this.to = to;
        this.body = body;
    }

    /** A text message to a user (or, with setChatType, to a group). */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(UUID.randomUUID().toString(), username, new EMTextMessageBody(content));
    }

    EMMessage copy() {
        EMMessage m = new EMMessage(msgId, to, body);
        m.chatType = chatType;
        m.from = from;
        m.msgTime = msgTime;
        m.status = status;
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** Told when the message is sent or has failed. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public Status status() {
        return status;
    }
}
