/*
 * Binds FuluGongActivity's back and title views from a root view, wires back clicks to the
 * no-argument onViewClicked, and reverses both in unbind. A missing id or a view that is not a
 * TextView makes the constructor throw.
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

public class FuluGongActivity_ViewBinding implements Unbinder {
  private FuluGongActivity target;

  /**
   * Held only so unbind can drop the back view's listener.
   */
  private View view2131298269;

  @UiThread
  public FuluGongActivity_ViewBinding(FuluGongActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuluGongActivity_ViewBinding(final FuluGongActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuluGongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this to null before the views are released means any later unbind fails at the check
    // above.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
  }
}
