/*
 * Wires SelectHouseHoldActivity's annotated fields to views found in its layout and sends clicks
 * on the back, right and cancel buttons to onViewClicked. The constructor looks up each required
 * view under a root view, casts it to its field type and keeps the three clickable views so unbind
 * can remove their listeners. unbind clears all five fields and the three listeners, and a second
 * call throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class SelectHouseHoldActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private SelectHouseHoldActivity target;

	/**
	 * Keeps the back button so unbind can detach its listener.
	 */
	private View view2131298269;
	/**
	 * Keeps the right button so unbind can detach its listener.
	 */
	private View view2131298709;
	/**
	 * Keeps the cancel button so unbind can detach its listener.
	 */
	private View view2131298508;

	@UiThread
	public SelectHouseHoldActivity_ViewBinding(SelectHouseHoldActivity target) {
		// Uses the window's decor view as the root that every id is searched under.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SelectHouseHoldActivity_ViewBinding(final SelectHouseHoldActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout has no view with this id, so a missing button
		// fails at bind time.
		view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
		target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
		view2131298269 = view;
		// The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
		// The recycler view is only looked up and cast, because it has no click binding.
		target.rvHouseholdMembers = Utils.findRequiredViewAsType(source, R.id.rv_household_members, "field 'rvHouseholdMembers'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
		view2131298709 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The cancel button is bound even when it is hidden, so the layout must still contain it.
		view = Utils.findRequiredView(source, R.id.tv_is_cancle, "field 'tvIsCancle' and method 'onViewClicked'");
		target.tvIsCancle = Utils.castView(view, R.id.tv_is_cancle, "field 'tvIsCancle'", TextView.class);
		view2131298508 = view;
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
		SelectHouseHoldActivity target = this.target;
		// A second unbind finds target already null and throws instead of touching cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBackTopstyle = null;
		target.tvTitleTopstyle = null;
		target.rvHouseholdMembers = null;
		target.tvRight = null;
		target.tvIsCancle = null;

		// Removing each listener means the views no longer hold references back to the activity.
		view2131298269.setOnClickListener(null);
		view2131298269 = null;
		view2131298709.setOnClickListener(null);
		view2131298709 = null;
		view2131298508.setOnClickListener(null);
		view2131298508 = null;
	}
}
