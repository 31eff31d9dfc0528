/*
 * Connects BecomeCityPartnerActivity to its layout. The constructor finds each needed view by id
 * in the given root, checks its type, and assigns it to the matching field. Clicks on the back,
 * city and submit views are routed to onViewClicked. unbind reverses all of this and may run only
 * once.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class BecomeCityPartnerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Being null afterwards marks the bindings as cleared.
   */
  private BecomeCityPartnerActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View backTopstyleView;

  private View whereCityView;

  private View becomePartnerView;

  @UiThread
  public BecomeCityPartnerActivity_ViewBinding(BecomeCityPartnerActivity target) {
    // With only the activity given, the root is its window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeCityPartnerActivity_ViewBinding(final BecomeCityPartnerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names in its message if the id is
    // missing. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backTopstyleView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvCityPartnerUsername = Utils.findRequiredViewAsType(source, R.id.tv_city_partner_username, "field 'tvCityPartnerUsername'", TextView.class);
    target.tvCityPartnerUserTel = Utils.findRequiredViewAsType(source, R.id.tv_city_partner_user_tel, "field 'tvCityPartnerUserTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city_partner_where_city, "field 'tvCityPartnerWhereCity' and method 'onViewClicked'");
    target.tvCityPartnerWhereCity = Utils.castView(view, R.id.tv_city_partner_where_city, "field 'tvCityPartnerWhereCity'", TextView.class);
    whereCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_become_partner, "field 'tvBecomePartner' and method 'onViewClicked'");
    target.tvBecomePartner = Utils.castView(view, R.id.tv_become_partner, "field 'tvBecomePartner'", TextView.class);
    becomePartnerView = view;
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
    BecomeCityPartnerActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvCityPartnerUsername = null;
    target.tvCityPartnerUserTel = null;
    target.tvCityPartnerWhereCity = null;
    target.tvBecomePartner = null;

    // Removing the listeners stops the views from calling back into the released activity.
    backTopstyleView.setOnClickListener(null);
    backTopstyleView = null;
    whereCityView.setOnClickListener(null);
    whereCityView = null;
    becomePartnerView.setOnClickListener(null);
    becomePartnerView = null;
  }
}
