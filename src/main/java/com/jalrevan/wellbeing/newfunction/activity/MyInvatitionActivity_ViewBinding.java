/*
 * Connects MyInvatitionActivity's annotated fields to the views in its layout, and routes clicks
 * on the back view to onViewClicked. The constructor looks up each id and casts the view to the
 * field's type. unbind reverses this by clearing the fields and the click listener. The binding
 * can be cleared only once.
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

public class MyInvatitionActivity_ViewBinding implements Unbinder {
  private MyInvatitionActivity target;

  private View backView;

  @UiThread
  public MyInvatitionActivity_ViewBinding(MyInvatitionActivity target) {
    // With no source view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvatitionActivity_ViewBinding(final MyInvatitionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, so a missing view fails at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // Kept so unbind can detach the click listener.
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so the activity is not finished twice
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.invitationList = Utils.findRequiredViewAsType(source, R.id.invitation_list, "field 'invitationList'", RecyclerView.class);
    target.invitationNumber = Utils.findRequiredViewAsType(source, R.id.invitation_number, "field 'invitationNumber'", TextView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvatitionActivity target = this.target;
    // Guards against a second unbind; target is nulled first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.invitationList = null;
    target.invitationNumber = null;
    target.swiperefresh = null;

    // Detaching the listener drops its reference to the activity once the binding is cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
