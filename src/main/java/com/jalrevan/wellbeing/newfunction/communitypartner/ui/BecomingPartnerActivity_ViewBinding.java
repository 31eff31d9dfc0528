/*
 * Connects the views of a BecomingPartnerActivity layout to the activity's fields and routes
 * clicks on the back and become-partner text views to its onViewClicked(View). The constructor
 * looks up each view by id under the given root, casts it to TextView and assigns it to the
 * activity. It keeps the two clickable views in its own fields so unbind can detach their
 * listeners later. unbind may run once; afterwards the activity's view fields are null and a
 * further call throws.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class BecomingPartnerActivity_ViewBinding implements Unbinder {
    private BecomingPartnerActivity target;
    /**
     * Own reference to the back view, needed because unbind nulls the activity's field before it
     * clears this view's listener.
     */
    private View view2131298269;
    private View view2131298164;

    @UiThread
    public BecomingPartnerActivity_ViewBinding(BecomingPartnerActivity target) {
        // Searches from the window's decor view, so every bound id must exist somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BecomingPartnerActivity_ViewBinding(final BecomingPartnerActivity target, View source) {
        this.target = target;

        View view;
        // Looks up a view that must exist; the quoted text names the field and method in the error
        // raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same method with the clicked view, so
                // onViewClicked must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.tvPartnerUsername = Utils.findRequiredViewAsType(source, R.id.tv_partner_username, "field 'tvPartnerUsername'", TextView.class);
        target.tvPartnerUserTel = Utils.findRequiredViewAsType(source, R.id.tv_partner_user_tel, "field 'tvPartnerUserTel'", TextView.class);
        target.tvPartnerCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_partner_community_name, "field 'tvPartnerCommunityName'", TextView.class);
        target.tvPartnerCommunityPredictPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_partner_community_predict_people_number, "field 'tvPartnerCommunityPredictPeopleNumber'", TextView.class);
        target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_become_partner, "field 'tvBecomePartner' and method 'onViewClicked'");
        target.tvBecomePartner = Utils.castView(view, R.id.tv_become_partner, "field 'tvBecomePartner'", TextView.class);
        view2131298164 = view;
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
        BecomingPartnerActivity target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvPartnerUsername = null;
        target.tvPartnerUserTel = null;
        target.tvPartnerCommunityName = null;
        target.tvPartnerCommunityPredictPeopleNumber = null;
        target.tvInvitationCode = null;
        target.tvBecomePartner = null;
        // Removing the listeners drops the anonymous listeners' hold on the activity captured as
        // the final target.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131298164.setOnClickListener(null);
        view2131298164 = null;
    }
}
