/*
 * Connects VillageRetailInvestorsActivity's five bound fields to views in its window and routes
 * taps on the back, right and tv_creathuose views to its onViewClicked. The activity's
 * ButterKnife.bind(this) call leads to this class being constructed. unbind nulls the fields,
 * detaches the three listeners, and throws if it is called a second time.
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

public class VillageRetailInvestorsActivity_ViewBinding implements Unbinder {
    private VillageRetailInvestorsActivity target;

    @UiThread
    public VillageRetailInvestorsActivity_ViewBinding(VillageRetailInvestorsActivity target) {
        // With only the activity given, the search root is its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VillageRetailInvestorsActivity_ViewBinding(VillageRetailInvestorsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        // tv_right is bound as a TextView, matching the activity's field type, and a different
        // view type here fails the cast.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvVillageRetailInvestors = Utils.findRequiredViewAsType(source, R.id.rv_village_retail_investors, "field 'rvVillageRetailInvestors'", RecyclerView.class);
        // tv_creathuose gets a listener whether or not it is visible, and the activity ignores its
        // clicks unless the type is 2.
        view = Utils.findRequiredView(source, R.id.tv_creathuose, "field 'tvCreathuose' and method 'onViewClicked'");
        target.tvCreathuose = Utils.castView(view, R.id.tv_creathuose, "field 'tvCreathuose'", TextView.class);
        viewCreathuose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * target is cleared first, so a repeat call throws before it touches the already-null view
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        VillageRetailInvestorsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvRight = null;
        target.rvVillageRetailInvestors = null;
        target.tvCreathuose = null;

        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewCreathuose.setOnClickListener(null);
        viewCreathuose = null;
    }

    /**
     * These are held so that unbind can remove the listeners the constructor attached.
     */
    private View view2131298269;
    private View viewRight;
    private View viewCreathuose;
}
