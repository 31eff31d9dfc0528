/*
 * Connects FamilySetZuZhangActivity to its layout by looking up each annotated view and storing it
 * in the activity's fields. It also routes clicks on tv_back_topstyle and tv_right to
 * onViewClicked, and unbind reverses all of this by clearing the fields and the click listeners.
 */
package com.jalrevan.wellbeing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.view.MyListView;

public class FamilySetZuZhangActivity_ViewBinding implements Unbinder {
    private FamilySetZuZhangActivity target;

    private View view2131298269;
    private View view2131298709;

    @UiThread
    public FamilySetZuZhangActivity_ViewBinding(FamilySetZuZhangActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run for
        // the lookups to find the layout's views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilySetZuZhangActivity_ViewBinding(final FamilySetZuZhangActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the view hierarchy, so every listed id
        // must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        // The clicked view is kept so unbind can detach its listener later.
        view2131298269 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvRight'", ImageView.class);
        target.lvContact1 = Utils.findRequiredViewAsType(source, R.id.lv_contact1, "field 'lvContact1'", MyListView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view2131298709 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilySetZuZhangActivity target = this.target;
        // A second call to unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvRight = null;
        target.lvContact1 = null;
        target.dialog = null;

        // Removing the listeners drops their references to the activity.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131298709.setOnClickListener(null);
        view2131298709 = null;
    }
}
