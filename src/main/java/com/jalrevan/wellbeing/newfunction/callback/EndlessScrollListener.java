/*
 * Scroll listener that calls onLoadMore while the user drags or flings a RecyclerView with a
 * LinearLayoutManager and the last item is visible.
 */
package com.jalrevan.wellbeing.newfunction.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

//滚动加载监听
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private boolean isScrolling = false;//是否正在滚动
    private RecyclerView.LayoutManager layoutManager;
    private int lastVisibleItem, totalItemCount;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 1: 拖动中, 2: 惯性滑动中
        if (newState == 1 || newState == 2) {
            isScrolling = true;
        } else {
            isScrolling = false;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Other layout managers leave the last counts in place; at the start both are 0, which
        // never passes the check below.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = recyclerView.getLayoutManager();
            totalItemCount = layoutManager.getItemCount();
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (isScrolling) {
            // With 20 items this fires once position 19 is visible. It repeats on every scroll
            // callback while that stays true, so subclasses must guard against duplicate loads.
            if (totalItemCount != lastVisibleItem && lastVisibleItem == (totalItemCount - 1)) {
                onLoadMore(totalItemCount, lastVisibleItem);
            }
        }
    }

    protected abstract void onLoadMore(int totalItemCount, int lastVisibleItem);
}
