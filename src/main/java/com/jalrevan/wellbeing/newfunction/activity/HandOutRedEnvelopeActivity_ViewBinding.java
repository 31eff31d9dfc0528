/*
 * Binds the red-envelope screen's views into the activity's fields by id, then routes clicks on
 * the back text and the hand-out button to the activity's onViewClicked(View). The one-argument
 * constructor searches the window's decor view, so the activity's content view must be set before
 * binding. unbind undoes each step once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class HandOutRedEnvelopeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the binding has already been released.
     */
    private HandOutRedEnvelopeActivity target;

    /**
     * Kept only so unbind can remove the click listener from this same view object.
     */
    private View tvBackTopstyleView;
    private View btnHandoutredEnvelopeView;

    @UiThread
    public HandOutRedEnvelopeActivity_ViewBinding(HandOutRedEnvelopeActivity target) {
        this(target, target.getWindow().getDecorView());
    }
      @UiThread
    public HandOutRedEnvelopeActivity_ViewBinding(final HandOutRedEnvelopeActivity target,
                                                  View source) {
        this.target = target;
        View view;
        // The description string goes into the error that is thrown when the layout has no view
        // with this id.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'",
                TextView.class);
        tvBackTopstyleView = view;
        // Both clickable views pass the clicked view to the same handler, which can tell them
        // apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.etHandoutRedenvelopemoney = Utils.findRequiredViewAsType(source, R.id.et_handout_redenvelopemoney, "field 'etHandoutRedenvelopemoney'", EditText.class);
        target.etHandoutMark = Utils.findRequiredViewAsType(source, R.id.et_handout_mark, "field 'etHandoutMark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_handoutred_envelope, "field 'btnHandoutredEnvelope' and method 'onViewClicked'");
        target.btnHandoutredEnvelope = Utils.castView(view, R.id.btn_handoutred_envelope, "field 'btnHandoutredEnvelope'", Button.class);
        btnHandoutredEnvelopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HandOutRedEnvelopeActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.etHandoutRedenvelopemoney = null;
        target.etHandoutMark = null;
        target.btnHandoutredEnvelope = null;

        // Each listener captures the activity, so it is detached before the view reference is
        // dropped.
        tvBackTopstyleView.setOnClickListener(null);
        tvBackTopstyleView = null;
        btnHandoutredEnvelopeView.setOnClickListener(null);
        btnHandoutredEnvelopeView = null;
    }
}
