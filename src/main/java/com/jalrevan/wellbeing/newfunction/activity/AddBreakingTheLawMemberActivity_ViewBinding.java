/*
 * Connects the activity's annotated fields to views in the given root and sends clicks from six of
 * those views to onViewClicked. unbind undoes this by clearing the fields and detaching the
 * listeners.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AddBreakingTheLawMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what rejects a second unbind.
   */
  private AddBreakingTheLawMemberActivity target;

  /**
   * Each of these holds one clickable view so unbind can detach its listener even after the
   * activity's fields are cleared.
   */
  private View view2131298269;

  private View view2131298293;

  private View view2131298296;

  private View view2131298292;

  private View view2131298295;

  private View view2131298250;

  @UiThread
  public AddBreakingTheLawMemberActivity_ViewBinding(AddBreakingTheLawMemberActivity target) {
    // With no root supplied, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBreakingTheLawMemberActivity_ViewBinding(final AddBreakingTheLawMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // missing one of these views breaks binding straight away.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on submit does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the reason EditText are bound without a click listener, which is why neither
    // has a stored view field.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_break_the_law_member, "field 'tvBreakTheLawMember' and method 'onViewClicked'");
    target.tvBreakTheLawMember = Utils.castView(view, R.id.tv_break_the_law_member, "field 'tvBreakTheLawMember'", TextView.class);
    view2131298293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_break_the_law_time, "field 'tvBreakTheLawTime' and method 'onViewClicked'");
    target.tvBreakTheLawTime = Utils.castView(view, R.id.tv_break_the_law_time, "field 'tvBreakTheLawTime'", TextView.class);
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_break_the_law_is_cancel_political_rights, "field 'tvBreakTheLawIsCancelPoliticalRights' and method 'onViewClicked'");
    target.tvBreakTheLawIsCancelPoliticalRights = Utils.castView(view, R.id.tv_break_the_law_is_cancel_political_rights, "field 'tvBreakTheLawIsCancelPoliticalRights'", ImageView.class);
    view2131298292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBreakTheLawOfReason = Utils.findRequiredViewAsType(source, R.id.tv_break_the_law_of_reason, "field 'tvBreakTheLawOfReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_break_the_law_member, "field 'tvAddBreakTheLawMember' and method 'onViewClicked'");
    target.tvAddBreakTheLawMember = Utils.castView(view, R.id.tv_add_break_the_law_member, "field 'tvAddBreakTheLawMember'", TextView.class);
    view2131298250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_break_the_law_of_reason_to_select, "field 'tv_break_the_law_of_reason_to_select' and method 'onViewClicked'");
    target.tv_break_the_law_of_reason_to_select = Utils.castView(view, R.id.tv_break_the_law_of_reason_to_select, "field 'tv_break_the_law_of_reason_to_select'", ImageView.class);
    view2131298295 = view;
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
    AddBreakingTheLawMemberActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvBreakTheLawMember = null;
    target.tvBreakTheLawTime = null;
    target.tvBreakTheLawIsCancelPoliticalRights = null;
    target.tvBreakTheLawOfReason = null;
    target.tvAddBreakTheLawMember = null;
    target.tv_break_the_law_of_reason_to_select = null;

    // Detaching each listener releases the handler's reference to the activity, since every
    // listener calls back into target.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131298292.setOnClickListener(null);
    view2131298292 = null;
    view2131298250.setOnClickListener(null);
    view2131298250 = null;
    view2131298295.setOnClickListener(null);
    view2131298295 = null;
  }
}
