/*
 * Connects JiaZuYunActivity's @BindView fields and its back-button handler to the views of its
 * layout when ButterKnife.bind runs. The constructor finds each view by id under the source view,
 * checks its type and assigns it to the activity field. A missing or mistyped view makes the
 * lookup throw, with the description string naming the field. unbind reverses this by nulling
 * every field and the back listener, and it can succeed only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class JiaZuYunActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it is null after unbind, which is how a second unbind is detected.
     */
    private JiaZuYunActivity activity;
    /**
     * Back view kept so unbind can remove its click listener.
     */
    private View backClickView;

    @UiThread
    public JiaZuYunActivity_ViewBinding(JiaZuYunActivity activity) {
        // Uses the window's decor view as the search root, so every id must be inside the
        // activity's content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public JiaZuYunActivity_ViewBinding(final JiaZuYunActivity target, View source) {
        this.activity = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        this.backClickView = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous one is
        // handled, then calls onViewClicked, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.tvright1 = Utils.findRequiredViewAsType(source, R.id.tvright1, "field 'tvright1'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.family5IvBackground = Utils.findRequiredViewAsType(source, R.id.family5_iv_background, "field 'family5IvBackground'", ImageView.class);
        target.family5IvAva = Utils.findRequiredViewAsType(source, R.id.family5_iv_ava, "field 'family5IvAva'", ImageView.class);
        target.family5TvName = Utils.findRequiredViewAsType(source, R.id.family5_tv_name, "field 'family5TvName'", TextView.class);
        target.family5TvNameid = Utils.findRequiredViewAsType(source, R.id.family5_tv_nameid, "field 'family5TvNameid'", TextView.class);
        target.family5TvSign = Utils.findRequiredViewAsType(source, R.id.family5_tv_sign, "field 'family5TvSign'", TextView.class);
        target.family5LlShowFamily = Utils.findRequiredViewAsType(source, R.id.family5_ll_showFamily, "field 'family5LlShowFamily'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llErrorpage = Utils.findRequiredViewAsType(source, R.id.ll_errorpage, "field 'llErrorpage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiaZuYunActivity activity = this.activity;
        if (activity == null) {
            // Thrown on a second call, because the first call set activity to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.tvBackTopstyle = null;
        activity.tvTitleTopstyle = null;
        activity.tvright1 = null;
        activity.recyclerView = null;
        activity.swiperefresh = null;
        activity.family5IvBackground = null;
        activity.family5IvAva = null;
        activity.family5TvName = null;
        activity.family5TvNameid = null;
        activity.family5TvSign = null;
        activity.family5LlShowFamily = null;
        activity.scrollView = null;
        activity.tvRight = null;
        activity.llErrorpage = null;
        // Removing the listener leaves the back view with no reference to the activity.
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
    }
}
