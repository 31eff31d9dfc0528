/*
 * Chronometer that always tells its superclass the window is visible, so it keeps counting even
 * while its window is hidden.
 */
package com.jalrevan.wellbeing.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * A chronometer that always appears
 */
public class VisibleChronometer extends Chronometer {

    public VisibleChronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VisibleChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibleChronometer(Context context) {
        super(context);
    }

    /**
     * Chronometer pauses its tick updates when told the window is not visible; passing VISIBLE
     * regardless of the real value keeps it running.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // just let it visible
        super.onWindowVisibilityChanged(VISIBLE);
    }

}
