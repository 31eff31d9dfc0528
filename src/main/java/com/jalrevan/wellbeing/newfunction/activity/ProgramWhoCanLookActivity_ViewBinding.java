/*
 * Ties the activity's layout views to its fields and sends clicks on five of them to
 * onViewClicked. Each lookup searches the given root view, so the layout must already be in place
 * when a constructor runs. unbind clears every field and listener and may be called only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ProgramWhoCanLookActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ProgramWhoCanLookActivity target;

    /**
     * Kept only so unbind can detach their click listeners; the field names are used as they
     * stand.
     */
    private View view2131298269;
    private View view2131298709;
    private View view2131297660;
    private View view2131297665;
    private View view2131297661;

    @UiThread
    public ProgramWhoCanLookActivity_ViewBinding(ProgramWhoCanLookActivity target) {
        // The search root is the window's decor view, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramWhoCanLookActivity_ViewBinding(final ProgramWhoCanLookActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView fails with an error built from this description,
        // which names the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap sends one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view has no click handler, so it is looked up and cast in a single step.
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_family_selectall, "field 'rbFamilySelectall' and method 'onViewClicked'");
        target.rbFamilySelectall = Utils.castView(view, R.id.rb_family_selectall, "field 'rbFamilySelectall'", CheckBox.class);
        view2131297660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvFamilyList = Utils.findRequiredViewAsType(source, R.id.rv_family_list, "field 'rvFamilyList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rb_group_selectall, "field 'rbGroupSelectall' and method 'onViewClicked'");
        target.rbGroupSelectall = Utils.castView(view, R.id.rb_group_selectall, "field 'rbGroupSelectall'", CheckBox.class);
        view2131297665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rb_friend_selectall, "field 'rbFriendSelectall' and method 'onViewClicked'");
        target.rbFriendSelectall = Utils.castView(view, R.id.rb_friend_selectall, "field 'rbFriendSelectall'", CheckBox.class);
        view2131297661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvFriendList = Utils.findRequiredViewAsType(source, R.id.rv_friend_list, "field 'rvFriendList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramWhoCanLookActivity target = this.target;
        // A second unbind call throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvRight = null;
        target.rbFamilySelectall = null;
        target.rvFamilyList = null;
        target.rbGroupSelectall = null;
        target.rvGroupList = null;
        target.rbFriendSelectall = null;
        target.rvFriendList = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // anonymous handlers.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131298709.setOnClickListener(null);
        view2131298709 = null;
        view2131297660.setOnClickListener(null);
        view2131297660 = null;
        view2131297665.setOnClickListener(null);
        view2131297665 = null;
        view2131297661.setOnClickListener(null);
        view2131297661 = null;
    }
}
