package com.jalrevan.wellbeing.newfunction.util;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新的显示
 */
public class RefreshUtils {
    /** Shows the refresh indicator once the layout is laid out (setRefreshing before that shows nothing). */
    public static void startRefreshAnimation(final SwipeRefreshLayout layout) {
        layout.post(new Runnable() {
            @Override
            public void run() {
                layout.setRefreshing(true);
            }
        });
    }

    public static void startRefreshing(SwipeRefreshLayout layout) {
        startRefreshAnimation(layout);
    }
}
