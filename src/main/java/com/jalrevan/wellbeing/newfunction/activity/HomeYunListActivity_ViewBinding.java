/*
 * Binds the list screen's title bar, RecyclerView and SwipeRefreshLayout into the activity's
 * fields by id. No click listeners are attached here, because the activity sets its own back
 * handler in initView. As a result, unbind only has fields to clear.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class HomeYunListActivity_ViewBinding implements Unbinder {
    private HomeYunListActivity target;

    @UiThread
    public HomeYunListActivity_ViewBinding(HomeYunListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }
  

    @UiThread
    public HomeYunListActivity_ViewBinding(HomeYunListActivity target, View source) {
        this.target = target;
        
        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.tvBackTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefresh =Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeYunListActivity target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

         target.tvBackTopstyle = null;
         target.tvTitleTopstyle = null;
         target.recyclerView = null;
         target.swiperefresh = null;
        

        
    }
}
