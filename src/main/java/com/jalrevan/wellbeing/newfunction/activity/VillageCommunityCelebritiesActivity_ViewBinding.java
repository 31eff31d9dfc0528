/*
 * Connects VillageCommunityCelebritiesActivity's five view fields to views found by id, by default
 * under the window's decor view, and routes clicks on the back and add views to onViewClicked. The
 * two clickable views are kept in backView and rightView so unbind can remove their listeners,
 * while the other fields are only assigned. Every lookup is required, so a layout without one of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VillageCommunityCelebritiesActivity_ViewBinding implements Unbinder {
  private VillageCommunityCelebritiesActivity target;

  /**
   * Kept only so unbind can clear the click listeners set below.
   */
  private View backView;
  private View rightView;

  @UiThread
  public VillageCommunityCelebritiesActivity_ViewBinding(VillageCommunityCelebritiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageCommunityCelebritiesActivity_ViewBinding(final VillageCommunityCelebritiesActivity target,
                                                         View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along, so onViewClicked can tell the two views apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvright, "field 'tvright' and method 'onViewClicked'");
    target.tvright = Utils.castView(view, R.id.tvright, "field 'tvright'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvVillageCelebrities = Utils.findRequiredViewAsType(source, R.id.rv_village_celebrities, "field 'rvVillageCelebrities'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageCommunityCelebritiesActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvright = null;
    target.rvVillageCelebrities = null;
    target.swiperefresh = null;

    // Removing the listeners drops their references to the activity, and nulling the fields
    // releases the views.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
