/*
 * Connects a HappiestPeopleActivity to its layout. The constructor looks up twelve views by id
 * into the activity's fields and fails when any view is missing or has the wrong type. It also
 * attaches debounced click listeners to the invite and prize-list text views, and both listeners
 * call the activity's onViewClicked(View). The two clickable views are kept in fields here so
 * unbind can detach their listeners. unbind clears everything once and throws on any later call.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class HappiestPeopleActivity_ViewBinding implements Unbinder {
  private HappiestPeopleActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own tvInvationFriend field
   * is cleared separately.
   */
  private View invationFriendView;

  private View catPrizeListView;

  @UiThread
  public HappiestPeopleActivity_ViewBinding(HappiestPeopleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappiestPeopleActivity_ViewBinding(final HappiestPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.tvRegisteredPeoplenumber = Utils.findRequiredViewAsType(source, R.id.tv_registered_peoplenumber, "field 'tvRegisteredPeoplenumber'", TextView.class);
    // The description names both the field and the handler, so a missing view produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.tv_invation_friend, "field 'tvInvationFriend' and method 'onViewClicked'");
    target.tvInvationFriend = Utils.castView(view, R.id.tv_invation_friend, "field 'tvInvationFriend'", TextView.class);
    invationFriendView = view;
    // A tap is dropped while an earlier debounced click is still waiting to be re-enabled on the
    // main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHappiestList = Utils.findRequiredViewAsType(source, R.id.rv_happiest_list, "field 'rvHappiestList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cat_prize_list, "field 'tvCatPrizeList' and method 'onViewClicked'");
    target.tvCatPrizeList = Utils.castView(view, R.id.tv_cat_prize_list, "field 'tvCatPrizeList'", TextView.class);
    catPrizeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHappiestPeopleRanking = Utils.findRequiredViewAsType(source, R.id.tv_happiest_people_ranking, "field 'tvHappiestPeopleRanking'", TextView.class);
    // This field is bound as an ImageView, not a TextView; changing the widget type in the layout
    // would make this cast fail at bind time.
    target.tvHappiestPeopleHead = Utils.findRequiredViewAsType(source, R.id.tv_happiest_people_head, "field 'tvHappiestPeopleHead'", ImageView.class);
    target.tvHappiestPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_happiest_people_name, "field 'tvHappiestPeopleName'", TextView.class);
    target.tvHappiestPeopleHappinessvalue = Utils.findRequiredViewAsType(source, R.id.tv_happiest_people_happinessvalue, "field 'tvHappiestPeopleHappinessvalue'", TextView.class);
    target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content1, "field 'tvRuleContent'", TextView.class);
    target.tvRuleContent2 = Utils.findRequiredViewAsType(source, R.id.tv_rule_content2, "field 'tvRuleContent2'", TextView.class);
    target.tvRuleContent3 = Utils.findRequiredViewAsType(source, R.id.tv_rule_content3, "field 'tvRuleContent3'", TextView.class);
    target.tvDistinationContent = Utils.findRequiredViewAsType(source, R.id.tv_distination_content, "field 'tvDistinationContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappiestPeopleActivity target = this.target;
    // Because target is nulled first, a second unbind reaches this exception instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegisteredPeoplenumber = null;
    target.tvInvationFriend = null;
    target.rvHappiestList = null;
    target.tvCatPrizeList = null;
    target.tvHappiestPeopleRanking = null;
    target.tvHappiestPeopleHead = null;
    target.tvHappiestPeopleName = null;
    target.tvHappiestPeopleHappinessvalue = null;
    target.tvRuleContent = null;
    target.tvRuleContent2 = null;
    target.tvRuleContent3 = null;
    target.tvDistinationContent = null;

    // Removing the listeners drops their hold on the activity, which the anonymous classes
    // captured through the final target parameter.
    invationFriendView.setOnClickListener(null);
    invationFriendView = null;
    catPrizeListView.setOnClickListener(null);
    catPrizeListView = null;
  }
}
