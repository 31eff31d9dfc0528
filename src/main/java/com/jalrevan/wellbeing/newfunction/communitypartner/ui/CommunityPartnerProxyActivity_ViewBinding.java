/*
 * Binds the back, title, web view and countdown label of a CommunityPartnerProxyActivity and
 * forwards back-view clicks to onViewClicked(). Each required lookup fails when its id is absent,
 * so all four views must be present in the layout. unbind nulls the four fields, removes the click
 * listener and throws on a second call.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CommunityPartnerProxyActivity_ViewBinding implements Unbinder {
    private CommunityPartnerProxyActivity target;
    /**
     * Own copy of the back view, needed because unbind nulls the activity's field before it
     * detaches the listener.
     */
    private View view2131298269;

    @UiThread
    public CommunityPartnerProxyActivity_ViewBinding(CommunityPartnerProxyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityPartnerProxyActivity_ViewBinding(final CommunityPartnerProxyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This click path calls onViewClicked, which finishes at once, unlike
                // onBackPressed, which waits for the countdown.
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.wbProxy = Utils.findRequiredViewAsType(source, R.id.wb_proxy, "field 'wbProxy'", WebView.class);
        target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityPartnerProxyActivity target = this.target;
        // target is cleared right after this check, so only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.wbProxy = null;
        target.tvLookTime = null;

        view2131298269.setOnClickListener(null);
        view2131298269 = null;
    }
}
