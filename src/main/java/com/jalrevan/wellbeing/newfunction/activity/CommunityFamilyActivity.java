/*
 * Shows the family list of one community in a RecyclerView. CommunityFamilyPresenter loads it for
 * the int "communityId" extra, sent as a string and "0" when absent, and a tap opens
 * CommunityFamilyDetailInfoActivity with type 3 and the tapped row. Pull-to-refresh sends the same
 * request again, and load-more ends at once because the whole list comes from one request.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.FamilyHistoryAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.presenter.CommunityFamilyPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityFamilyActivity extends BaseActivity{
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_community_family)
    RecyclerView rvCommunityFamily;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    private FamilyHistoryAdapter familyAdapter;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社家族");

        // The adapter starts with null data; showFamilyList fills it when the presenter's result
        // arrives.
        familyAdapter = new FamilyHistoryAdapter(R.layout.item_communityfamily,null);
        rvCommunityFamily.setAdapter(familyAdapter);
        rvCommunityFamily.setLayoutManager(new LinearLayoutManager(this));

        // The dialog is shown only before the first load; refresh relies on the swipe animation
        // instead.
        showDialog();
        ((CommunityFamilyPresenter) mPresenter).loadFamilyHistory(String.valueOf(getIntent().getIntExtra("communityId",0)));

        familyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent detailIntent = new Intent(CommunityFamilyActivity.this, CommunityFamilyDetailInfoActivity.class);
                detailIntent.putExtra("type",3);
                detailIntent.putExtra("familyInfo",(Serializable)familyAdapter.getItem(position));
                startActivity(detailIntent);
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CommunityFamilyPresenter) mPresenter).loadFamilyHistory(String.valueOf(getIntent().getIntExtra("communityId",0)));
            }
        });

        // A load-more request is answered with loadMoreEnd at once, so the footer shows no more
        // rows and no second page is fetched.
        familyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                familyAdapter.loadMoreEnd();
            }
        },rvCommunityFamily);
    }



    protected CommunityFamilyPresenter createPresenter() {
        return new CommunityFamilyPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_communityfamily;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {finish();
    }

    /**
     * Each result replaces every row, for both the first load and a refresh.
     */
    public void showFamilyList(List<HistoryDetailsByCatalogOfFamilyBean.DataBean> data){
        familyAdapter.setNewData(data);
        familyAdapter.notifyDataSetChanged();
    }


    public void setRefreshing(boolean isRefreshing) {
        if (swiperefresh != null) {
            if (isRefreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
        // Both starting and stopping the refresh also end load-more, which keeps the footer in its
        // no-more state after every load.
        familyAdapter.loadMoreEnd();
    }

}
