package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

/**
 * Connects MyProgramActivity's annotated fields to its layout views and wires back-view clicks to
 * onViewClicked. The constructor resolves each id under the source view, and a missing id fails
 * immediately. unbind clears every field and the click listener, and a second call throws because
 * the target reference has already been cleared.
 */
public class MyProgramActivity_ViewBinding implements Unbinder {
  private MyProgramActivity target;

  private View backView;

  @UiThread
  public MyProgramActivity_ViewBinding(MyProgramActivity target) {
    // Falls back to the window's decor view as the search root when the caller gives no source
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProgramActivity_ViewBinding(final MyProgramActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and then serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = view;
    // The debouncing wrapper lets only one of several rapid taps through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProgramActivity target = this.target;
    // Rejects a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tablayout = null;
    target.viewPage = null;

    // Detaching the listener ends its hold on the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
