/*
 * Binds the list screen's views and click handlers by resource id and clears them again on unbind.
 * Construction finds five required views in the given root and casts them into the activity's
 * fields. Both clickable views are routed to onViewClicked through debouncing listeners.
 * References to those two views are kept so unbind can remove their listeners.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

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

public class CommunityNoticeListActivity_ViewBinding implements Unbinder {
  private CommunityNoticeListActivity target;

  /**
   * Held only so unbind can detach the back button's click listener.
   */
  private View view2131298269;

  /**
   * Held only so unbind can detach the right-hand button's click listener.
   */
  private View view2131298709;

  @UiThread
  public CommunityNoticeListActivity_ViewBinding(CommunityNoticeListActivity target) {
    // Without an explicit root, the binding searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityNoticeListActivity_ViewBinding(final CommunityNoticeListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoticeList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityNoticeListActivity target = this.target;
    // A second unbind is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.rvNoticeList = null;
    target.swipeRefresh = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298709.setOnClickListener(null);
    view2131298709 = null;
  }
}
