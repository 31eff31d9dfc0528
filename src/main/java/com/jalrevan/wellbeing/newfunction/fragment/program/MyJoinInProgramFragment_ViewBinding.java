/*
 * Sets the join-in fragment's RecyclerView and SwipeRefreshLayout fields from its inflated view,
 * and unsets them on unbind. Each lookup requires the id to exist with the expected type. unbind
 * drops its target before clearing the fields, so calling it again throws IllegalStateException.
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

public class MyJoinInProgramFragment_ViewBinding implements Unbinder {
  private MyJoinInProgramFragment target;

  @UiThread
  public MyJoinInProgramFragment_ViewBinding(MyJoinInProgramFragment target, View source) {
    this.target = target;

    target.rvMyjoininprogramlist = Utils.findRequiredViewAsType(source, R.id.rv_myjoininprogramlist, "field 'rvMyjoininprogramlist'", RecyclerView.class);
    // Both fragments bind the same srh_swiperefresh id, each inside its own inflated layout.
    target.srhSwiperefresh = Utils.findRequiredViewAsType(source, R.id.srh_swiperefresh, "field 'srhSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJoinInProgramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyjoininprogramlist = null;
    target.srhSwiperefresh = null;
  }
}
