/*
 * Shows one village community's members and heads in a three-section list and lets the user grant
 * or revoke admin rights or open a transfer screen. initView reads the community id and type from
 * the intent and builds the adapter from three section entries. Each onResume shows a progress
 * dialog and asks the presenter for statistics, all members and village heads. showStatistics,
 * showMembers and showHeads pass those results into the adapter. Every admin action first checks
 * the static VillageCommunityManagerActivity.currentVillageData, and add or remove also asks for
 * confirmation before calling setCommunityAdmin.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.VillageCommunityManagerMembersAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommunityStatisticMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityManageMembersMultiItemBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityManagerMembersPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：管理成员
 */
public class VillageCommunityManagerMembersActivity extends BaseActivity {

	@BindView(R.id.tv_back_topstyle)
	TextView tvBackTopstyle;
	@BindView(R.id.tv_title_topstyle)
	TextView tvTitleTopstyle;
	@BindView(R.id.rv_managers)
	RecyclerView rvManagers;
	/**
	 * 小区id
	 */
	private int communityId;
	/**
	 * Read from the "type" extra, defaulting to 0, and copied onto the adapter in initView; this
	 * class does nothing else with it.
	 */
	private int mType;

	/**
	 * Starts with three empty section entries; the show* methods later pass data into it.
	 */
	private VillageCommunityManagerMembersAdapter adapter;
	/**
	 * Holds the most recently shown confirmation dialog; each confirm method replaces it.
	 */
	private AlertDialog dialog;

	@Override
	protected BasePresenter bindPresenter() {
		// Every later use of mPresenter casts it to VillageCommunityManagerMembersPresenter, so
		// createPresenter must keep returning that type or those casts throw ClassCastException.
		return createPresenter();
	}

	protected VillageCommunityManagerMembersPresenter createPresenter() {
		return new VillageCommunityManagerMembersPresenter();
	}

	@Override
	protected int setupView() {
		return R.layout.activity_villagevommunitymanagermembers;
	}

	@Override
	protected void initView() {
		// Must run before any bound field is touched, since the three view fields stay null until
		// binding.
		ButterKnife.bind(this);
		tvBackTopstyle.setVisibility(View.VISIBLE);
		tvTitleTopstyle.setText("村社管理员");
		// Defaults to 0 when the extra is absent; this value goes unchanged into every presenter
		// call and into the transfer intent.
		communityId = this.getIntent().getIntExtra("communityId", 0);
		mType = getIntent().getIntExtra("type", 0);
		List<VillageCommunityManageMembersMultiItemBean> data = new ArrayList<>();
		// One entry each for view types 0, 1 and 2, in that order, so the list always has three
		// rows for the adapter's sections.
		data.add(new VillageCommunityManageMembersMultiItemBean(0));
		data.add(new VillageCommunityManageMembersMultiItemBean(1));
		data.add(new VillageCommunityManageMembersMultiItemBean(2));
		adapter = new VillageCommunityManagerMembersAdapter(data);
		adapter.mType = mType;
		rvManagers.setAdapter(adapter);
		rvManagers.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs when the user comes back from TransferAuthorityActivity, so all three
		// loads repeat and the lists refresh; they share this one progress dialog.
		showDialog();
		((VillageCommunityManagerMembersPresenter) mPresenter).loadStatisticMembers(communityId);
		((VillageCommunityManagerMembersPresenter) mPresenter).loadAllMembers(communityId);
		((VillageCommunityManagerMembersPresenter) mPresenter).loadVillageHead(communityId);
	}

	@Override
	protected ArrayList<Object> cancelNetWork() {
		// The returned request types are handed back to BaseActivity; only the all-members request
		// is listed.
		ArrayList<Object> types = new ArrayList<>();
		types.add(RequestType.GET_VILLAGE_ALLMEMBERS);
		return types;
	}

	@OnClick(R.id.tv_back_topstyle)
	public void onViewClicked(View view) {
		// Only the back button is bound to this handler, so any other id falls through and does
		// nothing.
		switch (view.getId()) {
		case R.id.tv_back_topstyle:
			this.finish();
			break;
		}
	}

