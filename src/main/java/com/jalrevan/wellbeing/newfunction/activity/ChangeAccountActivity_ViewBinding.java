/*
 * Binds ChangeAccountActivity's views by id and sends clicks on the back and login/register views
 * to onViewClicked(View), which tells them apart by view id. The one-argument constructor binds
 * against the activity window's decor view. unbind nulls the four bound fields and detaches both
 * click listeners, and a second call to it throws IllegalStateException.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private ChangeAccountActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View tvBackTopstyleView;

  private View tvGotoLoginRegisterView;

  @UiThread
  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAccountActivity_ViewBinding(final ChangeAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackTopstyleView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so fast double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_login_register, "field 'tvGotoLoginRegister' and method 'onViewClicked'");
    target.tvGotoLoginRegister = Utils.castView(view, R.id.tv_goto_login_register, "field 'tvGotoLoginRegister'", TextView.class);
    tvGotoLoginRegisterView = view;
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
    ChangeAccountActivity target = this.target;
    // The binding is single-use; after the first unbind, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.llContainer = null;
    target.tvGotoLoginRegister = null;

    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
    tvGotoLoginRegisterView.setOnClickListener(null);
    tvGotoLoginRegisterView = null;
  }
}
