/*
 * Attaches the fields of AuthenticationActivity to views found by id. Clicks on the back arrow and
 * on the completion button go to onViewClicked together with the clicked view, and the handler
 * tells the two apart by id. unbind reverses this a single time, clearing the fields and both
 * click listeners.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View tvBackView;

  private View btnAuthView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the root, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method for the error.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // Kept so that unbind can remove this listener after the field has been cleared.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because the handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_authcomplete, "field 'btnAuthcomplete' and method 'onViewClicked'");
    target.btnAuthcomplete = Utils.castView(view, R.id.btn_authcomplete, "field 'btnAuthcomplete'", Button.class);
    // Stored for the same reason as tvBackView.
    btnAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.btnAuthcomplete = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnAuthView.setOnClickListener(null);
    btnAuthView = null;
  }
}
