/*
 * Looks up the views of PublicDynaReplaceOtherPeopleActivity under a root view, stores them in the
 * activity's fields, and routes clicks on the back, right and confirm text views to the activity's
 * one onViewClicked handler. The constructor fails fast through Utils when a required id is
 * missing or has the wrong type. It keeps the three clickable views in its own fields so unbind
 * can detach their listeners later. unbind may run only once; it nulls the activity's view fields
 * and removes the listeners.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class PublicDynaReplaceOtherPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to tell whether bindings were already cleared.
   */
  private PublicDynaReplaceOtherPeopleActivity target;

  private View view2131298269;

  private View viewTvRight;

  private View viewTvConfirmSelectUser;

  @UiThread
  public PublicDynaReplaceOtherPeopleActivity_ViewBinding(PublicDynaReplaceOtherPeopleActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicDynaReplaceOtherPeopleActivity_ViewBinding(final PublicDynaReplaceOtherPeopleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // Each listener captures target, so clicks reach the activity until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title view only needs a typed lookup because it has no click handler to attach.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGrantedPeople = Utils.findRequiredViewAsType(source, R.id.rv_granted_people, "field 'rvGrantedPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_select_user, "field 'tvConfirmSelectUser' and method 'onViewClicked'");
    target.tvConfirmSelectUser = Utils.castView(view, R.id.tv_confirm_select_user, "field 'tvConfirmSelectUser'", TextView.class);
    viewTvConfirmSelectUser = view;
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
    PublicDynaReplaceOtherPeopleActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.rvGrantedPeople = null;
    target.tvConfirmSelectUser = null;

    // Clearing the listeners drops the anonymous listeners, and with them the captured activity,
    // from views that may outlive this binding.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvConfirmSelectUser.setOnClickListener(null);
    viewTvConfirmSelectUser = null;
  }
}
