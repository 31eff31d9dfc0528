/*
 * ButterKnife binder that fills AcountBalanceActivity's view fields from a root view and routes
 * clicks to its onViewClicked. The constructor looks up each required view by id, casts it and
 * stores it on the target. The five clickable views are also kept in private fields, and each gets
 * a debouncing listener that forwards to target.onViewClicked. unbind reverses this by nulling the
 * target's fields and detaching the listeners, and it may be called only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AcountBalanceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private AcountBalanceActivity target;

    private View tvBackTopstyleView;
    private View balanceInchargeView;
    private View balanceWithdrawalView;
    private View balanceExchangeView;
    private View selectTypeView;

    @UiThread
    public AcountBalanceActivity_ViewBinding(AcountBalanceActivity activity) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AcountBalanceActivity_ViewBinding(final AcountBalanceActivity target, View view) {
        this.target = target;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        View view2 = Utils.findRequiredView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view2, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        tvBackTopstyleView = view2;
        // The debouncing listener ignores rapid repeat taps, so a double tap runs onViewClicked
        // once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field use findRequiredViewAsType, which finds and casts in one
        // step.
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(view, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.topTvMe =  Utils.findRequiredViewAsType(view, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
        target.topTvFamily =  Utils.findRequiredViewAsType(view, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
        target.tvTitleTopstyle1 =  Utils.findRequiredViewAsType(view, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);
        target.tvRight =  Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvright =  Utils.findRequiredViewAsType(view, R.id.tvright, "field 'tvright'", ImageView.class);
        target.tvright1 =  Utils.findRequiredViewAsType(view, R.id.tvright1, "field 'tvright1'", ImageView.class);
        target.balanceMoney =  Utils.findRequiredViewAsType(view, R.id.balance_money, "field 'balanceMoney'", TextView.class);
        // The recharge button is bound the same way as the back button: the field is set, the view
        // is kept, and clicks are forwarded.
        View view3 = Utils.findRequiredView(view, R.id.balance_incharge, "field 'balanceIncharge' and method 'onViewClicked'");
        target.balanceIncharge = Utils.castView(view3, R.id.balance_incharge, "field 'balanceIncharge'", LinearLayout.class);
        balanceInchargeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The withdrawal button's clicks reach onViewClicked, which asks the presenter to act.
        View view4 = Utils.findRequiredView(view, R.id.balance_withdrawal, "field 'balanceWithdrawal' and method 'onViewClicked'");
        target.balanceWithdrawal = Utils.castView(view4, R.id.balance_withdrawal, "field 'balanceWithdrawal'", LinearLayout.class);
        balanceWithdrawalView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The exchange button's clicks reach onViewClicked, which opens the exchange screen with
        // the balance text.
        View view5 = Utils.findRequiredView(view, R.id.balance_exchange, "field 'balanceExchange' and method 'onViewClicked'");
        target.balanceExchange = Utils.castView(view5, R.id.balance_exchange, "field 'balanceExchange'", LinearLayout.class);
        balanceExchangeView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inandoutReccyclerview =  Utils.findRequiredViewAsType(view, R.id.inandout_reccyclerview, "field 'inandoutReccyclerview'", RecyclerView.class);
        target.swiperefresh =  Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        // The type selector is clickable too; onViewClicked opens the record type menu for it.
        View view6 = Utils.findRequiredView(view, R.id.account_selecttype, "field 'account_selecttype' and method 'onViewClicked'");
        target.account_selecttype = Utils.castView(view6, R.id.account_selecttype, "field 'account_selecttype'", TextView.class);
        selectTypeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AcountBalanceActivity activity = this.target;
        if (activity == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the activity's fields lets its views be released; callers such as
            // setRefreshing must null-check afterwards.
            this.target = null;
            activity.tvBackTopstyle = null;
            activity.tvTitleTopstyle = null;
            activity.topTvMe = null;
            activity.topTvFamily = null;
            activity.tvTitleTopstyle1 = null;
            activity.tvRight = null;
            activity.tvright = null;
            activity.tvright1 = null;
            activity.balanceMoney = null;
            activity.balanceIncharge = null;
            activity.balanceWithdrawal = null;
            activity.balanceExchange = null;
            activity.inandoutReccyclerview = null;
            activity.swiperefresh = null;
            activity.account_selecttype = null;
            // Removing listeners stops the views from keeping a reference to the activity through
            // the forwarding callbacks.
            tvBackTopstyleView.setOnClickListener(null);
            tvBackTopstyleView = null;
            balanceInchargeView.setOnClickListener(null);
            balanceInchargeView = null;
            balanceWithdrawalView.setOnClickListener(null);
            balanceWithdrawalView = null;
            balanceExchangeView.setOnClickListener(null);
            balanceExchangeView = null;
            selectTypeView.setOnClickListener(null);
            selectTypeView = null;
        }
    }
}
