package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.support.annotation.au;
import android.support.annotation.i;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e;

import com.baidu.mapapi.map.TextureMapView;
import com.jalrevan.wellbeing.R;

/**
 * Binds the activity's view fields and the back-button click by view id. unbind clears them all
 * again.
 */
public class NearByCommunityPartnerActivity_ViewBinding implements Unbinder {
  private NearByCommunityPartnerActivity target;

  private View viewIvBack;

  @au
  public NearByCommunityPartnerActivity_ViewBinding(NearByCommunityPartnerActivity target) {
    // Views are looked up from the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @au
  public NearByCommunityPartnerActivity_ViewBinding(final NearByCommunityPartnerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mapView = e.b(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    view = e.a(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = e.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back button view is kept so unbind can detach its click listener.
    viewIvBack = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etSearchContent = e.b(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.rvSearchResult = e.b(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.rlSearchResult = e.b(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
    target.tvCommunityName = e.b(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvCommunityPartnerUsername = e.b(source, R.id.tv_community_partner_username, "field 'tvCommunityPartnerUsername'", TextView.class);
    target.tvCommunityPartnerAddTime = e.b(source, R.id.tv_community_partner_add_time, "field 'tvCommunityPartnerAddTime'", TextView.class);
    target.tvCommunityPartnerWhereCity = e.b(source, R.id.tv_community_partner_where_city, "field 'tvCommunityPartnerWhereCity'", TextView.class);
    target.llCommunityInfo = e.b(source, R.id.ll_community_info, "field 'llCommunityInfo'", LinearLayout.class);
  }

  @Override
  @i
  public void unbind() {
    NearByCommunityPartnerActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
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

    // Detaching the listener drops the button's reference to the binding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
