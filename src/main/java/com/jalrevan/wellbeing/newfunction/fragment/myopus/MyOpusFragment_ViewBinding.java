/*
 * Binds MyOpusFragment's list and refresh layout by id; unbind clears both fields once and throws
 * on a second call.
 */
package com.jalrevan.wellbeing.newfunction.fragment.myopus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class MyOpusFragment_ViewBinding implements Unbinder {
  private MyOpusFragment target;

  @UiThread
  public MyOpusFragment_ViewBinding(MyOpusFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view class throws here.
    target.revListbg = Utils.findRequiredViewAsType(source, R.id.rev_listbg, "field 'revListbg'", RecyclerView.class);
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOpusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.revListbg = null;
    target.swpLayout = null;
  }
}
