/*
 * Connects CataLogManageActivity's annotated view fields and its onViewClicked handler to views
 * found under a root view, and undoes that in unbind. The one-argument constructor uses the
 * window's decor view as root. The back and right title views each get a debouncing listener
 * forwarding to onViewClicked, and their references are kept so unbind can detach them. unbind
 * clears the target's view fields and those listeners and may run only once.
 */
package com.jalrevan.wellbeing.newfunction.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CataLogManageActivity_ViewBinding implements Unbinder {
    private CataLogManageActivity target;

    private View view2131298269;
    private View view2131298710;

    @UiThread
    public CataLogManageActivity_ViewBinding(CataLogManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CataLogManageActivity_ViewBinding(final CataLogManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent,
        // so the layout must contain all six ids.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread has handled the current one, so a double tap does not save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_topstyle, "field 'tvRightTopstyle' and method 'onViewClicked'");
        target.tvRightTopstyle = Utils.castView(view, R.id.tv_right_topstyle, "field 'tvRightTopstyle'", TextView.class);
        view2131298710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
        target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
        target.rvSelectCatalog = Utils.findRequiredViewAsType(source, R.id.rv_select_catalog, "field 'rvSelectCatalog'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CataLogManageActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvRightTopstyle = null;
        target.topBar = null;
        target.rvCatalog = null;
        target.rvSelectCatalog = null;

        // Detaching the listeners drops their references to target, which would otherwise keep the
        // activity reachable through its views.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131298710.setOnClickListener(null);
        view2131298710 = null;
    }
}
