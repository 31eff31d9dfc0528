/*
 * Connects a ProgramActivity to its title bar and list views and detaches it again. The
 * constructor looks up three views by id and stores them in the target's fields. It also gives the
 * back view a debouncing listener that calls onViewClicked, which finishes the activity. unbind
 * clears those fields and that listener, and throws if it is called a second time.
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

public class ProgramActivity_ViewBinding implements Unbinder {
  private ProgramActivity target;

  private View viewTvBackTopstyle;

  @UiThread
  public ProgramActivity_ViewBinding(ProgramActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramActivity_ViewBinding(final ProgramActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.recyclerViewPro = Utils.findRequiredViewAsType(source, R.id.recyclerView_pro, "field 'recyclerViewPro'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.recyclerViewPro = null;

    // Removing the listener drops the reference it holds to the activity.
    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
  }
}
