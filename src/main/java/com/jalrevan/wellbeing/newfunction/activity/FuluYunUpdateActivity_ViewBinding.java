/*
 * Binds the update screen's widgets from an inflated view tree onto the fields of a
 * FuluYunUpdateActivity, and wires six clickable views so that taps reach the activity's
 * onViewClicked(View). The constructor runs once per binding, looking up each view by id and
 * casting it to the field's type. unbind() then releases everything the constructor set up. The
 * activity tells the six click sources apart by the id of the View it receives, because every
 * listener passes that View straight through.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class FuluYunUpdateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays non-null from construction until unbind(), and unbind()
     * uses it as a flag to reject a second call.
     */
    private FuluYunUpdateActivity target;

    /**
     * Each of these fields keeps a clicked view so that unbind() can detach its listener later.
     * Six views get listeners in the constructor, so there are six fields, and each one is cleared
     * in unbind().
     */
    private View view2131297281;
    private View view2131297196;
    private View view2131297857;
    private View view2131297851;
    private View view2131297310;
    private View view2131298269;

    /**
     * Uses the window's decor view as the root to search. The activity must already have set its
     * content view, or the required lookups below fail.
     */
    @UiThread
    public FuluYunUpdateActivity_ViewBinding(FuluYunUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is a required one. If the source tree has no view with the id, or the view
     * is not of the expected class, the lookup throws instead of leaving the field null.
     */
    @UiThread
    public FuluYunUpdateActivity_ViewBinding(final FuluYunUpdateActivity target, View source) {
        this.target = target;

        View view;

        target.pictrueCount = Utils.findRequiredViewAsType(source, R.id.pictrue_count, "field 'pictrueCount'", TextView.class);
        target.videoCount = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'videoCount'", TextView.class);
        target.ortherCount = Utils.findRequiredViewAsType(source, R.id.orther_count, "field 'ortherCount'", TextView.class);

        target.fuluyunName = Utils.findRequiredViewAsType(source, R.id.fuluyun_name, "field 'fuluyunName'", TextView.class);
        target.fuluyun_headimg = Utils.findRequiredViewAsType(source, R.id.fuluyun_headimg, "field 'fuluyun_headimg'", ImageView.class);
        target.fuluyunJiazuname = Utils.findRequiredViewAsType(source, R.id.fuluyun_jiazuname, "field 'fuluyunJiazuname'", TextView.class);
        target.fuluyunUse = Utils.findRequiredViewAsType(source, R.id.fuluyun_use, "field 'fuluyunUse'", TextView.class);
        target.pbUpdateProgress1 = Utils.findRequiredViewAsType(source, R.id.pb_update_progress1, "field 'pbUpdateProgress1'", ProgressBar.class);
        // This view is both stored in a field and given a click handler, so it is fetched untyped
        // first and cast afterwards. The untyped reference is kept for the listener.
        view = Utils.findRequiredView(source, R.id.fuluyun_updateelev, "field 'fuluyunUpdateelev' and method 'onViewClicked'");
        target.fuluyunUpdateelev = Utils.castView(view, R.id.fuluyun_updateelev, "field 'fuluyunUpdateelev'", TextView.class);
        view2131297281 = view;
        // The debouncing listener drops taps that arrive in quick succession. It forwards the
        // clicked View, which lets the shared onViewClicked branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.uploadImg = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'uploadImg'", ImageView.class);
        target.uploadRight = Utils.findRequiredViewAsType(source, R.id.upload_right, "field 'uploadRight'", ImageView.class);
        target.uploadLabel = Utils.findRequiredViewAsType(source, R.id.upload_label, "field 'uploadLabel'", TextView.class);

        view = Utils.findRequiredView(source, R.id.goto_upload, "field 'gotoUpload' and method 'onViewClicked'");
        target.gotoUpload = Utils.castView(view, R.id.goto_upload, "field 'gotoUpload'", RelativeLayout.class);
        view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.pictrue_go, "field 'pictrueGo' and method 'onViewClicked'");
        target.pictrueGo = Utils.castView(view, R.id.pictrue_go, "field 'pictrueGo'", LinearLayout.class);
        view2131297857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.pictrueRecyclerview = Utils.findRequiredViewAsType(source, R.id.pictrue_recyclerview, "field 'pictrueRecyclerview'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.video_go, "field 'videoGo' and method 'onViewClicked'");
        target.videoGo = Utils.castView(view, R.id.video_go, "field 'videoGo'", LinearLayout.class);
        view2131297851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.videoRecyclerview = Utils.findRequiredViewAsType(source, R.id.video_recyclerview, "field 'videoRecyclerview'", RecyclerView.class);


        view = Utils.findRequiredView(source, R.id.orther_go, "field 'ortherGo' and method 'onViewClicked'");
        target.ortherGo = Utils.castView(view, R.id.orther_go, "field 'ortherGo'", LinearLayout.class);
        view2131297310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ortherRecyclerview = Utils.findRequiredViewAsType(source, R.id.orther_recyclerview, "field 'ortherRecyclerview'", RecyclerView.class);

        // The back view gets only a click handler and no activity field, so unbind() clears its
        // listener but has no field to null for it.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "method 'onViewClicked'");
        view2131298269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the member. This lets the rest of the
        // method keep nulling the activity's fields, while a second unbind() sees null and throws.
        FuluYunUpdateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pictrueCount = null;
        target.videoCount = null;
        target.ortherCount = null;


        target.fuluyunName = null;
        target.fuluyun_headimg = null;
        target.fuluyunJiazuname = null;
        target.fuluyunUse = null;
        target.pbUpdateProgress1 = null;
        target.fuluyunUpdateelev = null;

        target.uploadImg = null;
        target.uploadRight = null;
        target.uploadLabel = null;

        target.gotoUpload = null;

        target.pictrueGo = null;
        target.pictrueRecyclerview = null;

        target.videoGo = null;
        target.videoRecyclerview = null;

        target.ortherGo = null;
        target.ortherRecyclerview = null;


        // Removing the listeners drops the anonymous listeners, each of which refers to the
        // activity. This keeps the detached views from holding the finished activity.
        view2131297281.setOnClickListener(null);
        view2131297281 = null;
        view2131297196.setOnClickListener(null);
        view2131297196 = null;

        view2131297857.setOnClickListener(null);
        view2131297857 = null;

        view2131297851.setOnClickListener(null);
        view2131297851 = null;

        view2131297310.setOnClickListener(null);
        view2131297310 = null;

        view2131298269.setOnClickListener(null);
        view2131298269 = null;
    }
}
