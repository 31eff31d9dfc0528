/*
 * Connects a PreviewOpusActivity to the views of its layout and later detaches it. The constructor
 * looks up each view by resource id under the source view, casts it and stores it in a field of
 * the target. For nine of these views it also keeps the view in a field here and attaches a
 * debouncing click listener that forwards the click to the target's onViewClicked. unbind reverses
 * this: it clears the target's view fields, removes those nine listeners and drops every
 * reference. It can run only once per binding.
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

public class PreviewOpusActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. The constructor sets it and unbind nulls it, so a null here
   * marks a binding that is already cleared.
   */
  private PreviewOpusActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other view fields below
   * serve the same purpose for their views.
   */
  private View viewTvBackTopstyle;

  private View viewTvRight;

  private View viewTvReportOpus;

  private View viewOpusdetailOpusReward;

  private View viewOpusdetailOpusComment;

  private View viewOpusdetailOpusPrise;

  private View viewOpusdetailOpusCollection;

  private View viewTvright;

  private View viewTvOpusPraise;

  @UiThread
  public PreviewOpusActivity_ViewBinding(PreviewOpusActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewOpusActivity_ViewBinding(final PreviewOpusActivity target, View source) {
    this.target = target;

    // Reused by each lookup that also needs a listener. It holds the uncast view so the same
    // object can be cast into the target field, saved here for unbind and given its listener.
    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is not
    // found under source. castView likewise throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets the one onViewClicked(View) handler on the target receive
        // every button click and branch on which view it got.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here,
    // since unbind has no listener to remove from them.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvPreopusTitle = Utils.findRequiredViewAsType(source, R.id.tv_preopus_title, "field 'tvPreopusTitle'", TextView.class);
    target.tvPreopusAuther = Utils.findRequiredViewAsType(source, R.id.tv_preopus_auther, "field 'tvPreopusAuther'", TextView.class);
    target.tvPreopusCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_preopus_createtime, "field 'tvPreopusCreatetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_opus, "field 'tvReportOpus' and method 'onViewClicked'");
    target.tvReportOpus = Utils.castView(view, R.id.tv_report_opus, "field 'tvReportOpus'", TextView.class);
    viewTvReportOpus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.opusdetail_opus_reward, "field 'opusdetailOpusReward' and method 'onViewClicked'");
    target.opusdetailOpusReward = Utils.castView(view, R.id.opusdetail_opus_reward, "field 'opusdetailOpusReward'", TextView.class);
    viewOpusdetailOpusReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_operate_div = Utils.findRequiredViewAsType(source, R.id.tv_operate_div, "field 'tv_operate_div'", TextView.class);
    view = Utils.findRequiredView(source, R.id.opusdetail_opus_comment, "field 'opusdetailOpusComment' and method 'onViewClicked'");
    target.opusdetailOpusComment = Utils.castView(view, R.id.opusdetail_opus_comment, "field 'opusdetailOpusComment'", TextView.class);
    viewOpusdetailOpusComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.opusdetail_opus_prise, "field 'opusdetailOpusPrise' and method 'onViewClicked'");
    target.opusdetailOpusPrise = Utils.castView(view, R.id.opusdetail_opus_prise, "field 'opusdetailOpusPrise'", TextView.class);
    viewOpusdetailOpusPrise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.opusdetail_opus_collection, "field 'opusdetailOpusCollection' and method 'onViewClicked'");
    target.opusdetailOpusCollection = Utils.castView(view, R.id.opusdetail_opus_collection, "field 'opusdetailOpusCollection'", TextView.class);
    viewOpusdetailOpusCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.iv_preview_bg = Utils.findRequiredViewAsType(source, R.id.iv_preview_bg, "field 'iv_preview_bg'", ImageView.class);
    target.rvCommentopus = Utils.findRequiredViewAsType(source, R.id.rv_commentopus, "field 'rvCommentopus'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_opus_praise, "field 'tvOpusPraise' and method 'onViewClicked'");
    target.tvOpusPraise = Utils.castView(view, R.id.tv_opus_praise, "field 'tvOpusPraise'", TextView.class);
    viewTvOpusPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCommentContain = Utils.findRequiredViewAsType(source, R.id.ll_comment_contain, "field 'llCommentContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvright, "field 'tvright' and method 'onViewClicked'");
    // Unlike tvRight above, this id is bound as an ImageView; the two ids differ only in letter
    // case.
    target.tvright = Utils.castView(view, R.id.tvright, "field 'tvright'", ImageView.class);
    viewTvright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This listener calls the no-argument onViewClicked overload, so the clicked view is not
        // handed on for this icon.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewOpusActivity target = this.target;
    // A second call finds target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clears, so the binding stops referencing the activity from this
    // point on.
    this.target = null;

    // Clearing the target's view fields means the activity object no longer holds references to
    // the views.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.llContainer = null;
    target.tvPreopusTitle = null;
    target.tvPreopusAuther = null;
    target.tvPreopusCreatetime = null;
    target.tvReportOpus = null;
    target.opusdetailOpusReward = null;
    target.tv_operate_div = null;
    target.opusdetailOpusComment = null;
    target.opusdetailOpusPrise = null;
    target.opusdetailOpusCollection = null;
    target.llOperate = null;
    target.iv_preview_bg = null;
    target.rvCommentopus = null;
    target.tvOpusPraise = null;
    target.llCommentContain = null;
    target.tvright = null;

    // Each anonymous listener holds the target, so leaving one attached would keep the activity
    // reachable through its view.
    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvReportOpus.setOnClickListener(null);
    viewTvReportOpus = null;
    viewOpusdetailOpusReward.setOnClickListener(null);
    viewOpusdetailOpusReward = null;
    viewOpusdetailOpusComment.setOnClickListener(null);
    viewOpusdetailOpusComment = null;
    viewOpusdetailOpusPrise.setOnClickListener(null);
    viewOpusdetailOpusPrise = null;
    viewOpusdetailOpusCollection.setOnClickListener(null);
    viewOpusdetailOpusCollection = null;
    viewTvOpusPraise.setOnClickListener(null);
    viewTvOpusPraise = null;
    viewTvright.setOnClickListener(null);
    viewTvright = null;
  }
}
