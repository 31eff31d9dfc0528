/*
 * Connects a CreateHouseholdActivity to its layout. Each required view is looked up by id in a
 * source view, cast to its widget type and stored in the activity's field. Clicks on the back text
 * and on the submit button both go to the activity's onViewClicked through a debouncing listener.
 * unbind reverses all of this by clearing the fields and both listeners, and it may run only once
 * per binding.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CreateHouseholdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private CreateHouseholdActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back view.
   */
  private View backView;
  private View submitView;

  @UiThread
  public CreateHouseholdActivity_ViewBinding(CreateHouseholdActivity target) {
    // Binding against the window's decor view lets any id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateHouseholdActivity_ViewBinding(final CreateHouseholdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so a layout missing a
    // bound view stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = view;
    // Both listeners call the same onViewClicked, so the activity tells the back view from the
    // submit button by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.etCreatehuoseholdname = Utils.findRequiredViewAsType(source, R.id.et_createhuoseholdname, "field 'etCreatehuoseholdname'", EditText.class);
    target.etCreatehuoseholdage = Utils.findRequiredViewAsType(source, R.id.et_createhuoseholdage, "field 'etCreatehuoseholdage'", EditText.class);
    target.etCreatehuoseholdphone = Utils.findRequiredViewAsType(source, R.id.et_createhuoseholdphone, "field 'etCreatehuoseholdphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_createhuosehold, "field 'btnCreatehuosehold' and method 'onViewClicked'");
    target.btnCreatehuosehold = Utils.castView(view, R.id.btn_createhuosehold, "field 'btnCreatehuosehold'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHouseholdActivity target = this.target;
    // Blocks a second unbind, which would otherwise reach the already-null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.etCreatehuoseholdname = null;
    target.etCreatehuoseholdage = null;
    target.etCreatehuoseholdphone = null;
    target.btnCreatehuosehold = null;

    // Detaching the listeners drops their references to the activity held by the views.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
