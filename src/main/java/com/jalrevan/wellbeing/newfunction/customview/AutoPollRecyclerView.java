package com.jalrevan.wellbeing.newfunction.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that scrolls by itself (tickers of records and notices, rolling numbers): scrollStep px
 * every pollInterval ms, between start() and stop().
 */
public class AutoPollRecyclerView extends RecyclerView {

    public int pollInterval = 16;
    public int scrollStep = 2;
    private boolean running;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(scrollStep, scrollStep);
                postDelayed(this, pollInterval);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        stop();
        running = true;
        postDelayed(pollTask, pollInterval);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }
}
