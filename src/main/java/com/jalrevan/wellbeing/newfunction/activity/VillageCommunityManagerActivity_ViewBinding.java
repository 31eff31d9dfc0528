/*
 * Connects the village community manager screen's views to fields of its activity and sends their
 * clicks back to the activity. The constructor finds each view by resource id under a root view,
 * checks its type and stores it in the matching activity field. For every clickable view it also
 * keeps a private reference and installs a debouncing listener that forwards to the activity's
 * single onViewClicked method. unbind() undoes all of this: it clears the activity's fields,
 * removes each listener and drops the references, and it may succeed only once per binding.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view and click listener
 * with one unbind() call instead of clearing each field itself.
 */
public class VillageCommunityManagerActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can null the activity's fields. It becomes null after the first unbind(), and
   * that null is what makes a second call fail.
   */
  private VillageCommunityManagerActivity target;

  /**
   * Each field from here down holds one clickable view so unbind() can detach its listener.
   * Display-only views such as the title, the creator details, the progress bar and the community
   * id get no field here because they get no listener. There are 22 fields, one for each listener
   * installed in the constructor.
   */
  private View viewBackTopstyle;
  private View viewDetialInfo;
  private View viewDetialConstructruerecognize;
  private View viewDetialMembers;
  private View viewDetialFamousPerson;
  private View viewDetialDevelophistory;
  private View viewDetialHistory;
  private View viewDetialVideos;
  private View viewDetialManager;
  private View viewDetialHouseholdManage;
  private View viewDetialHousenumberManage;
  private View viewDetialFamilyhistory;
  /**
   * The pending red-point image is clickable on its own and is not only a badge. A tap on it
   * reaches the same onViewClicked as the pending-handle row.
   */
  private View viewPendingRedpoint;
  private View viewDetialPendinghandle;
  private View viewDetialNotice;
  private View viewMemberStatistic;
  private View viewDetialVote;
  private View viewDetialGroupManage;
  private View viewBreakingLawManage;
  private View viewPartyMemberManage;
  private View viewSpaceUpdateelev;
  private View viewDetialAccount;

  @UiThread
  public VillageCommunityManagerActivity_ViewBinding(VillageCommunityManagerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window. The content view must already be set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageCommunityManagerActivity_ViewBinding(final VillageCommunityManagerActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It holds the raw View between the lookup, the
    // typed cast and the listener setup.
    View view;
    // findRequiredView throws when the id is missing under source. The text names both the field
    // and the handler method so the error points at what could not be bound.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it. A layout element of
    // another type fails here with the field name in the message instead of later with a
    // ClassCastException.
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewBackTopstyle = view;
    // DebouncingOnClickListener swallows taps that arrive before the previous click has been
    // handled, so a quick double tap runs onViewClicked once. All listeners share that handler, so
    // the activity must tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is only read and written by the activity, so it is found and typed in one call
    // with no listener and no private reference.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // From here on, each clickable row follows the same four steps: find, cast, remember in a
    // private field, then attach the forwarding listener. A new clickable row needs all four steps
    // plus the matching two lines in unbind().
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_info, "field 'llVillagecommunityDetialInfo' and method 'onViewClicked'");
    target.llVillagecommunityDetialInfo = Utils.castView(view, R.id.ll_villagecommunity_detial_info, "field 'llVillagecommunityDetialInfo'", LinearLayout.class);
    viewDetialInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_constructruerecognize, "field 'llVillagecommunityDetialConstructruerecognize' and method 'onViewClicked'");
    target.llVillagecommunityDetialConstructruerecognize = Utils.castView(view, R.id.ll_villagecommunity_detial_constructruerecognize, "field 'llVillagecommunityDetialConstructruerecognize'", LinearLayout.class);
    viewDetialConstructruerecognize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_members, "field 'llVillagecommunityDetialMembers' and method 'onViewClicked'");
    target.llVillagecommunityDetialMembers = Utils.castView(view, R.id.ll_villagecommunity_detial_members, "field 'llVillagecommunityDetialMembers'", LinearLayout.class);
    viewDetialMembers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_famous_person, "field 'llVillagecommunityDetialFamousPerson' and method 'onViewClicked'");
    target.llVillagecommunityDetialFamousPerson = Utils.castView(view, R.id.ll_villagecommunity_detial_famous_person, "field 'llVillagecommunityDetialFamousPerson'", LinearLayout.class);
    viewDetialFamousPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_develophistory, "field 'llVillagecommunityDetialDevelophistory' and method 'onViewClicked'");
    target.llVillagecommunityDetialDevelophistory = Utils.castView(view, R.id.ll_villagecommunity_detial_develophistory, "field 'llVillagecommunityDetialDevelophistory'", LinearLayout.class);
    viewDetialDevelophistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_history, "field 'llVillagecommunityDetialHistory' and method 'onViewClicked'");
    target.llVillagecommunityDetialHistory = Utils.castView(view, R.id.ll_villagecommunity_detial_history, "field 'llVillagecommunityDetialHistory'", LinearLayout.class);
    viewDetialHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_videos, "field 'llVillagecommunityDetialVideos' and method 'onViewClicked'");
    target.llVillagecommunityDetialVideos = Utils.castView(view, R.id.ll_villagecommunity_detial_videos, "field 'llVillagecommunityDetialVideos'", LinearLayout.class);
    viewDetialVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_manager, "field 'llVillagecommunityDetialManager' and method 'onViewClicked'");
    target.llVillagecommunityDetialManager = Utils.castView(view, R.id.ll_villagecommunity_detial_manager, "field 'llVillagecommunityDetialManager'", LinearLayout.class);
    viewDetialManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_household_manage, "field 'llVillagecommunityDetialHouseholdManage' and method 'onViewClicked'");
    target.llVillagecommunityDetialHouseholdManage = Utils.castView(view, R.id.ll_villagecommunity_detial_household_manage, "field 'llVillagecommunityDetialHouseholdManage'", LinearLayout.class);
    viewDetialHouseholdManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_housenumber_manage, "field 'llVillagecommunityDetialHousenumberManage' and method 'onViewClicked'");
    target.llVillagecommunityDetialHousenumberManage = Utils.castView(view, R.id.ll_villagecommunity_detial_housenumber_manage, "field 'llVillagecommunityDetialHousenumberManage'", LinearLayout.class);
    viewDetialHousenumberManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_familyhistory, "field 'llVillagecommunityDetialFamilyhistory' and method 'onViewClicked'");
    target.llVillagecommunityDetialFamilyhistory = Utils.castView(view, R.id.ll_villagecommunity_detial_familyhistory, "field 'llVillagecommunityDetialFamilyhistory'", LinearLayout.class);
    viewDetialFamilyhistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The red-point image gets its own listener. A tap on the dot itself is therefore handled even
    // if the image sits above the pending-handle row and would otherwise take the touch.
    view = Utils.findRequiredView(source, R.id.iv_pending_redpoint, "field 'ivPendingRedpoint' and method 'onViewClicked'");
    target.ivPendingRedpoint = Utils.castView(view, R.id.iv_pending_redpoint, "field 'ivPendingRedpoint'", ImageView.class);
    viewPendingRedpoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row and the next three are cast to RelativeLayout even though their field names begin
    // with ll. The layout elements for these ids must be RelativeLayout, or a subclass of it, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_pendinghandle, "field 'llVillagecommunityDetialPendinghandle' and method 'onViewClicked'");
    target.llVillagecommunityDetialPendinghandle = Utils.castView(view, R.id.ll_villagecommunity_detial_pendinghandle, "field 'llVillagecommunityDetialPendinghandle'", RelativeLayout.class);
    viewDetialPendinghandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_notice, "field 'llVillagecommunityDetialNotice' and method 'onViewClicked'");
    target.llVillagecommunityDetialNotice = Utils.castView(view, R.id.ll_villagecommunity_detial_notice, "field 'llVillagecommunityDetialNotice'", RelativeLayout.class);
    viewDetialNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id contains detial_member_statistic while the field name leaves that part out. Only the
    // description string refers to the field, and it is used solely in error messages.
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_member_statistic, "field 'llVillagecommunityMemberStatistic' and method 'onViewClicked'");
    target.llVillagecommunityMemberStatistic = Utils.castView(view, R.id.ll_villagecommunity_detial_member_statistic, "field 'llVillagecommunityMemberStatistic'", RelativeLayout.class);
    viewMemberStatistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_vote, "field 'llVillagecommunityDetialVote' and method 'onViewClicked'");
    target.llVillagecommunityDetialVote = Utils.castView(view, R.id.ll_villagecommunity_detial_vote, "field 'llVillagecommunityDetialVote'", RelativeLayout.class);
    viewDetialVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_group_manage, "field 'llVillagecommunityDetialGroupManage' and method 'onViewClicked'");
    target.llVillagecommunityDetialGroupManage = Utils.castView(view, R.id.ll_villagecommunity_detial_group_manage, "field 'llVillagecommunityDetialGroupManage'", LinearLayout.class);
    viewDetialGroupManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two fields use snake-case names, and the description strings repeat those names
    // exactly so a failed lookup reports the real field.
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_breaking_law_manage, "field 'll_villagecommunity_detial_breaking_law_manage' and method 'onViewClicked'");
    target.ll_villagecommunity_detial_breaking_law_manage = Utils.castView(view, R.id.ll_villagecommunity_detial_breaking_law_manage, "field 'll_villagecommunity_detial_breaking_law_manage'", LinearLayout.class);
    viewBreakingLawManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_party_member_manage, "field 'll_villagecommunity_detial_party_member_manage' and method 'onViewClicked'");
    target.ll_villagecommunity_detial_party_member_manage = Utils.castView(view, R.id.ll_villagecommunity_detial_party_member_manage, "field 'll_villagecommunity_detial_party_member_manage'", LinearLayout.class);
    viewPartyMemberManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The creator, time, level and storage views are display-only. findRequiredViewAsType combines
    // the required lookup and the type check, so no listener or private reference is kept.
    target.communityCreatorPictrue = Utils.findRequiredViewAsType(source, R.id.community_creator_pictrue, "field 'communityCreatorPictrue'", ImageView.class);
    target.communityCreatorName = Utils.findRequiredViewAsType(source, R.id.community_creator_name, "field 'communityCreatorName'", TextView.class);
    target.communityCreatorUserName = Utils.findRequiredViewAsType(source, R.id.community_creator_username, "field 'communityCreatorUserName'", TextView.class);
    target.communityCreateTime = Utils.findRequiredViewAsType(source, R.id.community_create_time, "field 'communityCreateTime'", TextView.class);
    target.communityCreateLevel = Utils.findRequiredViewAsType(source, R.id.community_create_level, "field 'communityCreateLevel'", TextView.class);
    target.tvSaceYunUse = Utils.findRequiredViewAsType(source, R.id.tv_sace_yun_use, "field 'tvSaceYunUse'", TextView.class);
    target.pbUpdateProgress1 = Utils.findRequiredViewAsType(source, R.id.pb_update_progress1, "field 'pbUpdateProgress1'", ProgressBar.class);
    // Sits among the display-only views but is clickable, so it gets the full find, cast, remember
    // and listen sequence and a field for unbind().
    view = Utils.findRequiredView(source, R.id.tv_space_updateelev, "field 'tvSpaceUpdateelev' and method 'onViewClicked'");
    target.tvSpaceUpdateelev = Utils.castView(view, R.id.tv_space_updateelev, "field 'tvSpaceUpdateelev'", TextView.class);
    viewSpaceUpdateelev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The community id text is display-only, like the creator fields above.
    target.communityId = Utils.findRequiredViewAsType(source, R.id.community_id, "field 'communityId'", TextView.class);
    // The account row is the last clickable view. Its private field is detached last in unbind().
    view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_account, "field 'llVillagecommunityDetialAccount' and method 'onViewClicked'");
    target.llVillagecommunityDetialAccount = Utils.castView(view, R.id.ll_villagecommunity_detial_account, "field 'llVillagecommunityDetialAccount'", LinearLayout.class);
    viewDetialAccount = view;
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
    // Copies the field into a local so the fields can be nulled through the local after
    // this.target has been cleared.
    VillageCommunityManagerActivity target = this.target;
    // A second unbind() finds null here and throws, so callers must unbind exactly once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind() call hits the check above, even if an exception
    // stops the rest of this method.
    this.target = null;

    // Nulls every field the constructor assigned, 30 in all, so the activity no longer refers to
    // these views. Activity code that runs after unbind() sees null in each of them.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.llVillagecommunityDetialInfo = null;
    target.llVillagecommunityDetialConstructruerecognize = null;
    target.llVillagecommunityDetialMembers = null;
    target.llVillagecommunityDetialFamousPerson = null;
    target.llVillagecommunityDetialDevelophistory = null;
    target.llVillagecommunityDetialHistory = null;
    target.llVillagecommunityDetialVideos = null;
    target.llVillagecommunityDetialManager = null;
    target.llVillagecommunityDetialHouseholdManage = null;
    target.llVillagecommunityDetialHousenumberManage = null;
    target.llVillagecommunityDetialFamilyhistory = null;
    target.ivPendingRedpoint = null;
    target.llVillagecommunityDetialPendinghandle = null;
    target.llVillagecommunityDetialNotice = null;
    target.llVillagecommunityMemberStatistic = null;
    target.llVillagecommunityDetialVote = null;
    target.llVillagecommunityDetialGroupManage = null;
    target.ll_villagecommunity_detial_breaking_law_manage = null;
    target.ll_villagecommunity_detial_party_member_manage = null;
    target.communityCreatorPictrue = null;
    target.communityCreatorName = null;
    target.communityCreatorUserName = null;
    target.communityCreateTime = null;
    target.communityCreateLevel = null;
    target.tvSaceYunUse = null;
    target.pbUpdateProgress1 = null;
    target.tvSpaceUpdateelev = null;
    target.communityId = null;
    target.llVillagecommunityDetialAccount = null;

    // Each listener captured the activity, so it is removed before its reference is dropped.
    // Otherwise a view that outlives the binding would still call onViewClicked on the unbound
    // activity.
    viewBackTopstyle.setOnClickListener(null);
    viewBackTopstyle = null;
    viewDetialInfo.setOnClickListener(null);
    viewDetialInfo = null;
    viewDetialConstructruerecognize.setOnClickListener(null);
    viewDetialConstructruerecognize = null;
    viewDetialMembers.setOnClickListener(null);
    viewDetialMembers = null;
    viewDetialFamousPerson.setOnClickListener(null);
    viewDetialFamousPerson = null;
    viewDetialDevelophistory.setOnClickListener(null);
    viewDetialDevelophistory = null;
    viewDetialHistory.setOnClickListener(null);
    viewDetialHistory = null;
    viewDetialVideos.setOnClickListener(null);
    viewDetialVideos = null;
    viewDetialManager.setOnClickListener(null);
    viewDetialManager = null;
    viewDetialHouseholdManage.setOnClickListener(null);
    viewDetialHouseholdManage = null;
    viewDetialHousenumberManage.setOnClickListener(null);
    viewDetialHousenumberManage = null;
    viewDetialFamilyhistory.setOnClickListener(null);
    viewDetialFamilyhistory = null;
    viewPendingRedpoint.setOnClickListener(null);
    viewPendingRedpoint = null;
    viewDetialPendinghandle.setOnClickListener(null);
    viewDetialPendinghandle = null;
    viewDetialNotice.setOnClickListener(null);
    viewDetialNotice = null;
    viewMemberStatistic.setOnClickListener(null);
    viewMemberStatistic = null;
    viewDetialVote.setOnClickListener(null);
    viewDetialVote = null;
    viewDetialGroupManage.setOnClickListener(null);
    viewDetialGroupManage = null;
    viewBreakingLawManage.setOnClickListener(null);
    viewBreakingLawManage = null;
    viewPartyMemberManage.setOnClickListener(null);
    viewPartyMemberManage = null;
    // The space-update text's listener is removed like the row listeners, because it was the only
    // clickable view among the display fields.
    viewSpaceUpdateelev.setOnClickListener(null);
    viewSpaceUpdateelev = null;
    // The account row was bound last and is released last. Every private view field is now null,
    // and this binding cannot be reused.
    viewDetialAccount.setOnClickListener(null);
    viewDetialAccount = null;
  }
}
