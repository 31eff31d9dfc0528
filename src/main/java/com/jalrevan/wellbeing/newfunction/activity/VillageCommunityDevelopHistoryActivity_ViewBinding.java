/*
 * Binds the activity's ButterKnife fields to views in its layout and sends clicks on the back,
 * insert and save views to onViewClicked. Each required view is looked up and cast to its field's
 * type; the three clickable views are kept in fields so that unbind can detach their listeners,
 * and unbind then nulls every bound field of the activity.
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
import com.yuruiyin.richeditor.RichEditText;

public class VillageCommunityDevelopHistoryActivity_ViewBinding implements Unbinder {
  private VillageCommunityDevelopHistoryActivity target;

  private View view2131298269;

  private View view2131298822;

  private View view2131296389;

  @UiThread
  public VillageCommunityDevelopHistoryActivity_ViewBinding(
      VillageCommunityDevelopHistoryActivity target) {
    // With no root view given, the window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageCommunityDevelopHistoryActivity_ViewBinding(
      final VillageCommunityDevelopHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error raised when the
    // view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // All three listeners go through DebouncingOnClickListener, which drops rapid repeat clicks
    // before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvright, "field 'tvright' and method 'onViewClicked'");
    target.tvright = Utils.castView(view, R.id.tvright, "field 'tvright'", ImageView.class);
    view2131298822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_editvillagecommunitydevelophistory_save, "field 'btEditvillagecommunitydevelophistorySave' and method 'onViewClicked'");
    target.btEditvillagecommunitydevelophistorySave = Utils.castView(view, R.id.bt_editvillagecommunitydevelophistory_save, "field 'btEditvillagecommunitydevelophistorySave'", Button.class);
    view2131296389 = view;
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
    VillageCommunityDevelopHistoryActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvright = null;
    target.richEditText = null;
    target.btEditvillagecommunitydevelophistorySave = null;

    // Listeners are removed from the kept views so they no longer point back to the activity.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
