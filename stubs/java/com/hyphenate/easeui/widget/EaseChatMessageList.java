/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.widget.EaseChatMessageList (the chat's message list view; a type only here). */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EaseChatMessageList extends RelativeLayout {
    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
