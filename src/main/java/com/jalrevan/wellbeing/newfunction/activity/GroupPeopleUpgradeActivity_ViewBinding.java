/*
 * Connects GroupPeopleUpgradeActivity's annotated fields to the views in its layout and routes
 * clicks on seven of them to onViewClicked, then undoes that on unbind. The constructor searches
 * the given source view (the window's decor view when only the activity is passed), checks that
 * each id exists and has the expected type, and stores it into the target. Each clickable view
 * gets a DebouncingOnClickListener and is also kept in its own view field, so unbind can detach
 * the listener later. unbind clears the target's fields and those listeners, and may run only
 * once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class GroupPeopleUpgradeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as its once-only flag.
     */
    private GroupPeopleUpgradeActivity target;

    private View view2131298269;
    private View view2131296395;
    private View view2131297042;
    private View view2131296489;
    private View view2131296487;
    private View view2131296491;
    private View view2131296406;

    @UiThread
    public GroupPeopleUpgradeActivity_ViewBinding(GroupPeopleUpgradeActivity target) {
        // Searching from the decor view means every bound id must be in the activity's window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupPeopleUpgradeActivity_ViewBinding(final GroupPeopleUpgradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // not found, and castView throws when the view is not the expected class.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable
        // has run on the main thread, so rapid double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are looked up and cast in one step and get no listener.
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_group_people, "field 'btnAddGroupPeople' and method 'onViewClicked'");
        target.btnAddGroupPeople = Utils.castView(view, R.id.btn_add_group_people, "field 'btnAddGroupPeople'", Button.class);
        view2131296395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.popwindowOrderinfoFuhao = Utils.findRequiredViewAsType(source, R.id.popwindow_orderinfo_fuhao, "field 'popwindowOrderinfoFuhao'", TextView.class);
        target.popwindowOrderinfoDetail = Utils.findRequiredViewAsType(source, R.id.popwindow_orderinfo_detail, "field 'popwindowOrderinfoDetail'", TextView.class);
        // The checkboxes also forward clicks, but onViewClicked has no case for their ids; their
        // mutual exclusion comes from the check-change listeners set in initView.
        view = Utils.findRequiredView(source, R.id.checkbox_banlance, "field 'checkboxBanlance' and method 'onViewClicked'");
        target.checkboxBanlance = Utils.castView(view, R.id.checkbox_banlance, "field 'checkboxBanlance'", CheckBox.class);
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_alipay, "field 'checkboxAlipay' and method 'onViewClicked'");
        target.checkboxAlipay = Utils.castView(view, R.id.checkbox_alipay, "field 'checkboxAlipay'", CheckBox.class);
        view2131296487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_wechat, "field 'checkboxWechat' and method 'onViewClicked'");
        target.checkboxWechat = Utils.castView(view, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
        view2131296491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button's clicks go through the same debounce, so quick repeated taps start
        // one payment or submit.
        view = Utils.findRequiredView(source, R.id.btn_confirm_buy, "field 'btnConfirmBuy' and method 'onViewClicked'");
        target.btnConfirmBuy = Utils.castView(view, R.id.btn_confirm_buy, "field 'btnConfirmBuy'", Button.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields (pay panel, group figures, balance row, payment rows and input) are
        // required and typed but not clickable.
        target.rlTopay = Utils.findRequiredViewAsType(source, R.id.rl_topay, "field 'rlTopay'", RelativeLayout.class);
        target.tvCurrentGroupnumber = Utils.findRequiredViewAsType(source, R.id.tv_current_groupnumber, "field 'tvCurrentGroupnumber'", TextView.class);
        target.tvCurrentGroupCapacity = Utils.findRequiredViewAsType(source, R.id.tv_current_group_capacity, "field 'tvCurrentGroupCapacity'", TextView.class);
        target.tvBalanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_balance_number, "field 'tvBalanceNumber'", TextView.class);
        target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", LinearLayout.class);
        target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", LinearLayout.class);
        target.etPeoplenumber = Utils.findRequiredViewAsType(source, R.id.et_peoplenumber, "field 'etPeoplenumber'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupPeopleUpgradeActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail on the check above.
        this.target = null;

        // All bound fields are nulled so the activity holds no view references after unbinding.
        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.btnAddGroupPeople = null;
        target.ivClose = null;
        target.tvMoney = null;
        target.popwindowOrderinfoFuhao = null;
        target.popwindowOrderinfoDetail = null;
        target.checkboxBanlance = null;
        target.checkboxAlipay = null;
        target.checkboxWechat = null;
        target.btnConfirmBuy = null;
        target.rlTopay = null;
        target.tvCurrentGroupnumber = null;
        target.tvCurrentGroupCapacity = null;
        target.tvBalanceNumber = null;
        target.rlAlipay = null;
        target.rlWechat = null;
        target.etPeoplenumber = null;

        // Each stored view loses its click listener before its reference is dropped, so a later
        // click cannot reach onViewClicked.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        view2131296491.setOnClickListener(null);
        view2131296491 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
    }
}
