/*
 * Binds views from AddGrantActivity's layout to the activity's fields and sends clicks on six of
 * them to its single onViewClicked handler. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. The two-argument constructor accepts any
 * root view. Each clickable view is also stored in a field here so that unbind can detach its
 * listener. unbind clears the activity's fields and those listeners, and it may run only once
 * because a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AddGrantActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddGrantActivity target;

  /**
   * Back-button view (tv_back_topstyle), kept only so unbind can remove its click listener.
   */
  private View view2131298269;

  private View viewTvRight;

  private View viewTvSelectGrantTotype;

  private View viewEtSelectGrantTousers;

  private View viewEtSelectGrantEndtime;

  private View viewTvGrant;

  @UiThread
  public AddGrantActivity_ViewBinding(AddGrantActivity target) {
    // Uses the whole window as the search root, so every required id must be somewhere in the
    // window's hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGrantActivity_ViewBinding(final AddGrantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not under source. The description
    // string only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    // castView throws with the field name in its message if the found view is not a TextView.
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // A DebouncingOnClickListener ignores further debounced clicks until the main thread has
    // handled the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view, so onViewClicked must tell the buttons apart by
        // view id.
        target.onViewClicked(v);
      }
    });
    // The title has no click handler, so no view field is kept for it and unbind only nulls the
    // activity's field.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_grant_totype, "field 'tvSelectGrantTotype' and method 'onViewClicked'");
    target.tvSelectGrantTotype = Utils.castView(view, R.id.tv_select_grant_totype, "field 'tvSelectGrantTotype'", TextView.class);
    viewTvSelectGrantTotype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select_grant_tousers, "field 'etSelectGrantTousers' and method 'onViewClicked'");
    target.etSelectGrantTousers = Utils.castView(view, R.id.et_select_grant_tousers, "field 'etSelectGrantTousers'", TextView.class);
    viewEtSelectGrantTousers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select_grant_endtime, "field 'etSelectGrantEndtime' and method 'onViewClicked'");
    target.etSelectGrantEndtime = Utils.castView(view, R.id.et_select_grant_endtime, "field 'etSelectGrantEndtime'", TextView.class);
    viewEtSelectGrantEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grant, "field 'tvGrant' and method 'onViewClicked'");
    target.tvGrant = Utils.castView(view, R.id.tv_grant, "field 'tvGrant'", TextView.class);
    viewTvGrant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGrantActivity target = this.target;
    // Reading and then nulling target makes a second unbind throw instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references so the views stay reachable only through their hierarchy.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.tvSelectGrantTotype = null;
    target.etSelectGrantTousers = null;
    target.etSelectGrantEndtime = null;
    target.tvGrant = null;

    // Each anonymous listener captures the activity, so listeners are removed from the kept views
    // before those fields are cleared.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvSelectGrantTotype.setOnClickListener(null);
    viewTvSelectGrantTotype = null;
    viewEtSelectGrantTousers.setOnClickListener(null);
    viewEtSelectGrantTousers = null;
    viewEtSelectGrantEndtime.setOnClickListener(null);
    viewEtSelectGrantEndtime = null;
    viewTvGrant.setOnClickListener(null);
    viewTvGrant = null;
  }
}
