/*
 * Looks up the back label, the title and the rule text view of a CommunityVoteRuleActivity by id,
 * stores them in its fields, and routes debounced taps on the back label to onViewClicked().
 * unbind() reverses this and may run only once.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CommunityVoteRuleActivity_ViewBinding implements Unbinder {
  private CommunityVoteRuleActivity target;

  private View viewTvBackTopstyle;

  @UiThread
  public CommunityVoteRuleActivity_ViewBinding(CommunityVoteRuleActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityVoteRuleActivity_ViewBinding(final CommunityVoteRuleActivity target, View source
      ) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException carrying the quoted
    // field description.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    // The rule content view is bound as a TextView and gets no listener.
    target.rvCommunityVoteRuleContent = Utils.findRequiredViewAsType(source, R.id.rv_community_vote_rule_content, "field 'rvCommunityVoteRuleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityVoteRuleActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first turns a repeated unbind() into the exception above.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvCommunityVoteRuleContent = null;

    // The listener is removed through the kept view, because the activity's field is already null
    // at this point.
    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
  }
}
