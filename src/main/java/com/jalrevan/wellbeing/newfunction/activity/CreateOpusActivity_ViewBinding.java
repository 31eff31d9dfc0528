/*
 * Connects CreateOpusActivity to its layout. The constructor looks up eight views by id and stores
 * them in the activity's fields. It gives four of those views a debounced click listener, and each
 * listener forwards to the activity's single onViewClicked handler. The four clickable views are
 * also kept here, so unbind can detach their listeners after the activity fields are nulled. The
 * binding must be built after the activity's content view is set, and unbind may be called only
 * once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CreateOpusActivity_ViewBinding implements Unbinder {
    private CreateOpusActivity target;
    /**
     * Kept only for unbind: holding the clickable views here lets their listeners be removed even
     * though the matching activity fields are cleared first.
     */
    private View tvBackTopstyleView;
    private View rightView;
    private View addItemView;
    private View bgView;

    @UiThread
    public CreateOpusActivity_ViewBinding(CreateOpusActivity target) {
        // Searches the whole window's decor view, so the layout must already be inflated; a
        // missing id makes findRequiredView throw, naming the field given in the description
        // string.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOpusActivity_ViewBinding(final CreateOpusActivity target, View source) {
        this.target = target;

        View view;
        tvBackTopstyleView = view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        // The anonymous listener captures target, so each clickable view holds a reference to the
        // activity until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All four clickable views share this one handler, so the activity has to tell
                // them apart from the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);

        rightView = view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.opusTvTitle = Utils.findRequiredViewAsType(source, R.id.opus_tv_title, "field 'opusTvTitle'", EditText.class);
        target.opusRvList = Utils.findRequiredViewAsType(source, R.id.opus_rv_list, "field 'opusRvList'", RecyclerView.class);

        addItemView = view = Utils.findRequiredView(source, R.id.opus_iv_additem, "field 'opusIvAdditem' and method 'onViewClicked'");
        target.opusIvAdditem = Utils.castView(view, R.id.opus_iv_additem, "field 'opusIvAdditem'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        bgView = view = Utils.findRequiredView(source, R.id.opus_tv_bg, "field 'opusTvBg' and method 'onViewClicked'");
        target.opusTvBg = Utils.castView(view, R.id.opus_tv_bg, "field 'opusTvBg'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOpusActivity target = this.target;
        // A second unbind fails here rather than nulling fields twice; target is cleared before
        // the fields, so any later call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvRight = null;
        target.opusTvTitle = null;
        target.opusRvList = null;
        target.opusIvAdditem = null;
        target.opusTvBg = null;
        target.ivBg = null;

        tvBackTopstyleView.setOnClickListener(null);
        tvBackTopstyleView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        addItemView.setOnClickListener(null);
        addItemView = null;
        bgView.setOnClickListener(null);
        bgView = null;
    }
}
