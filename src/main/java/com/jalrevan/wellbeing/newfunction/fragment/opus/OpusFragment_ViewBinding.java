/*
 * Assigns OpusFragment's list and swipe-layout fields from the inflated view by id, failing if
 * either view is missing or has the wrong type, and nulls both fields on unbind.
 */
package com.jalrevan.wellbeing.newfunction.fragment.opus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class OpusFragment_ViewBinding implements Unbinder {
  private OpusFragment target;

  @UiThread
  public OpusFragment_ViewBinding(OpusFragment target, View source) {
    this.target = target;

    target.revListbg = Utils.findRequiredViewAsType(source, R.id.rev_listbg, "field 'revListbg'", RecyclerView.class);
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpusFragment target = this.target;
    // A second unbind throws here; OpusFragment.onDestroyView catches the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revListbg = null;
    target.swpLayout = null;
  }
}
