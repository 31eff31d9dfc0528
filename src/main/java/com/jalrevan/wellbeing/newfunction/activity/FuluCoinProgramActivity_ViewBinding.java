/*
 * Binds FuluCoinProgramActivity's six view fields from a root view. Clicks on the back and
 * exchange views go to the same onViewClicked(View), which tells them apart by the clicked view's
 * id. unbind nulls every field and detaches both listeners, and a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;

public class FuluCoinProgramActivity_ViewBinding implements Unbinder {
  private FuluCoinProgramActivity target;

  /**
   * Kept only so unbind can detach the back view's listener; the field after it does the same for
   * the exchange button.
   */
  private View view2131296343;

  private View view2131298216;

  @UiThread
  public FuluCoinProgramActivity_ViewBinding(FuluCoinProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuluCoinProgramActivity_ViewBinding(final FuluCoinProgramActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent. castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity's switch on getId() takes the back branch.
        target.onViewClicked(p0);
      }
    });
    // Typed lookup that fails if the view is not an AutoPollRecyclerView. The activity relies on
    // that type when it calls start().
    target.historyFulubi = Utils.findRequiredViewAsType(source, R.id.history_fulubi, "field 'historyFulubi'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.to_exchange, "field 'toExchange' and method 'onViewClicked'");
    target.toExchange = Utils.castView(view, R.id.to_exchange, "field 'toExchange'", ImageButton.class);
    view2131298216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fulubiProgrambg = Utils.findRequiredViewAsType(source, R.id.fulubi_programbg, "field 'fulubiProgrambg'", ImageView.class);
    target.motData = Utils.findRequiredViewAsType(source, R.id.mot_data, "field 'motData'", TextView.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tvActivityContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuluCoinProgramActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.historyFulubi = null;
    target.toExchange = null;
    target.fulubiProgrambg = null;
    target.motData = null;
    target.tvActivityContent = null;

    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
  }
}
