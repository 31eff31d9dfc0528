/*
 * Connects FamilyInfoActivity's annotated view fields and its onViewClicked handler to the views
 * of a layout. The constructor looks up each view by id and casts it into the matching field. For
 * the six clickable views it installs a listener that forwards to onViewClicked, and keeps each
 * such view in a field. unbind reverses this: it clears the activity's fields and removes the
 * listeners, and may run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class FamilyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind detect it and throw.
   */
  private FamilyInfoActivity target;

  /**
   * These views carry a click listener and are kept only so that unbind can remove it.
   */
  private View view2131298269;
  private View view2131298709;
  private View view2131297834;
  private View view2131297835;
  private View view2131297813;
  private View view2131297811;

  @UiThread
  public FamilyInfoActivity_ViewBinding(FamilyInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyInfoActivity_ViewBinding(final FamilyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the layout lacks this id; the description names the
    // field and the method for that message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // The debouncing listener suppresses a repeated click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only found and cast.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manageTvFamilyname = Utils.findRequiredViewAsType(source, R.id.manage_tv_familyname, "field 'manageTvFamilyname'", TextView.class);
    target.manageIvInstructions = Utils.findRequiredViewAsType(source, R.id.manage_iv_instructions, "field 'manageIvInstructions'", TextView.class);
    target.editIvTouxiang1 = Utils.findRequiredViewAsType(source, R.id.edit_iv_touxiang1, "field 'editIvTouxiang1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_new2_head, "field 'rlNew2Head' and method 'onViewClicked'");
    target.rlNew2Head = Utils.castView(view, R.id.rl_new2_head, "field 'rlNew2Head'", RelativeLayout.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editIvCovers1 = Utils.findRequiredViewAsType(source, R.id.edit_iv_covers1, "field 'editIvCovers1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_new2_photo, "field 'rlNew2Photo' and method 'onViewClicked'");
    target.rlNew2Photo = Utils.castView(view, R.id.rl_new2_photo, "field 'rlNew2Photo'", RelativeLayout.class);
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manageIvRegion = Utils.findRequiredViewAsType(source, R.id.manage_iv_region, "field 'manageIvRegion'", TextView.class);
    target.manageIvAddress = Utils.findRequiredViewAsType(source, R.id.manage_iv_address, "field 'manageIvAddress'", TextView.class);
    // These two rows have click handling but no field, so only the view is kept.
    view = Utils.findRequiredView(source, R.id.rl_new1_fname, "method 'onViewClicked'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new1_fjx, "method 'onViewClicked'");
    view2131297811 = view;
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
    FamilyInfoActivity target = this.target;
    // Guards against a second call, when the fields are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be collected after unbind.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.manageTvFamilyname = null;
    target.manageIvInstructions = null;
    target.editIvTouxiang1 = null;
    target.rlNew2Head = null;
    target.editIvCovers1 = null;
    target.rlNew2Photo = null;
    target.manageIvRegion = null;
    target.manageIvAddress = null;

    // Removing each listener drops that view's reference to the activity.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298709.setOnClickListener(null);
    view2131298709 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
  }
}
