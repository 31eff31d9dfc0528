/*
 * Connects the views of the member-statistics activity's layout to that activity's fields, and
 * sends taps on fourteen of those views to its single onViewClicked method. The constructor looks
 * up each id under a root view and casts it to the field's declared type. For clickable views, it
 * also stores the view in a private field and attaches a debounced listener. unbind reverses all
 * of this: it nulls the activity's fields, detaches each stored listener and drops the stored
 * views. Construction must happen first, and unbind can succeed only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

/**
 * Implements Unbinder, whose unbind method below is the only teardown path for everything the
 * constructor sets up.
 */
public class VillageMemberStatisticsActivity_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind, and unbind uses a null value here to detect a
     * second call.
     */
    private VillageMemberStatisticsActivity target;

    /**
     * With only the activity given, the search root is the window's decor view, so ids anywhere in
     * the activity's window are found.
     */
    @UiThread
    public VillageMemberStatisticsActivity_ViewBinding(VillageMemberStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VillageMemberStatisticsActivity_ViewBinding(VillageMemberStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method because this one view feeds
        // both.
        view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        // The view is kept in its own field because unbind nulls the activity's field before it
        // removes listeners, and it detaches them through this reference.
        view2131298269 = view;
        // The anonymous listener captures target, so the view keeps a path to the activity until
        // unbind clears the listener. Every handler here calls the same onViewClicked, which has
        // to tell views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
        // The tvright id is bound as an ImageView, so a layout that puts another view type there
        // fails the cast at construction.
        view = Utils.findRequiredView(source, R.id.tvright, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvright, "field 'tvRight'", ImageView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handling are found and cast in one call, and no private reference is
        // kept for them.
        target.rvMembersResult = Utils.findRequiredViewAsType(source, R.id.rv_members_result, "field 'rvMembersResult'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
        target.rvCommunityGroups = Utils.findRequiredViewAsType(source, R.id.rv_community_groups, "field 'rvCommunityGroups'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sex_boy, "field 'tvSexBoy' and method 'onViewClicked'");
        target.tvSexBoy = Utils.castView(view, R.id.tv_sex_boy, "field 'tvSexBoy'", TextView.class);
        viewSexBoy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex_girl, "field 'tvSexGirl' and method 'onViewClicked'");
        target.tvSexGirl = Utils.castView(view, R.id.tv_sex_girl, "field 'tvSexGirl'", TextView.class);
        viewSexGirl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two year EditTexts get fields but no listener, so unbind only nulls them.
        target.etYearDown = Utils.findRequiredViewAsType(source, R.id.et_year_down, "field 'etYearDown'", EditText.class);
        target.etYearUp = Utils.findRequiredViewAsType(source, R.id.et_year_up, "field 'etYearUp'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_Political_party, "field 'tvPoliticalParty' and method 'onViewClicked'");
        target.tvPoliticalParty = Utils.castView(view, R.id.tv_Political_party, "field 'tvPoliticalParty'", TextView.class);
        viewPoliticalParty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Political_no_party, "field 'tvPoliticalNoParty' and method 'onViewClicked'");
        target.tvPoliticalNoParty = Utils.castView(view, R.id.tv_Political_no_party, "field 'tvPoliticalNoParty'", TextView.class);
        viewPoliticalNoParty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Political_no_party_of_common, "field 'tvPoliticalNoPartyOfCommon' and method 'onViewClicked'");
        target.tvPoliticalNoPartyOfCommon = Utils.castView(view, R.id.tv_Political_no_party_of_common, "field 'tvPoliticalNoPartyOfCommon'", TextView.class);
        viewPoliticalNoPartyOfCommon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_breaking_law_have, "field 'tvBreakingLawHave' and method 'onViewClicked'");
        target.tvBreakingLawHave = Utils.castView(view, R.id.tv_breaking_law_have, "field 'tvBreakingLawHave'", TextView.class);
        viewBreakingLawHave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_breaking_law_no, "field 'tvBreakingLawNo' and method 'onViewClicked'");
        target.tvBreakingLawNo = Utils.castView(view, R.id.tv_breaking_law_no, "field 'tvBreakingLawNo'", TextView.class);
        viewBreakingLawNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alive, "field 'tvAlive' and method 'onViewClicked'");
        target.tvAlive = Utils.castView(view, R.id.tv_alive, "field 'tvAlive'", TextView.class);
        viewAlive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_alive, "field 'tvNoAlive' and method 'onViewClicked'");
        target.tvNoAlive = Utils.castView(view, R.id.tv_no_alive, "field 'tvNoAlive'", TextView.class);
        viewNoAlive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Reset and confirm go to the same onViewClicked as the option views, and the binding
        // makes no distinction between action buttons and option buttons.
        view = Utils.findRequiredView(source, R.id.tv_reset_select, "field 'tvResetSelect' and method 'onViewClicked'");
        target.tvResetSelect = Utils.castView(view, R.id.tv_reset_select, "field 'tvResetSelect'", TextView.class);
        viewResetSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_select, "field 'tvConfirmSelect' and method 'onViewClicked'");
        target.tvConfirmSelect = Utils.castView(view, R.id.tv_confirm_select, "field 'tvConfirmSelect'", TextView.class);
        viewConfirmSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The pop_window container is clickable itself, so a tap on it that no child consumes
        // reaches onViewClicked with the container as the view.
        view = Utils.findRequiredView(source, R.id.pop_window, "field 'popWindow' and method 'onViewClicked'");
        target.popWindow = Utils.castView(view, R.id.pop_window, "field 'popWindow'", LinearLayout.class);
        viewPopWindow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Order matters here. target is cleared before anything else, so a second call finds null and
     * throws instead of calling setOnClickListener on view fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        VillageMemberStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.tvBackTopstyle = null;
        target.tvTitleTopstyle = null;
        target.tvRight = null;
        target.rvMembersResult = null;
        target.swiperefresh = null;
        target.tvCommunityName = null;
        target.rvCommunityGroups = null;
        target.tvSexBoy = null;
        target.tvSexGirl = null;
        target.etYearDown = null;
        target.etYearUp = null;
        target.tvPoliticalParty = null;
        target.tvPoliticalNoParty = null;
        target.tvPoliticalNoPartyOfCommon = null;
        target.tvBreakingLawHave = null;
        target.tvBreakingLawNo = null;
        target.tvAlive = null;
        target.tvNoAlive = null;
        target.tvResetSelect = null;
        target.tvConfirmSelect = null;
        target.popWindow = null;

        // Removing each listener breaks the view-to-listener-to-activity chain that the
        // constructor built, and the stored view fields are nulled right after.
        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewSexBoy.setOnClickListener(null);
        viewSexBoy = null;
        viewSexGirl.setOnClickListener(null);
        viewSexGirl = null;
        viewPoliticalParty.setOnClickListener(null);
        viewPoliticalParty = null;
        viewPoliticalNoParty.setOnClickListener(null);
        viewPoliticalNoParty = null;
        viewPoliticalNoPartyOfCommon.setOnClickListener(null);
        viewPoliticalNoPartyOfCommon = null;
        viewBreakingLawHave.setOnClickListener(null);
        viewBreakingLawHave = null;
        viewBreakingLawNo.setOnClickListener(null);
        viewBreakingLawNo = null;
        viewAlive.setOnClickListener(null);
        viewAlive = null;
        viewNoAlive.setOnClickListener(null);
        viewNoAlive = null;
        viewResetSelect.setOnClickListener(null);
        viewResetSelect = null;
        viewConfirmSelect.setOnClickListener(null);
        viewConfirmSelect = null;
        viewPopWindow.setOnClickListener(null);
        viewPopWindow = null;
    }

    /**
     * There is one field per clickable view, assigned by the constructor. unbind calls methods on
     * each one, so it relies on all of them being set.
     */
    private View view2131298269;
    private View viewRight;
    private View viewSexBoy;
    private View viewSexGirl;
    private View viewPoliticalParty;
    private View viewPoliticalNoParty;
    private View viewPoliticalNoPartyOfCommon;
    private View viewBreakingLawHave;
    private View viewBreakingLawNo;
    private View viewAlive;
    private View viewNoAlive;
    private View viewResetSelect;
    private View viewConfirmSelect;
    private View viewPopWindow;
}
