/*
 * Binds IuputOpusContentActivity's title, back text, edit field and complete text into its fields.
 * The constructor resolves each view by id under a root view. The back and complete views also get
 * click listeners that forward to the activity's onViewClicked, which chooses its action by view
 * id. Those two views are remembered in fragmentContainerView and fragmentContainerView1 so that
 * unbind can clear their listeners. unbind must be called at most once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class IuputOpusContentActivity_ViewBinding implements Unbinder {
  private IuputOpusContentActivity target;

  private View fragmentContainerView;

  private View fragmentContainerView1;

  @UiThread
  public IuputOpusContentActivity_ViewBinding(IuputOpusContentActivity target) {
    // The decor view is the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IuputOpusContentActivity_ViewBinding(final IuputOpusContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // Remembered so unbind can clear this listener.
    fragmentContainerView = view;
    // The debouncing listener drops repeat clicks until the main loop re-enables clicks. This
    // keeps a double tap on complete from calling setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // Only a field is bound here and no listener, since the edit field is only read when complete
    // is clicked.
    target.etEditcontent = Utils.findRequiredViewAsType(source, R.id.et_editcontent, "field 'etEditcontent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editcomplete, "field 'tvEditcomplete' and method 'onViewClicked'");
    target.tvEditcomplete = Utils.castView(view, R.id.tv_editcomplete, "field 'tvEditcomplete'", TextView.class);
    fragmentContainerView1 = view;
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
    IuputOpusContentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes a repeated unbind throw rather than act on the views again.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.etEditcontent = null;
    target.tvEditcomplete = null;

    // Detaching the listeners releases the activity they capture.
    fragmentContainerView.setOnClickListener(null);
    fragmentContainerView = null;
    fragmentContainerView1.setOnClickListener(null);
    fragmentContainerView1 = null;
  }
}
