/*
 * Binds TransferAuthorityActivity's views by id from a root view and sends clicks on the back and
 * confirm views to onViewClicked through debouncing listeners. The one-argument constructor uses
 * the window's decor view as that root. unbind clears each view field and removes both click
 * listeners.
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

public class TransferAuthorityActivity_ViewBinding implements Unbinder {
  private TransferAuthorityActivity target;

  private View viewBackTopstyle;
  private View viewRight;

  @UiThread
  public TransferAuthorityActivity_ViewBinding(TransferAuthorityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAuthorityActivity_ViewBinding(final TransferAuthorityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and castView fails when the view
    // has another type; the description strings name the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewBackTopstyle = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMembersList = Utils.findRequiredViewAsType(source, R.id.rv_members_list, "field 'rvMembersList'", RecyclerView.class);
    target.rvSortType = Utils.findRequiredViewAsType(source, R.id.rv_sort_type, "field 'rvSortType'", RecyclerView.class);
    target.tvCurrentType = Utils.findRequiredViewAsType(source, R.id.tv_current_type, "field 'tvCurrentType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAuthorityActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.rvMembersList = null;
    target.rvSortType = null;
    target.tvCurrentType = null;

    // The two click views are kept only so that their listeners, which call into the activity, can
    // be detached here.
    viewBackTopstyle.setOnClickListener(null);
    viewBackTopstyle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
