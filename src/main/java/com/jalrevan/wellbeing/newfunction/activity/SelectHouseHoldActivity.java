/*
 * Lists the households of the community passed in the Intent when mType is 1, or its scattered
 * owners for any other type, and reloads that list on every resume. Tapping a row opens
 * HouseHoldManagerActivity in mode 1, or VillageRetailInvestorsActivity with type 2 otherwise. The
 * right button reopens this same screen in mode 2. The cancel button is shown only when
 * VillageCommunityManagerActivity.currentIsAdmin is above 1; it asks for confirmation, then calls
 * the presenter's cancelCommunityMember, and onCommunityCancelled toasts and finishes. mType is
 * read again for the title, for each row click and for each showMembers call, so it selects the
 * behaviour across the whole screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.VillageMemberAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean.DataBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.SelectHouseHoldPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectHouseHoldActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_household_members)
    RecyclerView rvHouseholdMembers;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_is_cancle)
    TextView tvIsCancle;

    private VillageMemberAdapter householdAdapter;
    /**
     * Defaults to 0 when the Intent has no "communityId", and that value is still sent to
     * loadMembers.
     */
    private int communityId;
    /**
     * 1 means household mode; any other value, such as the 2 this screen passes to itself, means
     * scattered-owner mode.
     */
    private int mType = 1;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the last confirmation dialog so its buttons can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected int setupView() {
        return R.layout.activity_addhuosehold;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> requestTypes = new ArrayList<>();
        // Reports ADD_HUOSEHOLD as this screen's request type through the base class hook.
        requestTypes.add(RequestType.ADD_HUOSEHOLD);
        return requestTypes;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        // Both extras are read here, before onResume uses communityId to load members.
        communityId = getIntent().getIntExtra("communityId", 0);
        mType = getIntent().getIntExtra("type", 1);
        mLayoutInflater = LayoutInflater.from(this);
        householdAdapter = new VillageMemberAdapter(R.layout.item_addhuose, null);
        rvHouseholdMembers.setAdapter(householdAdapter);
        rvHouseholdMembers.setLayoutManager(new LinearLayoutManager(this));
        householdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Both branches read the tapped row's ids from the adapter, and only mode 1 passes
                // the household id ("houseId").
                if (mType == 1) {
                    DataBean.MemberData item = householdAdapter.getItem(i);
                    //打开户操作界面
                    Intent intent1 = new Intent(SelectHouseHoldActivity.this, HouseHoldManagerActivity.class);
                    intent1.putExtra("communityId", item.getCommunityId());//社区id
                    intent1.putExtra("houseId", item.getId());//户id
                    intent1.putExtra("houseUserId", item.getUserId());//户主id
                    intent1.putExtra("groupNum", item.getGroupNum());//村民小组编号
                    intent1.putExtra("groupTowerNum", item.getGroupTowerNum());//楼栋编号
                    startActivity(intent1);
                } else {
                    DataBean.MemberData item = householdAdapter.getItem(i);
                    //选择楼内独户主
                    Intent intent1 = new Intent(SelectHouseHoldActivity.this, VillageRetailInvestorsActivity.class);
                    intent1.putExtra("communityId", item.getCommunityId());//社区id
                    intent1.putExtra("houseUserId", item.getUserId());//户主id
                    intent1.putExtra("groupNum", item.getGroupNum());//村民小组编号
                    // Type 2 tells the next screen it is choosing a single owner.
                    intent1.putExtra("type", 2);//独户主
                    intent1.putExtra("groupTowerNum", item.getGroupTowerNum());//楼栋编号
                    startActivity(intent1);
                }

            }
        });
        // Only mode 1 shows the "create" right button and the cancel button; in other modes these
        // keep whatever visibility the layout gives them.
        if (mType == 1) {
            tvTitleTopstyle.setText("选择户");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("创建户");
            // Reads a static field of another activity, so the value set there decides whether
            // cancelling is offered here.
            if (VillageCommunityManagerActivity.currentIsAdmin > 1) {
                tvIsCancle.setVisibility(View.VISIBLE);//有权限显示撤销按钮
            } else {
                tvIsCancle.setVisibility(View.GONE);//无权限隐藏撤销按钮
            }
        } else {
            tvTitleTopstyle.setText("选择户主");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume means the list is fetched again whenever the user comes back from a
        // screen this one opened.
        showDialog();
        ((SelectHouseHoldPresenter) mPresenter).loadMembers(communityId);
    }

    protected SelectHouseHoldPresenter createPresenter() {
        return new SelectHouseHoldPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_is_cancle, R.id.tv_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back_topstyle) {
            finish();
        } else if (view.getId() == R.id.tv_is_cancle) {
            showCancelCommunityDialog();
        } else {
            //打开创建户
            Intent intent1 = new Intent(this, SelectHouseHoldActivity.class);
            // Opens a second copy of this screen in mode 2, with the same community, to pick an
            // owner.
            intent1.putExtra("communityId", communityId);
            intent1.putExtra("type", 2);
            startActivity(intent1);
        }
    }

    public void showMembers(VillageCommunityMemberBean bean) {
        // The response is a list of lists, which is flattened first, so [[a, b], [c]] becomes [a,
        // b, c].
        List<List<DataBean>> data = bean.getData();
        List<DataBean> newData = new ArrayList();
        for (List<DataBean> dataBeans : data) {
            newData.addAll(dataBeans);
        }
        // Clearing before adding makes each reload replace the rows instead of appending to the
        // previous ones.
        householdAdapter.getData().clear();
        if (mType == 1) {
            for (DataBean datas : newData) {
                // Each bean contributes its household users in mode 1, or its scattered users in
                // the other branch, in flattened order.
                householdAdapter.addData(datas.getHouseUsers());
            }
        } else {
            for (DataBean datas : newData) {
                householdAdapter.addData(datas.getScatteredUser());
            }
        }
        // A single full refresh after all rows are added.
        householdAdapter.notifyDataSetChanged();
    }

    private void showCancelCommunityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent; the builder supplies the dialog window.
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_cancle_community, null);//根布局
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_dialog_cancle_cancle_community);
        TextView tv_sumit = (TextView) dialogView.findViewById(R.id.tv_dialog_confirm_cancle_community);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dialog buttons share one listener, and the view id tells confirm apart from
                // cancel.
                if (v.getId() == R.id.tv_dialog_confirm_cancle_community) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The dialog is dismissed first, then showDialog runs and the presenter is
                    // asked to cancel this community for the current id.
                    showDialog();
                    ((SelectHouseHoldPresenter) mPresenter).cancelCommunityMember(communityId, getID());
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        };
        tv_cancel.setOnClickListener(listener);
        tv_sumit.setOnClickListener(listener);
        builder.setView(dialogView);
        // builder.show() returns the dialog it shows, which is kept so the listener above can
        // dismiss it.
        dialog = builder.show();
    }

    public void onCommunityCancelled() {
        // Closes this screen once the cancellation result arrives.
        showToast("村社已撤并！");
        finish();
    }
}
