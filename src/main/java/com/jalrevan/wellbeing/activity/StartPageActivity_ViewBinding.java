/*
 * Connects StartPageActivity's pager, enter button and dot container to their layout views, and
 * sends the button's clicks to onViewClicked; unbind reverses this and can only be called once.
 */
package com.jalrevan.wellbeing.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class StartPageActivity_ViewBinding implements Unbinder {
  private StartPageActivity target;

  private View startInView;

  @UiThread
  public StartPageActivity_ViewBinding(StartPageActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPageActivity_ViewBinding(final StartPageActivity target, View source) {
    this.target = target;

    View view;
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.start_in, "field 'startIn' and method 'onViewClicked'");
    target.startIn = Utils.castView(view, R.id.start_in, "field 'startIn'", Button.class);
    startInView = view;
    // A debouncing listener forwards the click, which limits rapid repeated taps.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPageActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.startIn = null;
    target.indicator = null;

    // The click listener is removed so the button no longer refers back to the activity.
    startInView.setOnClickListener(null);
    startInView = null;
  }
}
