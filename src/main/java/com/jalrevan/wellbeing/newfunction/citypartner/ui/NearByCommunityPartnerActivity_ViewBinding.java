/*
 * Binds the activity's annotated fields to views found under a root view and routes back-icon
 * clicks to onViewClicked. The one-argument constructor uses the window's decor view as that root.
 * The two-argument constructor looks up each required view and fails if an id is missing or has
 * another type. unbind nulls every bound field and removes the click listener, and can succeed
 * only once.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.jalrevan.wellbeing.R;

public class NearByCommunityPartnerActivity_ViewBinding implements Unbinder {
  private NearByCommunityPartnerActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewIvBack;

  @UiThread
  public NearByCommunityPartnerActivity_ViewBinding(NearByCommunityPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByCommunityPartnerActivity_ViewBinding(final NearByCommunityPartnerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    // One lookup serves both the field and the click method, so its description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvCommunityPartnerUsername = Utils.findRequiredViewAsType(source, R.id.tv_community_partner_username, "field 'tvCommunityPartnerUsername'", TextView.class);
    target.tvCommunityPartnerAddTime = Utils.findRequiredViewAsType(source, R.id.tv_community_partner_add_time, "field 'tvCommunityPartnerAddTime'", TextView.class);
    target.tvCommunityPartnerWhereCity = Utils.findRequiredViewAsType(source, R.id.tv_community_partner_where_city, "field 'tvCommunityPartnerWhereCity'", TextView.class);
    target.llCommunityInfo = Utils.findRequiredViewAsType(source, R.id.ll_community_info, "field 'llCommunityInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByCommunityPartnerActivity target = this.target;
    // A second call finds target already null and throws, so unbind can only succeed once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivBack = null;
    target.etSearchContent = null;
    target.rvSearchResult = null;
    target.rlSearchResult = null;
    target.tvCommunityName = null;
    target.tvCommunityPartnerUsername = null;
    target.tvCommunityPartnerAddTime = null;
    target.tvCommunityPartnerWhereCity = null;
    target.llCommunityInfo = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
