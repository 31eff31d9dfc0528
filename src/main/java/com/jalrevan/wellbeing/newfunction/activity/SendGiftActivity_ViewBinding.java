/*
 * Attaches the back, title and right views of a SendGiftActivity's title bar to its fields, and
 * routes clicks on the back and right views to onViewClicked. There, back closes the screen and
 * right opens the send confirmation. The two recycler views and the list title are not bound here;
 * initView fetches them with findViewById. unbind detaches both listeners, clears the fields and
 * the target, and throws if it is called again.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class SendGiftActivity_ViewBinding implements Unbinder {
  private SendGiftActivity target;

  private View view2131298269;

  private View view2131298709;

  @UiThread
  public SendGiftActivity_ViewBinding(SendGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGiftActivity_ViewBinding(final SendGiftActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298709 = view;
    // Shares the handler with the back view; onViewClicked branches on the id to open the confirm
    // dialog.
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
    SendGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298709.setOnClickListener(null);
    view2131298709 = null;
  }
}
