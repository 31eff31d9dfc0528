/*
 * Connects the annotated fields of ApplyAddFamilyRequestActivity to views found under a root view
 * and sends clicks on the back arrow to onViewClicked. The constructor looks up each view by id
 * and writes it straight into the activity's fields. unbind undoes this a single time: it nulls
 * the fields and detaches the click listener.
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

public class ApplyAddFamilyRequestActivity_ViewBinding implements Unbinder {
  private ApplyAddFamilyRequestActivity target;

  private View tvBackView;

  @UiThread
  public ApplyAddFamilyRequestActivity_ViewBinding(ApplyAddFamilyRequestActivity target) {
    // The single-argument form uses the window's decor view, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAddFamilyRequestActivity_ViewBinding(final ApplyAddFamilyRequestActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // Kept so that unbind can still detach the listener after the activity's field has been
    // nulled.
    tvBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.recyclerViewRequestlist = Utils.findRequiredViewAsType(source, R.id.recyclerView_requestlist, "field 'recyclerViewRequestlist'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAddFamilyRequestActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.recyclerViewRequestlist = null;
    target.swiperefresh = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
