/*
 * Connects an AddVoteActivity to the views in its layout with ButterKnife. The constructor looks
 * up each view by resource id and stores it in the activity's fields. Taps on six of those views
 * go through debouncing listeners to the activity's single onViewClicked(View) handler. The binder
 * keeps its own references to the six clickable views so that unbind() can still detach their
 * listeners after the activity's fields are cleared. Binding must run on the UI thread once the
 * layout exists, and unbind() may run only once per binder.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AddVoteActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind(); a null value is how a
   * repeated unbind() is detected.
   */
  private AddVoteActivity target;

  /**
   * Each view field holds a clickable view apart from the activity's own field, so unbind() can
   * still reach it to remove the listener; there is one such field per view that routes to
   * onViewClicked.
   */
  private View viewTvBackTopstyle;

  private View viewTvAddStartTime;

  private View viewIvAddStartTimeMore;

  private View viewTvAddEndTime;

  private View viewIvAddEndTimeMore;

  private View viewBtnAddVote;

  /**
   * This form uses the window's decor view as the search root, so the activity's content view must
   * already be set or the first required lookup fails.
   */
  @UiThread
  public AddVoteActivity_ViewBinding(AddVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required, so a missing id or a view of
   * the wrong class throws IllegalStateException naming the field from the quoted description.
   */
  @UiThread
  public AddVoteActivity_ViewBinding(final AddVoteActivity target, View source) {
    this.target = target;

    View view;
    // A view that also gets a click listener is found untyped, then cast for the activity's field;
    // the untyped reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    // The debouncing listener lets one click through and ignores later clicks until the UI thread
    // runs its re-enable post. Its enabled flag is shared by all such listeners, so a quick second
    // tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners pass the tapped view, so onViewClicked must branch on v.getId() to
        // tell the back label, both time fields, both more-icons and btnAddVote apart.
        target.onViewClicked(v);
      }
    });
    // Views that are only shown or filled, not clicked, use findRequiredViewAsType, which finds
    // and casts in one call.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvCreateVotePeople = Utils.findRequiredViewAsType(source, R.id.rv_create_vote_people, "field 'rvCreateVotePeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_start_time, "field 'tvAddStartTime' and method 'onViewClicked'");
    target.tvAddStartTime = Utils.castView(view, R.id.tv_add_start_time, "field 'tvAddStartTime'", TextView.class);
    viewTvAddStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_start_time_more, "field 'ivAddStartTimeMore' and method 'onViewClicked'");
    target.ivAddStartTimeMore = Utils.castView(view, R.id.iv_add_start_time_more, "field 'ivAddStartTimeMore'", ImageView.class);
    viewIvAddStartTimeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_end_time, "field 'tvAddEndTime' and method 'onViewClicked'");
    target.tvAddEndTime = Utils.castView(view, R.id.tv_add_end_time, "field 'tvAddEndTime'", TextView.class);
    viewTvAddEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_end_time_more, "field 'ivAddEndTimeMore' and method 'onViewClicked'");
    target.ivAddEndTimeMore = Utils.castView(view, R.id.iv_add_end_time_more, "field 'ivAddEndTimeMore'", ImageView.class);
    viewIvAddEndTimeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_vote, "field 'btnAddVote' and method 'onViewClicked'");
    target.btnAddVote = Utils.castView(view, R.id.btn_add_vote, "field 'btnAddVote'", Button.class);
    viewBtnAddVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three radio buttons and their LinearLayout get no listener from this binder.
    target.rbMethod1 = Utils.findRequiredViewAsType(source, R.id.rb_method_1, "field 'rbMethod1'", RadioButton.class);
    target.rbMethod2 = Utils.findRequiredViewAsType(source, R.id.rb_method_2, "field 'rbMethod2'", RadioButton.class);
    target.rbMethod3 = Utils.findRequiredViewAsType(source, R.id.rb_method_3, "field 'rbMethod3'", RadioButton.class);
    target.llSelectVoteType = Utils.findRequiredViewAsType(source, R.id.ll_select_vote_type, "field 'llSelectVoteType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVoteActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes a second unbind() fail at the check above rather
    // than run the clears again.
    this.target = null;

    // Nulling the activity's fields drops its references to the bound view tree; after this, those
    // fields read as null in the activity.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvCreateVotePeople = null;
    target.tvAddStartTime = null;
    target.ivAddStartTimeMore = null;
    target.tvAddEndTime = null;
    target.ivAddEndTimeMore = null;
    target.btnAddVote = null;
    target.rbMethod1 = null;
    target.rbMethod2 = null;
    target.rbMethod3 = null;
    target.llSelectVoteType = null;

    // Listeners are removed through the kept views because the activity fields are already null.
    // This also releases the anonymous listeners, which capture the activity.
    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
    viewTvAddStartTime.setOnClickListener(null);
    viewTvAddStartTime = null;
    viewIvAddStartTimeMore.setOnClickListener(null);
    viewIvAddStartTimeMore = null;
    viewTvAddEndTime.setOnClickListener(null);
    viewTvAddEndTime = null;
    viewIvAddEndTimeMore.setOnClickListener(null);
    viewIvAddEndTimeMore = null;
    viewBtnAddVote.setOnClickListener(null);
    viewBtnAddVote = null;
  }
}
