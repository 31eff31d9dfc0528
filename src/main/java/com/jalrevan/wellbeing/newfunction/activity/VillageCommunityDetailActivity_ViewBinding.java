/*
 * Connects VillageCommunityDetailActivity to its layout views using Butter Knife's runtime
 * helpers. The constructor looks up each required view by resource id, casts it to the field's
 * type and writes it into the activity's fields. For the twelve clickable views it also installs a
 * debouncing listener that forwards to the activity's onViewClicked. References to those twelve
 * views are kept here so that unbind can detach their listeners after clearing the activity's
 * fields. Binding must happen on the UI thread after the layout exists, and unbind may be called
 * only once per binding.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.jalrevan.wellbeing.R;
import com.youth.banner.Banner;

/**
 * 村社务详情
 */
public class VillageCommunityDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is the target whose fields are filled. Unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private VillageCommunityDetailActivity activity;
    /**
     * This field and the ones after it hold only the views that received click listeners. Unbind
     * needs them to remove those listeners after the activity's own fields have been nulled. Views
     * bound without a listener are not stored here.
     */
    private View viewBack;
    private View viewHistory;
    private View viewRecognize;
    private View viewMember;
    private View viewFamousPerson;
    private View viewVideos;
    private View viewFamilys;
    private View viewRanks;
    private View viewVote;
    private View viewPartner;
    private View viewNotice;
    private View viewRight;

    @UiThread
    public VillageCommunityDetailActivity_ViewBinding(VillageCommunityDetailActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window. This works only once the activity's content view has been set; otherwise
        // each required lookup fails.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Binds against an arbitrary root view. The activity parameter is final because every
     * anonymous listener below captures it directly. The listeners keep calling that captured
     * activity even after unbind nulls this.activity, which is why unbind also removes them.
     */
    @UiThread
    public VillageCommunityDetailActivity_ViewBinding(final VillageCommunityDetailActivity activity, View source) {
        this.activity = activity;

        View view;
        // findRequiredView fails with an error that includes the description string when the id is
        // absent from source. castView does the same when the found view is not of the requested
        // class. The description names both the field and the method, so the message points at
        // whichever binding broke.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        activity.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        viewBack = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a quick double tap reaches onViewClicked once. Each clickable view below
        // gets its own listener instance with the same forwarding pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Views without a click handler are fetched and cast in one step with
        // findRequiredViewAsType and are not remembered in this class.
        activity.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        activity.village_banner = Utils.findRequiredViewAsType(source, R.id.village_banner, "field 'village_banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_history, "field 'llVillagecommunityDetialHistory' and method 'onViewClicked'");
        activity.llVillagecommunityDetialHistory = Utils.castView(view, R.id.ll_villagecommunity_detial_history, "field 'llVillagecommunityDetialHistory'", LinearLayout.class);
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_recognize, "field 'llVillagecommunityDetialRecognize' and method 'onViewClicked'");
        activity.llVillagecommunityDetialRecognize = Utils.castView(view, R.id.ll_villagecommunity_detial_recognize, "field 'llVillagecommunityDetialRecognize'", LinearLayout.class);
        viewRecognize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_member, "field 'llVillagecommunityDetialMember' and method 'onViewClicked'");
        activity.llVillagecommunityDetialMember = Utils.castView(view, R.id.ll_villagecommunity_detial_member, "field 'llVillagecommunityDetialMember'", LinearLayout.class);
        viewMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_famous_person, "field 'llVillagecommunityDetialFamousPerson' and method 'onViewClicked'");
        activity.llVillagecommunityDetialFamousPerson = Utils.castView(view, R.id.ll_villagecommunity_detial_famous_person, "field 'llVillagecommunityDetialFamousPerson'", LinearLayout.class);
        viewFamousPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvVillagecommunityDetialName = Utils.findRequiredViewAsType(source, R.id.tv_villagecommunity_detial_name, "field 'tvVillagecommunityDetialName'", TextView.class);
        activity.tvVillagecommunityDetialPhone = Utils.findRequiredViewAsType(source, R.id.tv_villagecommunity_detial_phone, "field 'tvVillagecommunityDetialPhone'", TextView.class);
        activity.tvVillagecommunityDetialCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_villagecommunity_detial_createtime, "field 'tvVillagecommunityDetialCreatetime'", TextView.class);
        activity.tvVillagecommunityDetialInfo = Utils.findRequiredViewAsType(source, R.id.tv_villagecommunity_detial_info, "field 'tvVillagecommunityDetialInfo'", TextView.class);
        // Binds the map as a TextureMapView. A layout element of another class at this id makes
        // the cast fail during binding.
        activity.mapVillagecommunityLocation = Utils.findRequiredViewAsType(source, R.id.map_villagecommunity_location, "field 'mapVillagecommunityLocation'", TextureMapView.class);
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_videos, "field 'llVillagecommunityDetialVideos' and method 'onViewClicked'");
        activity.llVillagecommunityDetialVideos = Utils.castView(view, R.id.ll_villagecommunity_detial_videos, "field 'llVillagecommunityDetialVideos'", LinearLayout.class);
        viewVideos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_familys, "field 'llVillagecommunityDetialFamilys' and method 'onViewClicked'");
        activity.llVillagecommunityDetialFamilys = Utils.castView(view, R.id.ll_villagecommunity_detial_familys, "field 'llVillagecommunityDetialFamilys'", LinearLayout.class);
        viewFamilys = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_ranks, "field 'llVillagecommunityDetialRanks' and method 'onViewClicked'");
        activity.llVillagecommunityDetialRanks = Utils.castView(view, R.id.ll_villagecommunity_detial_ranks, "field 'llVillagecommunityDetialRanks'", LinearLayout.class);
        viewRanks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_vote, "field 'llVillagecommunityDetialVote' and method 'onViewClicked'");
        activity.llVillagecommunityDetialVote = Utils.castView(view, R.id.ll_villagecommunity_detial_vote, "field 'llVillagecommunityDetialVote'", LinearLayout.class);
        viewVote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_partner, "field 'llVillagecommunityDetialPartner' and method 'onViewClicked'");
        activity.llVillagecommunityDetialPartner = Utils.castView(view, R.id.ll_villagecommunity_detial_partner, "field 'llVillagecommunityDetialPartner'", LinearLayout.class);
        viewPartner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_villagecommunity_detial_notice, "field 'llVillagecommunityDetialNotice' and method 'onViewClicked'");
        // Unlike the other clickable sections, the notice entry is cast to RelativeLayout. The
        // layout must therefore declare this id on a RelativeLayout or a subclass, or binding
        // fails.
        activity.llVillagecommunityDetialNotice = Utils.castView(view, R.id.ll_villagecommunity_detial_notice, "field 'llVillagecommunityDetialNotice'", RelativeLayout.class);
        viewNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.ivPendingRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_pending_redpoint, "field 'ivPendingRedpoint'", ImageView.class);
        activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // The right-hand title-bar text is clickable like the sections above, but its listener
        // routes to a different handler.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        activity.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked overload, so the activity's handler for this
                // view receives no View and cannot switch on its id. The other eleven listeners
                // pass the clicked view to onViewClicked(View).
                activity.onViewClicked();
            }
        });
        // Each lookup is independent, so statement order does not change the bound result. It only
        // decides which missing id is reported first, because the first failing lookup throws and
        // stops the rest.
        activity.tvVillagecommunityDetialInfoName = Utils.findRequiredViewAsType(source, R.id.tv_villagecommunity_detial_info_name, "field 'tvVillagecommunityDetialInfoName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the activity's fields can still be cleared after this.activity is
        // nulled below.
        VillageCommunityDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference before anything else marks the binding as cleared. Any later
        // unbind call then hits the IllegalStateException above instead of repeating the work.
        this.activity = null;

        // Every activity field written by the constructor is set back to null, releasing the
        // activity's hold on the view hierarchy. Activity code that reads these fields after
        // unbind will get null.
        activity.tvBackTopstyle = null;
        activity.tvTitleTopstyle = null;
        activity.village_banner = null;
        activity.llVillagecommunityDetialHistory = null;
        activity.llVillagecommunityDetialRecognize = null;
        activity.llVillagecommunityDetialMember = null;
        activity.llVillagecommunityDetialFamousPerson = null;
        activity.tvVillagecommunityDetialName = null;
        activity.tvVillagecommunityDetialPhone = null;
        activity.tvVillagecommunityDetialCreatetime = null;
        activity.tvVillagecommunityDetialInfo = null;
        activity.mapVillagecommunityLocation = null;
        activity.llVillagecommunityDetialVideos = null;
        activity.llVillagecommunityDetialFamilys = null;
        activity.llVillagecommunityDetialRanks = null;
        activity.llVillagecommunityDetialVote = null;
        activity.llVillagecommunityDetialPartner = null;
        activity.llVillagecommunityDetialNotice = null;
        activity.ivPendingRedpoint = null;
        activity.scrollView = null;
        activity.tvRight = null;
        activity.tvVillagecommunityDetialInfoName = null;

        // Removing each listener breaks the link from the view to the anonymous listener, and
        // through it to the captured activity; the stored reference is then dropped. These steps
        // rely on the constructor having finished, since the view fields are non-null only after a
        // complete bind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewRecognize.setOnClickListener(null);
        viewRecognize = null;
        viewMember.setOnClickListener(null);
        viewMember = null;
        viewFamousPerson.setOnClickListener(null);
        viewFamousPerson = null;
        viewVideos.setOnClickListener(null);
        viewVideos = null;
        viewFamilys.setOnClickListener(null);
        viewFamilys = null;
        viewRanks.setOnClickListener(null);
        viewRanks = null;
        viewVote.setOnClickListener(null);
        viewVote = null;
        viewPartner.setOnClickListener(null);
        viewPartner = null;
        viewNotice.setOnClickListener(null);
        viewNotice = null;
        // The title-bar action is the last of the twelve stored views. After this, no reference to
        // the activity or its views remains in this object.
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
