/*
 * Connects CityPartnerActivity's views and its back click. It looks up each view by id under a
 * root view and throws if a required view is missing, then stores the views in the activity's
 * fields and sends back-arrow clicks to onViewClicked through a debouncing listener. unbind undoes
 * this: it clears the fields and the listener, and it may be called only once.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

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

public class CityPartnerActivity_ViewBinding implements Unbinder
{
    private CityPartnerActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backClickView;

    @UiThread
    public CityPartnerActivity_ViewBinding(CityPartnerActivity activity) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CityPartnerActivity_ViewBinding(CityPartnerActivity target, View view) {
        this.target = target;
        // This view is both a field and a click source, so it is looked up once and cast
        // separately. The description strings are used in the exception message when the view is
        // missing.
        View view_ = Utils.findRequiredView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view_, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        backClickView = view_;
        // The debouncing listener turns rapid repeated taps into a single onViewClicked call.
        view_.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(view, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(view, R.id.tvright, "field 'ivRight'", ImageView.class);
        target.rvInfoAll = Utils.findRequiredViewAsType(view, R.id.rv_info_all, "field 'rvInfoAll'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityPartnerActivity target = this.target;
        // The null check makes unbind a one-time call; a second call throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.ivRight = null;
        target.rvInfoAll = null;
        target.swiperefresh = null;

        // Removing the listener means the view no longer refers to this binding, and through it to
        // the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
