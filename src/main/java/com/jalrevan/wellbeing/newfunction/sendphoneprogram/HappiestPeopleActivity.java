/*
 * Shows a happiest-people activity: three rule texts from the intent, the registered user count, a
 * ranking list and the user's own rank. initView binds the views, fills the rules and asks the
 * presenter for the ranking and the user-count records. The presenter answers through setNumber,
 * showUserRanking, showHappiestList and showRegisterRecord. onViewClicked opens the invite screen
 * or the winners list for the same activity.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.HappiestPeopleAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HappiestPeopleBean;
import com.jalrevan.wellbeing.newfunction.bean.RegisterUserNumReachRecordBean;
import com.jalrevan.wellbeing.newfunction.presenter.HappiestPeoplePresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 最开心的人：活动规则、注册人数、开心值排行和自己的名次；可邀请好友、查看获奖名单
 */
public class HappiestPeopleActivity extends BaseActivity {
    TextView tvRegisteredPeoplenumber;
    TextView tvInvationFriend;
    RecyclerView rvHappiestList;
    TextView tvCatPrizeList;
    TextView tvHappiestPeopleRanking;
    ImageView tvHappiestPeopleHead;
    TextView tvHappiestPeopleName;
    TextView tvHappiestPeopleHappinessvalue;
    TextView tvRuleContent;
    TextView tvRuleContent2;
    TextView tvRuleContent3;
    TextView tvDistinationContent;

    /**
     * Taken from the intent extra activityId, or 0 if absent; it is sent with both loads and
     * passed on to the winners list.
     */
    private int activityId;

    @Override
    protected BasePresenter bindPresenter() {
        return new HappiestPeoplePresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_happiest_people;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used in initView.
        ButterKnife.bind(this);
        activityId = getIntent().getIntExtra("activityId", 0);
        tvRuleContent.setText(getIntent().getStringExtra("content1"));
        tvRuleContent2.setText(getIntent().getStringExtra("content2"));
        tvRuleContent3.setText(getIntent().getStringExtra("content3"));
        rvHappiestList.setLayoutManager(new LinearLayoutManager(this));
        // One loading dialog is shown for both requests below.
        showDialog();
        ((HappiestPeoplePresenter) mPresenter).loadHappiestPeople(getID(), activityId);
        ((HappiestPeoplePresenter) mPresenter).loadUserNumRecord(activityId);
    }

    public void onViewClicked(View view) {
        // Ids other than the two cases fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_invation_friend:
                startActivity(new Intent(this, HappiestShareActivity.class));
                break;
            case R.id.tv_cat_prize_list:
                Intent intent = new Intent(this, ListOfWinnersHappiestPepleActivity.class);
                intent.putExtra("activityId", activityId);
                startActivity(intent);
                break;
        }
    }

    public void setNumber(int sumUserNum) {
        tvRegisteredPeoplenumber.setText(String.valueOf(sumUserNum));
    }

    public void showUserRanking(HappiestPeopleBean.Data.UserRanking ranking) {
        // A null ranking leaves the previous rank, name, value and avatar on screen.
        if (ranking == null) {
            return;
        }
        tvHappiestPeopleRanking.setText(String.valueOf(ranking.getRanking()));
        tvHappiestPeopleName.setText(ranking.getUserName());
        tvHappiestPeopleHappinessvalue.setText(String.valueOf(ranking.getHappinessNum()));
        GlideImageLoader.loadAvatar(this, ranking.getUserPhoto(), tvHappiestPeopleHead, 30, 30);
    }

    public void showHappiestList(List<HappiestPeopleBean.Data.ListData> list) {
        // A new adapter replaces the old one on every call instead of updating its data.
        rvHappiestList.setAdapter(new HappiestPeopleAdapter(R.layout.item_happiestpeople_gift, list));
    }

    /**
     * 注册人数达到的记录，最新的一条显示在目标说明里
     */
    public void showRegisterRecord(List<RegisterUserNumReachRecordBean.DataBean> records) {
        // Null or empty records leave the target text unchanged. Otherwise only the last element
        // is shown, as its ctime and userNum joined by a space; with three records, for example,
        // that is the one at index 2.
        if (records != null && records.size() > 0) {
            RegisterUserNumReachRecordBean.DataBean last = records.get(records.size() - 1);
            tvDistinationContent.setText(last.getCtime() + " " + last.getUserNum());
        }
    }
}
