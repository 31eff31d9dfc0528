/*
 * Connects FuluHomeFragment's fields to the views in its inflated layout and routes seven
 * clickable views to its onViewClicked. The constructor finds each required view, casts it to the
 * field's type and stores it in the fragment. It also keeps each clickable view in a field of its
 * own. unbind later uses those fields to detach the listeners, and it nulls every fragment field.
 * The fragment's null checks rely on that nulling. After one unbind, the binding is spent.
 */
package com.jalrevan.wellbeing.newfunction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;
import com.youth.banner.Banner;

public class FuluHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a second unbind call then throws.
   */
  private FuluHomeFragment target;

  /**
   * Each of the seven View fields from here down keeps one clickable view from the constructor, so
   * unbind can remove its listener.
   */
  private View view2131296838;

  private View view2131296843;

  private View view2131296841;

  private View view2131296840;

  private View view2131296839;

  private View view2131296844;

  private View view2131297631;

  @UiThread
  public FuluHomeFragment_ViewBinding(FuluHomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is missing from the layout or the view has
    // another type, so a layout that is missing views fails at bind time, not later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.fulu_book, "field 'fuluBook' and method 'onViewClicked'");
    target.fuluBook = Utils.castView(view, R.id.fulu_book, "field 'fuluBook'", LinearLayout.class);
    view2131296838 = view;
    // The debouncing listener shares one enabled flag with all such listeners and re-enables it
    // after the current click is handled, so a second tap in that window is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views route to the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fulu_yun, "field 'fuluYun' and method 'onViewClicked'");
    target.fuluYun = Utils.castView(view, R.id.fulu_yun, "field 'fuluYun'", LinearLayout.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fulu_gong, "field 'fuluGong' and method 'onViewClicked'");
    target.fuluGong = Utils.castView(view, R.id.fulu_gong, "field 'fuluGong'", LinearLayout.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fulu_child, "field 'fuluChild' and method 'onViewClicked'");
    target.fuluChild = Utils.castView(view, R.id.fulu_child, "field 'fuluChild'", LinearLayout.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fulu_book_more, "field 'fuluBookMore' and method 'onViewClicked'");
    target.fuluBookMore = Utils.castView(view, R.id.fulu_book_more, "field 'fuluBookMore'", TextView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list views are bound without listeners; the fragment attaches row clicks through the
    // adapters.
    target.fulubookList = Utils.findRequiredViewAsType(source, R.id.fulubook_list, "field 'fulubookList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fulu_yun_more, "field 'fuluYunMore' and method 'onViewClicked'");
    target.fuluYunMore = Utils.castView(view, R.id.fulu_yun_more, "field 'fuluYunMore'", TextView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.program_layout, "field 'program_layout' and method 'onViewClicked'");
    target.program_layout = Utils.castView(view, R.id.program_layout, "field 'program_layout'", LinearLayout.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fuluyunList = Utils.findRequiredViewAsType(source, R.id.fuluyun_list, "field 'fuluyunList'", RecyclerView.class);
    target.notice_recyclerview = Utils.findRequiredViewAsType(source, R.id.notice_recyclerview, "field 'notice_recyclerview'", AutoPollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuluHomeFragment target = this.target;
    // FuluHomeFragment.onDestroyView catches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's guards see null views, so late callbacks such as
    // showBanners return early.
    target.banner = null;
    target.fuluBook = null;
    target.fuluYun = null;
    target.fuluGong = null;
    target.fuluChild = null;
    target.fuluBookMore = null;
    target.fulubookList = null;
    target.fuluYunMore = null;
    target.program_layout = null;
    target.fuluyunList = null;
    target.notice_recyclerview = null;

    // Removing each listener stops the view from holding the target through the anonymous listener
    // after unbinding.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
  }
}
