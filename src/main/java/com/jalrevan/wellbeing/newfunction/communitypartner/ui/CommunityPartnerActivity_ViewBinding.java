/*
 * Binds the back, title, list and refresh views of a CommunityPartnerActivity by id and wires the
 * back view's click to onViewClicked(), which takes no argument. References go straight into the
 * activity's package-visible fields, so they are usable as soon as the constructor returns. unbind
 * nulls those fields, detaches the back listener and may be called only once.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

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

public class CommunityPartnerActivity_ViewBinding implements Unbinder {
    private CommunityPartnerActivity target;
    private View view2131298269;

    @UiThread
    public CommunityPartnerActivity_ViewBinding(CommunityPartnerActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityPartnerActivity_ViewBinding(final CommunityPartnerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because the target method has no parameter.
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.rvInfoAll = Utils.findRequiredViewAsType(source, R.id.rv_info_all, "field 'rvInfoAll'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityPartnerActivity target = this.target;
        // Guards against a second unbind; the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.rvInfoAll = null;
        target.swiperefresh = null;

        // Clearing the listener releases the anonymous listener's reference to the activity.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
    }
}
