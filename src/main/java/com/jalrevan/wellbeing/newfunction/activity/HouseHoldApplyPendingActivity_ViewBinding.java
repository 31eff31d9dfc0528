/*
 * Binds the pending-applications screen's views into the activity's fields and makes the back text
 * call the activity's no-argument onViewClicked, which closes the screen. unbind clears the
 * fields, detaches that click listener and makes a second unbind fail.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class HouseHoldApplyPendingActivity_ViewBinding implements Unbinder {
    private HouseHoldApplyPendingActivity target;

    /**
     * Kept so unbind can remove the listener from this same view.
     */
    private View tvBackTopstyleView;

    @UiThread
    public HouseHoldApplyPendingActivity_ViewBinding(HouseHoldApplyPendingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseHoldApplyPendingActivity_ViewBinding(final HouseHoldApplyPendingActivity target,
                                                     View source) {
        this.target = target;

        View view;
        // The required lookup throws, naming the field and method, if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'",
                TextView.class);
        tvBackTopstyleView = view;
        // The debouncing listener lets one click through and ignores clicks that follow too
        // closely, so the screen is not finished twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.rvApplypendingList = Utils.findRequiredViewAsType(source, R.id.rv_applypending_list, "field 'rvApplypendingList'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseHoldApplyPendingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind fails the null check above.
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.rvApplypendingList = null;
        target.swiperefresh = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        tvBackTopstyleView.setOnClickListener(null);
        tvBackTopstyleView = null;
    }
}
