/*
 * Butter Knife binding for the members adapter: the constructor finds each of the 18 statistic
 * views in the given source view by id and writes them into the adapter's package-visible fields,
 * and unbind clears those fields. Each binding object can be unbound only once.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VillageCommunityManagerMembersAdapter_ViewBinding implements Unbinder {
    /**
     * Held so unbind knows which adapter's fields to clear; set to null once unbound.
     */
    private VillageCommunityManagerMembersAdapter target;

    /**
     * Must run on the UI thread, and source must contain every listed id.
     */
    @UiThread
    public VillageCommunityManagerMembersAdapter_ViewBinding(VillageCommunityManagerMembersAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.ivCatData = Utils.findRequiredViewAsType(source, R.id.iv_cat_data, "field 'ivCatData'", ImageView.class);
        target.llCatData = Utils.findRequiredViewAsType(source, R.id.ll_cat_data, "field 'llCatData'", LinearLayout.class);
        target.llCatView = Utils.findRequiredViewAsType(source, R.id.ll_cat_view, "field 'llCatView'", LinearLayout.class);
        target.tvLeijiPeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_leiji_people_number_total, "field 'tvLeijiPeopleNumberTotal'", TextView.class);
        target.tvLeijiPeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_leiji_people_number_boy, "field 'tvLeijiPeopleNumberBoy'", TextView.class);
        target.tvLeijiPeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_leiji_people_number_girl, "field 'tvLeijiPeopleNumberGirl'", TextView.class);
        target.tvDiePeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_die_people_number_total, "field 'tvDiePeopleNumberTotal'", TextView.class);
        target.tvDiePeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_die_people_number_boy, "field 'tvDiePeopleNumberBoy'", TextView.class);
        target.tvDiePeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_die_people_number_girl, "field 'tvDiePeopleNumberGirl'", TextView.class);
        target.tvCurrentPeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_current_people_number_total, "field 'tvCurrentPeopleNumberTotal'", TextView.class);
        target.tvCurrentPeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_current_people_number_boy, "field 'tvCurrentPeopleNumberBoy'", TextView.class);
        target.tvCurrentPeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_current_people_number_girl, "field 'tvCurrentPeopleNumberGirl'", TextView.class);
        target.tvBenjiPeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_benji_people_number_total, "field 'tvBenjiPeopleNumberTotal'", TextView.class);
        target.tvBenjiPeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_benji_people_number_boy, "field 'tvBenjiPeopleNumberBoy'", TextView.class);
        target.tvBenjiPeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_benji_people_number_girl, "field 'tvBenjiPeopleNumberGirl'", TextView.class);
        target.tvRemoveOutPeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_remove_out_people_number_total, "field 'tvRemoveOutPeopleNumberTotal'", TextView.class);
        target.tvRemoveOutPeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_remove_out_people_number_boy, "field 'tvRemoveOutPeopleNumberBoy'", TextView.class);
        target.tvRemoveOutPeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_remove_out_people_number_girl, "field 'tvRemoveOutPeopleNumberGirl'", TextView.class);
    }

    /**
     * Subclasses overriding this must call it so these fields are cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        VillageCommunityManagerMembersAdapter target = this.target;
        // A second call on the same binding fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding drops its reference to the adapter before the fields are
        // nulled.
        this.target = null;

        // After this the adapter's statistic view fields are null, so bindStatistics returns early
        // until bindStatisticItem looks the views up again.
        target.ivCatData = null;
        target.llCatData = null;
        target.llCatView = null;
        target.tvLeijiPeopleNumberTotal = null;
        target.tvLeijiPeopleNumberBoy = null;
        target.tvLeijiPeopleNumberGirl = null;
        target.tvDiePeopleNumberTotal = null;
        target.tvDiePeopleNumberBoy = null;
        target.tvDiePeopleNumberGirl = null;
        target.tvCurrentPeopleNumberTotal = null;
        target.tvCurrentPeopleNumberBoy = null;
        target.tvCurrentPeopleNumberGirl = null;
        target.tvBenjiPeopleNumberTotal = null;
        target.tvBenjiPeopleNumberBoy = null;
        target.tvBenjiPeopleNumberGirl = null;
        target.tvRemoveOutPeopleNumberTotal = null;
        target.tvRemoveOutPeopleNumberBoy = null;
        target.tvRemoveOutPeopleNumberGirl = null;
    }
}
