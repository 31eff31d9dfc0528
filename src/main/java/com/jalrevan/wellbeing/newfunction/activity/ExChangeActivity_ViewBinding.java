/*
 * Binds ExChangeActivity's annotated views and its onViewClicked handler to the activity's layout.
 * The constructor finds fifteen views by id, casts each to its field type and assigns it to the
 * activity. It attaches debounced click listeners only to the back text and the confirm button.
 * unbind reverses this once, nulling the fields and removing those two listeners.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ExChangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; afterwards a null value marks this binding as used up.
   */
  private ExChangeActivity target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View backView;
  private View confirmView;

  @UiThread
  public ExChangeActivity_ViewBinding(ExChangeActivity target) {
    // Lookups start from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExChangeActivity_ViewBinding(final ExChangeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = view;
    // Debounced, so a quick second tap is dropped; the view then reaches onViewClicked, which
    // finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.topTvMe = Utils.findRequiredViewAsType(source, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
    target.topTvFamily = Utils.findRequiredViewAsType(source, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
    target.tvTitleTopstyle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // tvright and tvright1 must be ImageViews in the layout, unlike the TextView tvRight; a type
    // mismatch makes the cast throw at bind time.
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", ImageView.class);
    target.tvright1 = Utils.findRequiredViewAsType(source, R.id.tvright1, "field 'tvright1'", ImageView.class);
    target.echangeYue = Utils.findRequiredViewAsType(source, R.id.echange_yue, "field 'echangeYue'", TextView.class);
    target.echangeMoneyList = Utils.findRequiredViewAsType(source, R.id.echange_money_list, "field 'echangeMoneyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_exchange, "field 'confirmExchange' and method 'onViewClicked'");
    target.confirmExchange = Utils.castView(view, R.id.confirm_exchange, "field 'confirmExchange'", Button.class);
    confirmView = view;
    // The confirm button is debounced too, which helps stop a quick double tap from sending two
    // exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // edt_exchangenumber is typed as EditText, so the view in the layout must be an EditText or a
    // subclass of it.
    target.edt_exchangenumber = Utils.findRequiredViewAsType(source, R.id.edt_exchangenumber, "field 'edt_exchangenumber'", EditText.class);
    target.spaceOrther = Utils.findRequiredViewAsType(source, R.id.space_orther, "field 'spaceOrther'", TextView.class);
    target.spaceOrtherInput = Utils.findRequiredViewAsType(source, R.id.space_orther_input, "field 'spaceOrtherInput'", LinearLayout.class);
    target.spaceOrtherLabel = Utils.findRequiredViewAsType(source, R.id.space_orther_label, "field 'spaceOrtherLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.topTvMe = null;
    target.topTvFamily = null;
    target.tvTitleTopstyle1 = null;
    target.tvRight = null;
    target.tvright = null;
    target.tvright1 = null;
    target.echangeYue = null;
    target.echangeMoneyList = null;
    target.confirmExchange = null;
    target.edt_exchangenumber = null;
    target.spaceOrther = null;
    target.spaceOrtherInput = null;
    target.spaceOrtherLabel = null;

    // Listeners are cleared after the fields, so the views no longer hold the anonymous listeners
    // that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
