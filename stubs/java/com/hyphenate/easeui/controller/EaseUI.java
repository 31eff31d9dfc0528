/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.controller.EaseUI (the UI kit's entry): holds the app's user
 * profile provider, which EaseUserUtils asks for a chat user's nick and avatar. */
package com.hyphenate.easeui.controller;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private EaseUserProfileProvider userProvider;

    /** What the app tells EaseUI about a chat user (null when it knows nothing). */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
