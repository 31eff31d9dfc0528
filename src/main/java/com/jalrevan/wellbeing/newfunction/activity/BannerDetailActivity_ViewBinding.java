/*
 * Binds the fields of BannerDetailActivity to views found by id under a root view. Clicks on the
 * back arrow and on the share icon go to onViewClicked with the clicked view, and the handler
 * chooses between finishing and sharing by id. The WebView, title and error panel are only
 * assigned. unbind, allowed once, nulls every field and detaches both click listeners.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class BannerDetailActivity_ViewBinding implements Unbinder {
  private BannerDetailActivity target;

  private View tvBackView;

  private View tvrightView;

  @UiThread
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method for the error.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    // Kept so unbind can remove the listener once the field is gone.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // Assigned only, because the activity itself sets up the WebView and the error panel in
    // initView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llErrorpage = Utils.findRequiredViewAsType(source, R.id.ll_errorpage, "field 'llErrorpage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvright, "field 'tvright' and method 'onViewClicked'");
    target.tvright = Utils.castView(view, R.id.tvright, "field 'tvright'", ImageView.class);
    // Stored for the same reason as tvBackView.
    tvrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view through so the handler can branch to sharing by its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetailActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.webView = null;
    target.llErrorpage = null;
    target.tvright = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvrightView.setOnClickListener(null);
    tvrightView = null;
  }
}
