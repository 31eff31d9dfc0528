/*
 * Connects RealNameAuthenticationOfIDCardActivity to its layout with ButterKnife. The constructor
 * looks up each required view by ID, casts it into the matching activity field and, for the five
 * clickable views, installs a DebouncingOnClickListener that forwards to onViewClicked. Those five
 * views are kept in fields so unbind can detach their listeners. unbind clears the target and
 * every bound field and may run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class RealNameAuthenticationOfIDCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which doubles as the marker that bindings are gone.
   */
  private RealNameAuthenticationOfIDCardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other view
   * fields below.
   */
  private View view2131298269;

  private View view2131297683;

  private View view2131297684;

  private View view2131297681;

  private View view2131297691;

  @UiThread
  public RealNameAuthenticationOfIDCardActivity_ViewBinding(
      RealNameAuthenticationOfIDCardActivity target) {
    // Uses the window's decor view as the root, so all IDs are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationOfIDCardActivity_ViewBinding(
      final RealNameAuthenticationOfIDCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, with the field and method names
    // in its message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realname_idcard_back, "field 'realnameIdcardBack' and method 'onViewClicked'");
    target.realnameIdcardBack = Utils.castView(view, R.id.realname_idcard_back, "field 'realnameIdcardBack'", ImageView.class);
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realname_idcard_just, "field 'realnameIdcardJust' and method 'onViewClicked'");
    target.realnameIdcardJust = Utils.castView(view, R.id.realname_idcard_just, "field 'realnameIdcardJust'", ImageView.class);
    view2131297684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realnameName = Utils.findRequiredViewAsType(source, R.id.realname_name, "field 'realnameName'", TextView.class);
    target.realnameIdcard = Utils.findRequiredViewAsType(source, R.id.realname_idcard, "field 'realnameIdcard'", TextView.class);
    target.realnameSex = Utils.findRequiredViewAsType(source, R.id.realname_sex, "field 'realnameSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realname_btn_next, "field 'realnameBtnNext' and method 'onViewClicked'");
    target.realnameBtnNext = Utils.castView(view, R.id.realname_btn_next, "field 'realnameBtnNext'", Button.class);
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lableCardback = Utils.findRequiredViewAsType(source, R.id.lable_cardback, "field 'lableCardback'", TextView.class);
    target.lableCardjust = Utils.findRequiredViewAsType(source, R.id.lable_cardjust, "field 'lableCardjust'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realname_work, "field 'realnameWork' and method 'onViewClicked'");
    target.realnameWork = Utils.castView(view, R.id.realname_work, "field 'realnameWork'", ImageView.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationOfIDCardActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before fields are cleared so that later calls fail fast.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.realnameIdcardBack = null;
    target.realnameIdcardJust = null;
    target.realnameName = null;
    target.realnameIdcard = null;
    target.realnameSex = null;
    target.realnameBtnNext = null;
    target.lableCardback = null;
    target.lableCardjust = null;
    target.realnameWork = null;

    // Listeners are removed so the views no longer hold callbacks into the activity after
    // unbinding.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
  }
}
