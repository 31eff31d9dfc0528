/*
 * Binds FamilyNoticeActivity's back text, title and notice list to views found by id in its
 * layout; no click handlers are set here. unbind clears the three fields and may run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class FamilyNoticeActivity_ViewBinding implements Unbinder {
  private FamilyNoticeActivity target;

  @UiThread
  public FamilyNoticeActivity_ViewBinding(FamilyNoticeActivity target) {
    // Uses the window's decor view as the root to search from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyNoticeActivity_ViewBinding(FamilyNoticeActivity target, View source) {
    this.target = target;

    target.tvBackTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvBirNotice = Utils.findRequiredViewAsType(source, R.id.tv_bir_notice, "field 'tvBirNotice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyNoticeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvBirNotice = null;
  }
}
