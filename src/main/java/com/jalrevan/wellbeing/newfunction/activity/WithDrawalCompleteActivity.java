/*
 * Shows the result screen that follows a withdrawal submission, titled in initView with the back
 * arrow made visible. Both the back arrow and the confirm button close the screen. Confirm first
 * shows a toast asking the user to wait for processing. The screen keeps no state and takes no
 * extras.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.WithDrawalCompletePresenter;

import java.util.ArrayList;

public class WithDrawalCompleteActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.top_tv_me)
    TextView topTvMe;
    @BindView(R.id.top_tv_family)
    TextView topTvFamily;
    @BindView(R.id.tv_title_topstyle1)
    LinearLayout tvTitleTopstyle1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.tvright1)
    ImageView tvright1;
    @BindView(R.id.confirm_withdrawal)
    Button confirmWithdrawal;

    @Override
    protected int setupView() {
        return R.layout.activity_withdrawalcomplete;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("提现结果");
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    protected WithDrawalCompletePresenter newPresenter() {
        return new WithDrawalCompletePresenter();
    }

    @OnClick({R.id.confirm_withdrawal, R.id.tv_back_topstyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_withdrawal:
                // The toast is shown before finish so the message stays visible as the screen
                // closes.
                showToast("请耐心等待处理！");
                finish();
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
        }
    }
}
