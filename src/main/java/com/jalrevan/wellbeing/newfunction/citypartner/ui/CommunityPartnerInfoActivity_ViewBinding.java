/*
 * Connects CommunityPartnerInfoActivity's layout to its fields. The constructor finds each id in
 * the source view, casts it to the field's type and stores it. It gives the back view a click
 * listener that calls the no-argument onViewClicked. unbind nulls every field and removes that one
 * listener. A view missing from the layout, or of the wrong type, makes Utils fail with a message
 * naming the field.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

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

public class CommunityPartnerInfoActivity_ViewBinding implements Unbinder {
    private CommunityPartnerInfoActivity target;

    /**
     * Kept so unbind can remove the back button's listener.
     */
    private View backTopstyleView;

    @UiThread
    public CommunityPartnerInfoActivity_ViewBinding(CommunityPartnerInfoActivity target) {
        // Lookups start from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityPartnerInfoActivity_ViewBinding(final CommunityPartnerInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        backTopstyleView = view;
        // The debounced listener drops the clicked view and calls onViewClicked with no arguments,
        // which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The remaining views have no handler, so they are found and cast in one step.
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.tvCommunityPartnerInfoName = Utils.findRequiredViewAsType(source, R.id.tv_community_partner_info_name, "field 'tvCommunityPartnerInfoName'", TextView.class);
        target.tvCommunityPartnerInfoUsername = Utils.findRequiredViewAsType(source, R.id.tv_community_partner_info_username, "field 'tvCommunityPartnerInfoUsername'", TextView.class);
        target.tvCommunityPartnerInfoUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_community_partner_info_user_phone, "field 'tvCommunityPartnerInfoUserPhone'", TextView.class);
        target.tvCommunityPartnerInfoExtensionPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_community_partner_info_extension_people_number, "field 'tvCommunityPartnerInfoExtensionPeopleNumber'", TextView.class);
        target.rvExtensionPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_extension_people_list, "field 'rvExtensionPeopleList'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws
        // IllegalStateException.
        CommunityPartnerInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvCommunityPartnerInfoName = null;
        target.tvCommunityPartnerInfoUsername = null;
        target.tvCommunityPartnerInfoUserPhone = null;
        target.tvCommunityPartnerInfoExtensionPeopleNumber = null;
        target.rvExtensionPeopleList = null;
        target.swiperefresh = null;

        // Removing the listener drops its reference to the activity.
        backTopstyleView.setOnClickListener(null);
        backTopstyleView = null;
    }
}
