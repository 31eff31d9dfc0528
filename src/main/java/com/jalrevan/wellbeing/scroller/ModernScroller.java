package com.jalrevan.wellbeing.scroller;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class ModernScroller extends CompatScroller {

    public ModernScroller(Context context) {
        super(context);
    }

    /**
     * Only built by ScrollerCompat.create on API 14 and above; delegates straight to mScroller.
     */
    @Override
    public boolean computeScrollOffset() {
        return mScroller.computeScrollOffset();
    }

}
