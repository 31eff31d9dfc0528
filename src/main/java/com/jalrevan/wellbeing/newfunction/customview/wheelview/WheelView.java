/*
 * Works as a picker built on a ScrollView that holds one vertical LinearLayout of centred
 * TextViews, one per item. setItems pads the caller's list with offset empty rows at each end,
 * measures a row and sizes the view to show 2 × offset + 1 rows. setOffset therefore has to come
 * before setItems. On finger up, onTouchEvent starts scrollerTask, which polls every 50 ms until
 * the scroll position stops changing, then snaps to a row boundary and reports the centred item.
 * selectedIndex and the index given to the listener count the padding rows too.
 */
package com.jalrevan.wellbeing.newfunction.customview.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text rows: offset blank rows above and below, the middle row is the selection. When a
 * fling or drag comes to rest the wheel snaps to the nearest row and tells the listener.
 */
public class WheelView extends ScrollView {

    /**
     * A class rather than an interface, with an empty body, so callers override only what they
     * need.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Index into the padded list, so the caller's first item is at offset, not 0.
     */
    private int selectedIndex = 1;
    /**
     * Pixel height of one row, taken from the last TextView measured; it stays 0 until setItems
     * has run.
     */
    private int itemHeight;
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // A scroll still changing means a fling is under way, so the check re-posts itself
            // rather than snapping mid-motion.
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            // Before setItems there are no rows and no height; returning here avoids dividing by
            // zero.
            if (itemHeight == 0) {
                return;
            }
            // With itemHeight 60 and y 130, 130 / 60 ≈ 2.17 rounds to 2, so the wheel snaps to
            // 120, and with offset 1 selectedIndex is 3, the caller's third item.
            int index = Math.round((float) y / itemHeight);
            smoothScrollTo(0, index * itemHeight);
            selectedIndex = index + offset;
            // The bound keeps items.get in range; the listener receives the padded index along
            // with the row's text.
            if (onWheelViewListener != null && selectedIndex < items.size()) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        // The blank rows let the first and last real items reach the middle row.
        for (int i = 0; i < offset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < offset; i++) items.add("");
        views.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            // Measuring with 0, 0 means UNSPECIFIED on both axes, giving the text's natural
            // height. Every row has the same style, so the last row's height stands for all of
            // them.
            tv.measure(0, 0);
            itemHeight = tv.getMeasuredHeight();
            views.addView(tv);
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Layout params exist only once the view has them, for example after inflation; without
        // them the height is left unchanged.
        if (lp != null) {
            // With offset 1, the view is 3 rows tall, so the selected row sits in the middle.
            lp.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(lp);
        }
    }

    public void setSeletion(final int position) {
        // position is the caller's index; selectedIndex is updated at once, while the scroll is
        // posted so it runs after layout has sized the rows.
        selectedIndex = position + offset;
        post(new Runnable() {
            @Override
            public void run() {
                // Scrolling by position rows puts the padded row position + offset in the centre
                // slot.
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the finger lift starts polling; dragging and flinging are left to ScrollView.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
