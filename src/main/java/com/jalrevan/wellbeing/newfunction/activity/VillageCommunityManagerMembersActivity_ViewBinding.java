/*
 * Wires the activity's title bar and list views and the back-button click by resource id,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view under a
 * root view and throws if one is missing. The back view also gets a debouncing listener that calls
 * onViewClicked. unbind clears the fields and the listener, and a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VillageCommunityManagerMembersActivity_ViewBinding implements Unbinder {
  private VillageCommunityManagerMembersActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131298269;

  @UiThread
  public VillageCommunityManagerMembersActivity_ViewBinding(VillageCommunityManagerMembersActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageCommunityManagerMembersActivity_ViewBinding(final VillageCommunityManagerMembersActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so one tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvManagers = Utils.findRequiredViewAsType(source, R.id.rv_managers, "field 'rvManagers'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VillageCommunityManagerMembersActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvManagers = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
  }
}
