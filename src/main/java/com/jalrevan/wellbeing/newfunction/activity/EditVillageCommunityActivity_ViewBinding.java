/*
 * Connects EditVillageCommunityActivity's annotated fields and its click handler to the views of
 * its layout. The constructor finds each view by id under a root view, casts it to the field's
 * type and assigns it to the activity. It also hooks the back text, the address field and the save
 * button to onViewClicked. unbind later clears those fields and listeners and can run only once
 * per instance. Lookups go through the window's decor view, so the activity must already have its
 * layout set.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class EditVillageCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs; a null value marks the bindings as already cleared.
     */
    private EditVillageCommunityActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * activity's fields have been nulled.
     */
    private View backView;
    private View addressView;
    private View saveView;

    @UiThread
    public EditVillageCommunityActivity_ViewBinding(EditVillageCommunityActivity target) {
        // Uses the window's decor view as the lookup root, so this works only after the content
        // view has been set; otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditVillageCommunityActivity_ViewBinding(final EditVillageCommunityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method when the id
        // is not found, so a layout missing any of these ids fails at bind time rather than with a
        // later NullPointerException.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView, so a layout that uses a
        // different widget type for this id fails here.
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        backView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another, then passes
        // the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in a single call.
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.etEditVillagecommunityApplyname = Utils.findRequiredViewAsType(source, R.id.et_edit_villagecommunity_applyname, "field 'etEditVillagecommunityApplyname'", TextView.class);
        target.etEditVillagecommunityApplyphone = Utils.findRequiredViewAsType(source, R.id.et_edit_villagecommunity_applyphone, "field 'etEditVillagecommunityApplyphone'", TextView.class);
        target.etEditVillagecommunityName = Utils.findRequiredViewAsType(source, R.id.et_edit_villagecommunity_name, "field 'etEditVillagecommunityName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_edit_villagecommunityaddress, "field 'etEditVillagecommunityaddress' and method 'onViewClicked'");
        target.etEditVillagecommunityaddress = Utils.castView(view, R.id.et_edit_villagecommunityaddress, "field 'etEditVillagecommunityaddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etEditVillagecommunityPhone = Utils.findRequiredViewAsType(source, R.id.et_edit_villagecommunity_phone, "field 'etEditVillagecommunityPhone'", TextView.class);
        target.etEditVillagecommunityGroupnumber = Utils.findRequiredViewAsType(source, R.id.et_edit_villagecommunity_groupnumber, "field 'etEditVillagecommunityGroupnumber'", TextView.class);
        target.etCreateVillagecommunityIntroduction = Utils.findRequiredViewAsType(source, R.id.et_create_villagecommunity_introduction, "field 'etCreateVillagecommunityIntroduction'", TextView.class);
        target.rvVillagevommunityPictrues = Utils.findRequiredViewAsType(source, R.id.rv_villagevommunity_pictrues, "field 'rvVillagevommunityPictrues'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_editvillagecommunity_save, "field 'btEditvillagecommunitySave' and method 'onViewClicked'");
        target.btEditvillagecommunitySave = Utils.castView(view, R.id.bt_editvillagecommunity_save, "field 'btEditvillagecommunitySave'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditVillageCommunityActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree, so the activity
        // cannot touch these views after unbinding.
        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.etEditVillagecommunityApplyname = null;
        target.etEditVillagecommunityApplyphone = null;
        target.etEditVillagecommunityName = null;
        target.etEditVillagecommunityaddress = null;
        target.etEditVillagecommunityPhone = null;
        target.etEditVillagecommunityGroupnumber = null;
        target.etCreateVillagecommunityIntroduction = null;
        target.rvVillagevommunityPictrues = null;
        target.btEditvillagecommunitySave = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captures the activity.
        backView.setOnClickListener(null);
        backView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
