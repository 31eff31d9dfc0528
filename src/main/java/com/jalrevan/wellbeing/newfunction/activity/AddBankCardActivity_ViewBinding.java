/*
 * ButterKnife binder for AddBankCardActivity that finds, casts and assigns every bound view. Only
 * the back button and the confirm button get debouncing click listeners that forward to
 * target.onViewClicked, and those two views are also kept privately. unbind nulls all of the
 * activity's bound fields and detaches both listeners, and a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private AddBankCardActivity target;

    private View tvBackTopstyleView;
    private View confirmView;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity activity) {
        // Uses the window's decor view as the root, so the content view must already be inflated.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View view) {
        this.target = target;
        // findRequiredView throws if the id is missing; the text names the field and method for
        // that error.
        View view3 = Utils.findRequiredView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view3, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        tvBackTopstyleView = view3;
        // The debouncing listener drops rapid repeat taps, so a double tap leaves the screen once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one call.
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(view, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.topTvMe = Utils.findRequiredViewAsType(view, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
        target.topTvFamily = Utils.findRequiredViewAsType(view, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
        target.tvTitleTopstyle1 = Utils.findRequiredViewAsType(view, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvright = Utils.findRequiredViewAsType(view, R.id.tvright, "field 'tvright'", ImageView.class);
        target.tvright1 = Utils.findRequiredViewAsType(view, R.id.tvright1, "field 'tvright1'", ImageView.class);
        // All form fields are bound whatever the mode; initView only changes which container is
        // visible.
        target.addbankcardBankcardnumber = Utils.findRequiredViewAsType(view, R.id.addbankcard_bankcardnumber, "field 'addbankcardBankcardnumber'", EditText.class);
        target.addbankcardAddress = Utils.findRequiredViewAsType(view, R.id.addbankcard_address, "field 'addbankcardAddress'", EditText.class);
        target.addbankcardName = Utils.findRequiredViewAsType(view, R.id.addbankcard_name, "field 'addbankcardName'", EditText.class);
        target.addbankcardIdcard = Utils.findRequiredViewAsType(view, R.id.addbankcard_idcard, "field 'addbankcardIdcard'", EditText.class);
        target.addbankcardPhonenumber = Utils.findRequiredViewAsType(view, R.id.addbankcard_phonenumber, "field 'addbankcardPhonenumber'", EditText.class);
        // The confirm button's taps also pass the debouncing listener, so a quick double tap
        // submits the form once.
        View view2 = Utils.findRequiredView(view, R.id.confirm_addbankcard, "field 'confirm_addbankcard' and method 'onViewClicked'");
        target.confirm_addbankcard = Utils.castView(view2, R.id.confirm_addbankcard, "field 'confirm_addbankcard'", Button.class);
        confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two mode containers and the Alipay fields are bound here; initView toggles their
        // visibility by type.
        target.addbankView = Utils.findRequiredViewAsType(view, R.id.addbank_view, "field 'addbankView'", LinearLayout.class);
        target.zhifubaoRealname = Utils.findRequiredViewAsType(view, R.id.zhifubao_realname, "field 'zhifubaoRealname'", EditText.class);
        target.zhifubaoNumber = Utils.findRequiredViewAsType(view, R.id.zhifubao_number, "field 'zhifubaoNumber'", EditText.class);
        target.zhifubaoView = Utils.findRequiredViewAsType(view, R.id.zhifubao_view, "field 'zhifubaoView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity activity = this.target;
        if (activity == null) {
            // A second call finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the activity's fields lets its views be released once the screen is gone.
            this.target = null;
            activity.tvBackTopstyle = null;
            activity.tvTitleTopstyle = null;
            activity.topTvMe = null;
            activity.topTvFamily = null;
            activity.tvTitleTopstyle1 = null;
            activity.tvRight = null;
            activity.tvright = null;
            activity.tvright1 = null;
            activity.addbankcardBankcardnumber = null;
            activity.addbankcardAddress = null;
            activity.addbankcardName = null;
            activity.addbankcardIdcard = null;
            activity.addbankcardPhonenumber = null;
            activity.confirm_addbankcard = null;
            activity.addbankView = null;
            activity.zhifubaoRealname = null;
            activity.zhifubaoNumber = null;
            activity.zhifubaoView = null;
            // Removing the listeners stops the views from keeping a reference to the activity
            // through their callbacks.
            tvBackTopstyleView.setOnClickListener(null);
            tvBackTopstyleView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
        }
    }
}
