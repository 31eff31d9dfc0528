/*
 * Screen where the user picks one household from a list and applies to join it. initView reads
 * communityId, type, huoseId and groupNum (plus groupTowerNum for type 2) from the starting
 * intent. It then asks AddHouseHoldPresenter to load the households (type 1) or to search them
 * (type 2). showHouseholds and refreshHouseholds replace the list contents. Tapping a row makes it
 * the only selected item and records its communityId and userId. The right-hand button then sends
 * the join request built from those fields.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.HouseholdSelectAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.AddHouseHoldPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 添加户的界面
 */
public class AddHouseHoldActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_household_members)
    RecyclerView rvHouseholdMembers;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * 楼栋名
     */
    private String groupTowerNum="";
    /**
     * Read from the "huoseId" extra with default 0 and passed unchanged into joinHouseHold.
     */
    private int houseId;
    /**
     * Starts as the intent's value, but a tapped row overwrites it, so the join request uses the
     * selected item's community.
     */
    private int communityId;
    /**
     * 楼栋ID
     */
    private int groupNum;
    private HouseholdSelectAdapter adapter;

    /**
     * 0 means no row has been tapped yet. onViewClicked refuses to submit while it is still 0.
     */
    private int userId;     // 申请用户户的Id

    /**
     * 1 loads households and 2 searches them. Any other value leaves the list empty.
     */
    private int mType;


    @Override
    protected BasePresenter bindPresenter() {
        // mPresenter is cast to AddHouseHoldPresenter in this class, so any override of
        // newPresenter must return that type.
        return newPresenter();
    }


    @Override
    protected int setupView() {
        return R.layout.activity_addhuosehold;
    }



    protected AddHouseHoldPresenter newPresenter() {
        return  new AddHouseHoldPresenter();
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is used, because the fields are null until binding.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("加入户");
        tvRight.setText("申请加入");
        tvRight.setVisibility(View.VISIBLE);
        // Starts with no data. The list stays empty until showHouseholds or refreshHouseholds
        // supplies items.
        adapter = new HouseholdSelectAdapter(R.layout.item_addhuose,null);
        rvHouseholdMembers.setAdapter(adapter);
        rvHouseholdMembers.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so exactly one item is selected afterwards. The outer
                // adapter field is used because the parameter shadows it.
                for (HouseHoldBean.DataBean datum : AddHouseHoldActivity.this.adapter.getData()) {
                    datum.isselect = false;
                }
                HouseHoldBean.DataBean item = AddHouseHoldActivity.this.adapter.getItem(position);
                item.isselect = true;
                AddHouseHoldActivity.this.adapter.notifyDataSetChanged();
                communityId = item.communityId;
                userId = item.userId;
            }
        });
        // 必传参数小区id 楼栋id houseId
        communityId = getIntent().getIntExtra("communityId",0);
        // A missing "type" extra defaults to 1, so the load path runs.
        mType = getIntent().getIntExtra("type",1);
        houseId = getIntent().getIntExtra("huoseId",0);
        if (mType==1){
            groupNum = getIntent().getIntExtra("groupNum",0);
            ((AddHouseHoldPresenter)mPresenter).loadHouseHold("",communityId,groupNum,1);
        }else if(mType==2){
            // getStringExtra returns null if the extra is absent, which replaces the "" default.
            groupTowerNum = getIntent().getStringExtra("groupTowerNum");
            groupNum = getIntent().getIntExtra("groupNum",0);
            ((AddHouseHoldPresenter)mPresenter).searchHouseHold(groupTowerNum,communityId,groupNum,2);

        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(RequestType.ADD_HUOSEHOLD);
        return objects;
    }





    @OnClick({R.id.tv_right, R.id.tv_back_topstyle})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.tv_right){
            // Guards against submitting with no selection, since userId is set only by the item
            // click listener.
            if (userId==0){
                showToast("未选择要加入的用户！");
                return ;
            }
            // The dialog is shown before the request starts, so the presenter side is left to
            // dismiss it.
            showDialog();
            ((AddHouseHoldPresenter)mPresenter).joinHouseHold(communityId,groupNum,2,getID(),groupTowerNum,houseId,userId);
        }else{
            // Only tv_right and tv_back_topstyle are bound to this handler, so this branch is the
            // back button.
            finish();
        }
    }






    public void finishActivity() {
        finish();
    }

    public void showHouseholds(List<HouseHoldBean.DataBean> data) {
        // setNewData replaces the adapter's whole list, and any previous selection flags are
        // dropped with the old items.
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    public void refreshHouseholds(List<HouseHoldBean.DataBean> data) {
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    public void onHouseholdsEmpty() {

    }
}
