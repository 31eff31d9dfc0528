/*
 * Binds the back, title and countdown text views of a CommunityPartnerJoinedTipsActivity and sends
 * back-view clicks to its onViewClicked(). Each lookup fails with an error naming the field when
 * the id is missing from the view tree. unbind clears the fields and the listener, and it throws
 * if called again.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CommunityPartnerJoinedTipsActivity_ViewBinding implements Unbinder {
    private CommunityPartnerJoinedTipsActivity target;
    /**
     * Held so unbind can remove the listener after the activity's own field has been nulled.
     */
    private View view2131298269;

    @UiThread
    public CommunityPartnerJoinedTipsActivity_ViewBinding(CommunityPartnerJoinedTipsActivity target) {
        // Defaults the search root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityPartnerJoinedTipsActivity_ViewBinding(final CommunityPartnerJoinedTipsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        // This counter label is rewritten by the activity's Handler on each tick.
        target.tvTimeCounter = Utils.findRequiredViewAsType(source, R.id.tv_time_counter, "field 'tvTimeCounter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityPartnerJoinedTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvTimeCounter = null;

        // Dropping the listener frees the activity captured by the anonymous class.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
    }
}
