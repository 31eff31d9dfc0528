/*
 * Shows background images in a three-column grid, lets the user pick one and saves it as either a
 * community's cover background or its content background. The 'type' extra (default 1) selects the
 * title, which list ChangeCoverBgPresenter loads and which save call runs; the grid is filled
 * through setBgDatas. A tap marks one item and records its id and image url, and the right title
 * button sends that id. On success the matching method returns the url with a result code from
 * BookPreViewActivity and closes.
 */
package com.jalrevan.wellbeing.newfunction.book;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.OpusItemBgAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryBgBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeCoverBgActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right_topstyle)
    TextView tvRightTopstyle;

    @BindView(R.id.rv_bgs)
    RecyclerView rvBgs;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private OpusItemBgAdapter bookBgAdapter;
    /**
     * -1 means nothing has been picked yet; the save button refuses to send while it holds this
     * value.
     */
    private int mSelectId = -1;
    private int communityId;
    private int mType;
    /**
     * Image url of the picked item, returned to the caller in the 'url' extra.
     */
    private String url;

    @Override
    protected int setupView() {
        return R.layout.activity_changecoverbg;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    //  1 封面背景，2内容背景
    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvBackTopstyle.setVisibility(View.VISIBLE);

        // Missing extras give communityId 0 and type 1.
        communityId = getIntent().getIntExtra("communityId", 0);
        mType = getIntent().getIntExtra("type", 1);

        if (mType == 1) {
            tvTitleTopstyle.setText("设置封面背景");
            ((ChangeCoverBgPresenter) mPresenter).loadHistoryBgs();
        } else {
            tvTitleTopstyle.setText("设置内容背景");
            ((ChangeCoverBgPresenter) mPresenter).loadCommunityHistoryBgs();
        }

        bookBgAdapter = new OpusItemBgAdapter(R.layout.item_opusbg, null);
        rvBgs.setAdapter(bookBgAdapter);
        rvBgs.setLayoutManager(new GridLayoutManager(ChangeCoverBgActivity.this, 3));

        bookBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped one is set, so exactly one item stays
                // marked after each tap.
                for (CommunityHistoryBgBean.DataBean dataBean : bookBgAdapter.getData()) {
                    dataBean.isselect = false;
                }
                bookBgAdapter.getItem(position).isselect = true;
                bookBgAdapter.notifyDataSetChanged();

                // Id and url come from the same item, so the id that is saved and the url that is
                // returned match.
                mSelectId = bookBgAdapter.getItem(position).id;

                url = bookBgAdapter.getItem(position).img;
            }
        });


        tvRightTopstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
// 1 封面背景，2内容背景
                if (mSelectId != -1) {
                    showDialog();
                    // Any type other than 1 goes through setContentBg.
                    if (mType == 1) {
                        ((ChangeCoverBgPresenter) mPresenter).setCoverBg(communityId, mSelectId);
                    } else {
                        ((ChangeCoverBgPresenter) mPresenter).setContentBg(communityId, mSelectId);
                    }
                } else {
                    showToast("未选择背景!");
                }
            }
        });
    }

    protected ChangeCoverBgPresenter createPresenter() {
        return new ChangeCoverBgPresenter();
    }


    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }


    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }


    /**
     * Replaces the whole list, so old selection flags go with the old items; mSelectId and url
     * keep their last values.
     */
    public void setBgDatas(List<CommunityHistoryBgBean.DataBean> datas) {
        bookBgAdapter.setNewData(datas);
        bookBgAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the picked url under RESULT_CODE_OF_CONTENTBG; setCoverBgSuccess below does the same
     * with RESULT_CODE_OF_COVERBG.
     */
    public void setContentBgSuccess() {
        Intent intent = new Intent();
        intent.putExtra("url",url);
        setResult(BookPreViewActivity.RESULT_CODE_OF_CONTENTBG,intent);
        finish();
    }

    public void setCoverBgSuccess() {
        Intent intent = new Intent();
        intent.putExtra("url",url);
        setResult(BookPreViewActivity.RESULT_CODE_OF_COVERBG,intent);
        finish();
    }
}
