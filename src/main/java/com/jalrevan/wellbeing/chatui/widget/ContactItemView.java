/*
 * Custom list row that inflates a fixed contact-item layout into itself and fills its avatar and
 * name from XML attributes read once at construction. The unread-count badge is the only child it
 * keeps a reference to, so later callers change the count and its visibility through three small
 * setters, independently of each other.
 */
package com.jalrevan.wellbeing.chatui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;

public class ContactItemView extends LinearLayout {

    /**
     * Held so the unread setters can reach the badge without another view lookup; it is set inside
     * init, so it is non-null once either constructor returns.
     */
    private TextView unreadCountView;

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ContactItemView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs, so both lookups below then return null
        // and the row keeps only the layout's own defaults.
        TypedArray titleA = context.obtainStyledAttributes(attrs,
                R.styleable.ContactItemView);

        // index 1: item title, index 0: item image
        String name = titleA.getString(1);
        Drawable drawable = titleA.getDrawable(0);

        // Recycled before inflating because only the two values already copied out are needed
        // afterwards.
        titleA.recycle();

        // Inflating with this as root attaches the layout's children directly, which is why
        // findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.em_widget_contact_item,
                this);

        ImageView image = (ImageView) findViewById(R.id.avatar);
        unreadCountView = (TextView) findViewById(R.id.unread_msg_number);
        TextView title = (TextView) findViewById(R.id.name);

        // With no drawable attribute the avatar keeps whatever image the inflated layout declares.
        if (drawable != null) {
            image.setImageDrawable(drawable);
        }

        title.setText(name);
    }

    /**
     * Only changes the text; the badge stays hidden or shown until showUnread or hideUnread is
     * called.
     */
    public void setUnreadCount(int unreadCount) {
        unreadCountView.setText(String.valueOf(unreadCount));

    }

    public void showUnread() {
        unreadCountView.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift when
     * the count appears or disappears.
     */
    public void hideUnread() {
        unreadCountView.setVisibility(View.INVISIBLE);
    }

}
