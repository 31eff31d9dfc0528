/*
 * Looks up the views of MyVillageCommunityActivity under a root view, stores them in the
 * activity's fields, and sends clicks on the back text and the right-hand icon to the activity's
 * onViewClicked. unbind reverses this by nulling those fields and detaching both listeners. The
 * one-argument constructor searches the window's decor view, so it only finds views once the
 * activity's content layout is in place. Each required lookup throws if its id is absent or the
 * view has a different type.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class MyVillageCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private MyVillageCommunityActivity target;

    /**
     * Views that received click listeners are kept so unbind can detach those listeners later.
     */
    private View viewTvright;
    private View view2131298269;

    @UiThread
    public MyVillageCommunityActivity_ViewBinding(MyVillageCommunityActivity target) {
        // The whole window is the search root, so views from any part of the content layout can be
        // bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVillageCommunityActivity_ViewBinding(final MyVillageCommunityActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.topTvFamily = Utils.findRequiredViewAsType(source, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The id tvright is bound to the field ivRight as an ImageView, so the layout element with
        // that id must be an ImageView or the cast throws.
        view = Utils.findRequiredView(source, R.id.tvright, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.tvright, "field 'ivRight'", ImageView.class);
        viewTvright = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvMyvillagecommunity = Utils.findRequiredViewAsType(source, R.id.rv_myvillagecommunity, "field 'rvMyvillagecommunity'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVillageCommunityActivity target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.topTvFamily = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rvMyvillagecommunity = null;
        target.swiperefresh = null;

        // Removing the listeners drops the anonymous listeners' references to the activity through
        // the views.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        viewTvright.setOnClickListener(null);
        viewTvright = null;
    }
}
