/*
 * Connects a ListOfWinnersHappiestPepleActivity to its layout. The constructor looks up twelve
 * views by id into the activity's fields, fails on any missing or mistyped view, and gives six of
 * them debounced click listeners. The close image calls the activity's no-argument onViewClicked,
 * while the five period tabs pass the clicked view to onViewClicked(View), which tells them apart
 * by id. Each clickable view is also kept in a field here so unbind can detach its listener after
 * clearing every activity field. A second unbind throws.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ListOfWinnersHappiestPepleActivity_ViewBinding implements Unbinder {
  private ListOfWinnersHappiestPepleActivity target;

  /**
   * Holds the close view for unbind only; the activity's ivClose field points to the same view
   * until it is cleared.
   */
  private View closeView;

  private View preoidOneView;

  private View preoidTwoView;

  private View preoidThreeView;

  private View preoidFourView;

  private View preoidFiveView;

  @UiThread
  public ListOfWinnersHappiestPepleActivity_ViewBinding(ListOfWinnersHappiestPepleActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListOfWinnersHappiestPepleActivity_ViewBinding(final ListOfWinnersHappiestPepleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvStoptime = Utils.findRequiredViewAsType(source, R.id.tv_stoptime, "field 'tvStoptime'", TextView.class);
    target.rvGiftCar = Utils.findRequiredViewAsType(source, R.id.rv_gift_car, "field 'rvGiftCar'", RecyclerView.class);
    target.rvGiftHappiesthing = Utils.findRequiredViewAsType(source, R.id.rv_gift_happiesthing, "field 'rvGiftHappiesthing'", RecyclerView.class);
    target.rvGiftPhone = Utils.findRequiredViewAsType(source, R.id.rv_gift_phone, "field 'rvGiftPhone'", RecyclerView.class);
    // One lookup serves both the field and the listener, and the cast fails with the field's name
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // A tap arriving while an earlier debounced click is still pending on the main thread is
    // dropped, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed, so this calls the no-argument overload that closes the screen.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preoid_one, "field 'tvPreoidOne' and method 'onViewClicked'");
    target.tvPreoidOne = Utils.castView(view, R.id.tv_preoid_one, "field 'tvPreoidOne'", TextView.class);
    preoidOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the activity switch on its id to pick the period to load.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preoid_two, "field 'tvPreoidTwo' and method 'onViewClicked'");
    target.tvPreoidTwo = Utils.castView(view, R.id.tv_preoid_two, "field 'tvPreoidTwo'", TextView.class);
    preoidTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preoid_three, "field 'tvPreoidThree' and method 'onViewClicked'");
    target.tvPreoidThree = Utils.castView(view, R.id.tv_preoid_three, "field 'tvPreoidThree'", TextView.class);
    preoidThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preoid_four, "field 'tvPreoidFour' and method 'onViewClicked'");
    target.tvPreoidFour = Utils.castView(view, R.id.tv_preoid_four, "field 'tvPreoidFour'", TextView.class);
    preoidFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preoid_five, "field 'tvPreoidFive' and method 'onViewClicked'");
    target.tvPreoidFive = Utils.castView(view, R.id.tv_preoid_five, "field 'tvPreoidFive'", TextView.class);
    preoidFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get no listener; the activity only toggles their visibility.
    target.llGiftDatas = Utils.findRequiredViewAsType(source, R.id.ll_gift_datas, "field 'llGiftDatas'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfWinnersHappiestPepleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns any later unbind into the exception above instead of
    // a repeat.
    this.target = null;

    target.tvStoptime = null;
    target.rvGiftCar = null;
    target.rvGiftHappiesthing = null;
    target.rvGiftPhone = null;
    target.ivClose = null;
    target.tvPreoidOne = null;
    target.tvPreoidTwo = null;
    target.tvPreoidThree = null;
    target.tvPreoidFour = null;
    target.tvPreoidFive = null;
    target.llGiftDatas = null;
    target.tvNodata = null;

    // Detaching each listener drops its hold on the activity, which the anonymous classes captured
    // through the final target parameter.
    closeView.setOnClickListener(null);
    closeView = null;
    preoidOneView.setOnClickListener(null);
    preoidOneView = null;
    preoidTwoView.setOnClickListener(null);
    preoidTwoView = null;
    preoidThreeView.setOnClickListener(null);
    preoidThreeView = null;
    preoidFourView.setOnClickListener(null);
    preoidFourView = null;
    preoidFiveView.setOnClickListener(null);
    preoidFiveView = null;
  }
}
