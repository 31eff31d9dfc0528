/*
 * Looks up MyWalletActivity's views under a root view, assigns them to the activity's fields, and
 * sends clicks on the back text, the exchange text and the balance row to its onViewClicked.
 * unbind nulls every assigned field and detaches all three listeners. It must be created on the UI
 * thread once the layout exists, because each lookup throws when its id is missing or the view has
 * a different type. The fields fulubiIncomeText and fulubiOutText are not touched here.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views. unbind nulls it, so any later unbind call throws.
     */
    private MyWalletActivity target;

    /**
     * The three views with click listeners are kept only so unbind can remove those listeners.
     */
    private View view2131298269;
    private View viewMywalletExchange;
    private View viewMywalletBalance;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Searching the window's decor view covers the activity's whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        // The same view becomes both the tvBackTopstyle field and a click source. findRequiredView
        // is used here with a separate cast, because the view is also needed as a plain View for
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        // Clicks are debounced, so a fast double tap on back reaches onViewClicked once and finish
        // runs a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.topTvMe = Utils.findRequiredViewAsType(source, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
        target.topTvFamily = Utils.findRequiredViewAsType(source, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
        target.tvTitleTopstyle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The id tvright is an ImageView here, so a layout in which that id has another view type
        // fails at bind time.
        target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", ImageView.class);
        target.tvright1 = Utils.findRequiredViewAsType(source, R.id.tvright1, "field 'tvright1'", ImageView.class);
        target.walletAccountYue = Utils.findRequiredViewAsType(source, R.id.wallet_account_yue, "field 'walletAccountYue'", TextView.class);
        target.walletFulubiYue = Utils.findRequiredViewAsType(source, R.id.wallet_fulubi_yue, "field 'walletFulubiYue'", TextView.class);
        target.detailedIncomeList = Utils.findRequiredViewAsType(source, R.id.detailed_income_list, "field 'detailedIncomeList'", RecyclerView.class);
        // The exchange text and the balance row each get their own listener, but both go to
        // onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.mywallet_exchange, "field 'mywallet_exchange' and method 'onViewClicked'");
        target.mywallet_exchange = Utils.castView(view, R.id.mywallet_exchange, "field 'mywallet_exchange'", TextView.class);
        viewMywalletExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mywallet_balance, "field 'mywalletBalance' and method 'onViewClicked'");
        target.mywalletBalance = Utils.castView(view, R.id.mywallet_balance, "field 'mywalletBalance'", LinearLayout.class);
        viewMywalletBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Swipe refresh is bound last. Its listener is attached later by the activity, not here.
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // Calling unbind twice throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's own null checks, such as the one in
        // setRefreshing, detect that the views are gone.
        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.topTvMe = null;
        target.topTvFamily = null;
        target.tvTitleTopstyle1 = null;
        target.tvRight = null;
        target.tvright = null;
        target.tvright1 = null;
        target.walletAccountYue = null;
        target.walletFulubiYue = null;
        target.detailedIncomeList = null;
        target.mywallet_exchange = null;
        target.mywalletBalance = null;
        target.swiperefresh = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        viewMywalletExchange.setOnClickListener(null);
        viewMywalletExchange = null;
        viewMywalletBalance.setOnClickListener(null);
        viewMywalletBalance = null;
    }
}
