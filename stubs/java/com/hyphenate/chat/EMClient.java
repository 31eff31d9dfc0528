/*
 * Stand-in for the Hyphenate (Easemob) IM SDK 3.x: com.hyphenate.chat.EMClient. No chat server can be had, so
 * the client keeps the logged-in user, conversations, groups and listeners in memory for the run.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Logs the user in; an empty user name or password is refused as the SDK does. */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(101, "invalid user name or password");
            return;
        }
        synchronized (this) {
            currentUser = userName;
        }
        callback.onSuccess();
    }

    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        chatManager.conversations.clear();
        groupManager.groups.clear();
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public static class EMChatManager {
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        private final List<EMMessageListener> listeners = new ArrayList<>();

        public void loadAllConversations() {
        }

        public synchronized void addMessageListener(EMMessageListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public synchronized Map<String, EMConversation> getAllConversations() {
            return new LinkedHashMap<>(conversations);
        }

        public synchronized int getUnreadMsgsCount() {
            int n = 0;
            for (EMConversation c : conversations.values()) {
                n += c.getUnreadMsgCount();
            }
            return n;
        }
    }

    public static class EMGroupManager {
        final List<EMGroup> groups = new ArrayList<>();

        public void loadAllGroups() {
        }

        public synchronized List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
            if (INSTANCE.getCurrentUser() == null) {
                throw new HyphenateException("not logged in");
            }
            return new ArrayList<>(groups);
        }

        public synchronized List<EMGroup> getAllGroups() {
            return new ArrayList<>(groups);
        }
    }

    public static class EMPushManager {
        private final EMPushConfigs configs = new EMPushConfigs();

        public EMPushConfigs getPushConfigs() {
            return configs;
        }
    }
}
