/*
 * Binds SelectCandidateActivity's views from a root view into its fields and forwards clicks on
 * the back and add buttons to onViewClicked. The constructor must run before the activity uses
 * those fields. unbind reverses it, nulling the fields and detaching both click listeners, and can
 * run only once. Views are looked up by id, so a layout lacking any of the six ids fails during
 * binding.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class SelectCandidateActivity_ViewBinding implements Unbinder {
    private SelectCandidateActivity activity;
    /**
     * Kept so unbind can detach the click listeners set in the constructor.
     */
    private View backView;
    private View rightView;

    @UiThread
    public SelectCandidateActivity_ViewBinding(SelectCandidateActivity activity) {
        // Uses the window's decor view as the root in which the views are searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SelectCandidateActivity_ViewBinding(final SelectCandidateActivity activity, View source) {
        this.activity = activity;
        // findRequiredView throws, naming the field and method in its message, when source has no
        // view with this id.
        View view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        activity.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        backView = view;
        // ButterKnife's debounced listener ignores further clicks until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        activity.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        activity.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        activity.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        activity.rvCanSelectMembers = Utils.findRequiredViewAsType(source, R.id.rv_can_select_members, "field 'rvCanSelectMembers'", RecyclerView.class);
        activity.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectCandidateActivity activity = this.activity;
        // A second call finds activity already null and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvBackTopstyle = null;
            activity.tvTitleTopstyle = null;
            activity.tvRight = null;
            activity.etSearchContent = null;
            activity.rvCanSelectMembers = null;
            activity.rvSort = null;
            // Detaching the listeners drops their references to the activity.
            backView.setOnClickListener(null);
            backView = null;
            rightView.setOnClickListener(null);
            rightView = null;
        }
    }
}
