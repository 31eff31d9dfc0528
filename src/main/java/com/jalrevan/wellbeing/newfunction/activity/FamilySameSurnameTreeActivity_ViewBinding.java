/*
 * Looks up FamilySameSurnameTreeActivity's views by ID and stores them in its fields, including
 * the custom TreeView. Only the back view gets a click listener, and it calls the no-argument
 * onViewClicked. unbind clears the four fields and that one listener, and it throws if bindings
 * were already cleared.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.tree.TreeView;

public class FamilySameSurnameTreeActivity_ViewBinding implements Unbinder {
    private FamilySameSurnameTreeActivity target;

    private View viewTvBackTopstyle;

    @UiThread
    public FamilySameSurnameTreeActivity_ViewBinding(FamilySameSurnameTreeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilySameSurnameTreeActivity_ViewBinding(final FamilySameSurnameTreeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        viewTvBackTopstyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target method takes no View, so the clicked view is not passed on; the
                // debouncing base class still drops rapid repeat clicks.
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        // The top bar and tree view are looked up without listeners; a missing ID throws with the
        // field named.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
        target.treeViewFamilytree = Utils.findRequiredViewAsType(source, R.id.treeView_familytree, "field 'treeViewFamilytree'", TreeView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FamilySameSurnameTreeActivity target = this.target;
        // Makes unbind single-use: a second call fails before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.topBar = null;
        target.treeViewFamilytree = null;

        // The saved view lets the listener be removed after tvBackTopstyle has been nulled.
        viewTvBackTopstyle.setOnClickListener(null);
        viewTvBackTopstyle = null;
    }
}
