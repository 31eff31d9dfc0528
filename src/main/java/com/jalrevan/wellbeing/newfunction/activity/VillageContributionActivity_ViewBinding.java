/*
 * Binds the account screen's views by id and sends back-button clicks to the activity's
 * no-argument onViewClicked, then clears them in unbind. Only the back view has a listener, so it
 * is the only view kept for unbind to detach; a second unbind throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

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

public class VillageContributionActivity_ViewBinding implements Unbinder {
  private VillageContributionActivity target;

  private View tvBackTopstyleView;

  @UiThread
  public VillageContributionActivity_ViewBinding(VillageContributionActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageContributionActivity_ViewBinding(final VillageContributionActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing from the layout, naming the field and method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackTopstyleView = view;
    // The debouncing listener drops repeated taps until the first has been handled, so finish is
    // not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no view, because back is its only bound click.
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvVillagecontributionTotaloffortune = Utils.findRequiredViewAsType(source, R.id.tv_villagecontribution_totaloffortune, "field 'tvVillagecontributionTotaloffortune'", TextView.class);
    target.tvVillagecontributionTotalofmoney = Utils.findRequiredViewAsType(source, R.id.tv_villagecontribution_totalofmoney, "field 'tvVillagecontributionTotalofmoney'", TextView.class);
    target.inandoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.inandout_recyclerview, "field 'inandoutRecyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageContributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    // After this the activity's view fields are null, which its setRefreshing guards against.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvVillagecontributionTotaloffortune = null;
    target.tvVillagecontributionTotalofmoney = null;
    target.inandoutRecyclerview = null;
    target.swiperefresh = null;

    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
  }
}
