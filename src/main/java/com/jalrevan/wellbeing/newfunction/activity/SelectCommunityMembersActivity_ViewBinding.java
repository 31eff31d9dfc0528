/*
 * Connects SelectCommunityMembersActivity's annotated fields to views found under a root view.
 * Clicks on the back view and the right-hand title view are routed to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root, and ButterKnife's
 * Utils throws if a required view is missing or mistyped. unbind nulls every field and detaches
 * both listeners; calling it twice throws IllegalStateException.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class SelectCommunityMembersActivity_ViewBinding implements Unbinder {
  private SelectCommunityMembersActivity target;

  /**
   * Held so unbind can remove the back view's click listener.
   */
  private View view2131298269;

  /**
   * Held so unbind can remove the right-hand title view's click listener.
   */
  private View view2131298709;

  @UiThread
  public SelectCommunityMembersActivity_ViewBinding(SelectCommunityMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCommunityMembersActivity_ViewBinding(final SelectCommunityMembersActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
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
    // Debounced like the back view, so one tap on the add button sets the result and finishes only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is bound here, but no listener is attached to it.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.rvCanSelectMembers = Utils.findRequiredViewAsType(source, R.id.rv_can_select_members, "field 'rvCanSelectMembers'", RecyclerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCommunityMembersActivity target = this.target;
    // target is cleared right after this check, which is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.etSearchContent = null;
    target.rvCanSelectMembers = null;
    target.rvSort = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298709.setOnClickListener(null);
    view2131298709 = null;
  }
}
