/*
 * Fills UserReportActivity's annotated view fields from a root view. It routes clicks on the back
 * text and the submit button to onViewClicked through DebouncingOnClickListener. Those two views
 * are kept so unbind can detach their listeners and null the fields. The one-argument constructor
 * uses the window's decor view as the root.
 */
package com.jalrevan.wellbeing.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class UserReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private UserReportActivity target;

  /**
   * Keeps the back-text view so unbind can remove its click listener.
   */
  private View view2131298269;

  /**
   * Keeps the submit button view so unbind can remove its click listener.
   */
  private View view2131298853;

  @UiThread
  public UserReportActivity_ViewBinding(UserReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReportActivity_ViewBinding(final UserReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source. The message names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so only the cast to the declared type is checked.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.userreportResonselect = Utils.findRequiredViewAsType(source, R.id.userreport_resonselect, "field 'userreportResonselect'", Spinner.class);
    target.userreportResondetail = Utils.findRequiredViewAsType(source, R.id.userreport_resondetail, "field 'userreportResondetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.userreport_submit, "field 'userreportSubmit' and method 'onViewClicked'");
    target.userreportSubmit = Utils.castView(view, R.id.userreport_submit, "field 'userreportSubmit'", Button.class);
    view2131298853 = view;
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
    // A second unbind finds target already null and throws.
    UserReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.userreportResonselect = null;
    target.userreportResondetail = null;
    target.userreportSubmit = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298853.setOnClickListener(null);
    view2131298853 = null;
  }
}
