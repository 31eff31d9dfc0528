/*
 * Connects CreatProgramActivity's form views (name, type, start and end time, address, picture,
 * member selector, create button and root layout) to its fields. Taps on eleven of them go to the
 * activity's single onViewClicked, which tells them apart by view id. Each clickable view is
 * looked up, cast, stored on the activity and in a private View field, and given a debouncing
 * listener; plain views are looked up and cast in one call. unbind nulls the 19 activity fields,
 * then detaches the 11 listeners through the private fields, and throws if called again.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CreatProgramActivity_ViewBinding implements Unbinder {
  private CreatProgramActivity target;

  /**
   * Private copies of the clickable views; unbind needs them because it nulls the activity's
   * fields before it removes listeners.
   */
  private View viewTvProgramnametype;

  private View viewTvTypeMore;

  private View viewTvProgramtime;

  private View viewTvTimeMore;

  private View viewTvProgramendtime;

  private View viewTvMore;

  private View viewTvProgramaddress;

  private View viewTvAddressMore;

  private View viewIvCreatepragramSelectpictrue;

  private View viewTvSelectMember;

  private View viewBtnCreateprogram;

  @UiThread
  public CreatProgramActivity_ViewBinding(CreatProgramActivity target) {
    // Uses the window's decor view as the lookup root; the activity's content view must be set
    // before this runs, or the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatProgramActivity_ViewBinding(final CreatProgramActivity target, View source) {
    this.target = target;

    View view;
    // The back and title texts are bound without a listener here, so taps on them never reach
    // onViewClicked through this binding.
    target.tvBackTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // Declared as EditText; findRequiredViewAsType throws if the element with this id is missing
    // or is of another class.
    target.tvProgramname = Utils.findRequiredViewAsType(source, R.id.tv_programname, "field 'tvProgramname'", EditText.class);
    // The description names both the field and the method, so a missing view's exception message
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_programnametype, "field 'tvProgramnametype' and method 'onViewClicked'");
    target.tvProgramnametype = Utils.castView(view, R.id.tv_programnametype, "field 'tvProgramnametype'", TextView.class);
    viewTvProgramnametype = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap calls onViewClicked once. The handler
    // receives the tapped view and must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_more, "field 'tvTypeMore' and method 'onViewClicked'");
    // Cast as ImageView whatever the field's prefix, so the layout element with this id must be an
    // ImageView or a subclass.
    target.tvTypeMore = Utils.castView(view, R.id.tv_type_more, "field 'tvTypeMore'", ImageView.class);
    viewTvTypeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_programtime, "field 'tvProgramtime' and method 'onViewClicked'");
    target.tvProgramtime = Utils.castView(view, R.id.tv_programtime, "field 'tvProgramtime'", TextView.class);
    viewTvProgramtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_more, "field 'tvTimeMore' and method 'onViewClicked'");
    target.tvTimeMore = Utils.castView(view, R.id.tv_time_more, "field 'tvTimeMore'", ImageView.class);
    viewTvTimeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The end-time label is bound for display only; the end-time value below it is the part that
    // takes clicks.
    target.tvProgramendtimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_programendtime_label, "field 'tvProgramendtimeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_programendtime, "field 'tvProgramendtime' and method 'onViewClicked'");
    target.tvProgramendtime = Utils.castView(view, R.id.tv_programendtime, "field 'tvProgramendtime'", TextView.class);
    viewTvProgramendtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", ImageView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_programaddress, "field 'tvProgramaddress' and method 'onViewClicked'");
    target.tvProgramaddress = Utils.castView(view, R.id.tv_programaddress, "field 'tvProgramaddress'", TextView.class);
    viewTvProgramaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_more, "field 'tvAddressMore' and method 'onViewClicked'");
    target.tvAddressMore = Utils.castView(view, R.id.tv_address_more, "field 'tvAddressMore'", ImageView.class);
    viewTvAddressMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProgramdetailaddress = Utils.findRequiredViewAsType(source, R.id.tv_programdetailaddress, "field 'tvProgramdetailaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_createpragram_selectpictrue, "field 'ivCreatepragramSelectpictrue' and method 'onViewClicked'");
    target.ivCreatepragramSelectpictrue = Utils.castView(view, R.id.iv_createpragram_selectpictrue, "field 'ivCreatepragramSelectpictrue'", ImageView.class);
    viewIvCreatepragramSelectpictrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProgramdetailinfo = Utils.findRequiredViewAsType(source, R.id.tv_programdetailinfo, "field 'tvProgramdetailinfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_member, "field 'tvSelectMember' and method 'onViewClicked'");
    target.tvSelectMember = Utils.castView(view, R.id.tv_select_member, "field 'tvSelectMember'", TextView.class);
    viewTvSelectMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNew1Fname = Utils.findRequiredViewAsType(source, R.id.rl_new1_fname, "field 'rlNew1Fname'", RelativeLayout.class);
    // The create button uses the same handler as every other clickable view here; the activity
    // tells them apart only by id.
    view = Utils.findRequiredView(source, R.id.btn_createprogram, "field 'btnCreateprogram' and method 'onViewClicked'");
    target.btnCreateprogram = Utils.castView(view, R.id.btn_createprogram, "field 'btnCreateprogram'", Button.class);
    viewBtnCreateprogram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatProgramActivity target = this.target;
    // target is nulled right after this check, so a repeat call throws here instead of
    // dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the view tree so these views are not kept alive through
    // it; code that reads these fields after unbind gets null.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvProgramname = null;
    target.tvProgramnametype = null;
    target.tvTypeMore = null;
    target.tvProgramtime = null;
    target.tvTimeMore = null;
    target.tvProgramendtimeLabel = null;
    target.tvProgramendtime = null;
    target.tvMore = null;
    target.tvProgramaddress = null;
    target.tvAddressMore = null;
    target.tvProgramdetailaddress = null;
    target.ivCreatepragramSelectpictrue = null;
    target.tvProgramdetailinfo = null;
    target.tvSelectMember = null;
    target.rlNew1Fname = null;
    target.btnCreateprogram = null;
    target.rootView = null;

    // The listeners were built around the activity passed to the constructor, so leaving them
    // attached would keep it reachable from these views.
    viewTvProgramnametype.setOnClickListener(null);
    viewTvProgramnametype = null;
    viewTvTypeMore.setOnClickListener(null);
    viewTvTypeMore = null;
    viewTvProgramtime.setOnClickListener(null);
    viewTvProgramtime = null;
    viewTvTimeMore.setOnClickListener(null);
    viewTvTimeMore = null;
    viewTvProgramendtime.setOnClickListener(null);
    viewTvProgramendtime = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvProgramaddress.setOnClickListener(null);
    viewTvProgramaddress = null;
    viewTvAddressMore.setOnClickListener(null);
    viewTvAddressMore = null;
    viewIvCreatepragramSelectpictrue.setOnClickListener(null);
    viewIvCreatepragramSelectpictrue = null;
    viewTvSelectMember.setOnClickListener(null);
    viewTvSelectMember = null;
    viewBtnCreateprogram.setOnClickListener(null);
    viewBtnCreateprogram = null;
  }
}
