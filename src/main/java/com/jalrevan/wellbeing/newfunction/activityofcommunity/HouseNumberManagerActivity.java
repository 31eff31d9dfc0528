/*
 * Lists the households of one village community, showing the householder's name and house number,
 * and lets the user change a number through a dialog. The community comes from the "villageData"
 * extra, and its id drives each load. The presenter answers loadCommunityMembers with showMembers,
 * which flattens every group's households into one list, and answers updateHouseNumber with
 * updateSuccess, which reloads. A checkStatus of 5 blocks all edits.
 */
package com.jalrevan.wellbeing.newfunction.activityofcommunity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.HouseNumberManagerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 门牌号管理：列出村社各户（户主姓名与门牌号），点击一户修改其门牌号
 */
public class HouseNumberManagerActivity extends BaseActivity {

    private BaseQuickAdapter<VillageCommunityMemberBean.DataBean.MemberData, BaseViewHolder> adapter;
    private VillageCommunityBean.DataBean.VillageDataBean villageData;
    private int checkStatus;

    @Override
    protected BasePresenter bindPresenter() {
        return new HouseNumberManagerPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_house_number_manager;
    }

    @Override
    protected void initView() {
        TextView tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("门牌号管理");
        // villageData must be present, because initView reads its id at the end.
        villageData = (VillageCommunityBean.DataBean.VillageDataBean) getIntent().getSerializableExtra("villageData");
        checkStatus = getIntent().getIntExtra("checkStatus", 0);
        // The adapter starts empty. A null house number is shown as a blank.
        adapter = new BaseQuickAdapter<VillageCommunityMemberBean.DataBean.MemberData, BaseViewHolder>(R.layout.item_house_number, null) {
            @Override
            protected void convert(BaseViewHolder helper, VillageCommunityMemberBean.DataBean.MemberData item) {
                helper.setText(R.id.tv_house_name, item.getRealName());
                helper.setText(R.id.tv_house_number, item.getHouseNum() == null ? "" : item.getHouseNum());
            }
        };
        RecyclerView rvHouses = (RecyclerView) findViewById(R.id.rv_house_number);
        rvHouses.setAdapter(adapter);
        rvHouses.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Status 5 stops the edit dialog from opening; the toast tells the user the
                // community has been merged.
                if (checkStatus == 5) {
                    showToast("此村社已撤并！");
                    return;
                }
                // The row is read from the adapter when it is clicked.
                showEditDialog(adapter.getItem(position));
            }
        });
        ((HouseNumberManagerPresenter) mPresenter).loadCommunityMembers(villageData.getId());
    }

    private void showEditDialog(final VillageCommunityMemberBean.DataBean.MemberData house) {
        final EditText etHouseNum = new EditText(this);
        // The current number pre-fills the box; a null number gives an empty box.
        etHouseNum.setText(house.getHouseNum());
        new AlertDialog.Builder(this)
                .setTitle(house.getRealName() + "户门牌号")
                .setView(etHouseNum)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Surrounding spaces are trimmed before the check, so a box holding only
                        // spaces counts as empty and nothing is sent.
                        String houseNum = etHouseNum.getText().toString().trim();
                        if (houseNum.equals("")) {
                            showToast("请输入门牌号！");
                            return;
                        }
                        showDialog();
                        ((HouseNumberManagerPresenter) mPresenter).updateHouseNumber(house.getHouseId(), houseNum);
                    }
                })
                .show();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Both the update and the member-list request types are listed.
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(RequestType.UPDATE_HOUSE_NUMBER);
        objects.add(RequestType.GET_VILLAGE_ALLMEMBERS);
        return objects;
    }

    /**
     * One row per household, the scattered users of each group left out.
     */
    public void showMembers(List<VillageCommunityMemberBean.DataBean> groups) {
        List<VillageCommunityMemberBean.DataBean.MemberData> houses = new ArrayList<>();
        for (VillageCommunityMemberBean.DataBean group : groups) {
            if (group.getHouseUsers() != null) {
                // A group with a null household list adds no rows. Households keep the order of
                // their groups.
                houses.addAll(group.getHouseUsers());
            }
        }
        adapter.setNewData(houses);
    }

    public void updateSuccess() {
        showToast("修改成功！");
        ((HouseNumberManagerPresenter) mPresenter).loadCommunityMembers(villageData.getId());
    }
}
