/*
 * Connects HouseHoldManagerActivity's fields to the views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each view by id, checks its type and assigns
 * it to the activity field. unbind later clears those fields and the click listeners, and may be
 * called only once.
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

public class HouseHoldManagerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a second unbind is detected.
     */
    private HouseHoldManagerActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View viewBackTopstyle;
    private View viewRemoveOut;
    private View viewRight;
    private View viewTransferOfHead;

    @UiThread
    public HouseHoldManagerActivity_ViewBinding(HouseHoldManagerActivity target) {
        // Uses the window's decor view as the root for the id lookups, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseHoldManagerActivity_ViewBinding(final HouseHoldManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        viewBackTopstyle = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, then forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in one call.
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.rvHuoseholdMembers = Utils.findRequiredViewAsType(source, R.id.rv_huosehold_members, "field 'rvHuoseholdMembers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_huosehold_remove_out, "field 'tvHuoseholdRemoveOut' and method 'onViewClicked'");
        target.tvHuoseholdRemoveOut = Utils.castView(view, R.id.tv_huosehold_remove_out, "field 'tvHuoseholdRemoveOut'", TextView.class);
        viewRemoveOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_household_transfer_of_head, "field 'tvHouseholdTransferOfHead' and method 'onViewClicked'");
        target.tvHouseholdTransferOfHead = Utils.castView(view, R.id.tv_household_transfer_of_head, "field 'tvHouseholdTransferOfHead'", TextView.class);
        viewTransferOfHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHuoseNumber = Utils.findRequiredViewAsType(source, R.id.tv_huose_number, "field 'tvHuoseNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseHoldManagerActivity target = this.target;
        // A second call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.rvHuoseholdMembers = null;
        target.tvHuoseholdRemoveOut = null;
        target.tvHouseholdTransferOfHead = null;
        target.tvRight = null;
        target.tvHuoseNumber = null;

        // Removing the listeners drops their references to the activity, held through the captured
        // target.
        viewBackTopstyle.setOnClickListener(null);
        viewBackTopstyle = null;
        viewRemoveOut.setOnClickListener(null);
        viewRemoveOut = null;
        viewTransferOfHead.setOnClickListener(null);
        viewTransferOfHead = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
