/*
 * Binds the party member screen's views under a root view into the activity's fields. The back and
 * right views get debouncing click listeners that call onViewClicked. The one-argument constructor
 * searches the window's decor view, so the content must already be set. The list and the refresh
 * layout are only bound, with no listeners. unbind nulls every field and removes both listeners,
 * and a second call throws.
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

public class VillageCommunityPartyMemberActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private VillageCommunityPartyMemberActivity target;

  private View view2131298269;

  private View view2131298709;

  @UiThread
  public VillageCommunityPartyMemberActivity_ViewBinding(VillageCommunityPartyMemberActivity target) {
    // Uses the decor view as the root so every required id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageCommunityPartyMemberActivity_ViewBinding(
      final VillageCommunityPartyMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // Both clickable views call the same onViewClicked, which tells them apart by view id.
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
    target.rvPartyMemberList = Utils.findRequiredViewAsType(source, R.id.rv_party_member_list, "field 'rvPartyMemberList'", RecyclerView.class);
    // A missing id or a wrong view type throws here with a message that names the field.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageCommunityPartyMemberActivity target = this.target;
    // Fails fast when unbind has already run, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.rvPartyMemberList = null;
    target.swiperefresh = null;

    // Clearing the listeners releases their hold on the activity.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298709.setOnClickListener(null);
    view2131298709 = null;
  }
}
