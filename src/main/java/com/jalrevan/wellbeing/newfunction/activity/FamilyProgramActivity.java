/*
 * Lists family activities in a pull-to-refresh RecyclerView and opens other screens from the
 * header and from buttons inside each row. Loading goes through the FamilyProgramPresenter held in
 * mPresenter: onResume and every swipe call loadUserProgram with getID(), getSelectjiazuID() and
 * 3. So the list is requested again whenever the screen returns to the foreground, for example
 * after coming back from the create screen. Results come in through the public showPrograms and
 * setRefreshing, which nothing in this class calls, and both rely on the views and adapter set up
 * in initView.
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
import com.jalrevan.wellbeing.newfunction.adapter.ProgramAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.presenter.FamilyProgramPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class FamilyProgramActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_familypragramlist)
    RecyclerView rvFamilypragramlist;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    private ProgramAdapter adapter;
    /**
     * Empty list the adapter starts with; showPrograms gives the adapter a different list through
     * setNewData, so loaded rows do not end up in this field.
     */
    private List<UserProgramBean.DataBean> programs=new ArrayList<>();

    @Override
    protected int setupView() {
        return R.layout.activity_familyprogram;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    /**
     * Protected factory behind bindPresenter; the casts of mPresenter to FamilyProgramPresenter
     * below assume mPresenter is the object returned here.
     */
    protected FamilyProgramPresenter newPresenter() {
        return new FamilyProgramPresenter();
    }

    @Override
    protected void initView() {
        // Must come first: every @BindView field stays null until this call, which also attaches
        // onViewClicked to the header views.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("家族活动");
        tvRight.setText("创建活动");
        // Built over the empty programs list, so the RecyclerView shows nothing until showPrograms
        // supplies data.
        adapter = new ProgramAdapter(R.layout.item_familyorselfprogram, programs, this, 1);
        rvFamilypragramlist.setAdapter(adapter);
        rvFamilypragramlist.setLayoutManager(new LinearLayoutManager(this));
        // A manual pull sends the same request as onResume; stopping the spinner is left to
        // setRefreshing(false).
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((FamilyProgramPresenter) mPresenter).loadUserProgram(getID(), getSelectjiazuID(), 3);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each check compares against a different view ID, so one tap opens at most one
                // screen; every branch passes actId, familyId and actUserId from the tapped row,
                // and only this envelope branch leaves out isJoin.
                if (view.getId() == R.id.tv_handout_envelope) {
                    Intent handoutIntent = new Intent(FamilyProgramActivity.this, HandOutRedEnvelopeActivity.class);
                    handoutIntent.putExtra("actId", FamilyProgramActivity.this.adapter.getItem(position).id);
                    handoutIntent.putExtra("familyId", FamilyProgramActivity.this.adapter.getItem(position).jiaZuId);
                    handoutIntent.putExtra("actUserId", FamilyProgramActivity.this.adapter.getItem(position).userId);
                    startActivity(handoutIntent);
                }

                if (view.getId() == R.id.tv_send_gift) {
                    Intent giftIntent = new Intent(FamilyProgramActivity.this, SendGiftActivity.class);
                    giftIntent.putExtra("actId", FamilyProgramActivity.this.adapter.getItem(position).id);
                    giftIntent.putExtra("familyId", FamilyProgramActivity.this.adapter.getItem(position).jiaZuId);
                    giftIntent.putExtra("actUserId", FamilyProgramActivity.this.adapter.getItem(position).userId);
                    giftIntent.putExtra("isJoin",FamilyProgramActivity.this.adapter.getItem(position).isjoin);
                    startActivity(giftIntent);
                }

                // The tv_singin button opens the detail screen, with the same four extras as the
                // gift branch.
                if (view.getId() == R.id.tv_singin) {
                    Intent detailIntent = new Intent(FamilyProgramActivity.this, ProgramDetailInfoActivity.class);
                    detailIntent.putExtra("actId", FamilyProgramActivity.this.adapter.getItem(position).id);
                    detailIntent.putExtra("familyId", FamilyProgramActivity.this.adapter.getItem(position).jiaZuId);
                    detailIntent.putExtra("actUserId",FamilyProgramActivity.this.adapter.getItem(position).userId);
                    detailIntent.putExtra("isJoin",FamilyProgramActivity.this.adapter.getItem(position).isjoin);
                    startActivity(detailIntent);
                }
            }
        });
    }

    /**
     * The create screen starts without extras; the list reloads on return because onResume runs
     * again.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                Intent intent=new Intent(this,CreatProgramActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the first start too, so initView does no separate initial load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((FamilyProgramPresenter) mPresenter).loadUserProgram(getID(), getSelectjiazuID(), 3);
    }

    /**
     * Replaces every row with programs.data; the parameter shadows the programs field, which stays
     * unchanged.
     */
    public void showPrograms(UserProgramBean programs) {
        adapter.setNewData(programs.data);
        adapter.notifyDataSetChanged();

    }

    /**
     * The null check covers calls made while swiperefresh is unbound, before ButterKnife.bind or
     * after unbinding; starting goes through RefreshUtils, stopping calls setRefreshing(false)
     * directly.
     */
    public void setRefreshing(boolean isRefresh) {
        if (swiperefresh != null) {
            if (isRefresh) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }
}
