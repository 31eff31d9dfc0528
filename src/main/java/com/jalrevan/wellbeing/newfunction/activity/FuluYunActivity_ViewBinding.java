/*
 * Connects FuluYunActivity to its layout. It fills nineteen view fields from a root view and
 * attaches debounced click listeners to six views. All six listeners call onViewClicked(View),
 * passing the clicked view so the activity can tell them apart. Five of the clicked views are also
 * stored in activity fields, while the back control gets a listener but no field. unbind nulls
 * every field, detaches every listener in the order they were attached, and throws if called
 * twice.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class FuluYunActivity_ViewBinding implements Unbinder {
  /**
   * The binding's link to the activity; it is null after unbind, which is how a repeat call is
   * detected.
   */
  private FuluYunActivity target;

  /**
   * This and the five View fields below each hold one clickable view, kept only so unbind can
   * remove its listener later.
   */
  private View viewFuluyunUpdateelev;

  private View viewGotoUpload;

  private View viewPictrueGo;

  private View viewVideoGo;

  private View viewOrtherGo;

  private View view2131298269;

  @UiThread
  public FuluYunActivity_ViewBinding(FuluYunActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuluYunActivity_ViewBinding(final FuluYunActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Each one is found untyped first, so the same reference can
    // be cast into a field, kept for unbind and given a listener.
    View view;
    // Plain lookups that each throw if the id is absent or the view has the wrong type. None of
    // these eight views gets a listener.
    target.pictrueCount = Utils.findRequiredViewAsType(source, R.id.pictrue_count, "field 'pictrueCount'", TextView.class);
    target.videoCount = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'videoCount'", TextView.class);
    target.ortherCount = Utils.findRequiredViewAsType(source, R.id.orther_count, "field 'ortherCount'", TextView.class);
    target.fuluyunName = Utils.findRequiredViewAsType(source, R.id.fuluyun_name, "field 'fuluyunName'", TextView.class);
    target.fuluyun_headimg = Utils.findRequiredViewAsType(source, R.id.fuluyun_headimg, "field 'fuluyun_headimg'", ImageView.class);
    target.fuluyunJiazuname = Utils.findRequiredViewAsType(source, R.id.fuluyun_jiazuname, "field 'fuluyunJiazuname'", TextView.class);
    target.fuluyunUse = Utils.findRequiredViewAsType(source, R.id.fuluyun_use, "field 'fuluyunUse'", TextView.class);
    target.pbUpdateProgress1 = Utils.findRequiredViewAsType(source, R.id.pb_update_progress1, "field 'pbUpdateProgress1'", ProgressBar.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.fuluyun_updateelev, "field 'fuluyunUpdateelev' and method 'onViewClicked'");
    target.fuluyunUpdateelev = Utils.castView(view, R.id.fuluyun_updateelev, "field 'fuluyunUpdateelev'", TextView.class);
    viewFuluyunUpdateelev = view;
    // Each listener captures target and passes the clicked view p0. The activity must branch on
    // its id, because all six listeners call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadImg = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'uploadImg'", ImageView.class);
    target.uploadRight = Utils.findRequiredViewAsType(source, R.id.upload_right, "field 'uploadRight'", ImageView.class);
    target.uploadLabel = Utils.findRequiredViewAsType(source, R.id.upload_label, "field 'uploadLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_upload, "field 'gotoUpload' and method 'onViewClicked'");
    // Cast as RelativeLayout, unlike the three LinearLayout entry views below. If the layout uses
    // another type for this id, the cast fails at bind time.
    target.gotoUpload = Utils.castView(view, R.id.goto_upload, "field 'gotoUpload'", RelativeLayout.class);
    viewGotoUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pictrue_go, "field 'pictrueGo' and method 'onViewClicked'");
    target.pictrueGo = Utils.castView(view, R.id.pictrue_go, "field 'pictrueGo'", LinearLayout.class);
    viewPictrueGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RecyclerViews are bound only as fields; this binding sets no adapter or layout
    // manager on them.
    target.pictrueRecyclerview = Utils.findRequiredViewAsType(source, R.id.pictrue_recyclerview, "field 'pictrueRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_go, "field 'videoGo' and method 'onViewClicked'");
    target.videoGo = Utils.castView(view, R.id.video_go, "field 'videoGo'", LinearLayout.class);
    viewVideoGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoRecyclerview = Utils.findRequiredViewAsType(source, R.id.video_recyclerview, "field 'videoRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.orther_go, "field 'ortherGo' and method 'onViewClicked'");
    target.ortherGo = Utils.castView(view, R.id.orther_go, "field 'ortherGo'", LinearLayout.class);
    viewOrtherGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ortherRecyclerview = Utils.findRequiredViewAsType(source, R.id.orther_recyclerview, "field 'ortherRecyclerview'", RecyclerView.class);
    // Only the method is bound here, so the back view gets a listener but no activity field, and
    // unbind has no field to null for it.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "method 'onViewClicked'");
    view2131298269 = view;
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
    FuluYunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a second unbind throws instead of repeating the
    // work.
    this.target = null;

    target.pictrueCount = null;
    target.videoCount = null;
    target.ortherCount = null;
    target.fuluyunName = null;
    target.fuluyun_headimg = null;
    target.fuluyunJiazuname = null;
    target.fuluyunUse = null;
    target.pbUpdateProgress1 = null;
    target.fuluyunUpdateelev = null;
    target.uploadImg = null;
    target.uploadRight = null;
    target.uploadLabel = null;
    target.gotoUpload = null;
    target.pictrueGo = null;
    target.pictrueRecyclerview = null;
    target.videoGo = null;
    target.videoRecyclerview = null;
    target.ortherGo = null;
    target.ortherRecyclerview = null;

    // Removing the listeners drops their captured references to the activity, since each anonymous
    // listener holds target.
    viewFuluyunUpdateelev.setOnClickListener(null);
    viewFuluyunUpdateelev = null;
    viewGotoUpload.setOnClickListener(null);
    viewGotoUpload = null;
    viewPictrueGo.setOnClickListener(null);
    viewPictrueGo = null;
    viewVideoGo.setOnClickListener(null);
    viewVideoGo = null;
    viewOrtherGo.setOnClickListener(null);
    viewOrtherGo = null;
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
  }
}
