/*
 * Shows a coin campaign screen. On start it binds views and builds the list adapter. It hides the
 * exchange button when the launching intent carries state 1, then asks FuluCoinProgramPresenter to
 * load history for getID() and the intent's activityId. showActivityData puts the campaign text on
 * screen. When records exist, it also hides the empty view, refills the list the adapter was built
 * over and starts the auto-scrolling list. The back view closes the screen, and the exchange
 * button opens ExChangeActivity with isProgram set to true.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.HistoryRecordAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.FuluCoinHistoryBean;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;
import com.jalrevan.wellbeing.newfunction.presenter.FuluCoinProgramPresenter;

import java.util.ArrayList;
import java.util.List;

public class FuluCoinProgramActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.history_fulubi)
    AutoPollRecyclerView historyFulubi;
    @BindView(R.id.to_exchange)
    ImageButton toExchange;
    @BindView(R.id.fulubi_programbg)
    ImageView fulubiProgrambg;
    @BindView(R.id.mot_data)
    TextView motData;
    @BindView(R.id.tv_activity_content)
    TextView tvActivityContent;

    /**
     * Built once in initAdapter over historyList, and refreshed by showActivityData.
     */
    private HistoryRecordAdapter adapter;
    /**
     * Refilled in place by showActivityData and never reassigned, so the list object handed to the
     * adapter stays the same.
     */
    private List<FuluCoinHistoryBean.DataBean.GiveCoinRecordListBean> historyList = new ArrayList<>();

    @Override
    protected int setupView() {
        return R.layout.activity_program_fulubi;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    protected FuluCoinProgramPresenter createPresenter() {
        return new FuluCoinProgramPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The empty-data view starts visible and is hidden only when showActivityData receives at
        // least one record, so it stays up if the load returns none.
        motData.setVisibility(View.VISIBLE);
        // Runs before the load request so the adapter exists when showActivityData calls
        // notifyDataSetChanged on it.
        initAdapter();
        // A missing state extra defaults to 2, which keeps the button shown; only an explicit 1
        // hides it. The load that follows sends a missing activityId as the string "-1".
        if (getIntent().getIntExtra("state",2)==1){
            toExchange.setVisibility(View.GONE);
        }
        ((FuluCoinProgramPresenter) mPresenter).loadFuluCoinHistory(getID() + "",getIntent().getIntExtra("activityId",-1)+"");
    }

    @OnClick({R.id.back, R.id.to_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.to_exchange:
                final Intent intent = new Intent(FuluCoinProgramActivity.this, ExChangeActivity.class);
                intent.putExtra("isProgram",true);
                startActivity(intent);
                break;
        }
    }

    public void initAdapter() {
        //初始化适配器
        adapter = new HistoryRecordAdapter<>(historyList, 2);
        historyFulubi.setAdapter(adapter);
        historyFulubi.setLayoutManager(new LinearLayoutManager(this));
    }

    public void showActivityData(FuluCoinHistoryBean.DataBean data) {
        tvActivityContent.setText(data.giveCoin.activityContent);
        // A null or empty record list leaves the old rows, the empty view and the scrolling as
        // they were; only the content text is updated.
        if (data.giveCoinRecordList != null && data.giveCoinRecordList.size() > 0) {
            motData.setVisibility(View.GONE);
            historyList.clear();
            historyList.addAll(data.giveCoinRecordList);
            adapter.notifyDataSetChanged();
            //开始滚动
            historyFulubi.start();
        }
    }
}
