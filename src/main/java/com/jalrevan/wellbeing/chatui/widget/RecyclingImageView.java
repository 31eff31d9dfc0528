/*
 * Image view that reports, for each drawable it shows or drops, whether it is now in use, by
 * calling setRecycled on any RecyclableDrawable, including those nested inside LayerDrawables.
 * Every image change, including the clear on detach, passes through setImageDrawable, so the newly
 * shown drawable is given true and the replaced one false.
 */
package com.jalrevan.wellbeing.chatui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalrevan.wellbeing.chatui.util.RecyclableDrawable;

public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Remove picture when detached
        setImageDrawable(null);
        // Clearing before the superclass detach routes the current image through setImageDrawable,
        // so it receives false when the view leaves the window.
        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Read before the superclass call, because afterwards getDrawable would already return the
        // new image.
        final Drawable oldDrawable = getDrawable();
        super.setImageDrawable(drawable);
        applyRecycleState(drawable, true);
        applyRecycleState(oldDrawable, false);
    }

    /**
     * Recurses through each layer, so a LayerDrawable nested in another LayerDrawable is also
     * walked; any other drawable type, or null, is ignored.
     */
    private static void applyRecycleState(Drawable drawable, boolean state) {
        if (drawable instanceof RecyclableDrawable) {
            ((RecyclableDrawable) drawable).setRecycled(state);
        } else if (drawable instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable) drawable;
            for (int i = 0, z = layerDrawable.getNumberOfLayers(); i < z; i++) {
                applyRecycleState(layerDrawable.getDrawable(i), state);
            }
        }
    }

}
