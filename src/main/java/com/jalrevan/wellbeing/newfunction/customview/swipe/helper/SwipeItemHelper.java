/*
 * Works as an ItemTouchHelper callback that only allows horizontal swipes, and only on rows
 * implementing SwipeItem or SwipeExtension. Instead of letting ItemTouchHelper move the whole item
 * view, it moves just the row's content view. attach builds the helper and wires it to the list in
 * one step, and setSwipeMode or setMode can then change the direction, returning the helper for
 * chaining. onChildDraw clamps each drag to the row's own width and, once the finger is up, holds
 * a fully open row in place.
 */
package com.jalrevan.wellbeing.newfunction.customview.swipe.helper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.jalrevan.wellbeing.newfunction.customview.swipe.item.SwipeItem;

/**
 * Lets the rows of a list (SwipeItem or SwipeExtension holders) slide left by at most their menu
 * width, so the menu behind shows; the row stays open until slid back. Mode 2 slides left.
 */
public class SwipeItemHelper extends ItemTouchHelper.Callback {

    /**
     * Starts as LEFT, the same value mode 2 gives, so a helper used straight from attach slides
     * rows left.
     */
    private int swipeMode = ItemTouchHelper.LEFT;

    public static SwipeItemHelper attach(RecyclerView recyclerView) {
        SwipeItemHelper helper = new SwipeItemHelper();
        new ItemTouchHelper(helper).attachToRecyclerView(recyclerView);
        return helper;
    }

    public SwipeItemHelper setSwipeMode(int mode) {
        // Only mode 2 maps to LEFT; any other value, such as 0, 1 or 3, picks RIGHT.
        swipeMode = mode == 2 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
        return this;
    }

    public SwipeItemHelper setMode(int mode) {
        return setSwipeMode(mode);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Other holders get no swipe flags, so ItemTouchHelper never starts a swipe on them, and
        // the casts in onChildDraw only ever see these two kinds.
        boolean swipes = holder instanceof SwipeItem || holder instanceof SwipeExtension;
        return makeMovementFlags(0, swipes ? swipeMode : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder holder) {
        // With a threshold this large, drag distance alone never marks the row as swiped, so the
        // row is not handed to onSwiped for being dragged far.
        return Float.MAX_VALUE;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        float width = holder instanceof SwipeItem ? ((SwipeItem) holder).getSwipeWidth()
                : ((SwipeExtension) holder).getActionWidth();
        // Keeps the slide within plus or minus the width: with width 200, a dX of -350 becomes
        // -200 and a dX of 50 stays 50.
        float x = Math.max(-width, Math.min(width, dX));
        float current = holder instanceof SwipeItem ? ((SwipeItem) holder).getContentView().getTranslationX()
                : ((SwipeExtension) holder).getContentView().getTranslationX();
        // After release, ItemTouchHelper keeps calling this with dX easing back to zero; skipping
        // those frames for a row already open by its full width keeps it open.
        if (!isCurrentlyActive && Math.abs(current) >= width) {
            return;
        }
        // The base onChildDraw is not called, so the item view itself never moves; only the
        // content view slides over whatever sits behind it.
        if (holder instanceof SwipeItem) {
            ((SwipeItem) holder).getContentView().setTranslationX(x);
        } else {
            ((SwipeExtension) holder).getContentView().setTranslationX(x);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
    }
}
