/*
 * Connects CommunityNoticeDetailInfoActivity's five annotated fields to their views and routes
 * clicks on the back view to the no-argument onViewClicked. Only that back view gets a listener,
 * so it alone is kept for unbind to detach. unbind also nulls the bound fields and throws if the
 * bindings were already cleared.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CommunityNoticeDetailInfoActivity_ViewBinding implements Unbinder {
	private CommunityNoticeDetailInfoActivity target;

	private View view2131298269;

	@UiThread
	public CommunityNoticeDetailInfoActivity_ViewBinding(CommunityNoticeDetailInfoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommunityNoticeDetailInfoActivity_ViewBinding(final CommunityNoticeDetailInfoActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
		target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
		view2131298269 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// onViewClicked takes no view, so the clicked view p0 is dropped.
				target.onViewClicked();
			}
		});
		target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
		target.tvNoticeDetailText = Utils.findRequiredViewAsType(source, R.id.tv_notice_detail_text, "field 'tvNoticeDetailText'", TextView.class);
		target.ivNoticeDetailPicture = Utils.findRequiredViewAsType(source, R.id.iv_notice_detail_picture, "field 'ivNoticeDetailPicture'", ImageView.class);
		// The tvright view is bound as an ImageView; the activity shows it as the delete icon.
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvRight'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CommunityNoticeDetailInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBackTopstyle = null;
		target.tvTitleTopstyle = null;
		target.tvNoticeDetailText = null;
		target.ivNoticeDetailPicture = null;
		target.tvRight = null;

		view2131298269.setOnClickListener(null);
		view2131298269 = null;
	}
}
