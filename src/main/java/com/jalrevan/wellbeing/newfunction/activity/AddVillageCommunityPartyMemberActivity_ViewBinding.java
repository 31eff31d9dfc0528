/*
 * Connects the party-member activity's view fields to its layout and sends clicks on the back,
 * name, date and add views to the activity's onViewClicked. The constructor finds and type-checks
 * each view by id, and keeps the four clickable ones in its own fields. unbind may be called once;
 * it nulls the activity's fields and detaches those four listeners.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AddVillageCommunityPartyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null here marks the binding as already cleared.
   */
  private AddVillageCommunityPartyMemberActivity target;

  /**
   * Kept apart from the activity fields, so unbind can still reach the views after nulling those
   * fields.
   */
  private View viewTvBackTopstyle;

  private View viewTvPartyMemberName;

  private View viewTvPartyMemberTime;

  private View viewTvAddPartyMember;

  @UiThread
  public AddVillageCommunityPartyMemberActivity_ViewBinding(AddVillageCommunityPartyMemberActivity target) {
    // Searches from the decor view, so the content layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVillageCommunityPartyMemberActivity_ViewBinding(final AddVillageCommunityPartyMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing; castView throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    // The debouncing listener ignores repeat clicks until its posted re-enable runs, which keeps a
    // double tap on the add view from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // The two radio buttons are bound without listeners here; the activity adds its own listener
    // to the probationary one in initView.
    target.rbPartyMember = Utils.findRequiredViewAsType(source, R.id.rb_party_member, "field 'rbPartyMember'", RadioButton.class);
    target.rbProbationaryPartyMember = Utils.findRequiredViewAsType(source, R.id.rb_probationary_party_member, "field 'rbProbationaryPartyMember'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_party_member_name, "field 'tvPartyMemberName' and method 'onViewClicked'");
    target.tvPartyMemberName = Utils.castView(view, R.id.tv_party_member_name, "field 'tvPartyMemberName'", TextView.class);
    viewTvPartyMemberName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_party_member_time, "field 'tvPartyMemberTime' and method 'onViewClicked'");
    target.tvPartyMemberTime = Utils.castView(view, R.id.tv_party_member_time, "field 'tvPartyMemberTime'", TextView.class);
    viewTvPartyMemberTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llAddPartyTime, like tvLabel below, is bound as a plain field with no click handling.
    target.llAddPartyTime = Utils.findRequiredViewAsType(source, R.id.ll_add_party_time, "field 'llAddPartyTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_party_member, "field 'tvAddPartyMember' and method 'onViewClicked'");
    target.tvAddPartyMember = Utils.castView(view, R.id.tv_add_party_member, "field 'tvAddPartyMember'", TextView.class);
    viewTvAddPartyMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVillageCommunityPartyMemberActivity target = this.target;
    // A repeated unbind throws here rather than failing on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rbPartyMember = null;
    target.rbProbationaryPartyMember = null;
    target.tvPartyMemberName = null;
    target.tvPartyMemberTime = null;
    target.llAddPartyTime = null;
    target.tvAddPartyMember = null;
    target.tvLabel = null;

    // Listeners are removed through the kept references because the activity fields were nulled
    // above. Each listener captures the activity, so leaving it would keep the activity reachable
    // from the views.
    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
    viewTvPartyMemberName.setOnClickListener(null);
    viewTvPartyMemberName = null;
    viewTvPartyMemberTime.setOnClickListener(null);
    viewTvPartyMemberTime = null;
    viewTvAddPartyMember.setOnClickListener(null);
    viewTvAddPartyMember = null;
  }
}
