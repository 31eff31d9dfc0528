/*
 * Fills the fragment's list and refresh-layout fields from its inflated view, and clears them
 * again. The constructor looks up each required id with its expected type. unbind nulls both
 * fields and its own target, so a second unbind throws IllegalStateException.
 */
package com.jalrevan.wellbeing.newfunction.fragment.program;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class MyCreateProgramFragment_ViewBinding implements Unbinder {
  private MyCreateProgramFragment target;

  @UiThread
  public MyCreateProgramFragment_ViewBinding(MyCreateProgramFragment target, View source) {
    this.target = target;

    // Throws if the view has no such id or the view is not a RecyclerView.
    target.rvCreateprogramlist = Utils.findRequiredViewAsType(source, R.id.rv_createprogramlist, "field 'rvCreateprogramlist'", RecyclerView.class);
    target.srhSwiperefresh = Utils.findRequiredViewAsType(source, R.id.srh_swiperefresh, "field 'srhSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreateProgramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCreateprogramlist = null;
    target.srhSwiperefresh = null;
  }
}
