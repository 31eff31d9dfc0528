/*
 * Connects PredictInvitationPeopleNumberActivity's view fields to views found by id in its layout,
 * and sends taps on the back text view to the activity's onViewClicked through a debounced
 * listener. The constructor needs the activity's content already inflated, because each lookup
 * requires its view to exist. unbind reverses this work once, nulling the fields and detaching the
 * click listener.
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

public class PredictInvitationPeopleNumberActivity_ViewBinding implements Unbinder {
    private PredictInvitationPeopleNumberActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View backView;

    @UiThread
    public PredictInvitationPeopleNumberActivity_ViewBinding(PredictInvitationPeopleNumberActivity target) {
        // The window's decor view is the search root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PredictInvitationPeopleNumberActivity_ViewBinding(final PredictInvitationPeopleNumberActivity target, View source) {
        this.target = target;

        View view;
       // Throws an IllegalStateException whose message holds the description string when the id is
       // absent from the layout.
       view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        backView = view;
        // The debouncing listener drops a repeat tap that arrives before it re-enables, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.rvJoininPeoples = Utils.findRequiredViewAsType(source, R.id.rv_joinin_peoples, "field 'rvJoininPeoples'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PredictInvitationPeopleNumberActivity target = this.target;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.rvJoininPeoples = null;
        target.swiperefresh = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
