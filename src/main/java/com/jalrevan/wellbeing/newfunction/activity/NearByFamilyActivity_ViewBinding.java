/*
 * Connects NearByFamilyActivity's layout to its fields through ButterKnife. The constructor looks
 * up each required view by id and stores it in the matching activity field. It routes clicks on
 * the back icon and the view-family text to onViewClicked through debouncing listeners. unbind
 * reverses all of this by nulling the fields and detaching both listeners, and it can succeed only
 * once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class NearByFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NearByFamilyActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View ivBackClickView;
  private View catFamilyClickView;

  @UiThread
  public NearByFamilyActivity_ViewBinding(NearByFamilyActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NearByFamilyActivity_ViewBinding(final NearByFamilyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catfamily, "field 'tvCatfamily' and method 'onViewClicked'");
    target.tvCatfamily = Utils.castView(view, R.id.tv_catfamily, "field 'tvCatfamily'", TextView.class);
    catFamilyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views have no click handler and are looked up and cast in a single step.
    target.nearbyfamilyTvFamilyname = Utils.findRequiredViewAsType(source, R.id.nearbyfamily_tv_familyname, "field 'nearbyfamilyTvFamilyname'", TextView.class);
    target.nearbyfamilyTvFamilynum = Utils.findRequiredViewAsType(source, R.id.nearbyfamily_tv_familynum, "field 'nearbyfamilyTvFamilynum'", TextView.class);
    target.nearbyfamilyTvFamilycreatetime = Utils.findRequiredViewAsType(source, R.id.nearbyfamily_tv_familycreatetime, "field 'nearbyfamilyTvFamilycreatetime'", TextView.class);
    target.nearbyfamilyTvFamilycreatename = Utils.findRequiredViewAsType(source, R.id.nearbyfamily_tv_familycreatename, "field 'nearbyfamilyTvFamilycreatename'", TextView.class);
    target.nearbyfamilyTvFamilymamnagername = Utils.findRequiredViewAsType(source, R.id.nearbyfamily_tv_familymamnagername, "field 'nearbyfamilyTvFamilymamnagername'", TextView.class);
    target.nearbyfamilyTvFamilyaddress = Utils.findRequiredViewAsType(source, R.id.nearbyfamily_tv_familyaddress, "field 'nearbyfamilyTvFamilyaddress'", TextView.class);
    target.nearbyfamilyTvFamilyinfo = Utils.findRequiredViewAsType(source, R.id.nearbyfamily_tv_familyinfo, "field 'nearbyfamilyTvFamilyinfo'", TextView.class);
    target.llFamilyinfo = Utils.findRequiredViewAsType(source, R.id.ll_familyinfo, "field 'llFamilyinfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above instead of
    // nulling them twice.
    this.target = null;

    target.ivBack = null;
    target.tvCatfamily = null;
    target.nearbyfamilyTvFamilyname = null;
    target.nearbyfamilyTvFamilynum = null;
    target.nearbyfamilyTvFamilycreatetime = null;
    target.nearbyfamilyTvFamilycreatename = null;
    target.nearbyfamilyTvFamilymamnagername = null;
    target.nearbyfamilyTvFamilyaddress = null;
    target.nearbyfamilyTvFamilyinfo = null;
    target.llFamilyinfo = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    catFamilyClickView.setOnClickListener(null);
    catFamilyClickView = null;
  }
}
