/*
 * Connects CityPartnerRuleActivity's close icon, rule text and join button. The two clickable
 * views each get their own debouncing listener, and both call onViewClicked with the tapped view,
 * so the activity can switch on its id. Every view is required; a missing one throws with the
 * quoted field description. unbind nulls the three fields, removes both listeners, and throws if
 * called again.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CityPartnerRuleActivity_ViewBinding implements Unbinder
{
    private CityPartnerRuleActivity target;
    /**
     * One field per clickable view, so unbind can remove each listener.
     */
    private View closeClickView;
    private View gotoClickView;

    @UiThread
    public CityPartnerRuleActivity_ViewBinding(CityPartnerRuleActivity activity) {
        // The decor view is the search root, so this must run after the layout is set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CityPartnerRuleActivity_ViewBinding(CityPartnerRuleActivity target, View view) {
        this.target = target;
        // Reused for both clickable views; each is stored in its own field before the variable is
        // overwritten.
        View view_;
        view_ = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view_, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeClickView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Passing v gives onViewClicked the view id its switch needs.
                target.onViewClicked(v);
            }
        });
        target.tvRuleContent = Utils.findRequiredViewAsType(view, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
        view_ = Utils.findRequiredView(view, R.id.tv_goto_join_city_partner, "field 'tvGotoJoinCityPartner' and method 'onViewClicked'");
        target.tvGotoJoinCityPartner = Utils.castView(view_, R.id.tv_goto_join_city_partner, "field 'tvGotoJoinCityPartner'", TextView.class);
        gotoClickView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CityPartnerRuleActivity target = this.target;
        // Guards against unbind running twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivClose = null;
        target.tvRuleContent = null;
        target.tvGotoJoinCityPartner = null;

        // Both listeners are removed, so neither view keeps a reference to the activity.
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        gotoClickView.setOnClickListener(null);
        gotoClickView = null;
    }
}
