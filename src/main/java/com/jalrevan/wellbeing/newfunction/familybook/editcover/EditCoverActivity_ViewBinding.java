/*
 * Connects EditCoverActivity to its layout: each required view is looked up by id, cast to its
 * type and stored in the activity's field, and the back, save and time views get click listeners
 * that call onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.jalrevan.wellbeing.newfunction.familybook.editcover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class EditCoverActivity_ViewBinding implements Unbinder {
    private EditCoverActivity target;
    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View view2131298269;
    private View view2131298718;
    private View view2131298291;

    @UiThread
    public EditCoverActivity_ViewBinding(EditCoverActivity target) {
        // Binding from the activity alone uses its window's decor view as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCoverActivity_ViewBinding(final EditCoverActivity target, android.view.View source) {
        this.target = target;

        android.view.View view;
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        // The debouncing listener drops clicks that arrive before the previous click's handling
        // re-enables it, so very rapid repeated taps collapse into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131298718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        // Name and author have no click handler, so they are found and typed in one step.
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", EditText.class);
        target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime' and method 'onViewClicked'");
        target.tvBookTime = Utils.castView(view, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
        view2131298291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCoverActivity target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvSave = null;
        target.tvBookName = null;
        target.tvBookAuthor = null;
        target.tvBookTime = null;

        // Removing the listeners drops the references they hold to the activity.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131298718.setOnClickListener(null);
        view2131298718 = null;
        view2131298291.setOnClickListener(null);
        view2131298291 = null;
    }
}
