/*
 * Looks up the share_number TextView into the activity's shareNumber field and fails if it is
 * missing; the one-argument constructor searches from the window's decor view. unbind clears that
 * field and throws if called a second time.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class HappiestShareActivity_ViewBinding implements Unbinder {
  private HappiestShareActivity target;

  @UiThread
  public HappiestShareActivity_ViewBinding(HappiestShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappiestShareActivity_ViewBinding(HappiestShareActivity target, View source) {
    this.target = target;


    target.shareNumber = Utils.findRequiredViewAsType(source, R.id.share_number, "field 'shareNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappiestShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes any later unbind throw instead of repeating.
    this.target = null;

    target.shareNumber = null;

  }
}
