/*
 * Looks up FamilyProgramActivity's views by ID and stores them in its fields, and routes clicks on
 * the back and right header views to onViewClicked. Each lookup throws if its ID is missing from
 * the layout, with a message naming the field. unbind reverses the work: it clears the fields,
 * detaches both listeners, and can run only once.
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

public class FamilyProgramActivity_ViewBinding implements Unbinder {
    private FamilyProgramActivity target;

    /**
     * Kept apart from the target's fields so unbind can still remove listeners after those fields
     * are nulled.
     */
    private View viewTvBackTopstyle;

    private View viewTvRight;

    @UiThread
    public FamilyProgramActivity_ViewBinding(FamilyProgramActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyProgramActivity_ViewBinding(final FamilyProgramActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        viewTvBackTopstyle = view;
        // The debouncing listener drops a click that follows another too closely, then passes the
        // view on so the switch in onViewClicked can tell back from create.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvFamilypragramlist = Utils.findRequiredViewAsType(source, R.id.rv_familypragramlist, "field 'rvFamilypragramlist'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FamilyProgramActivity target = this.target;
        // Makes unbind single-use: a second call throws instead of touching listeners that are
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvRight = null;
        target.rvFamilypragramlist = null;
        target.swiperefresh = null;

        viewTvBackTopstyle.setOnClickListener(null);
        viewTvBackTopstyle = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
