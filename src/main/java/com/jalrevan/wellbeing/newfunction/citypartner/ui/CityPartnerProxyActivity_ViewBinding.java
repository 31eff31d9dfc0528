/*
 * Connects CityPartnerProxyActivity's views: the back arrow, title, agreement WebView and
 * countdown label. Each required view is looked up by id under the given root, and a missing one
 * throws with the quoted field description. Back-arrow clicks go to onViewClicked through a
 * debouncing listener. unbind clears every field and the listener, and a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CityPartnerProxyActivity_ViewBinding implements Unbinder
{
    private CityPartnerProxyActivity target;
    /**
     * Kept so unbind can remove the listener from the back arrow.
     */
    private View backClickView;

    @UiThread
    public CityPartnerProxyActivity_ViewBinding(CityPartnerProxyActivity activity) {
        // The decor view is the root, so the activity's layout has to be set before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CityPartnerProxyActivity_ViewBinding(CityPartnerProxyActivity target, View view) {
        this.target = target;
        // Looked up once and then cast, because the back arrow is both a field and a click source.
        View view_ = Utils.findRequiredView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view_, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        backClickView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(view, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.wbProxy = Utils.findRequiredViewAsType(view, R.id.wb_proxy, "field 'wbProxy'", WebView.class);
        target.tvLookTime = Utils.findRequiredViewAsType(view, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before clearing it lets the fields be nulled after
        // this.target is set to null.
        CityPartnerProxyActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.wbProxy = null;
        target.tvLookTime = null;

        // Without removing the listener, the back view would keep a reference to the binding and
        // to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
