/*
 * Wires VoteToVoidActivity's five annotated fields to views under a root view, and removes that
 * wiring. The one-argument constructor uses the activity's decor view as the root. Each view is
 * looked up by id and cast to its declared type. The back button and the confirm button both get a
 * debouncing click listener that forwards to onViewClicked, which tells them apart by id. unbind
 * clears the fields, detaches both listeners and throws if called twice.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VoteToVoidActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here means the bindings were already cleared.
   */
  private VoteToVoidActivity target;

  private View viewBackTopstyle;

  /**
   * Kept so unbind can detach the confirm button's listener after its field is cleared.
   */
  private View viewConfirmToVoid;

  @UiThread
  public VoteToVoidActivity_ViewBinding(VoteToVoidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteToVoidActivity_ViewBinding(final VoteToVoidActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // The reason field and the list have no click handlers, so the combined find-and-cast helper
    // is enough.
    target.etVoidReason = Utils.findRequiredViewAsType(source, R.id.et_void_reason, "field 'etVoidReason'", EditText.class);
    target.rvToVoid = Utils.findRequiredViewAsType(source, R.id.rv_to_void, "field 'rvToVoid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_to_void, "field 'tvConfirmToVoid' and method 'onViewClicked'");
    target.tvConfirmToVoid = Utils.castView(view, R.id.tv_confirm_to_void, "field 'tvConfirmToVoid'", TextView.class);
    viewConfirmToVoid = view;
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
    VoteToVoidActivity target = this.target;
    // The target reference is cleared right after this check, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.etVoidReason = null;
    target.rvToVoid = null;
    target.tvConfirmToVoid = null;

    // Listeners are removed through the kept views, because the target fields were nulled above.
    viewBackTopstyle.setOnClickListener(null);
    viewBackTopstyle = null;
    viewConfirmToVoid.setOnClickListener(null);
    viewConfirmToVoid = null;
  }
}
