/*
 * Wires SelectGrantUsersActivity's annotated fields to views found in its layout and sends clicks
 * on the back and right buttons to onViewClicked. The constructor looks up each required view
 * under a root view, casts it to its field type and keeps the two clickable views so their
 * listeners can be removed later. unbind clears the fields and listeners, and it can run only
 * once.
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

public class SelectGrantUsersActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private SelectGrantUsersActivity target;

	/**
	 * Keeps the back button so unbind can detach its click listener.
	 */
	private View view2131298269;
	/**
	 * Keeps the right button so unbind can detach its click listener.
	 */
	private View view2131298709;

	@UiThread
	public SelectGrantUsersActivity_ViewBinding(SelectGrantUsersActivity target) {
		// Uses the window's decor view as the root that every id is searched under.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SelectGrantUsersActivity_ViewBinding(final SelectGrantUsersActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout has no view with this id, so a layout change that
		// drops the back button fails here rather than later.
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
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
		view2131298709 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rvCanGrantUsers = Utils.findRequiredViewAsType(source, R.id.rv_can_grant_users, "field 'rvCanGrantUsers'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectGrantUsersActivity target = this.target;
		// A second unbind finds target already null and throws instead of touching cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBackTopstyle = null;
		target.tvTitleTopstyle = null;
		target.tvRight = null;
		target.rvCanGrantUsers = null;

		// Removing the listeners means the views no longer hold references back to the activity.
		view2131298269.setOnClickListener(null);
		view2131298269 = null;
		view2131298709.setOnClickListener(null);
		view2131298709 = null;
	}
}
