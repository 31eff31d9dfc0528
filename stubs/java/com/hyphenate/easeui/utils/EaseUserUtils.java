/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.utils.EaseUserUtils: a chat user's info from the app's user profile
 * provider (null without one), and their nick shown in a text view (the user name when there is none). */
package com.hyphenate.easeui.utils;

import android.widget.TextView;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }

    public static void setUserNick(String username, TextView textView) {
        EaseUser user = getUserInfo(username);
        textView.setText(user != null && user.getNickname() != null ? user.getNickname() : username);
    }
}
