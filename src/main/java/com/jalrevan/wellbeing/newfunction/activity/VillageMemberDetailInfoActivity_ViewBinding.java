/*
 * Links the annotated fields of VillageMemberDetailInfoActivity to its views, and removes that
 * link again. The constructor looks up each required view by id under a root view, casts it to the
 * field's type and stores it on the target. The back view also gets a debounced click listener
 * that calls onViewClicked. unbind clears the target, every field and that listener, and may run
 * only once per binding instance.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VillageMemberDetailInfoActivity_ViewBinding  implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private VillageMemberDetailInfoActivity target;

  /**
   * Back view kept here so unbind can remove the click listener attached to it.
   */
  private View view2131298269;

  @UiThread
  public VillageMemberDetailInfoActivity_ViewBinding(VillageMemberDetailInfoActivity target) {
    // Uses the window's decor view as the search root, so lookups cover everything the activity
    // layout placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageMemberDetailInfoActivity_ViewBinding(final VillageMemberDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field uses findRequiredViewAsType, which throws if the view is missing or is
    // not of the given class.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.ivMemberHead = Utils.findRequiredViewAsType(source, R.id.iv_member_head, "field 'ivMemberHead'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberAge = Utils.findRequiredViewAsType(source, R.id.tv_member_age, "field 'tvMemberAge'", TextView.class);
    target.tvMemberBelongCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_member_belong_community_name, "field 'tvMemberBelongCommunityName'", TextView.class);
    target.tvMemberDetailName = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_name, "field 'tvMemberDetailName'", TextView.class);
    target.tvMemberDetailSex = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_sex, "field 'tvMemberDetailSex'", TextView.class);
    target.tvMemberDetailAge = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_age, "field 'tvMemberDetailAge'", TextView.class);
    target.tvMemberDetailCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_community_name, "field 'tvMemberDetailCommunityName'", TextView.class);
    target.tvMemberDetailPoliticInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_politic_info, "field 'tvMemberDetailPoliticInfo'", TextView.class);
    target.tvMemberDetailJoinPoliticTime = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_join_politic_time, "field 'tvMemberDetailJoinPoliticTime'", TextView.class);
    target.tvMemberDetailPoliticAge = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_politic_age, "field 'tvMemberDetailPoliticAge'", TextView.class);
    target.tvMemberDetailBreakingLawTime = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_breaking_law_time, "field 'tvMemberDetailBreakingLawTime'", TextView.class);
    target.tvMemberDetailBreakingLawReason = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_breaking_law_reason, "field 'tvMemberDetailBreakingLawReason'", TextView.class);
    target.tvMemberDetailPoliticCancel = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_politic_cancel, "field 'tvMemberDetailPoliticCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageMemberDetailInfoActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing the fields again
    // without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the old hierarchy.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.ivMemberHead = null;
    target.tvMemberName = null;
    target.tvMemberAge = null;
    target.tvMemberBelongCommunityName = null;
    target.tvMemberDetailName = null;
    target.tvMemberDetailSex = null;
    target.tvMemberDetailAge = null;
    target.tvMemberDetailCommunityName = null;
    target.tvMemberDetailPoliticInfo = null;
    target.tvMemberDetailJoinPoliticTime = null;
    target.tvMemberDetailPoliticAge = null;
    target.tvMemberDetailBreakingLawTime = null;
    target.tvMemberDetailBreakingLawReason = null;
    target.tvMemberDetailPoliticCancel = null;

    // Removing the listener breaks the path from the view back to target through the anonymous
    // listener.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
  }
}
