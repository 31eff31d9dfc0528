package com.jalrevan.wellbeing.newfunction.customview.swipe.item;

import android.view.View;

/**
 * A list row that slides sideways to show its menu. Rows name the parts either as content / menu
 * view and swipe width, or as front / back view and swipe threshold; each pair stands for the other.
 */
public interface SwipeItem {

    default float getSwipeWidth() {
        return getSwipeThreshold();
    }

    default View getContentView() {
        return getFrontView();
    }

    default View getMenuView() {
        return getBackView();
    }

    default float getSwipeThreshold() {
        return getSwipeWidth();
    }

    default View getFrontView() {
        return getContentView();
    }

    default View getBackView() {
        return getMenuView();
    }
}
