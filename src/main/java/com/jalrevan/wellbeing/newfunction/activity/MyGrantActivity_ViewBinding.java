/*
 * Binds MyGrantActivity's annotated fields to views found by id under a root view, and wires the
 * back, right and manage views to target.onViewClicked through debouncing listeners. unbind nulls
 * each bound field, removes the three listeners and clears target, so a second call throws. Each
 * required lookup throws if the id is absent or has the wrong view type.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class MyGrantActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and used there to detect a repeated call.
   */
  private MyGrantActivity target;

  private View backView;

  /**
   * Kept so unbind can detach the right button's listener after tvRight has been nulled.
   */
  private View rightView;

  /**
   * Kept for the same reason, for the manage button.
   */
  private View manageView;

  @UiThread
  public MyGrantActivity_ViewBinding(MyGrantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGrantActivity_ViewBinding(final MyGrantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // Looked up once, then cast into tvRight and given the click listener that routes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh layout and search box are only looked up; their listeners are set by the
    // activity itself.
    target.rvMygrant = Utils.findRequiredViewAsType(source, R.id.rv_mygrant, "field 'rvMygrant'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGrantActivity target = this.target;
    // Stops a second unbind call before it touches fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.tvManager = null;
    target.rvMygrant = null;
    target.swiperefresh = null;
    target.etSearchContent = null;

    // Removing the listeners drops the views' references to the activity's click handler.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    manageView.setOnClickListener(null);
    manageView = null;
  }
}
