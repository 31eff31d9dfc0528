/*
 * Connects a ContriButionRankActivity to its layout. The constructor finds each view by id in the
 * source view and assigns it to the matching activity field. Clicks on the back button and on the
 * right-hand title button both go to onViewClicked(View), which tells them apart by id. unbind()
 * clears every field it set and both click listeners. It must run only once, as a second call
 * finds target null and throws IllegalStateException.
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

public class ContriButionRankActivity_ViewBinding implements Unbinder {
  private ContriButionRankActivity target;

  /**
   * This field and viewTvRight keep the two clickable views so unbind() can remove their listeners
   * after the activity's fields are nulled.
   */
  private View viewTvBackTopstyle;

  private View viewTvRight;

  @UiThread
  public ContriButionRankActivity_ViewBinding(ContriButionRankActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContriButionRankActivity_ViewBinding(final ContriButionRankActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names both the field and the click method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // The same local variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of these lookups throws if its id is missing or if the view is not of the given class.
    target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rv_rank_list, "field 'rvRankList'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMyContributionTotal = Utils.findRequiredViewAsType(source, R.id.tv_my_contribution_total, "field 'tvMyContributionTotal'", TextView.class);
    target.tvMyContributionMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_contribution_money, "field 'tvMyContributionMoney'", TextView.class);
    target.tvMyContributionForune = Utils.findRequiredViewAsType(source, R.id.tv_my_contribution_forune, "field 'tvMyContributionForune'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContriButionRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.rvRankList = null;
    target.swiperefresh = null;
    target.tvMyRank = null;
    target.ivMyHead = null;
    target.tvMyName = null;
    target.tvMyContributionTotal = null;
    target.tvMyContributionMoney = null;
    target.tvMyContributionForune = null;

    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
