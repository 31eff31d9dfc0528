/*
 * Connects UseSharePageActivity's four view fields to views found by id in a source view, which
 * defaults to the window's decor view, and clears them again in unbind. Each lookup is required,
 * so a layout missing one of these ids fails at bind time instead of leaving a null field.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class UseSharePageActivity_ViewBinding implements Unbinder {
  private UseSharePageActivity target;

  @UiThread
  public UseSharePageActivity_ViewBinding(UseSharePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseSharePageActivity_ViewBinding(UseSharePageActivity target, View source) {
    this.target = target;

    target.shareNumber = Utils.findRequiredViewAsType(source, R.id.share_number, "field 'shareNumber'", TextView.class);
    target.shareUserheadimg = Utils.findRequiredViewAsType(source, R.id.share_userheadimg, "field 'shareUserheadimg'", ImageView.class);
    target.shareUsername = Utils.findRequiredViewAsType(source, R.id.share_username, "field 'shareUsername'", TextView.class);
    target.sharePager = Utils.findRequiredViewAsType(source, R.id.share_pager, "field 'sharePager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseSharePageActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareNumber = null;
    target.shareUserheadimg = null;
    target.shareUsername = null;
    target.sharePager = null;
  }
}
