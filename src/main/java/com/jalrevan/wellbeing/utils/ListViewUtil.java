/*
 * Sets a ListView's layout height to the sum of its rows and dividers, so the list can show every
 * row inside a scrolling page; call it again whenever the adapter's data changes.
 */
package com.jalrevan.wellbeing.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 嵌在滚动视图中的 ListView 按全部行的高度展开。
 */
public class ListViewUtil {

    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three 50 px rows with 2 px dividers give 150 + 2 × 2 = 154; Math.max keeps an empty list
        // at 0 rather than minus one divider.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
