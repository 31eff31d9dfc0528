/*
 * Connects CommunityPartnerRuleActivity to the views in its layout. The constructor finds each
 * required view by id and stores it in the activity's fields. Clicks on the back icon and the
 * become-partner text are routed to onViewClicked through debouncing listeners. unbind may run
 * once; it clears the activity's view fields and the listeners, so the views no longer call back
 * into the activity.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CommunityPartnerRuleActivity_ViewBinding implements Unbinder {
  private CommunityPartnerRuleActivity target;

  private View ivBackView;

  private View tvBecomePartnerView;

  @UiThread
  public CommunityPartnerRuleActivity_ViewBinding(CommunityPartnerRuleActivity target) {
    // With no separate root given, the window's decor view is searched, so the activity's layout
    // must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPartnerRuleActivity_ViewBinding(final CommunityPartnerRuleActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws straight away, naming the field and method in the message, instead of
    // leaving ivBack null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The raw view is kept here so unbind can detach its click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_become_partner, "field 'tvBecomePartner' and method 'onViewClicked'");
    target.tvBecomePartner = Utils.castView(view, R.id.tv_become_partner, "field 'tvBecomePartner'", TextView.class);
    tvBecomePartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPartnerRuleActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBecomePartner = null;
    target.tvRuleContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBecomePartnerView.setOnClickListener(null);
    tvBecomePartnerView = null;
  }
}
