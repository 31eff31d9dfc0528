/*
 * Connects EditBookContentActivity's four view fields to the views in its layout and routes taps
 * on the back and done views to onViewClicked. The one-argument constructor searches the window's
 * decor view. unbind later clears the fields and listeners and may run only once.
 */
package com.jalrevan.wellbeing.newfunction.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalrevan.wellbeing.R;

public class EditBookContentActivity_ViewBinding implements Unbinder {
    private EditBookContentActivity target;
    /**
     * Holds the two clickable views so unbind can remove their listeners after the activity fields
     * are nulled.
     */
    private View view2131298269;
    private View view2131298415;

    @UiThread
    public EditBookContentActivity_ViewBinding(EditBookContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditBookContentActivity_ViewBinding(final EditBookContentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is not found under source.
        // A removed or renamed view therefore fails at bind time rather than leaving a null field.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = butterknife.internal.Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the main thread
        // re-enables it after the first click, so a quick double tap on done does not start two
        // saves.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTopstyle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        target.etEditcontent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_editcontent, "field 'etEditcontent'", EditText.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_editcomplete, "field 'tvEditcomplete' and method 'onViewClicked'");
        target.tvEditcomplete = butterknife.internal.Utils.castView(view, R.id.tv_editcomplete, "field 'tvEditcomplete'", TextView.class);
        view2131298415 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditBookContentActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.etEditcontent = null;
        target.tvEditcomplete = null;

        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131298415.setOnClickListener(null);
        view2131298415 = null;
    }
}
