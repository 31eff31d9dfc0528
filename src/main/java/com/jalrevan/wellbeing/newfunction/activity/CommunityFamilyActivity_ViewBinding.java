/*
 * Connects a CommunityFamilyActivity to its views: the constructor looks up the back button,
 * title, list and swipe-refresh layout in the source view, stores them in the activity's fields
 * and routes back-button clicks to onViewClicked(). unbind() reverses this by clearing those
 * fields and the click listener. It may be called only once, since a second call finds target null
 * and throws.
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

public class CommunityFamilyActivity_ViewBinding implements Unbinder {
  private CommunityFamilyActivity target;

  /**
   * Kept so unbind() can still detach the click listener after the activity's own field has been
   * nulled.
   */
  private View viewTvBackTopstyle;

  @UiThread
  public CommunityFamilyActivity_ViewBinding(CommunityFamilyActivity target) {
    // The single-argument form searches the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityFamilyActivity_ViewBinding(final CommunityFamilyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // both the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvCommunityFamily = Utils.findRequiredViewAsType(source, R.id.rv_community_family, "field 'rvCommunityFamily'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvCommunityFamily = null;
    target.swiperefresh = null;

    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
  }
}
