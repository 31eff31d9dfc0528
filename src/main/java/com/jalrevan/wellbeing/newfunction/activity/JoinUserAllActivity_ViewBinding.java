/*
 * Wires JoinUserAllActivity's annotated fields and its back-button click. The constructor looks up
 * each view by id under the given root and assigns it to the activity; unbind clears those
 * references again. It must run after the layout is in place, because every lookup is required and
 * fails when an id is missing.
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

public class JoinUserAllActivity_ViewBinding implements Unbinder {
  private JoinUserAllActivity target;

  private View tvBackTopstyleView;

  @UiThread
  public JoinUserAllActivity_ViewBinding(JoinUserAllActivity target) {
    // Using the window's decor view as the root means all three ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinUserAllActivity_ViewBinding(final JoinUserAllActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // The clickable view is kept so that unbind can detach its listener after the activity's field
    // has been nulled.
    tvBackTopstyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvJoinuserall = Utils.findRequiredViewAsType(source, R.id.rv_joinuserall, "field 'rvJoinuserall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinUserAllActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvJoinuserall = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
  }
}
