/*
 * Finds the edit screen's back button, title, content field and completion button inside a root
 * view and stores them in the matching fields of EditBookContentActivity. Clicks on the back and
 * completion buttons go to the activity's onViewClicked through debouncing listeners, which ignore
 * rapid repeat clicks. The one-argument constructor uses the activity window's decor view as the
 * root. unbind may run only once after binding: it clears the activity's fields and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class EditBookContentActivity_ViewBinding implements Unbinder {
  private EditBookContentActivity target;

  /**
   * Holds the back button view so unbind can still detach its listener after the activity's field
   * has been cleared.
   */
  private View viewTvBackTopstyle;

  private View viewTvEditcomplete;

  @UiThread
  public EditBookContentActivity_ViewBinding(EditBookContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBookContentActivity_ViewBinding(final EditBookContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and puts the description string
    // in that error's message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.etEditcontent = Utils.findRequiredViewAsType(source, R.id.et_editcontent, "field 'etEditcontent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editcomplete, "field 'tvEditcomplete' and method 'onViewClicked'");
    target.tvEditcomplete = Utils.castView(view, R.id.tv_editcomplete, "field 'tvEditcomplete'", TextView.class);
    viewTvEditcomplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBookContentActivity target = this.target;
    // target is null only after an earlier unbind, so this check rejects a second call before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.etEditcontent = null;
    target.tvEditcomplete = null;

    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
    viewTvEditcomplete.setOnClickListener(null);
    viewTvEditcomplete = null;
  }
}
