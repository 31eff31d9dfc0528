/*
 * Connects CreateVillageCommunityActivity to its form layout. The constructor finds twenty-five
 * views by id and writes them into the activity's fields. It attaches a debounced click listener
 * to thirteen views, and every one of those listeners forwards to the activity's one onViewClicked
 * handler. Two clickable views, pickcancel and pickconfirm, get a listener but no field, so they
 * are reachable only through the references this class keeps. unbind undoes both halves once,
 * nulling every activity field and then removing each listener, and the binding must be built
 * after the layout is set and before the activity reads any of those fields.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CreateVillageCommunityActivity_ViewBinding implements Unbinder {
    private CreateVillageCommunityActivity target;
    /**
     * One reference per view that gets a click listener; unbind needs these because it nulls the
     * activity fields before detaching listeners, and two of the views have no activity field at
     * all.
     */
    private View tvBackTopstyleView;
    private View apowerOfAttorneyView;
    private View saveView;
    private View addressView;
    private View detailAddressView;
    private View joinInGroupView;
    private View apowerFrameView;
    private View catDelegeView;
    private View delegeView;
    private View addNumberView;
    private View subNumberView;
    private View pickCancelView;
    private View pickConfirmView;

    @UiThread
    public CreateVillageCommunityActivity_ViewBinding(CreateVillageCommunityActivity target) {
        // Defaults the search root to the window's decor view, so every id below must be present
        // somewhere in the inflated window or findRequiredView throws with the quoted field
        // description.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateVillageCommunityActivity_ViewBinding(final CreateVillageCommunityActivity target, View source) {
        this.target = target;

        View view;
        // Pattern repeated for each clickable view: one lookup feeds the private reference, the
        // typed activity field via castView, and the listener, so all three always refer to the
        // same view.
        tvBackTopstyleView = view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        // Plain field bindings with no listener; findRequiredViewAsType both finds and casts, so a
        // view of another type under this id fails at bind time rather than later in the activity.
        target.etCreateVillagecommunityApplyname = Utils.findRequiredViewAsType(source, R.id.et_create_villagecommunity_applyname, "field 'etCreateVillagecommunityApplyname'", EditText.class);
        target.etCreateVillagecommunityApplyphone = Utils.findRequiredViewAsType(source, R.id.et_create_villagecommunity_applyphone, "field 'etCreateVillagecommunityApplyphone'", EditText.class);
        target.etCreateVillagecommunityName = Utils.findRequiredViewAsType(source, R.id.et_create_villagecommunity_name, "field 'etCreateVillagecommunityName'", EditText.class);
        target.etCreateVillagecommunityPhone = Utils.findRequiredViewAsType(source, R.id.et_create_villagecommunity_phone, "field 'etCreateVillagecommunityPhone'", EditText.class);

        target.etCreateVillagecommunityGroupnumber = Utils.findRequiredViewAsType(source, R.id.et_create_villagecommunity_groupnumber, "field 'etCreateVillagecommunityGroupnumber'", EditText.class);
        target.etCreateVillagecommunityIntroduction = Utils.findRequiredViewAsType(source, R.id.et_create_villagecommunity_introduction, "field 'etCreateVillagecommunityIntroduction'", EditText.class);
        // The picture list is bound only as a RecyclerView field; no adapter or layout manager is
        // set on it here.
        target.rvVillagevommunityPictrues = Utils.findRequiredViewAsType(source, R.id.rv_villagevommunity_pictrues, "field 'rvVillagevommunityPictrues'", RecyclerView.class);

        // The image and the FrameLayout bound further down are both clickable and both route to
        // onViewClicked, so each reaches the same method with a different view.
        apowerOfAttorneyView = view = Utils.findRequiredView(source, R.id.iv_create_villagecommunity_apowerofattorney, "field 'ivCreateVillagecommunityApowerofattorney' and method 'onViewClicked'");
        target.ivCreateVillagecommunityApowerofattorney = Utils.castView(view, R.id.iv_create_villagecommunity_apowerofattorney, "field 'ivCreateVillagecommunityApowerofattorney'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The save button's click goes through the same debounced listener, which suppresses rapid
        // repeat taps before they reach onViewClicked.
        saveView = view = Utils.findRequiredView(source, R.id.bt_createvillagecommunity_save, "field 'btCreatevillagecommunitySave' and method 'onViewClicked'");
        target.btCreatevillagecommunitySave = Utils.castView(view, R.id.bt_createvillagecommunity_save, "field 'btCreatevillagecommunitySave'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Bound as a TextView, not an EditText, and given a click listener; the same holds for the
        // two views after it, so the activity's fields for all three must accept a TextView.
        addressView = view = Utils.findRequiredView(source, R.id.et_create_vaillagecommunityaddress, "field 'etCreateVaillagecommunityaddress' and method 'onViewClicked'");
        target.etCreateVaillagecommunityaddress = Utils.castView(view, R.id.et_create_vaillagecommunityaddress, "field 'etCreateVaillagecommunityaddress'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        detailAddressView = view = Utils.findRequiredView(source, R.id.et_create_villagecommunitydetailaddress, "field 'etCreateVillagecommunitydetailaddress' and method 'onViewClicked'");
        target.etCreateVillagecommunitydetailaddress = Utils.castView(view, R.id.et_create_villagecommunitydetailaddress, "field 'etCreateVillagecommunitydetailaddress'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        joinInGroupView = view = Utils.findRequiredView(source, R.id.et_create_villagecommunity_joinin_group, "field 'etCreateVillagecommunityJoininGroup' and method 'onViewClicked'");
        target.etCreateVillagecommunityJoininGroup = Utils.castView(view, R.id.et_create_villagecommunity_joinin_group, "field 'etCreateVillagecommunityJoininGroup'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The underscore-style field name is used as written; the description string must match it
        // because it appears in the exception message if the id is missing.
        apowerFrameView = view = Utils.findRequiredView(source, R.id.fl_villagecommunity_apowerofattorney, "field 'fl_villagecommunity_apowerofattorney' and method 'onViewClicked'");
        target.fl_villagecommunity_apowerofattorney = Utils.castView(view, R.id.fl_villagecommunity_apowerofattorney, "field 'fl_villagecommunity_apowerofattorney'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);

        target.tvCreateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_create_type_name, "field 'tvCreateTypeName'", TextView.class);
        target.tvApowerofattorneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_apowerofattorney_label, "field 'tvApowerofattorneyLabel'", TextView.class);
        // The two radio buttons are bound only as fields; no listener is attached here, so their
        // selection changes do not pass through onViewClicked.
        target.rbCreatetypePeople = Utils.findRequiredViewAsType(source, R.id.rb_createtype_people, "field 'rbCreatetypePeople'", RadioButton.class);
        target.rbCreatetypeTeam = Utils.findRequiredViewAsType(source, R.id.rb_createtype_team, "field 'rbCreatetypeTeam'", RadioButton.class);

        // Two more clickable images, each with its own stored reference so its listener can be
        // removed in unbind.
        catDelegeView = view = Utils.findRequiredView(source, R.id.iv_cat_delege, "field 'ivCatDelege' and method 'onViewClicked'");
        target.ivCatDelege = Utils.castView(view, R.id.iv_cat_delege, "field 'ivCatDelege'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        delegeView = view = Utils.findRequiredView(source, R.id.iv_delege, "field 'ivDelege' and method 'onViewClicked'");
        target.ivDelege = Utils.castView(view, R.id.iv_delege, "field 'ivDelege'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The field tvLabel is looked up under ll_label and typed as LinearLayout, so the
        // activity's declaration must be a LinearLayout or a supertype of it.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'tvLabel'", LinearLayout.class);

        // The add and subtract views both forward to onViewClicked; this class attaches no
        // counting logic of its own.
        addNumberView = view = Utils.findRequiredView(source, R.id.iv_add_number, "field 'ivAddNumber' and method 'onViewClicked'");
        target.ivAddNumber = Utils.castView(view, R.id.iv_add_number, "field 'ivAddNumber'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        subNumberView = view = Utils.findRequiredView(source, R.id.iv_sub_number, "field 'ivSubNumber' and method 'onViewClicked'");
        target.ivSubNumber = Utils.castView(view, R.id.iv_sub_number, "field 'ivSubNumber'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Listener only, no activity field: the description string names just the method, and
        // pickCancelView is the sole reference kept, so unbind can detach it.
        pickCancelView = view = Utils.findRequiredView(source, R.id.pickcancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        pickConfirmView = view = Utils.findRequiredView(source, R.id.pickconfirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateVillageCommunityActivity target = this.target;
        // Unbinding twice throws; clearing this.target before the fields makes every later call
        // hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-five activity fields are nulled so the activity stops holding views after
        // unbinding; reading one afterwards gives null.
        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.etCreateVillagecommunityApplyname = null;
        target.etCreateVillagecommunityApplyphone = null;
        target.etCreateVillagecommunityName = null;
        target.etCreateVillagecommunityPhone = null;
        target.etCreateVillagecommunityGroupnumber = null;
        target.etCreateVillagecommunityIntroduction = null;
        target.rvVillagevommunityPictrues = null;
        target.ivCreateVillagecommunityApowerofattorney = null;
        target.btCreatevillagecommunitySave = null;
        target.etCreateVaillagecommunityaddress = null;
        target.etCreateVillagecommunitydetailaddress = null;
        target.etCreateVillagecommunityJoininGroup = null;
        target.fl_villagecommunity_apowerofattorney = null;
        target.tvFailReason = null;
        target.tvCreateTypeName = null;
        target.tvApowerofattorneyLabel = null;
        target.rbCreatetypePeople = null;
        target.rbCreatetypeTeam = null;
        target.ivCatDelege = null;
        target.ivDelege = null;
        target.tvLabel = null;
        target.ivAddNumber = null;
        target.ivSubNumber = null;

        // Each listener is removed because the anonymous listener captures target; the view would
        // otherwise keep the activity reachable.
        tvBackTopstyleView.setOnClickListener(null);
        tvBackTopstyleView = null;
        apowerOfAttorneyView.setOnClickListener(null);
        apowerOfAttorneyView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        detailAddressView.setOnClickListener(null);
        detailAddressView = null;
        joinInGroupView.setOnClickListener(null);
        joinInGroupView = null;
        apowerFrameView.setOnClickListener(null);
        apowerFrameView = null;
        catDelegeView.setOnClickListener(null);
        catDelegeView = null;
        delegeView.setOnClickListener(null);
        delegeView = null;
        addNumberView.setOnClickListener(null);
        addNumberView = null;
        subNumberView.setOnClickListener(null);
        subNumberView = null;
        // These two listener-only views are released the same way, through the references held in
        // this class.
        pickCancelView.setOnClickListener(null);
        pickCancelView = null;
        pickConfirmView.setOnClickListener(null);
        pickConfirmView = null;
    }
}
