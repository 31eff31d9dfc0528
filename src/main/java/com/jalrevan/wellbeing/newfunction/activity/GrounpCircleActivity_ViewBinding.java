/*
 * Connects GrounpCircleActivity's annotated view fields to the views found under a root view, and
 * routes the back view's click to onViewClicked. unbind reverses both. The constructor must run
 * before any bound field is used, and unbind may run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class GrounpCircleActivity_ViewBinding implements Unbinder {
  private GrounpCircleActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view2131298269;

  @UiThread
  public GrounpCircleActivity_ViewBinding(GrounpCircleActivity target) {
    // With only an activity given, the window's decor view is the root searched for every view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrounpCircleActivity_ViewBinding(final GrounpCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. Its message names both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // The debouncing listener drops a click that follows another too quickly, so repeated taps on
    // back call onViewClicked once.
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
    GrounpCircleActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.recyclerView = null;
    target.swiperefresh = null;
    target.tvRight = null;
    target.llErrorpage = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
  }
}
