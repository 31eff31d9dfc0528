/*
 * Looks up the organization structure screen's views under a root view and stores them in the
 * activity's fields. Clicks on the back view and the right view go through a debouncing listener
 * to the activity's onViewClicked. The one-argument constructor uses the window's decor view as
 * the root, so it must run after the activity's content is set. unbind clears the fields and both
 * click listeners, and it can succeed only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VillageCommunityOrganizationStructureActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards means the bindings are already
   * cleared.
   */
  private VillageCommunityOrganizationStructureActivity target;

  /**
   * Kept so unbind can detach the back view's click listener; the second view field does the same
   * for the right view.
   */
  private View view2131298269;

  private View view2131298709;

  @UiThread
  public VillageCommunityOrganizationStructureActivity_ViewBinding(
      VillageCommunityOrganizationStructureActivity target) {
    // Delegates with the decor view as the root, so every required id is searched for in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageCommunityOrganizationStructureActivity_ViewBinding(
      final VillageCommunityOrganizationStructureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method for
    // that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // A debouncing listener ignores a burst of rapid taps after the first, so a double tap does
    // not call onViewClicked twice.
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
    target.ivStructrueBg = Utils.findRequiredViewAsType(source, R.id.iv_structrue_bg, "field 'ivStructrueBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageCommunityOrganizationStructureActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.ivStructrueBg = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298709.setOnClickListener(null);
    view2131298709 = null;
  }
}
