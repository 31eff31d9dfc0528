package com.jalrevan.wellbeing.newfunction.util;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Shows a pull-to-refresh layout's spinner while a screen loads its data.
 */
public class RefreshUtils {

    public static void startRefreshing(final SwipeRefreshLayout layout) {
        // Posted, so the spinner also shows when the layout is not measured yet (called from onCreate).
        layout.post(new Runnable() {
            @Override
            public void run() {
                layout.setRefreshing(true);
            }
        });
    }
}
