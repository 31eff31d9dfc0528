/*
 * Looks up FamilySameSurnameActivity's views by ID and stores them in its fields. Clicks on the
 * back view and on the three image buttons (tree, ancestral hall, book) all go to the single
 * onViewClicked, which tells them apart by view ID. The title and the member RecyclerView are
 * bound without listeners. unbind clears every field and detaches the four listeners, and calling
 * it a second time throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class FamilySameSurnameActivity_ViewBinding implements Unbinder {
    private FamilySameSurnameActivity target;

    /**
     * One field per clickable view, kept so unbind can detach its listener after the target's
     * fields are cleared.
     */
    private View viewTvBackTopstyle;

    private View viewIvFamilytree;

    private View viewIvFamilyancestralhall;

    private View viewIvFamilybook;

    @UiThread
    public FamilySameSurnameActivity_ViewBinding(FamilySameSurnameActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilySameSurnameActivity_ViewBinding(final FamilySameSurnameActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this ID; the message names both the field and the click
        // method so the failing binding is clear.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        viewTvBackTopstyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        // Plain lookups: these views get no click listener, so unbind only nulls their fields.
        target.rvFamilymember = Utils.findRequiredViewAsType(source, R.id.rv_familymember, "field 'rvFamilymember'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_familytree, "field 'ivFamilytree' and method 'onViewClicked'");
        target.ivFamilytree = Utils.castView(view, R.id.iv_familytree, "field 'ivFamilytree'", ImageView.class);
        viewIvFamilytree = view;
        // Debounced like the others: a click that follows another too closely is dropped before it
        // reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_familyancestralhall, "field 'ivFamilyancestralhall' and method 'onViewClicked'");
        target.ivFamilyancestralhall = Utils.castView(view, R.id.iv_familyancestralhall, "field 'ivFamilyancestralhall'", ImageView.class);
        viewIvFamilyancestralhall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_familybook, "field 'ivFamilybook' and method 'onViewClicked'");
        target.ivFamilybook = Utils.castView(view, R.id.iv_familybook, "field 'ivFamilybook'", ImageView.class);
        viewIvFamilybook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FamilySameSurnameActivity target = this.target;
        // A second unbind throws here before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.rvFamilymember = null;
        target.ivFamilytree = null;
        target.ivFamilyancestralhall = null;
        target.ivFamilybook = null;

        // Listeners are removed from the saved views, which stay reachable even though the
        // target's fields were nulled above.
        viewTvBackTopstyle.setOnClickListener(null);
        viewTvBackTopstyle = null;
        viewIvFamilytree.setOnClickListener(null);
        viewIvFamilytree = null;
        viewIvFamilyancestralhall.setOnClickListener(null);
        viewIvFamilyancestralhall = null;
        viewIvFamilybook.setOnClickListener(null);
        viewIvFamilybook = null;
    }
}
