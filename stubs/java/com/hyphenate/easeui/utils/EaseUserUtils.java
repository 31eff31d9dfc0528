/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.utils.EaseUserUtils. EaseUI asks the app's user profile provider;
 * the app sets none, so, as in EaseUI, there is no user info (null). */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        return null;
    }
}
