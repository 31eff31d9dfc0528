/*
 * Connects CreateCommunityActivity's application form to the activity: applicant and community
 * text fields, address selectors, group and floor radio buttons, picture list, power-of-attorney
 * image, counter images, delete icons, save button, and a picker's cancel and confirm buttons.
 * Taps on thirteen views go to the activity's single onViewClicked, which tells them apart by view
 * id. The constructor binds everything in one pass. unbind nulls the 28 activity fields, then
 * detaches the 13 listeners through the private View fields, and may run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CreateCommunityActivity_ViewBinding implements Unbinder {
  private CreateCommunityActivity target;

  /**
   * Private references to each clickable view, kept so unbind can detach listeners after the
   * activity's fields are cleared; two of them are the only handles this binding keeps to the
   * picker buttons.
   */
  private View viewTvBackTopstyle;

  private View viewEtCreateCommunityaddress;

  private View viewEtCreateCommunitydetailaddress;

  private View viewEtCreateCommunityJoininGroup;

  private View viewIvCreateCommunityApowerofattorney;

  private View viewBtCreatecommunitySave;

  private View viewFlCommunityApowerofattorney;

  private View viewIvCatDelege;

  private View viewIvDelege;

  private View viewIvAddNumber;

  private View viewIvSubNumber;

  private View viewPickcancel;

  private View viewPickconfirm;

  @UiThread
  public CreateCommunityActivity_ViewBinding(CreateCommunityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set first
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCommunityActivity_ViewBinding(final CreateCommunityActivity target, View source) {
    // Stored first so that unbind can later tell whether the bindings are still live.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so every id listed here must exist in the layout for this activity.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // Fields with the et prefix are cast as TextView; an EditText in the layout passes the cast
    // because EditText extends TextView.
    target.etCreateCommunityApplyname = Utils.findRequiredViewAsType(source, R.id.et_create_community_applyname, "field 'etCreateCommunityApplyname'", TextView.class);
    target.etCreateCommunityApplyphone = Utils.findRequiredViewAsType(source, R.id.et_create_community_applyphone, "field 'etCreateCommunityApplyphone'", TextView.class);
    target.etCreateCommunityName = Utils.findRequiredViewAsType(source, R.id.et_create_community_name, "field 'etCreateCommunityName'", TextView.class);
    // Both address fields get a click listener as well as a field, so a tap on either one reaches
    // onViewClicked with that view.
    view = Utils.findRequiredView(source, R.id.et_create_communityaddress, "field 'etCreateCommunityaddress' and method 'onViewClicked'");
    target.etCreateCommunityaddress = Utils.castView(view, R.id.et_create_communityaddress, "field 'etCreateCommunityaddress'", TextView.class);
    viewEtCreateCommunityaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_create_communitydetailaddress, "field 'etCreateCommunitydetailaddress' and method 'onViewClicked'");
    target.etCreateCommunitydetailaddress = Utils.castView(view, R.id.et_create_communitydetailaddress, "field 'etCreateCommunitydetailaddress'", TextView.class);
    viewEtCreateCommunitydetailaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCreateCommunityPhone = Utils.findRequiredViewAsType(source, R.id.et_create_community_phone, "field 'etCreateCommunityPhone'", TextView.class);
    target.etCreateCommunityGroupnumber = Utils.findRequiredViewAsType(source, R.id.et_create_community_groupnumber, "field 'etCreateCommunityGroupnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_create_community_joinin_group, "field 'etCreateCommunityJoininGroup' and method 'onViewClicked'");
    target.etCreateCommunityJoininGroup = Utils.castView(view, R.id.et_create_community_joinin_group, "field 'etCreateCommunityJoininGroup'", TextView.class);
    viewEtCreateCommunityJoininGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCreateCommunityJoininfloornumber = Utils.findRequiredViewAsType(source, R.id.et_create_community_joininfloornumber, "field 'etCreateCommunityJoininfloornumber'", TextView.class);
    target.etCreateCommunityIntroduction = Utils.findRequiredViewAsType(source, R.id.et_create_community_introduction, "field 'etCreateCommunityIntroduction'", TextView.class);
    // The picture list is bound without a listener; its items are not wired by this binding.
    target.rvCommunityPictrues = Utils.findRequiredViewAsType(source, R.id.rv_community_pictrues, "field 'rvCommunityPictrues'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_create_community_apowerofattorney, "field 'ivCreateCommunityApowerofattorney' and method 'onViewClicked'");
    target.ivCreateCommunityApowerofattorney = Utils.castView(view, R.id.iv_create_community_apowerofattorney, "field 'ivCreateCommunityApowerofattorney'", ImageView.class);
    viewIvCreateCommunityApowerofattorney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_createcommunity_save, "field 'btCreatecommunitySave' and method 'onViewClicked'");
    target.btCreatecommunitySave = Utils.castView(view, R.id.bt_createcommunity_save, "field 'btCreatecommunitySave'", Button.class);
    viewBtCreatecommunitySave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The frame and the power-of-attorney image bound above each have their own listener, so the
    // handler sees which one was tapped by comparing the id with
    // R.id.fl_community_apowerofattorney or R.id.iv_create_community_apowerofattorney.
    view = Utils.findRequiredView(source, R.id.fl_community_apowerofattorney, "field 'fl_community_apowerofattorney' and method 'onViewClicked'");
    target.fl_community_apowerofattorney = Utils.castView(view, R.id.fl_community_apowerofattorney, "field 'fl_community_apowerofattorney'", FrameLayout.class);
    viewFlCommunityApowerofattorney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cat_delege, "field 'ivCatDelege' and method 'onViewClicked'");
    target.ivCatDelege = Utils.castView(view, R.id.iv_cat_delege, "field 'ivCatDelege'", ImageView.class);
    viewIvCatDelege = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delege, "field 'ivDelege' and method 'onViewClicked'");
    target.ivDelege = Utils.castView(view, R.id.iv_delege, "field 'ivDelege'", ImageView.class);
    viewIvDelege = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four radio buttons get no listener here, so checking them never reaches onViewClicked
    // through this binding.
    target.rbCreatetypePeople = Utils.findRequiredViewAsType(source, R.id.rb_createtype_people, "field 'rbCreatetypePeople'", RadioButton.class);
    target.rbCreatetypeTeam = Utils.findRequiredViewAsType(source, R.id.rb_createtype_team, "field 'rbCreatetypeTeam'", RadioButton.class);
    target.rbCommunityGroup = Utils.findRequiredViewAsType(source, R.id.rb_community_group, "field 'rbCommunityGroup'", RadioButton.class);
    target.rbCommunityFloor = Utils.findRequiredViewAsType(source, R.id.rb_community_floor, "field 'rbCommunityFloor'", RadioButton.class);
    // The field named tvLabel is bound to the ll_label id and cast as LinearLayout, so that
    // element must be a LinearLayout or a subclass.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'tvLabel'", LinearLayout.class);
    target.tvCreateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_create_type_name, "field 'tvCreateTypeName'", TextView.class);
    target.tvApowerofattorneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_select_apowerofattorney_label, "field 'tvApowerofattorneyLabel'", TextView.class);
    // The add and subtract images both go to onViewClicked; the activity tells them apart by id,
    // R.id.iv_add_number versus R.id.iv_sub_number.
    view = Utils.findRequiredView(source, R.id.iv_add_number, "field 'ivAddNumber' and method 'onViewClicked'");
    target.ivAddNumber = Utils.castView(view, R.id.iv_add_number, "field 'ivAddNumber'", ImageView.class);
    viewIvAddNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub_number, "field 'ivSubNumber' and method 'onViewClicked'");
    target.ivSubNumber = Utils.castView(view, R.id.iv_sub_number, "field 'ivSubNumber'", ImageView.class);
    viewIvSubNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picker's cancel and confirm buttons have no activity field, so the description names
    // only the method. findRequiredView still throws if either id is absent, and viewPickcancel
    // and viewPickconfirm are the only handles for removing their listeners later.
    view = Utils.findRequiredView(source, R.id.pickcancel, "method 'onViewClicked'");
    viewPickcancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Example: a tap on confirm runs doClick, which calls target.onViewClicked(v) with v.getId()
      // equal to R.id.pickconfirm; a second tap that comes before the debounce resets is dropped.
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickconfirm, "method 'onViewClicked'");
    viewPickconfirm = view;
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
    CreateCommunityActivity target = this.target;
    // A second unbind finds target null and throws, because the field is cleared on the next line
    // before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 bound fields are cleared, including those that never had a listener.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.etCreateCommunityApplyname = null;
    target.etCreateCommunityApplyphone = null;
    target.etCreateCommunityName = null;
    target.etCreateCommunityaddress = null;
    target.etCreateCommunitydetailaddress = null;
    target.etCreateCommunityPhone = null;
    target.etCreateCommunityGroupnumber = null;
    target.etCreateCommunityJoininGroup = null;
    target.etCreateCommunityJoininfloornumber = null;
    target.etCreateCommunityIntroduction = null;
    target.rvCommunityPictrues = null;
    target.ivCreateCommunityApowerofattorney = null;
    target.btCreatecommunitySave = null;
    target.fl_community_apowerofattorney = null;
    target.tvFailReason = null;
    target.ivCatDelege = null;
    target.ivDelege = null;
    target.rbCreatetypePeople = null;
    target.rbCreatetypeTeam = null;
    target.rbCommunityGroup = null;
    target.rbCommunityFloor = null;
    target.tvLabel = null;
    target.tvCreateTypeName = null;
    target.tvApowerofattorneyLabel = null;
    target.ivAddNumber = null;
    target.ivSubNumber = null;

    // Each listener captured the activity passed to the constructor, so removing all 13 stops the
    // views from keeping the activity reachable.
    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
    viewEtCreateCommunityaddress.setOnClickListener(null);
    viewEtCreateCommunityaddress = null;
    viewEtCreateCommunitydetailaddress.setOnClickListener(null);
    viewEtCreateCommunitydetailaddress = null;
    viewEtCreateCommunityJoininGroup.setOnClickListener(null);
    viewEtCreateCommunityJoininGroup = null;
    viewIvCreateCommunityApowerofattorney.setOnClickListener(null);
    viewIvCreateCommunityApowerofattorney = null;
    viewBtCreatecommunitySave.setOnClickListener(null);
    viewBtCreatecommunitySave = null;
    viewFlCommunityApowerofattorney.setOnClickListener(null);
    viewFlCommunityApowerofattorney = null;
    viewIvCatDelege.setOnClickListener(null);
    viewIvCatDelege = null;
    viewIvDelege.setOnClickListener(null);
    viewIvDelege = null;
    viewIvAddNumber.setOnClickListener(null);
    viewIvAddNumber = null;
    viewIvSubNumber.setOnClickListener(null);
    viewIvSubNumber = null;
    // The picker buttons are reachable only through these private fields, because the activity
    // never held fields for them.
    viewPickcancel.setOnClickListener(null);
    viewPickcancel = null;
    viewPickconfirm.setOnClickListener(null);
    viewPickconfirm = null;
  }
}
