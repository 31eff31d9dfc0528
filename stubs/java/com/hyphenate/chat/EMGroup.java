/* Stand-in for the Hyphenate (Easemob) IM SDK 3.x: com.hyphenate.chat.EMGroup (a chat group the user joined). */
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
