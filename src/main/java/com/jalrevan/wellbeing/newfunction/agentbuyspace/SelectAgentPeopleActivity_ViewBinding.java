/*
 * Connects SelectAgentPeopleActivity to its layout by looking up each bound view under a root view
 * and storing it in the activity's fields. The back and right-hand views also get debounced click
 * listeners that forward to onViewClicked. The two clickable views are kept here so that unbind
 * can detach their listeners after nulling every field. unbind may run only once.
 */
package com.jalrevan.wellbeing.newfunction.agentbuyspace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.view.MyListView;

public class SelectAgentPeopleActivity_ViewBinding implements Unbinder {
  private SelectAgentPeopleActivity target;

  /**
   * Held only so unbind can remove the back view's click listener.
   */
  private View view2131298269;

  /**
   * Held only so unbind can remove the right-hand view's click listener.
   */
  private View view2131298822;

  @UiThread
  public SelectAgentPeopleActivity_ViewBinding(SelectAgentPeopleActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAgentPeopleActivity_ViewBinding(final SelectAgentPeopleActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is missing, and the message names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // The debouncing listener drops clicks that follow one another too quickly, which guards
    // against a double tap sending two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvright, "field 'tvright' and method 'onViewClicked'");
    target.tvright = Utils.castView(view, R.id.tvright, "field 'tvright'", ImageView.class);
    view2131298822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.rvAgentList = Utils.findRequiredViewAsType(source, R.id.rv_agent_list, "field 'rvAgentList'", MyListView.class);
    target.rvSortList = Utils.findRequiredViewAsType(source, R.id.rv_sort_list, "field 'rvSortList'", RecyclerView.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAgentPeopleActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvright = null;
    target.etSearchContent = null;
    target.rvAgentList = null;
    target.rvSortList = null;
    target.rvSearchList = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
  }
}
