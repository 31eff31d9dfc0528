/*
 * Connects a GotoVoteActivity to its layout. The constructor resolves nineteen views by resource
 * id into the activity's fields and attaches debounced click listeners to five of them. Those five
 * are the back label, btnGotoVote, btnStartNewRound, btnCompleteVote and
 * btnCompleteChangePosition, and all call the same onViewClicked(View), so the activity tells them
 * apart by view id. unbind() nulls the nineteen fields, detaches the five listeners through the
 * views the binder kept, and refuses to run twice.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class GotoVoteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the bindings are already
   * cleared.
   */
  private GotoVoteActivity target;

  /**
   * The five view fields hold the clickable views, so unbind() can still detach their listeners
   * after the activity's fields are nulled.
   */
  private View viewTvBackTopstyle;

  private View viewBtnGotoVote;

  private View viewBtnStartNewRound;

  private View viewBtnCompleteVote;

  private View viewBtnCompleteChangePosition;

  /**
   * Roots the lookups at the window's decor view, so the content view must be set first or the
   * first required lookup throws.
   */
  @UiThread
  public GotoVoteActivity_ViewBinding(GotoVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. Every lookup below is required, so
   * a layout without one of these ids fails with IllegalStateException rather than leaving a null
   * field.
   */
  @UiThread
  public GotoVoteActivity_ViewBinding(final GotoVoteActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped, cast for the activity's field, and kept untyped for
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    // The debounced listeners share one enabled flag. After one tap, taps on any of the five views
    // are ignored until the UI thread re-enables the flag, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed are found and cast in one call and get no listener.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvVoteType = Utils.findRequiredViewAsType(source, R.id.tv_vote_type, "field 'tvVoteType'", TextView.class);
    target.tvVoteNumberRound = Utils.findRequiredViewAsType(source, R.id.tv_vote_number_round, "field 'tvVoteNumberRound'", TextView.class);
    target.tvGotoVoteStartTime = Utils.findRequiredViewAsType(source, R.id.tv_goto_vote_start_time, "field 'tvGotoVoteStartTime'", TextView.class);
    target.tvGotoVoteCanVotePeople = Utils.findRequiredViewAsType(source, R.id.tv_goto_vote_can_vote_people, "field 'tvGotoVoteCanVotePeople'", TextView.class);
    target.tvGotoVoteEndTime = Utils.findRequiredViewAsType(source, R.id.tv_goto_vote_end_time, "field 'tvGotoVoteEndTime'", TextView.class);
    target.tvGotoVoteToVoid = Utils.findRequiredViewAsType(source, R.id.tv_goto_vote_tovoid, "field 'tvGotoVoteToVoid'", TextView.class);
    target.tvGotoVoteVoteedPeople = Utils.findRequiredViewAsType(source, R.id.tv_goto_vote_voteed_people, "field 'tvGotoVoteVoteedPeople'", TextView.class);
    target.rvGotoCanVotePeople = Utils.findRequiredViewAsType(source, R.id.rv_goto_can_vote_people, "field 'rvGotoCanVotePeople'", RecyclerView.class);
    // btnGotoVote, btnStartNewRound and btnCompleteVote follow the same find, cast, keep and
    // listen steps, each routing to the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_goto_vote, "field 'btnGotoVote' and method 'onViewClicked'");
    target.btnGotoVote = Utils.castView(view, R.id.btn_goto_vote, "field 'btnGotoVote'", Button.class);
    viewBtnGotoVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_new_round, "field 'btnStartNewRound' and method 'onViewClicked'");
    target.btnStartNewRound = Utils.castView(view, R.id.btn_start_new_round, "field 'btnStartNewRound'", Button.class);
    viewBtnStartNewRound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_vote, "field 'btnCompleteVote' and method 'onViewClicked'");
    target.btnCompleteVote = Utils.castView(view, R.id.btn_complete_vote, "field 'btnCompleteVote'", Button.class);
    viewBtnCompleteVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llOperate sits between the button bindings but gets no listener.
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    // The fifth clickable view; its kept reference lets unbind() detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_complete_change_position, "field 'btnCompleteChangePosition' and method 'onViewClicked'");
    target.btnCompleteChangePosition = Utils.castView(view, R.id.btn_complete_change_position, "field 'btnCompleteChangePosition'", Button.class);
    viewBtnCompleteChangePosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last four views are display-only. The field tvCreatVoteType is bound to the id
    // tv_create_vote_type, so search by the id when tracing it in layouts.
    target.tvGotoVoteDelegeName = Utils.findRequiredViewAsType(source, R.id.tv_goto_vote_delege_name, "field 'tvGotoVoteDelegeName'", TextView.class);
    target.rlDelegeName = Utils.findRequiredViewAsType(source, R.id.rl_delege_name, "field 'rlDelegeName'", RelativeLayout.class);
    target.tvCreatVoteType = Utils.findRequiredViewAsType(source, R.id.tv_create_vote_type, "field 'tvCreatVoteType'", TextView.class);
    target.tvVoteRule = Utils.findRequiredViewAsType(source, R.id.tv_vote_rule, "field 'tvVoteRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GotoVoteActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the field clears makes any second unbind() hit the check above and
    // throw.
    this.target = null;

    // Clearing all nineteen fields drops the activity's references to the bound view tree.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvVoteType = null;
    target.tvVoteNumberRound = null;
    target.tvGotoVoteStartTime = null;
    target.tvGotoVoteCanVotePeople = null;
    target.tvGotoVoteEndTime = null;
    target.tvGotoVoteToVoid = null;
    target.tvGotoVoteVoteedPeople = null;
    target.rvGotoCanVotePeople = null;
    target.btnGotoVote = null;
    target.btnStartNewRound = null;
    target.btnCompleteVote = null;
    target.llOperate = null;
    target.btnCompleteChangePosition = null;
    target.tvGotoVoteDelegeName = null;
    target.rlDelegeName = null;
    target.tvCreatVoteType = null;
    target.tvVoteRule = null;

    // Each listener is removed before its kept view is dropped. The anonymous listeners hold the
    // activity, so a listener left in place would keep the activity reachable from its view.
    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
    viewBtnGotoVote.setOnClickListener(null);
    viewBtnGotoVote = null;
    viewBtnStartNewRound.setOnClickListener(null);
    viewBtnStartNewRound = null;
    viewBtnCompleteVote.setOnClickListener(null);
    viewBtnCompleteVote = null;
    viewBtnCompleteChangePosition.setOnClickListener(null);
    viewBtnCompleteChangePosition = null;
  }
}
