/*
 * Connects AncestralHallActivity's annotated fields and its back-click handler to views in the
 * layout, and releases them again. The constructor looks up each view by id and fails if one is
 * missing. Clicks on the back view go through a debouncing listener to onViewClicked. unbind
 * clears the fields and the listener, and it can run only once.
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

public class AncestralHallActivity_ViewBinding implements Unbinder {
    private AncestralHallActivity target;

    private View backView;

    @UiThread
    public AncestralHallActivity_ViewBinding(AncestralHallActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AncestralHallActivity_ViewBinding(final AncestralHallActivity target, View source) {
        this.target = target;

        // The message text names both the field and the method, so a missing view is reported
        // against both.
        View view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle =  Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        // The back view is kept so that unbind can remove its click listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.rvFamilymemberList =  Utils.findRequiredViewAsType(source, R.id.rv_familymember_list, "field 'rvFamilymemberList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AncestralHallActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.rvFamilymemberList = null;

        // Removing the listener stops later clicks from reaching an activity whose bindings are
        // cleared.
        backView.setOnClickListener(null);
        backView = null;
    }
}
