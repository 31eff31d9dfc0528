/*
 * Lets the user pick one background image from a three-column grid and apply it as either the
 * cover or the content background of the selected family book. The "type" intent extra fixes the
 * mode once, and that mode decides both which list the presenter loads and which set request the
 * right-hand title button sends. Tapping a cell records its id and image url in activity state.
 * When the presenter reports a successful set request, the activity returns that url to its caller
 * with a mode-specific result code and closes.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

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
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryBgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 设置背景
 */
public class ChangeCoverBgActivity extends BaseActivity<ChangeCoverBgPresenter> {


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
     * Holds -1 until a cell has been tapped; the right-hand button tests for this value to decide
     * between sending a request and showing a toast.
     */
    private int mSelectId = -1;
    /**
     * Image url of the most recently tapped cell; it is returned to the caller as the "url" extra
     * after a successful set request.
     */
    private String url;
    /**
     * A value of 1 selects cover mode and any other value selects content mode; it is read once in
     * initView and used again when the request is sent.
     */
    private int mType;

    @Override
    protected void initView() {

        ButterKnife.bind(this);

        tvBackTopstyle.setVisibility(View.VISIBLE);
        // A missing extra defaults to 1, so the screen opens in cover mode.
        mType=getIntent().getIntExtra("type",1);
        if(mType==1){
            tvTitleTopstyle.setText("设置封面背景");
            // The list request is started before the adapter exists, but the model delivers
            // results on the main thread, so setBgDatas cannot run until initView has returned and
            // the adapter has been assigned.
            mPresenter.selectAllJiazuPedigreeCoverBackground();
        }else{
            tvTitleTopstyle.setText("设置内容背景");
            mPresenter.selectAllJiazuPedigreeContentBackground();
        }
        // The adapter starts with no data and is filled only when setBgDatas is called.
        bookBgAdapter=new OpusItemBgAdapter(R.layout.item_opusbg,null);
        rvBgs.setAdapter(bookBgAdapter);
        rvBgs.setLayoutManager(new GridLayoutManager(this,3));
        bookBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps exactly one item selected; notifyDataSetChanged
                // then redraws all cells, so the previously highlighted cell loses its highlight
                // as well.
                for (CommunityHistoryBgBean.DataBean datum : bookBgAdapter.getData()) {
                    datum.isselect=false;
                }
                bookBgAdapter.getItem(position).isselect=true;
                bookBgAdapter.notifyDataSetChanged();
                mSelectId=bookBgAdapter.getItem(position).id;
                url=bookBgAdapter.getItem(position).img;
            }
        });

        tvRightTopstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping a cell with id 7 in cover mode shows the progress dialog
                // and sends a cover request with groundId 7; pressing the button before any tap
                // only shows the toast.
                if(mSelectId!=-1){
                    showDialog();
                    if(mType==1){
                        mPresenter.setJiazuPedigreeCoverBackGround(getSelectjiazuID(),mSelectId);
                    }else{
                        mPresenter.setJiazuPedigreeContentBackGround(getSelectjiazuID(),mSelectId);
                    }
                }else{
                    showToast("未选择背景!");
                }
            }
        });


    }



    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_changecoverbg;
    }


    @Override
    protected ChangeCoverBgPresenter bindPresenter() {
        return new ChangeCoverBgPresenter();
    }


    public void setBgDatas(List<CommunityHistoryBgBean.DataBean> datas){
        // Replaces the whole list, and each cell's highlight comes from the new beans; mSelectId
        // and url keep whatever was last tapped.
        bookBgAdapter.setNewData(datas);
        bookBgAdapter.notifyDataSetChanged();
    }


    /**
     * Called by the presenter after the server accepts the content background; the caller tells
     * this result apart from a cover result by its result code.
     */
    public void setContentBgSuccess() {
        Intent intent=new Intent();
        intent.putExtra("url",url);
        setResult(FamilyBookPreViewActivity.RESULT_CODE_OF_CONTENTBG,intent);
        finish();
    }

    /**
     * Called for a successful cover request; it sends back the same "url" extra under the cover
     * result code.
     */
    public void setCoverBgSuccess() {
        Intent intent=new Intent();
        intent.putExtra("url",url);
        setResult(FamilyBookPreViewActivity.RESULT_CODE_OF_COVERBG,intent);
        finish();
    }
}
