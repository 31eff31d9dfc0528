/*
 * Connects EditCoverActivity's annotated fields to the views in its layout and sends clicks on the
 * back, save and time views to onViewClicked. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. unbind detaches the listeners and nulls the
 * fields, and it may run only once.
 */
package com.jalrevan.wellbeing.newfunction.book.editcover;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class EditCoverActivity_ViewBinding implements Unbinder {
    private EditCoverActivity target;

    private View tvBackTopstyleView;
    private View tvSaveView;
    private View tvBookTimeView;

    @UiThread
    public EditCoverActivity_ViewBinding(EditCoverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCoverActivity_ViewBinding(final EditCoverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and its message names the field
        // and the method.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        // Each clickable view is kept in its own field so that unbind can remove its listener
        // later.
        tvBackTopstyleView = view;
        // The debouncing listener drops taps that arrive before the previous tap has been fully
        // handled on the main thread.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two edit fields get no listener; they are only assigned.
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", EditText.class);
        target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime' and method 'onViewClicked'");
        target.tvBookTime = Utils.castView(view, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
        tvBookTimeView = view;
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
        final EditCoverActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvSave = null;
        target.tvBookName = null;
        target.tvBookAuthor = null;
        target.tvBookTime = null;

        // Removing the listeners stops the views from holding references to the activity through
        // the inner listener classes.
        tvBackTopstyleView.setOnClickListener(null);
        tvBackTopstyleView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvBookTimeView.setOnClickListener(null);
        tvBookTimeView = null;
    }
}
