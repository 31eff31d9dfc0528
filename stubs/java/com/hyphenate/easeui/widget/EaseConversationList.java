/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.widget.EaseConversationList: the list of conversations, a row each
 * (who, by the nick EaseUserUtils finds, or which group, by its name; the last message, the unread count). */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

/**
 * Each row here is a bare vertical stack of three text views built in code (name, last message
 * text, unread count), whereas the EaseUI list inflates a row layout that also shows the avatar
 * and the time of the last message.
 */
public class EaseConversationList extends ListView {
    private List<EMConversation> conversations;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations == null ? 0 : conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < 3; i++) {
                    row.addView(new TextView(getContext()));
                }
            }
            EMConversation c = getItem(position);
            EMMessage last = c.getLastMessage();
            EMGroup group = c.getType() == EMConversation.EMConversationType.GroupChat
                    ? EMClient.getInstance().groupManager().getGroup(c.conversationId()) : null;
            if (group != null) {
                ((TextView) row.getChildAt(0)).setText(group.getGroupName());
            } else {
                EaseUserUtils.setUserNick(c.conversationId(), (TextView) row.getChildAt(0));
            }
            ((TextView) row.getChildAt(1)).setText(last == null ? "" : last.getBody().getMessage());
            int unread = c.getUnreadMsgCount();
            ((TextView) row.getChildAt(2)).setText(unread > 0 ? String.valueOf(unread) : "");
            row.getChildAt(2).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            return row;
        }
    };

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return (EMConversation) adapter.getItem(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
