/*
 * Wires VoteMembersDetailOfStateActivity's four annotated fields to views found under a root view,
 * and undoes that wiring. The one-argument constructor uses the activity's decor view as the root.
 * Each field is looked up by id and cast to its declared type. Only the back button gets a
 * debouncing click listener, which calls the no-argument onViewClicked. unbind clears the fields
 * and that listener, and throws if called again.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VoteMembersDetailOfStateActivity_ViewBinding implements Unbinder {
  private VoteMembersDetailOfStateActivity target;

  /**
   * Kept so unbind can detach the back button's listener after the field is cleared.
   */
  private View viewBackTopstyle;

  @UiThread
  public VoteMembersDetailOfStateActivity_ViewBinding(VoteMembersDetailOfStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteMembersDetailOfStateActivity_ViewBinding(final VoteMembersDetailOfStateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteMembersDetailOfStateActivity target = this.target;
    // A second call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvList = null;
    target.swiperefresh = null;

    viewBackTopstyle.setOnClickListener(null);
    viewBackTopstyle = null;
  }
}
