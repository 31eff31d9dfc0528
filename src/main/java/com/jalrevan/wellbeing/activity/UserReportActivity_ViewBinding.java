package com.jalrevan.wellbeing.activity;

import android.support.annotation.au;
import android.support.annotation.i;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e;

import com.jalrevan.wellbeing.R;

/**
 * Assigns the views of UserReportActivity to its fields and routes both clicks to onViewClicked.
 * unbind reverses this.
 */
public class UserReportActivity_ViewBinding implements Unbinder {
  private UserReportActivity target;

  private View view2131298269;

  private View view2131298853;

  @au
  public UserReportActivity_ViewBinding(UserReportActivity target) {
    // The decor view is used as the root, so setContentView must already have run; onCreate calls
    // ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @au
  public UserReportActivity_ViewBinding(final UserReportActivity target, View source) {
    this.target = target;

    View view;
    view = e.a(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = e.c(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // The clickable views are kept so that unbind can detach their listeners.
    view2131298269 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = e.b(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.userreportResonselect = e.b(source, R.id.userreport_resonselect, "field 'userreportResonselect'", Spinner.class);
    target.userreportResondetail = e.b(source, R.id.userreport_resondetail, "field 'userreportResondetail'", EditText.class);
    view = e.a(source, R.id.userreport_submit, "field 'userreportSubmit' and method 'onViewClicked'");
    target.userreportSubmit = e.c(view, R.id.userreport_submit, "field 'userreportSubmit'", Button.class);
    view2131298853 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @i
  public void unbind() {
    UserReportActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.userreportResonselect = null;
    target.userreportResondetail = null;
    target.userreportSubmit = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298853.setOnClickListener(null);
    view2131298853 = null;
  }
}
