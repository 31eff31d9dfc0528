/*
 * Binds FamilyManagerActivity's fields to views in its layout and routes clicks on eight of them
 * to onViewClicked. Construction looks up every view by id and assigns it to the matching field,
 * and unbind later clears those fields and the click listeners. The class holds the activity and
 * the clickable views between these two calls. unbind must be called at most once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

/**
 * Keeps the target and each clickable view so unbind can reach them after binding.
 */
public class FamilyManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FamilyManagerActivity target;

  /**
   * Each clickable view is kept separately because unbind has to remove its listener even after
   * the activity's fields are cleared.
   */
  private View tvBackTopstyleView;
  private View spaceUpdateView;
  private View familyInfoView;
  private View membersView;
  private View managerView;
  private View setzuzhangView;
  private View developHistoryView;
  private View detialNoticeView;

  @UiThread
  public FamilyManagerActivity_ViewBinding(FamilyManagerActivity target) {
    // With no source view, lookups start from the activity window's decor view, so the whole
    // content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups all happen in this constructor, so every bound field is set before it returns.
   */
  @UiThread
  public FamilyManagerActivity_ViewBinding(final FamilyManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is absent, and the text names the field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, so a layout with another widget type
    // fails here rather than on later use.
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackTopstyleView = view;
    // The debouncing listener drops a second click that lands before the first is handled, so one
    // tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no reference to
    // them is kept beyond the field.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.familyPictrue = Utils.findRequiredViewAsType(source, R.id.family_pictrue, "field 'familyPictrue'", ImageView.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.tvFamilyRule = Utils.findRequiredViewAsType(source, R.id.tv_family_rule, "field 'tvFamilyRule'", TextView.class);
    target.familyAddress = Utils.findRequiredViewAsType(source, R.id.family_address, "field 'familyAddress'", TextView.class);
    target.tvSaceYunUse = Utils.findRequiredViewAsType(source, R.id.tv_sace_yun_use, "field 'tvSaceYunUse'", TextView.class);
    target.pbUpdateProgress1 = Utils.findRequiredViewAsType(source, R.id.pb_update_progress1, "field 'pbUpdateProgress1'", ProgressBar.class);
    // The same find, cast, keep and listen steps are repeated for each of the other seven
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_space_updateelev, "field 'tvSpaceUpdateelev' and method 'onViewClicked'");
    target.tvSpaceUpdateelev = Utils.castView(view, R.id.tv_space_updateelev, "field 'tvSpaceUpdateelev'", TextView.class);
    spaceUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_info, "field 'llFamilyInfo' and method 'onViewClicked'");
    target.llFamilyInfo = Utils.castView(view, R.id.ll_family_info, "field 'llFamilyInfo'", LinearLayout.class);
    familyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_members, "field 'llFamilyMembers' and method 'onViewClicked'");
    target.llFamilyMembers = Utils.castView(view, R.id.ll_family_members, "field 'llFamilyMembers'", LinearLayout.class);
    membersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_manager, "field 'llFamilyManager' and method 'onViewClicked'");
    target.llFamilyManager = Utils.castView(view, R.id.ll_family_manager, "field 'llFamilyManager'", LinearLayout.class);
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_setzuzhang, "field 'llFamilySetzuzhang' and method 'onViewClicked'");
    target.llFamilySetzuzhang = Utils.castView(view, R.id.ll_family_setzuzhang, "field 'llFamilySetzuzhang'", LinearLayout.class);
    setzuzhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_develophistory, "field 'llFamilyDevelophistory' and method 'onViewClicked'");
    target.llFamilyDevelophistory = Utils.castView(view, R.id.ll_family_develophistory, "field 'llFamilyDevelophistory'", LinearLayout.class);
    developHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_detial_notice, "field 'llFamilyDetialNotice' and method 'onViewClicked'");
    target.llFamilyDetialNotice = Utils.castView(view, R.id.ll_family_detial_notice, "field 'llFamilyDetialNotice'", LinearLayout.class);
    detialNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field it set and every listener it added, so views no longer reach the activity
   * through the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    FamilyManagerActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a failure later in the method still marks the
    // bindings as released.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.familyPictrue = null;
    target.tvFamilyName = null;
    target.tvFamilyRule = null;
    target.familyAddress = null;
    target.tvSaceYunUse = null;
    target.pbUpdateProgress1 = null;
    target.tvSpaceUpdateelev = null;
    target.llFamilyInfo = null;
    target.llFamilyMembers = null;
    target.llFamilyManager = null;
    target.llFamilySetzuzhang = null;
    target.llFamilyDevelophistory = null;
    target.llFamilyDetialNotice = null;

    // Removing listeners drops the anonymous listeners that hold the activity through the captured
    // target.
    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
    spaceUpdateView.setOnClickListener(null);
    spaceUpdateView = null;
    familyInfoView.setOnClickListener(null);
    familyInfoView = null;
    membersView.setOnClickListener(null);
    membersView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    setzuzhangView.setOnClickListener(null);
    setzuzhangView = null;
    developHistoryView.setOnClickListener(null);
    developHistoryView = null;
    detialNoticeView.setOnClickListener(null);
    detialNoticeView = null;
  }
}
