/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.adapter.EaseContactAdapter: a contact a row (the row layout's "name"
 * shows the nick, "header" the index letter where it changes). */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class EaseContactAdapter extends ArrayAdapter<EaseUser> {
    private final int res;

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        this.res = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(res, parent, false);
        }
        EaseUser user = getItem(position);
        Context c = getContext();
        TextView name = (TextView) convertView.findViewById(c.getResources().getIdentifier("name", "id", c.getPackageName()));
        TextView header = (TextView) convertView.findViewById(c.getResources().getIdentifier("header", "id", c.getPackageName()));
        if (name != null) {
            // Only the nick is set here; EaseUI's contact adapter also loads each row's avatar
            // through EaseUserUtils.
            name.setText(user.getNick());
        }
        if (header != null) {
            String letter = user.getInitialLetter();
            boolean first = position == 0 || letter == null || !letter.equals(getItem(position - 1).getInitialLetter());
            header.setVisibility(first && letter != null ? View.VISIBLE : View.GONE);
            header.setText(letter);
        }
        return convertView;
    }
}