	public void showMembers(List<VillageCommunityMemberBean.DataBean> data) {
		adapter.setFirstLevelMembers(data);
	}

	public void showHeads(List<VillageCommunityHeadBean.DataBean> data) {
		adapter.setLeadMembers(data);

	}

	public void showEmpty() {

	}

	/**
	 * Refetches members and heads only; statistics are reloaded on the next onResume.
	 */
	public void reloadData() {
		showDialog();
		((VillageCommunityManagerMembersPresenter) mPresenter).loadAllMembers(communityId);
		((VillageCommunityManagerMembersPresenter) mPresenter).loadVillageHead(communityId);

	}

	public void confirmAddAdmin(VillageCommunityMemberBean.DataBean.MemberData data) {
		// Dereferences a static field of another activity, so that field must already be set or
		// this throws NullPointerException; check status 5 blocks the action and shows a toast
		// instead.
		if (VillageCommunityManagerActivity.currentVillageData.getCheckStatus() != 5) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确定将该用户设置为管理员?");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The confirmation is closed before the progress dialog opens; the presenter
					// then receives the member's getId() with flag 1.
					dialog.dismiss();
					showDialog();
					((VillageCommunityManagerMembersPresenter) mPresenter).setCommunityAdmin(communityId, data.getId(), 1);
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			// show() builds and displays the dialog in one call; the returned instance is kept in
			// the field.
			dialog = builder.show();
		} else {
			showToast("村社已撤并，无法进行此操作！");
		}
	}

	/**
	 * Same flow as confirmAddAdmin, but passes 0 instead of 1 to setCommunityAdmin.
	 */
	public void confirmRemoveAdmin(VillageCommunityMemberBean.DataBean.MemberData data) {
		if (VillageCommunityManagerActivity.currentVillageData.getCheckStatus() != 5) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确定取消该用户的管理员权限?");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// After the progress dialog opens, the presenter receives the member's getId()
					// with flag 0.
					showDialog();
					((VillageCommunityManagerMembersPresenter) mPresenter).setCommunityAdmin(communityId, data.getId(), 0);
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialog = builder.show();
		} else {
			showToast("村社已撤并，无法进行此操作！");
		}
	}

	/**
	 * Head entries expose their id as the public field id rather than a getter; otherwise the flow
	 * matches confirmAddAdmin with flag 1.
	 */
	public void confirmAddAdminFromHead(VillageCommunityHeadBean.DataBean data) {
		if (VillageCommunityManagerActivity.currentVillageData.getCheckStatus() != 5) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确定将该用户设置为管理员?");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					showDialog();
					((VillageCommunityManagerMembersPresenter) mPresenter).setCommunityAdmin(communityId, data.id, 1);
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialog = builder.show();
		} else {
			showToast("村社已撤并，无法进行此操作！");
		}

	}

	/**
	 * Unlike the add and remove actions, this opens TransferAuthorityActivity directly, without a
	 * confirmation dialog.
	 */
	public void openTransferAuthority(VillageCommunityMemberBean.DataBean.MemberData data) {
		if (VillageCommunityManagerActivity.currentVillageData.getCheckStatus() != 5) {
			Intent intent = new Intent(this, TransferAuthorityActivity.class);
			intent.putExtra("communityId", communityId);
			// Sends the member's userId here, whereas setCommunityAdmin receives getId().
			intent.putExtra("userId", data.getUserId());
			// The member's current administration value and the caller's static currentIsAdmin
			// flag travel as extras for the next screen.
			intent.putExtra("admin", data.getAdministration());
			intent.putExtra("mygrant", VillageCommunityManagerActivity.currentIsAdmin);
			startActivity(intent);
		} else {
			showToast("村社已撤并，无法进行此操作！");
		}
	}

	/**
	 * Statistics go to the adapter as a single object rather than as a list.
	 */
	public void showStatistics(CommunityStatisticMembersBean.Data data) {
		adapter.bindStatistics(data);
	}
}
