/*
 * Binds CommunityAllManagerGroupListActivity's back button, title and group list by id, and routes
 * back-button clicks to the no-argument onViewClicked. The one-argument constructor binds against
 * the activity window's decor view. unbind nulls the three fields and removes the click listener,
 * and throws IllegalStateException when called a second time.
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

public class CommunityAllManagerGroupListActivity_ViewBinding implements Unbinder {
  private CommunityAllManagerGroupListActivity target;

  /**
   * Kept only so unbind can detach its click listener; the title and list have no listeners.
   */
  private View tvBackTopstyleView;

  @UiThread
  public CommunityAllManagerGroupListActivity_ViewBinding(
      CommunityAllManagerGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityAllManagerGroupListActivity_ViewBinding(
      final CommunityAllManagerGroupListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackTopstyleView = view;
    // The click is debounced and forwarded without the view, since the target's handler takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAllManagerGroupListActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvGroupList = null;

    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
  }
}
