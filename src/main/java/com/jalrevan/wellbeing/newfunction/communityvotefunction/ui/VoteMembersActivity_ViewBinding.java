/*
 * Wires VoteMembersActivity's annotated fields and click handler to views found under a root view,
 * and undoes that wiring. The one-argument constructor uses the activity's window decor view as
 * the root. Each field is looked up by id and cast to its declared type. The back button and the
 * two "more" links also get a debouncing click listener that forwards to onViewClicked. unbind
 * nulls every field and detaches the three listeners, and a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class VoteMembersActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private VoteMembersActivity target;

  /**
   * Kept so unbind can still remove this view's click listener after the target's fields are
   * cleared.
   */
  private View viewBackTopstyle;

  private View viewVotedCatMore;

  private View viewGiveUpCatMore;

  @UiThread
  public VoteMembersActivity_ViewBinding(VoteMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteMembersActivity_ViewBinding(final VoteMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found under source. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewBackTopstyle = view;
    // The debouncing listener ignores a repeat click until the current one has been handled on the
    // main thread, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use the combined find-and-cast helper.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvPositionTypeName = Utils.findRequiredViewAsType(source, R.id.tv_position_type_name, "field 'tvPositionTypeName'", TextView.class);
    target.tvPositionTypeTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_position_type_total_people, "field 'tvPositionTypeTotalPeople'", TextView.class);
    target.tvPositionTypeVotePeople = Utils.findRequiredViewAsType(source, R.id.tv_position_type_vote_people, "field 'tvPositionTypeVotePeople'", TextView.class);
    target.rvPositionTypeVoted = Utils.findRequiredViewAsType(source, R.id.rv_position_type_voted, "field 'rvPositionTypeVoted'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_position_type_voted_cat_more, "field 'tvPositionTypeVotedCatMore' and method 'onViewClicked'");
    target.tvPositionTypeVotedCatMore = Utils.castView(view, R.id.tv_position_type_voted_cat_more, "field 'tvPositionTypeVotedCatMore'", TextView.class);
    viewVotedCatMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPositionTypeGiveUpPeople = Utils.findRequiredViewAsType(source, R.id.tv_position_type_give_up_people, "field 'tvPositionTypeGiveUpPeople'", TextView.class);
    target.rvPositionTypeGiveUp = Utils.findRequiredViewAsType(source, R.id.rv_position_type_give_up, "field 'rvPositionTypeGiveUp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_position_type_give_up_cat_more, "field 'tvPositionTypeGiveUpCatMore' and method 'onViewClicked'");
    target.tvPositionTypeGiveUpCatMore = Utils.castView(view, R.id.tv_position_type_give_up_cat_more, "field 'tvPositionTypeGiveUpCatMore'", TextView.class);
    viewGiveUpCatMore = view;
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
    VoteMembersActivity target = this.target;
    // The target reference is cleared right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvPositionTypeName = null;
    target.tvPositionTypeTotalPeople = null;
    target.tvPositionTypeVotePeople = null;
    target.rvPositionTypeVoted = null;
    target.tvPositionTypeVotedCatMore = null;
    target.tvPositionTypeGiveUpPeople = null;
    target.rvPositionTypeGiveUp = null;
    target.tvPositionTypeGiveUpCatMore = null;

    // Listeners are removed through the kept view references, because the target's fields are
    // already null at this point.
    viewBackTopstyle.setOnClickListener(null);
    viewBackTopstyle = null;
    viewVotedCatMore.setOnClickListener(null);
    viewVotedCatMore = null;
    viewGiveUpCatMore.setOnClickListener(null);
    viewGiveUpCatMore = null;
  }
}
