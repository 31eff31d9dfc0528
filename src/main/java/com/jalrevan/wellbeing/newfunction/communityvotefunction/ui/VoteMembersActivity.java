/*
 * Shows vote statistics for one voting position as two five-column grids: members who gave up and
 * members who voted. initView reads the position id, voted count and type name from the launching
 * Intent, binds the views and writes the header texts. It then builds both grids and asks the
 * presenter to load the position's members. setVoteData replaces both grids' contents with one
 * loaded result. The two "more" links open VoteMembersDetailOfStateActivity with the same position
 * id and a status of 0 for gave up or 1 for voted.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VoteMemberAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter.VoteMembersPresenter;

import java.util.ArrayList;

/**
 * 投票界面
 */

public class VoteMembersActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initView fills these fields, so they are null until then.
     */
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_position_type_name)
    TextView tvPositionTypeName;
    @BindView(R.id.tv_position_type_total_people)
    TextView tvPositionTypeTotalPeople;
    @BindView(R.id.tv_position_type_vote_people)
    TextView tvPositionTypeVotePeople;
    @BindView(R.id.rv_position_type_voted)
    RecyclerView rvPositionTypeVoted;
    @BindView(R.id.tv_position_type_voted_cat_more)
    TextView tvPositionTypeVotedCatMore;
    @BindView(R.id.tv_position_type_give_up_people)
    TextView tvPositionTypeGiveUpPeople;
    @BindView(R.id.rv_position_type_give_up)
    RecyclerView rvPositionTypeGiveUp;
    @BindView(R.id.tv_position_type_give_up_cat_more)
    TextView tvPositionTypeGiveUpCatMore;
    /**
     * Adapter for the gave-up grid. setupRecyclerViews creates it and setVoteData refreshes it.
     */
    private VoteMemberAdapter giveUpAdapter;
    private VoteMemberAdapter votedAdapter;
    /**
     * Position whose members are shown. It comes from the "votePositionId" extra, is 0 when
     * absent, and is passed both to the presenter and to the detail screens.
     */
    private int votePositionId;

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns a new VoteMembersPresenter. The cast in setupRecyclerViews assumes mPresenter
        // holds this type.
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_vote_members;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("投票统计");
        votePositionId = getIntent().getIntExtra("votePositionId", 0);
        int votedPeople = getIntent().getIntExtra("votedPeople", 0);
        String votedTypeName = getIntent().getStringExtra("votedTypeName");
        // A votedPeople extra of 12 shows "12人已投". A missing extra shows 0.
        tvPositionTypeTotalPeople.setText(votedPeople+"人已投");
        // A missing votedTypeName extra gives null, which string concatenation renders as the text
        // "null".
        tvPositionTypeName.setText(votedTypeName+"投票");
        setupRecyclerViews();
    }

    /**
     * Both grids start with no data and five columns. The load request is sent only after both
     * adapters exist, so setVoteData has adapters to fill.
     */
    private void setupRecyclerViews() {
        //放弃投票
        giveUpAdapter = new VoteMemberAdapter(R.layout.item_member_info, null);
        rvPositionTypeGiveUp.setAdapter(giveUpAdapter);
        rvPositionTypeGiveUp.setLayoutManager(new GridLayoutManager(this, 5));
        //已投票
        votedAdapter = new VoteMemberAdapter(R.layout.item_member_info, null);
        rvPositionTypeVoted.setAdapter(votedAdapter);
        rvPositionTypeVoted.setLayoutManager(new GridLayoutManager(this, 5));
        ((VoteMembersPresenter) mPresenter).loadVoteMembers(votePositionId);
    }

    protected VoteMembersPresenter createPresenter() {
        return new VoteMembersPresenter();
    }

    /**
     * One handler serves the three clickable views and tells them apart by view id.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.tv_position_type_give_up_cat_more, R.id.tv_position_type_voted_cat_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:  //返回
                finish();
                break;
            case R.id.tv_position_type_give_up_cat_more:  //放弃人数
                Intent giveUpIntent = new Intent(this, VoteMembersDetailOfStateActivity.class);
                // Status 0 asks the detail screen for members who gave up. The voted branch below
                // sends 1.
                giveUpIntent.putExtra("status", 0);
                giveUpIntent.putExtra("votePositionId", votePositionId);
                startActivity(giveUpIntent);
                break;
            case R.id.tv_position_type_voted_cat_more:  //已投票人数
                Intent voteIntent = new Intent(this, VoteMembersDetailOfStateActivity.class);
                voteIntent.putExtra("status", 1);
                voteIntent.putExtra("votePositionId", votePositionId);
                startActivity(voteIntent);
                break;
        }
    }

    /**
     * Replaces the whole contents of each grid: waiver users go to the gave-up grid and normal
     * vote users to the voted grid. It relies on initView having created both adapters.
     */
    public void setVoteData(VoteMembersBean.DataBean data) {
        giveUpAdapter.setNewData(data.getWaiverUser());
        votedAdapter.setNewData(data.getNormalVoteUser());
    }
}
