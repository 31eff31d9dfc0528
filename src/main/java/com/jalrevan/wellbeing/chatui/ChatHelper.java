/*
 * Holds the chat session state in one process-wide instance: the current user's nick and avatar in
 * UserProfileManager, the contacts and group contacts keyed by username, and sync flags. The
 * private constructor registers an EaseUI profile provider, so EaseUI resolves display users
 * through this object once getInstance has been called. The provider reads currentUserName, the
 * profile manager and the contact map at lookup time, so later changes show on the next lookup.
 * Contact writes and reads are synchronized on the instance, and reads hand out copies.
 */
package com.jalrevan.wellbeing.chatui;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天帮助类：当前用户的昵称和头像，联系人列表及其同步状态
 */
public class ChatHelper {
    private static ChatHelper instance;
    /**
     * Contacts by username; a later user with the same username replaces the earlier one.
     */
    private final Map<String, EaseUser> contacts = new HashMap<>();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final Model model = new Model();
    private String currentUserName;
    private String userId;
    private boolean contactsSynced;
    private final Map<String, EaseUser> groupContacts = new HashMap<>();
    private boolean groupsLoaded;

    private ChatHelper() {
        // EaseUI takes the current user's nick and avatar from the profile manager,
        // and any other chat user's from the synced contacts.
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // Only an exact, non-null match with the name given to setCurrentUserName gets the
                // built user; with no name set, every lookup goes to the contacts.
                if (username != null && username.equals(currentUserName)) {
                    // A new EaseUser is built on each lookup, so a nick or avatar set later shows
                    // without registering the provider again.
                    EaseUser me = new EaseUser(username);
                    me.setNickname(userProfileManager.nick);
                    me.setAvatar(userProfileManager.avatar);
                    return me;
                }
                // Looks up in a fresh copy of the contacts; an unknown username yields null.
                return getContactList().get(username);
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and with it only one
     * provider registration.
     */
    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public UserProfileManager getProfileManager() {
        return userProfileManager;
    }

    /** 用户信息提供者：聊天界面显示的当前用户昵称和头像 */
    public UserProfileManager getUserProvider() {
        return userProfileManager;
    }

    public Model getModel() {
        return model;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void resetContacts() {
        contacts.clear();
    }

    /**
     * Adds or replaces by username without clearing, so call resetContacts first for a full
     * replacement. Example: contacts {a, b} plus the list [b', c] gives {a, b', c}.
     */
    public synchronized void updateContactList(List<EaseUser> users) {
        for (EaseUser user : users) {
            contacts.put(user.getUsername(), user);
        }
    }

    public void notifyContactsSyncListener(boolean success) {
        contactsSynced = success;
    }

    public void clearContacts() {
        resetContacts();
    }

    public void saveContactList(List<EaseUser> users) {
        updateContactList(users);
    }

    public void notifyContactsSynced(boolean success) {
        notifyContactsSyncListener(success);
    }

    /** 联系人（按用户名） */
    public synchronized Map<String, EaseUser> getContactList() {
        // A copy, so callers can iterate or change it without touching the stored contacts or
        // racing with updates.
        return new HashMap<>(contacts);
    }

    public Map<String, EaseUser> getContacts() {
        return getContactList();
    }

    /** 群组联系人：以群组 id 为用户名的联系人（村社群组列表） */
    public synchronized void setGroupContacts(List<EaseUser> groups) {
        groupContacts.clear();
        for (EaseUser group : groups) {
            groupContacts.put(group.getUsername(), group);
        }
    }

    public void setGroupsLoaded(boolean loaded) {
        groupsLoaded = loaded;
    }

    /**
     * The nick and avatar held here feed the provider's entry for the current user; the other
     * setters are aliases of setCurrentUserNick and setCurrentUserAvatar.
     */
    public static class UserProfileManager {
        private String nick;
        private String avatar;

        public void setCurrentUserNick(String nick) {
            this.nick = nick;
        }

        public void setCurrentUserAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Sets the nick only; ChatHelper's currentUserName is set separately through
         * setCurrentUserName.
         */
        public void setUserName(String nick) {
            setCurrentUserNick(nick);
        }

        public void setUserAvatar(String avatar) {
            setCurrentUserAvatar(avatar);
        }

        public void setNick(String nick) {
            setCurrentUserNick(nick);
        }

        public void setAvatar(String avatar) {
            setCurrentUserAvatar(avatar);
        }
    }

    public static class Model {
        private boolean contactSynced;
        private boolean groupsSynced;

        public void setContactSynced(boolean synced) {
            contactSynced = synced;
        }

        public void setGroupsSynced(boolean synced) {
            groupsSynced = synced;
        }
    }
}
