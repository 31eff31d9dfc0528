/*
 * Binds CommunityCircleActivity's six view fields by id from a source view and sends back-label
 * clicks to onViewClicked through a debouncing listener. unbind clears the fields and that
 * listener, and it can run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CommunityCircleActivity_ViewBinding implements Unbinder {
  private CommunityCircleActivity target;

  private View tvBackTopstyleView;

  @UiThread
  public CommunityCircleActivity_ViewBinding(CommunityCircleActivity target) {
    // When built from the activity, the window's decor view is the source that all ids are looked
    // up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCircleActivity_ViewBinding(final CommunityCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the message names both the field and the
    // click method bound to this view.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // The view is kept so unbind can remove its click listener after the field itself is cleared.
    tvBackTopstyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llErrorpage = Utils.findRequiredViewAsType(source, R.id.ll_errorpage, "field 'llErrorpage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCircleActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.recyclerView = null;
    target.swiperefresh = null;
    target.tvRight = null;
    target.llErrorpage = null;

    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
  }
}
