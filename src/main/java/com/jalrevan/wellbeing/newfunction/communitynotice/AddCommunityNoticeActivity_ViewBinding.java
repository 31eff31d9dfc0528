/*
 * Connects AddCommunityNoticeActivity's annotated fields to views found in its layout and sends
 * clicks on four of them to onViewClicked. The one-argument constructor searches the window's
 * decor view. Each clickable view is kept in its own field so unbind can remove its listener.
 * unbind also nulls every bound field and throws if called a second time.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AddCommunityNoticeActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null here is how a repeated unbind is detected.
	 */
	private AddCommunityNoticeActivity target;

	private View view2131296707;
	private View view2131297045;
	private View view2131296439;
	private View view2131298269;

	@UiThread
	public AddCommunityNoticeActivity_ViewBinding(AddCommunityNoticeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddCommunityNoticeActivity_ViewBinding(final AddCommunityNoticeActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from the layout, and its message names
		// the field and method that needed it.
		view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
		target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
		view2131298269 = view;
		// DebouncingOnClickListener ignores clicks that arrive before its reset has run on the
		// main thread, so a fast double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Title and text fields are bound without listeners, so no view is kept for them.
		target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.et_community_notice_type, "field 'etCommunityNoticeType' and method 'onViewClicked'");
		target.etCommunityNoticeType = Utils.castView(view, R.id.et_community_notice_type, "field 'etCommunityNoticeType'", TextView.class);
		view2131296707 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etCommunityNotice = Utils.findRequiredViewAsType(source, R.id.et_community_notice, "field 'etCommunityNotice'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_community_notice_picture, "field 'ivCommunityNoticePicture' and method 'onViewClicked'");
		target.ivCommunityNoticePicture = Utils.castView(view, R.id.iv_community_notice_picture, "field 'ivCommunityNoticePicture'", ImageView.class);
		view2131297045 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_send_notice, "field 'btnSendNotice' and method 'onViewClicked'");
		target.btnSendNotice = Utils.castView(view, R.id.btn_send_notice, "field 'btnSendNotice'", Button.class);
		view2131296439 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AddCommunityNoticeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBackTopstyle = null;
		target.tvTitleTopstyle = null;
		target.etCommunityNoticeType = null;
		target.etCommunityNotice = null;
		target.ivCommunityNoticePicture = null;
		target.btnSendNotice = null;

		// Only the four clickable views carry listeners that need detaching.
		view2131298269.setOnClickListener(null);
		view2131298269 = null;
		view2131296707.setOnClickListener(null);
		view2131296707 = null;
		view2131297045.setOnClickListener(null);
		view2131297045 = null;
		view2131296439.setOnClickListener(null);
		view2131296439 = null;
	}
}
