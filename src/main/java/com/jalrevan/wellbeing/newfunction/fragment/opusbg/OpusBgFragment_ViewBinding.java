/*
 * Assigns OpusBgFragment's grid field from the inflated view by id, failing if the view is missing
 * or mistyped, and nulls it on unbind.
 */
package com.jalrevan.wellbeing.newfunction.fragment.opusbg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class OpusBgFragment_ViewBinding implements Unbinder {
  private OpusBgFragment target;

  @UiThread
  public OpusBgFragment_ViewBinding(OpusBgFragment target, View source) {
    this.target = target;

    target.revListbg = Utils.findRequiredViewAsType(source, R.id.rev_listbg, "field 'revListbg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpusBgFragment target = this.target;
    // Unbinding twice throws here; OpusBgFragment.onDestroyView catches the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revListbg = null;
  }
}
