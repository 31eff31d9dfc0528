/*
 * Looks up the village purse screen's views under a root view and assigns them to the activity's
 * fields. Only the back view gets a listener, a debouncing one that calls the no-argument
 * onViewClicked. The one-argument constructor uses the window's decor view as the root, so the
 * content must be set first. unbind nulls the six fields, removes the single listener, and throws
 * if called again.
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

public class VillageCommunityPurseOfFLCoinActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private VillageCommunityPurseOfFLCoinActivity target;

  /**
   * Only the back view is kept, because it is the single view given a click listener.
   */
  private View view2131298269;

  @UiThread
  public VillageCommunityPurseOfFLCoinActivity_ViewBinding(
      VillageCommunityPurseOfFLCoinActivity target) {
    // Delegates with the decor view, so the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageCommunityPurseOfFLCoinActivity_ViewBinding(
      final VillageCommunityPurseOfFLCoinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // Debouncing ignores rapid repeated taps, so finish is not triggered several times by one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // message names the field.
    target.tvright1 = Utils.findRequiredViewAsType(source, R.id.tvright1, "field 'tvright1'", ImageView.class);
    target.tvVillagepurseTotal = Utils.findRequiredViewAsType(source, R.id.tv_villagepurse_total, "field 'tvVillagepurseTotal'", TextView.class);
    target.inandoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.inandout_recyclerview, "field 'inandoutRecyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageCommunityPurseOfFLCoinActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw rather than null fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvright1 = null;
    target.tvVillagepurseTotal = null;
    target.inandoutRecyclerview = null;
    target.swiperefresh = null;

    // Removing the listener drops its reference to the activity after the fields are cleared.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
  }
}
