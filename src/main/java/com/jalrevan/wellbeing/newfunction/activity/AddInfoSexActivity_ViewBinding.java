/*
 * Connects AddInfoSexActivity's annotated fields and its click handler to the inflated views, and
 * later removes that link. The constructor looks up each required view by id and casts it into the
 * matching activity field. Clicks on the two panels and on the complete button are routed to
 * onViewClicked, and those three views are kept so unbind can clear their listeners. unbind nulls
 * every field and listener and can run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.view.XCRoundRectImageView;

public class AddInfoSexActivity_ViewBinding implements Unbinder {
  private AddInfoSexActivity target;

  private View llIvInfoBoyView;

  private View llIvInfoGirlView;

  private View tvCompleteView;

  @UiThread
  public AddInfoSexActivity_ViewBinding(AddInfoSexActivity target) {
    // With no source view given, the activity's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInfoSexActivity_ViewBinding(final AddInfoSexActivity target, View source) {
    this.target = target;

    View view;
    target.ivInfoBoy = Utils.findRequiredViewAsType(source, R.id.iv_info_boy, "field 'ivInfoBoy'", XCRoundRectImageView.class);
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_iv_info_boy, "field 'llIvInfoBoy' and method 'onViewClicked'");
    target.llIvInfoBoy = Utils.castView(view, R.id.ll_iv_info_boy, "field 'llIvInfoBoy'", LinearLayout.class);
    llIvInfoBoyView = view;
    // Each listener forwards to the same onViewClicked, which tells the three views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivInfoGirl = Utils.findRequiredViewAsType(source, R.id.iv_info_girl, "field 'ivInfoGirl'", XCRoundRectImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_iv_info_girl, "field 'llIvInfoGirl' and method 'onViewClicked'");
    target.llIvInfoGirl = Utils.castView(view, R.id.ll_iv_info_girl, "field 'llIvInfoGirl'", LinearLayout.class);
    llIvInfoGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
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
    AddInfoSexActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfoBoy = null;
    target.llIvInfoBoy = null;
    target.ivInfoGirl = null;
    target.llIvInfoGirl = null;
    target.tvComplete = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    llIvInfoBoyView.setOnClickListener(null);
    llIvInfoBoyView = null;
    llIvInfoGirlView.setOnClickListener(null);
    llIvInfoGirlView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
