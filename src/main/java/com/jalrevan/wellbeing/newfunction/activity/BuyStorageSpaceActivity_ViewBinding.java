/*
 * Looks up each view that BuyStorageSpaceActivity needs under a root view, stores it in the
 * matching field, and routes clicks on the back text and the buy button to its onViewClicked.
 * Every lookup is required, so a missing id or a view of the wrong type throws during binding. The
 * constructor therefore has to run on the UI thread after the layout exists. unbind undoes
 * everything: it nulls each field it filled and detaches both listeners, and it may be called only
 * once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class BuyStorageSpaceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private BuyStorageSpaceActivity target;
    /**
     * Kept only so unbind can take the click listener off the back view.
     */
    private View view2131298269;
    /**
     * Kept only so unbind can take the click listener off the buy button.
     */
    private View view2131296456;

    @UiThread
    public BuyStorageSpaceActivity_ViewBinding(BuyStorageSpaceActivity target) {
        // Searches from the window's decor view, so ids anywhere in the window are found; calling
        // this before the content view is set makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyStorageSpaceActivity_ViewBinding(final BuyStorageSpaceActivity target, View source) {
        this.target = target;

        View view;
        // The untyped lookup is used because this view serves twice, as a field and as a click
        // source; the description string names both in the exception if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        // The debouncing listener drops further clicks until the main thread has run its queued
        // re-enable step, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.topTvMe = Utils.findRequiredViewAsType(source, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
        target.topTvFamily = Utils.findRequiredViewAsType(source, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
        target.tvTitleTopstyle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", ImageView.class);
        target.tvright1 = Utils.findRequiredViewAsType(source, R.id.tvright1, "field 'tvright1'", ImageView.class);
        target.currentSpace = Utils.findRequiredViewAsType(source, R.id.current_space, "field 'currentSpace'", TextView.class);
        target.currentUsespace = Utils.findRequiredViewAsType(source, R.id.current_usespace, "field 'currentUsespace'", TextView.class);
        target.buyspaceList = Utils.findRequiredViewAsType(source, R.id.buyspace_list, "field 'buyspaceList'", RecyclerView.class);
        target.spaceOrther = Utils.findRequiredViewAsType(source, R.id.space_orther, "field 'spaceOrther'", TextView.class);
        target.edtBuyspacenumber = Utils.findRequiredViewAsType(source, R.id.edt_buyspacenumber, "field 'edtBuyspacenumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.buyspace_sure, "field 'buyspaceSure' and method 'onViewClicked'");
        target.buyspaceSure = Utils.castView(view, R.id.buyspace_sure, "field 'buyspaceSure'", Button.class);
        view2131296456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyStorageSpaceActivity target = this.target;
        // Checking target first makes a repeated unbind fail loudly instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.topTvMe = null;
        target.topTvFamily = null;
        target.tvTitleTopstyle1 = null;
        target.tvRight = null;
        target.tvright = null;
        target.tvright1 = null;
        target.currentSpace = null;
        target.currentUsespace = null;
        target.buyspaceList = null;
        target.spaceOrther = null;
        target.edtBuyspacenumber = null;
        target.buyspaceSure = null;

        // Both listeners capture the final target parameter, so removing them keeps the views from
        // holding the activity after unbind.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
    }
}
