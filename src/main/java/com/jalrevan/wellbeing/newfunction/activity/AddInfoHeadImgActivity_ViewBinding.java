/*
 * Binds the head-image view and the next button of AddInfoHeadImgActivity to its fields and sends
 * clicks on both to onViewClicked. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. Both views are kept here so that unbind can detach
 * their listeners. unbind clears everything once, and a second call throws.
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
import com.jalrevan.wellbeing.view.XCRoundRectImageView;

public class AddInfoHeadImgActivity_ViewBinding implements Unbinder {
  private AddInfoHeadImgActivity target;

  private View viewIvAddInfoImg;

  private View viewTvNext;

  @UiThread
  public AddInfoHeadImgActivity_ViewBinding(AddInfoHeadImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInfoHeadImgActivity_ViewBinding(final AddInfoHeadImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_info_img, "field 'ivAddInfoImg' and method 'onViewClicked'");
    // Throws if iv_add_info_img is not an XCRoundRectImageView.
    target.ivAddInfoImg = Utils.castView(view, R.id.iv_add_info_img, "field 'ivAddInfoImg'", XCRoundRectImageView.class);
    viewIvAddInfoImg = view;
    // Clicks are debounced, so a quick double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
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
    AddInfoHeadImgActivity target = this.target;
    // A null target means unbind already ran, and the call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddInfoImg = null;
    target.tvNext = null;

    // The listeners capture the activity, so they are detached before the view fields are cleared.
    viewIvAddInfoImg.setOnClickListener(null);
    viewIvAddInfoImg = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
