/*
 * Assigns ShareActivity's six bound fields from views found by id under a root view, and sends
 * debounced taps on the back image to onViewClicked. A lookup fails when its view is absent or of
 * the wrong type, so the constructor needs the activity's layout already inflated. unbind clears
 * every field and the back listener, and it may run only once.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    /**
     * Remembered so unbind can detach the click listener from the same view.
     */
    private View backView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // The window's decor view is the lookup root, which covers the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivShareHead = Utils.findRequiredViewAsType(source, R.id.iv_share_head, "field 'ivShareHead'", ImageView.class);
        target.tvLabelInfo = Utils.findRequiredViewAsType(source, R.id.tv_label_info, "field 'tvLabelInfo'", TextView.class);
        target.shareNumber = Utils.findRequiredViewAsType(source, R.id.share_number, "field 'shareNumber'", TextView.class);
        // The field shareName is bound from the id iv_share_name as a TextView, which matches its
        // declared type in ShareActivity.
        target.shareName = Utils.findRequiredViewAsType(source, R.id.iv_share_name, "field 'shareName'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // Calling unbind twice throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivShareHead = null;
        target.tvLabelInfo = null;
        target.shareNumber = null;
        target.shareName = null;
        target.share = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
