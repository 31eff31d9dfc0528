/* Stand-in for the Hyphenate (Easemob) IM SDK 3.x: com.hyphenate.chat.EMConversation, kept in memory for the run. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final EMConversationType type;
    final List<EMMessage> messages = new ArrayList<>();

    EMConversation(EMConversationType type) {
        this.type = type;
    }

    public EMConversationType getType() {
        return type;
    }

    public int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) {
            if (m.unread) {
                n++;
            }
        }
        return n;
    }
}
