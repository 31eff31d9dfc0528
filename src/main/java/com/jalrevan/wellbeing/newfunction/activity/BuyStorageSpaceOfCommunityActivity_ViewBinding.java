/*
 * Binds the views of BuyStorageSpaceOfCommunityActivity: each of its @BindView fields is filled
 * from its id under a root view, and the back text and buy button forward clicks to onViewClicked,
 * which either finishes the screen or starts a purchase. Lookups are required, so a missing id or
 * a view of another type throws during binding rather than showing up later as a null field.
 * unbind, allowed once, nulls all fourteen fields and removes both listeners.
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

public class BuyStorageSpaceOfCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call can be caught.
     */
    private BuyStorageSpaceOfCommunityActivity target;
    /**
     * Held only so unbind can detach the back view's click listener.
     */
    private View view2131298269;
    /**
     * Held only so unbind can detach the buy button's click listener.
     */
    private View view2131296456;

    @UiThread
    public BuyStorageSpaceOfCommunityActivity_ViewBinding(BuyStorageSpaceOfCommunityActivity target) {
        // Uses the decor view as root, so the activity's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyStorageSpaceOfCommunityActivity_ViewBinding(final BuyStorageSpaceOfCommunityActivity target, View source) {
        this.target = target;

        View view;
        // The back text is both a field and a click source, which is why it is fetched untyped
        // first and cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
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
        // The activity's text watcher and buy handler both read this box, so it must be present in
        // the layout.
        target.edtBuyspacenumber = Utils.findRequiredViewAsType(source, R.id.edt_buyspacenumber, "field 'edtBuyspacenumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.buyspace_sure, "field 'buyspaceSure' and method 'onViewClicked'");
        target.buyspaceSure = Utils.castView(view, R.id.buyspace_sure, "field 'buyspaceSure'", Button.class);
        view2131296456 = view;
        // Buy clicks reach onViewClicked, which prices typed input or uses the chosen preset; the
        // debounce stops a fast double tap from opening two payment popups.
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
        BuyStorageSpaceOfCommunityActivity target = this.target;
        // A repeated unbind throws here instead of acting on views that were already released.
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

        // The listeners capture the final target, so they are removed to keep the views from
        // holding the activity after unbind.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
    }
}
