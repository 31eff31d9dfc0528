/*
 * Shows a joined-result screen with a five-second countdown, then opens CommunityPartnerActivity
 * and closes itself. A Handler runs the countdown by re-posting message 1 once a second. onResume
 * starts the ticks and onPause removes pending ones, so the count pauses while the screen is
 * hidden and resumes from the remaining value. The back view closes the screen without opening the
 * next one.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.util.ArrayList;

public class CommunityPartnerJoinedTipsActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_time_counter)
    TextView tvTimeCounter;
    /**
     * Decremented after each display, so the label shows 5, 4, 3, 2, 1 and the switch happens on
     * the tick that finds 0, about six seconds after onResume.
     */
    private int countdownSeconds = 5;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (countdownSeconds > 0) {
                    tvTimeCounter.setText(countdownSeconds-- + "S后自动跳转");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // Finishing right after starting the next screen takes this one off the back
                    // stack.
                    startActivity(new Intent(CommunityPartnerJoinedTipsActivity.this, CommunityPartnerActivity.class));
                    CommunityPartnerJoinedTipsActivity.this.finish();
                }
            }
        }
    };

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("成为合伙人结果");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing pending ticks here keeps a later onResume from starting a second chain, which
        // would make the count drop twice a second.
        mHandler.removeMessages(1);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_community_partner_joined_tips;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }
}
