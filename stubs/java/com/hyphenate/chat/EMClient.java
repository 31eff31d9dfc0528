/*
 * Stand-in for the Hyphenate (Easemob) IM SDK 3.x: com.hyphenate.chat.EMClient. No chat server can be had, so
 * the client keeps the logged-in user, conversations, groups and listeners in memory for the run.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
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

    /** Logs out; what the server keeps (each user's conversations, the groups) stays for the run. */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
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
        /** The server side: each user's conversations by conversation id. */
        private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();
        private final List<EMMessageListener> listeners = new ArrayList<>();
        private long lastMsgTime;

        public void loadAllConversations() {
        }

        public synchronized void addMessageListener(EMMessageListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public synchronized void removeMessageListener(EMMessageListener listener) {
            listeners.remove(listener);
        }

        private Map<String, EMConversation> conversationsOf(String user) {
            Map<String, EMConversation> map = byUser.get(user);
            if (map == null) {
                map = new LinkedHashMap<>();
                byUser.put(user, map);
            }
            return map;
        }

        private Map<String, EMConversation> conversations() {
            String user = INSTANCE.getCurrentUser();
            return user == null ? new LinkedHashMap<String, EMConversation>() : conversationsOf(user);
        }

        public synchronized Map<String, EMConversation> getAllConversations() {
            return new LinkedHashMap<>(conversations());
        }

        public synchronized int getUnreadMsgsCount() {
            int n = 0;
            for (EMConversation c : conversations().values()) {
                n += c.getUnreadMsgCount();
            }
            return n;
        }

        public synchronized EMConversation getConversation(String id) {
            return conversations().get(id);
        }

        public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
            EMConversation c = conversations().get(id);
            if (c == null && createIfNotExists && INSTANCE.getCurrentUser() != null) {
                c = new EMConversation(id, type);
                conversations().put(id, c);
            }
            return c;
        }

        public synchronized void deleteConversation(String id, boolean deleteMessages) {
            conversations().remove(id);
        }

        /** A message of the logged-in user's conversations, by its id; null when none. */
        public synchronized EMMessage getMessage(String msgId) {
            for (EMConversation c : conversations().values()) {
                for (EMMessage m : c.messages) {
                    if (m.getMsgId().equals(msgId)) {
                        return m;
                    }
                }
            }
            return null;
        }

        /**
         * Sends from the logged-in user: the message goes into the sender's conversation (read), and
         * a copy into each receiver's (unread): the other user's in a chat, every other member's in
         * a group chat. A member muted in the group gets it back failed (the SDK's error 215, user
         * muted), kept in their own conversation only. The message's status callback is told either way.
         */
        public void sendMessage(EMMessage message) {
            deliver(message);
            if (message.callback != null) {
                if (message.status == EMMessage.Status.SUCCESS) {
                    message.callback.onSuccess();
                } else {
                    message.callback.onError(message.from == null ? 201 : 215, message.from == null ? "not logged in" : "user muted");
                }
            }
        }

        private void deliver(EMMessage message) {
            synchronized (this) {
                String from = INSTANCE.getCurrentUser();
                if (from == null) {
                    message.status = EMMessage.Status.FAIL;
                    return;
                }
                long now = Math.max(System.currentTimeMillis(), lastMsgTime + 1);
                lastMsgTime = now;
                message.from = from;
                message.msgTime = now;
                message.unread = false;
                boolean group = message.getChatType() != EMMessage.ChatType.Chat;
                List<String> receivers = new ArrayList<>();
                boolean muted = false;
                if (group) {
                    synchronized (INSTANCE.groupManager) {
                        List<String> members = INSTANCE.groupManager.members.get(message.getTo());
                        if (members != null) {
                            receivers.addAll(members);
                        }
                        List<String> mutes = INSTANCE.groupManager.muted.get(message.getTo());
                        muted = mutes != null && mutes.contains(from);
                    }
                } else {
                    receivers.add(message.getTo());
                }
                message.status = muted ? EMMessage.Status.FAIL : EMMessage.Status.SUCCESS;
                EMConversation.EMConversationType type = group
                        ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
                add(from, message.getTo(), type, message);
                if (muted) {
                    return;
                }
                receivers.remove(from);
                for (String to : receivers) {
                    EMMessage copy = message.copy();
                    copy.unread = true;
                    add(to, group ? message.getTo() : from, type, copy);
                }
            }
        }

        private void add(String owner, String id, EMConversation.EMConversationType type, EMMessage message) {
            Map<String, EMConversation> map = conversationsOf(owner);
            EMConversation c = map.get(id);
            if (c == null) {
                c = new EMConversation(id, type);
                map.put(id, c);
            }
            c.messages.add(message);
        }
    }

    public static class EMGroupManager {
        /** The server side: each group's members by group id. */
        final Map<String, List<String>> members = new LinkedHashMap<>();
        /** Each group's name, given when it was made or set by one of its members. */
        final Map<String, String> names = new LinkedHashMap<>();
        /** Each group's muted members (set by the app server). */
        final Map<String, List<String>> muted = new HashMap<>();
        /** Each group's owner (set by the app server). */
        final Map<String, String> owners = new HashMap<>();

        public void loadAllGroups() {
        }

        private List<EMGroup> joined() {
            List<EMGroup> list = new ArrayList<>();
            String user = INSTANCE.getCurrentUser();
            for (Map.Entry<String, List<String>> e : members.entrySet()) {
                if (e.getValue().contains(user)) {
                    list.add(new EMGroup(e.getKey(), names.get(e.getKey()), owners.get(e.getKey())));
                }
            }
            return list;
        }

        public synchronized List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
            if (INSTANCE.getCurrentUser() == null) {
                throw new HyphenateException("not logged in");
            }
            return joined();
        }

        public synchronized List<EMGroup> getAllGroups() {
            return joined();
        }

        /** A group the logged-in user is in, or null. */
        public synchronized EMGroup getGroup(String groupId) {
            for (EMGroup g : joined()) {
                if (g.getGroupId().equals(groupId)) {
                    return g;
                }
            }
            return null;
        }

        /** Joins the logged-in user to the group (the app server has created it). */
        public synchronized void joinGroup(String groupId) throws HyphenateException {
            String user = INSTANCE.getCurrentUser();
            if (user == null) {
                throw new HyphenateException("not logged in");
            }
            add(groupId, user);
        }

        private void add(String groupId, String user) {
            List<String> list = members.get(groupId);
            if (list == null) {
                list = new ArrayList<>();
                members.put(groupId, list);
            }
            if (!list.contains(user)) {
                list.add(user);
            }
        }

        /** Renames a group the logged-in user is in. */
        public synchronized void changeGroupName(String groupId, String name) throws HyphenateException {
            List<String> list = members.get(groupId);
            if (list == null || !list.contains(INSTANCE.getCurrentUser())) {
                throw new HyphenateException("not a member of the group");
            }
            names.put(groupId, name);
        }
    }

    /**
     * Not part of the SDK: the IM server's side that an app server reaches through the IM's REST API (a group
     * made with its owner, its owner changed, members added and removed, members muted and let speak). Kept to the
     * calls the backend stand-in makes.
     */
    public static final class Server {
        private Server() {
        }

        /** A new group with its name and its owner as the only member (a group of the same id before is gone). */
        public static void createGroup(String groupId, String name, String owner) {
            EMGroupManager m = INSTANCE.groupManager;
            synchronized (m) {
                m.members.remove(groupId);
                m.names.put(groupId, name);
                m.muted.remove(groupId);
                m.add(groupId, owner);
                m.owners.put(groupId, owner);
            }
        }

        public static void addMember(String groupId, String user) {
            synchronized (INSTANCE.groupManager) {
                INSTANCE.groupManager.add(groupId, user);
            }
        }

        /** The user leaves the group, and its mute with them. */
        public static void removeMember(String groupId, String user) {
            mute(groupId, user, false);
            synchronized (INSTANCE.groupManager) {
                List<String> list = INSTANCE.groupManager.members.get(groupId);
                if (list != null) {
                    list.remove(user);
                }
            }
        }

        /** The group's owner becomes another user (in the group). */
        public static void changeOwner(String groupId, String owner) {
            synchronized (INSTANCE.groupManager) {
                INSTANCE.groupManager.add(groupId, owner);
                INSTANCE.groupManager.owners.put(groupId, owner);
            }
        }

        public static void mute(String groupId, String user, boolean muted) {
            EMGroupManager m = INSTANCE.groupManager;
            synchronized (m) {
                List<String> list = m.muted.get(groupId);
                if (list == null) {
                    list = new ArrayList<>();
                    m.muted.put(groupId, list);
                }
                list.remove(user);
                if (muted) {
                    list.add(user);
                }
            }
        }
    }

    public static class EMPushManager {
        private final EMPushConfigs configs = new EMPushConfigs();

        public EMPushConfigs getPushConfigs() {
            return configs;
        }
    }
}
