/*
 * Generated-style view binding for the partner list screen. The constructor looks up the back
 * view, title, list and refresh layout by id and assigns them to the activity's fields. It also
 * routes clicks on the back view to onViewClicked. unbind later clears those fields and the
 * listener, and it may run only once.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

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

public class CommunityPartnersListAvtivity_ViewBinding implements Unbinder {
  private CommunityPartnersListAvtivity target;

  private View backView;

  @UiThread
  public CommunityPartnersListAvtivity_ViewBinding(CommunityPartnersListAvtivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPartnersListAvtivity_ViewBinding(final CommunityPartnersListAvtivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // Kept so unbind can remove the click listener afterwards.
    backView = view;
    // Repeated clicks in quick succession trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvPartnersList = Utils.findRequiredViewAsType(source, R.id.rv_partners_list, "field 'rvPartnersList'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPartnersListAvtivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvPartnersList = null;
    target.swiperefresh = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
