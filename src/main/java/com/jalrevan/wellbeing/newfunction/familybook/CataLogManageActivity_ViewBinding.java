/*
 * Connects CataLogManageActivity's annotated fields to views found by id. Taps on the back and
 * right-hand top buttons are routed to onViewClicked through debouncing listeners that ignore
 * rapid repeat clicks. The constructor must run after the layout is set, because each lookup
 * requires its view to be present. unbind reverses everything by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CataLogManageActivity_ViewBinding implements Unbinder {
  private CataLogManageActivity target;

  /**
   * Holds the back button so unbind can remove its listener, and view2131298710 does the same for
   * the right-hand button.
   */
  private View view2131298269;

  private View view2131298710;

  @UiThread
  public CataLogManageActivity_ViewBinding(CataLogManageActivity target) {
    // When no source view is given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CataLogManageActivity_ViewBinding(final CataLogManageActivity target, View source) {
    this.target = target;

    View view;
    // The message text names both the field and the method, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_topstyle, "field 'tvRightTopstyle' and method 'onViewClicked'");
    target.tvRightTopstyle = Utils.castView(view, R.id.tv_right_topstyle, "field 'tvRightTopstyle'", TextView.class);
    view2131298710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
    target.rvSelectCatalog = Utils.findRequiredViewAsType(source, R.id.rv_select_catalog, "field 'rvSelectCatalog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CataLogManageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRightTopstyle = null;
    target.topBar = null;
    target.rvCatalog = null;
    target.rvSelectCatalog = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // captured target.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298710.setOnClickListener(null);
    view2131298710 = null;
  }
}
