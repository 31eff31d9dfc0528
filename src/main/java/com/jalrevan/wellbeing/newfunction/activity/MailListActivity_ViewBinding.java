/*
 * Connects MailListActivity's annotated fields to views found under a root view and routes clicks
 * on the back view to onViewClicked. unbind undoes both.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class MailListActivity_ViewBinding implements Unbinder {
  private MailListActivity target;

  private View tvBackTopstyleView;

  @UiThread
  public MailListActivity_ViewBinding(MailListActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailListActivity_ViewBinding(final MailListActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: if the view is missing, it fails with an error that quotes this
    // description of the field and method.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // The reference is kept so unbind can remove the click listener.
    tvBackTopstyleView = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvMiallist = Utils.findRequiredViewAsType(source, R.id.rv_miallist, "field 'rvMiallist'", RecyclerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.malillistLlShowtogrant = Utils.findRequiredViewAsType(source, R.id.malillist_ll_showtogrant, "field 'malillistLlShowtogrant'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailListActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvMiallist = null;
    target.rvSort = null;
    target.malillistLlShowtogrant = null;

    // Removing the listener stops the view from calling back into the activity once the fields are
    // cleared.
    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
  }
}
