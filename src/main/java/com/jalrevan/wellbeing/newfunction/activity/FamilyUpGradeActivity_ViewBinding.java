/*
 * Connects FamilyUpGradeActivity to its layout. It looks up the back view under a root view,
 * stores it in the activity's tvBackTopstyle field and sends its clicks to onViewClicked. unbind
 * reverses this, and it may run only once per binding.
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

public class FamilyUpGradeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already released, which makes a
   * second unbind throw.
   */
  private FamilyUpGradeActivity target;

  /**
   * Held only so unbind can remove the click listener from the back view.
   */
  private View view2131298269;

  @UiThread
  public FamilyUpGradeActivity_ViewBinding(FamilyUpGradeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyUpGradeActivity_ViewBinding(final FamilyUpGradeActivity target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyUpGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
  }
}
