/*
 * Binds DynItemFragment's rvDynas field to the rv_dynas view found in the given root, failing if
 * that view is missing; unbind clears the reference again.
 */
package com.jalrevan.wellbeing.newfunction.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class DynItemFragment_ViewBinding implements Unbinder {
  private DynItemFragment target;

  @UiThread
  public DynItemFragment_ViewBinding(DynItemFragment target, View source) {
    this.target = target;

    target.rvDynas = Utils.findRequiredViewAsType(source, R.id.rv_dynas, "field 'rvDynas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynItemFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDynas = null;
  }
}
