/*
 * Connects a HomeUrGradeFragment to the views of its inflated layout. The constructor looks up
 * each view by id in source and stores it in the fragment's field. It also gives six of them click
 * listeners that forward to the fragment's onViewClicked. Those six views are kept here so that
 * unbind can detach their listeners later. unbind works once after construction: it empties the
 * fragment's view fields and releases everything held here.
 */
package com.jalrevan.wellbeing.newfunction.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;
import com.jalrevan.wellbeing.newfunction.customview.DragView;
import com.youth.banner.Banner;

public class HomeUrGradeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private HomeUrGradeFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the other five view fields below serve
   * the same purpose.
   */
  private View fuluBookView;

  private View fuluYunView;

  private View fuluGongView;

  private View fuluVillageView;

  private View homeSignView;

  private View homePublicFynaView;

  @UiThread
  public HomeUrGradeFragment_ViewBinding(final HomeUrGradeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view must be both cast into the fragment field
    // and given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.noticeRecyclerview = Utils.findRequiredViewAsType(source, R.id.notice_recyclerview, "field 'noticeRecyclerview'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fulu_book, "field 'fuluBook' and method 'onViewClicked'");
    target.fuluBook = Utils.castView(view, R.id.fulu_book, "field 'fuluBook'", LinearLayout.class);
    fuluBookView = view;
    // All six listeners capture target and call the same method, which must tell the clicks apart
    // by the view passed in; the debouncing base class drops a click that follows another too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fulu_yun, "field 'fuluYun' and method 'onViewClicked'");
    target.fuluYun = Utils.castView(view, R.id.fulu_yun, "field 'fuluYun'", LinearLayout.class);
    fuluYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fulu_gong, "field 'fuluGong' and method 'onViewClicked'");
    target.fuluGong = Utils.castView(view, R.id.fulu_gong, "field 'fuluGong'", LinearLayout.class);
    fuluGongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fulu_village, "field 'fuluVillage' and method 'onViewClicked'");
    target.fuluVillage = Utils.castView(view, R.id.fulu_village, "field 'fuluVillage'", LinearLayout.class);
    fuluVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so they are bound with a single typed lookup and are not kept
    // here.
    target.tabDynatypes = Utils.findRequiredViewAsType(source, R.id.tab_dynatypes, "field 'tabDynatypes'", TabLayout.class);
    target.vpDynasOfType = Utils.findRequiredViewAsType(source, R.id.vp_dynas_of_type, "field 'vpDynasOfType'", ViewPager.class);
    target.ivEntryOpus = Utils.findRequiredViewAsType(source, R.id.iv_entry_opus, "field 'ivEntryOpus'", ImageView.class);
    target.ivEntryRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_entry_redpoint, "field 'ivEntryRedpoint'", ImageView.class);
    target.ivEntry = Utils.findRequiredViewAsType(source, R.id.iv_entry, "field 'ivEntry'", DragView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_sign, "field 'homeSign' and method 'onViewClicked'");
    target.homeSign = Utils.castView(view, R.id.home_sign, "field 'homeSign'", ImageView.class);
    homeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_public_fyna, "field 'homePublicFyna' and method 'onViewClicked'");
    target.homePublicFyna = Utils.castView(view, R.id.home_public_fyna, "field 'homePublicFyna'", ImageView.class);
    homePublicFynaView = view;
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
    HomeUrGradeFragment target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that the check above fails on any later call.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that is being torn
    // down.
    target.banner = null;
    target.noticeRecyclerview = null;
    target.fuluBook = null;
    target.fuluYun = null;
    target.fuluGong = null;
    target.fuluVillage = null;
    target.tabDynatypes = null;
    target.vpDynasOfType = null;
    target.ivEntryOpus = null;
    target.ivEntryRedpoint = null;
    target.ivEntry = null;
    target.appBarLayout = null;
    target.swipeLayout = null;
    target.homeSign = null;
    target.homePublicFyna = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment.
    fuluBookView.setOnClickListener(null);
    fuluBookView = null;
    fuluYunView.setOnClickListener(null);
    fuluYunView = null;
    fuluGongView.setOnClickListener(null);
    fuluGongView = null;
    fuluVillageView.setOnClickListener(null);
    fuluVillageView = null;
    homeSignView.setOnClickListener(null);
    homeSignView = null;
    homePublicFynaView.setOnClickListener(null);
    homePublicFynaView = null;
  }
}
