/*
 * Binds the video screen's views by id and sends both back and upload clicks to the activity's
 * onViewClicked(View), then undoes all of it in unbind. The constructor fills the activity's
 * fields and keeps the two clickable views so unbind can detach their listeners; unbind may run
 * only once and throws on a second call.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VillageCommunityVideosActivity_ViewBinding implements Unbinder {
  private VillageCommunityVideosActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the same holds for the
   * upload view below.
   */
  private View tvBackTopstyleView;

  private View tvRightView;

  @UiThread
  public VillageCommunityVideosActivity_ViewBinding(VillageCommunityVideosActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageCommunityVideosActivity_ViewBinding(final VillageCommunityVideosActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackTopstyleView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // Shares onViewClicked with the back button; the method tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tvright, "field 'tvright' and method 'onViewClicked'");
    target.tvright = Utils.castView(view, R.id.tvright, "field 'tvright'", ImageView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageCommunityVideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the check above and throw.
    this.target = null;

    // These nulled fields are why the activity's setRefreshing checks swiperefresh before using
    // it.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvright = null;
    target.rvVideos = null;
    target.swiperefresh = null;

    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
