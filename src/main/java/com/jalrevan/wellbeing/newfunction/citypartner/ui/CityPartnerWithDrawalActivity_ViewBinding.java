/*
 * Wires CityPartnerWithDrawalActivity's layout into its fields. The constructor looks up each id
 * in the source view, casts it to the field's type and stores it. For the back, change-account,
 * confirm and withdraw-all views it also installs a click listener that forwards the clicked view
 * to onViewClicked. unbind reverses this by nulling the fields and removing those listeners. A
 * required view missing from the layout, or of the wrong type, makes Utils fail with a message
 * naming the field.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CityPartnerWithDrawalActivity_ViewBinding implements Unbinder {
    private CityPartnerWithDrawalActivity target;

    /**
     * References to the four clickable views, kept so unbind can remove their listeners.
     */
    private View backTopstyleView;
    private View changeAccountView;
    private View confirmWithdrawView;
    private View withdrawAllView;

    @UiThread
    public CityPartnerWithDrawalActivity_ViewBinding(CityPartnerWithDrawalActivity target) {
        // With no source given, lookups start from the activity window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityPartnerWithDrawalActivity_ViewBinding(final CityPartnerWithDrawalActivity target, View source) {
        // Stored so unbind can clear the fields and detect a second call.
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        backTopstyleView = view;
        // DebouncingOnClickListener suppresses a click that comes again before the main thread's
        // next turn, then forwards the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.rvListCanWithdraw = Utils.findRequiredViewAsType(source, R.id.rv_list_can_withdraw, "field 'rvListCanWithdraw'", RecyclerView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount' and method 'onViewClicked'");
        target.tvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
        changeAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_withdraw, "field 'confirmWithdraw' and method 'onViewClicked'");
        target.confirmWithdraw = Utils.castView(view, R.id.confirm_withdraw, "field 'confirmWithdraw'", Button.class);
        confirmWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPartnerWithdrawalInputmoney = Utils.findRequiredViewAsType(source, R.id.et_partner_withdrawal_inputmoney, "field 'etPartnerWithdrawalInputmoney'", EditText.class);
        // The withdraw-all view is routed to onViewClicked like the other three clickable views.
        view = Utils.findRequiredView(source, R.id.tv_partner_withdraw_all, "field 'tvPartnerWithdrawAll' and method 'onViewClicked'");
        target.tvPartnerWithdrawAll = Utils.castView(view, R.id.tv_partner_withdraw_all, "field 'tvPartnerWithdrawAll'", TextView.class);
        withdrawAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llWithdrawalAll = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal_all, "field 'llWithdrawalAll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The stored target is taken and cleared first, so a second unbind throws instead of
        // touching the views again.
        CityPartnerWithDrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.rvListCanWithdraw = null;
        target.tvAccount = null;
        target.tvChangeAccount = null;
        target.confirmWithdraw = null;
        target.etPartnerWithdrawalInputmoney = null;
        target.tvPartnerWithdrawAll = null;
        target.llWithdrawalAll = null;

        // Removing the listeners stops these views from holding the activity through them after
        // unbind.
        backTopstyleView.setOnClickListener(null);
        backTopstyleView = null;
        changeAccountView.setOnClickListener(null);
        changeAccountView = null;
        confirmWithdrawView.setOnClickListener(null);
        confirmWithdrawView = null;
        withdrawAllView.setOnClickListener(null);
        withdrawAllView = null;
    }
}
