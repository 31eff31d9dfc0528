/*
 * Connects ApplyAddFamilyEditInfoActivity's annotated fields to views in the layout, and routes
 * clicks on both the back view and the right title view to onViewClicked. Each view is looked up
 * by id, and a missing view makes the lookup fail. Both click views get debouncing listeners, and
 * the two views are kept so that unbind can remove those listeners. unbind clears every field and
 * can run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ApplyAddFamilyEditInfoActivity_ViewBinding implements Unbinder {
    private ApplyAddFamilyEditInfoActivity target;

    private View backView;
    private View rightView;

    @UiThread
    public ApplyAddFamilyEditInfoActivity_ViewBinding(ApplyAddFamilyEditInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAddFamilyEditInfoActivity_ViewBinding(final ApplyAddFamilyEditInfoActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle =  Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so the activity can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        // The local view variable is reused for the second clickable view after the back view is
        // saved.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Kept so that unbind can remove this view's listener.
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.applyEtUsername = Utils.findRequiredViewAsType(source, R.id.apply_et_username, "field 'applyEtUsername'", EditText.class);
        target.applyEtUserPhone = Utils.findRequiredViewAsType(source, R.id.apply_et_userPhone, "field 'applyEtUserPhone'", EditText.class);
        // The relationship control is bound as a Spinner, matching the activity's field type.
        target.applyEtRelative = Utils.findRequiredViewAsType(source, R.id.apply_et_relative, "field 'applyEtRelative'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAddFamilyEditInfoActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvRight = null;
        target.applyEtUsername = null;
        target.applyEtUserPhone = null;
        target.applyEtRelative = null;

        // Both listeners are removed, so clicks after unbind no longer reach the activity.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
