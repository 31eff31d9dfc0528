/*
 * Looks up PublishToActivity's header text views and two recycler views under a root view and
 * stores them in the activity's fields. Clicks on the back and right text views go to
 * onViewClicked. unbind may run only once; it nulls those fields and detaches both listeners.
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

public class PublishToActivity_ViewBinding implements Unbinder {
  private PublishToActivity target;

  private View view2131298269;

  private View viewTvRight;

  @UiThread
  public PublishToActivity_ViewBinding(PublishToActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishToActivity_ViewBinding(final PublishToActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The two lists get no click listener here, so unbind only has to null their fields.
    target.rvTypeFirst = Utils.findRequiredViewAsType(source, R.id.rv_type_first, "field 'rvTypeFirst'", RecyclerView.class);
    target.rvTypeSencond = Utils.findRequiredViewAsType(source, R.id.rv_type_sencond, "field 'rvTypeSencond'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishToActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.rvTypeFirst = null;
    target.rvTypeSencond = null;

    // Removing the listeners releases the captured activity from the clicked views.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
