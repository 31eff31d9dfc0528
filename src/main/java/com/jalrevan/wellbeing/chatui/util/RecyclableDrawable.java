/*
 * Counts how many views show a bitmap drawable and recycles the bitmap once that count falls to
 * zero after it has been shown at least once.
 */
package com.jalrevan.wellbeing.chatui.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * 可回收的图片：RecyclingImageView 显示它时 setRecycled(true)，移走时 setRecycled(false)；
 * 不再被任何视图显示时回收其 Bitmap。
 */
public class RecyclableDrawable extends BitmapDrawable {
    private int displayCount;
    private boolean hasBeenDisplayed;

    public RecyclableDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public synchronized void setRecycled(boolean displayed) {
        if (displayed) {
            displayCount++;
            hasBeenDisplayed = true;
        } else {
            displayCount--;
        }
        Bitmap bitmap = getBitmap();
        // Example: shown in two views the count is 2; removed from one it is 1 and the bitmap is
        // kept; removed from the other it is 0 and the bitmap is recycled. Removals before any
        // display never recycle.
        if (displayCount <= 0 && hasBeenDisplayed && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
