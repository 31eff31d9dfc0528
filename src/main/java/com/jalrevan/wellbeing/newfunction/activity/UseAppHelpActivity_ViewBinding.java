/*
 * Binds UseAppHelpActivity's seven views by id from a root view, with the window's decor view used
 * by the one-argument constructor. Clicks on the back view and the menu toggle go to onViewClicked
 * through debouncing listeners. unbind nulls every view field, removes those two listeners, and
 * throws if it is called twice.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class UseAppHelpActivity_ViewBinding implements Unbinder {
  private UseAppHelpActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these two views.
   */
  private View viewBackTopstyle;
  private View viewControlMenu;

  @UiThread
  public UseAppHelpActivity_ViewBinding(UseAppHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseAppHelpActivity_ViewBinding(final UseAppHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView fails on a type mismatch; the
    // strings name the field and method for those errors.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.helpImage = Utils.findRequiredViewAsType(source, R.id.help_image, "field 'helpImage'", ImageView.class);
    target.helpList = Utils.findRequiredViewAsType(source, R.id.help_list, "field 'helpList'", RecyclerView.class);
    target.iv_control_menu = Utils.findRequiredViewAsType(source, R.id.iv_control_menu, "field 'iv_control_menu'", ImageView.class);
    // The toggle is fetched as a raw view first because that view is also kept and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_control_menu, "field 'll_control_menu' and method 'onViewClicked'");
    target.ll_control_menu = Utils.castView(view, R.id.ll_control_menu, "field 'll_control_menu'", LinearLayout.class);
    viewControlMenu = view;
    // Debouncing drops repeat clicks that arrive before the listener re-enables itself, so one
    // quick double tap toggles the panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_control_all = Utils.findRequiredViewAsType(source, R.id.ll_control_all, "field 'll_control_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseAppHelpActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.helpImage = null;
    target.helpList = null;
    target.iv_control_menu = null;
    target.ll_control_menu = null;
    target.ll_control_all = null;

    viewBackTopstyle.setOnClickListener(null);
    viewBackTopstyle = null;
    viewControlMenu.setOnClickListener(null);
    viewControlMenu = null;
  }
}
