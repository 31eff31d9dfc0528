/*
 * Connects VillageCommunityGroupsActivity's three view fields to views found under a root view,
 * which is the window's decor view by default. Clicks on the back view go to onViewClicked through
 * a debouncing listener. unbind undoes this by nulling the fields and removing the listener, and a
 * second call throws IllegalStateException.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VillageCommunityGroupsActivity_ViewBinding implements Unbinder {
    private VillageCommunityGroupsActivity target;

    /**
     * Kept so that unbind can remove the back view's click listener.
     */
    private View view2131298269;

    @UiThread
    public VillageCommunityGroupsActivity_ViewBinding(VillageCommunityGroupsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VillageCommunityGroupsActivity_ViewBinding(final VillageCommunityGroupsActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is absent; the description string names both the field and the click
        // method for that error.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.rvGroupsList = Utils.findRequiredViewAsType(source, R.id.rv_groups_list, "field 'rvGroupsList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VillageCommunityGroupsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call fails the check above.
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.rvGroupsList = null;

        view2131298269.setOnClickListener(null);
        view2131298269 = null;
    }
}
