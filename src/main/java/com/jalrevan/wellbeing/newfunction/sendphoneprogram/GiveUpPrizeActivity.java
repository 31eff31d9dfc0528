/*
 * Shows one prize the user gave up: its name, its picture, and a sentence built from the prize's
 * time, activity and name. All of these come from the Serializable prizeBean extra.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;
import com.jalrevan.wellbeing.utils.ImageLoadUtil;

import java.util.ArrayList;

/**
 * 已放弃领取的奖品（我的奖品里 isget 为 2 的一条）
 */
public class GiveUpPrizeActivity extends BaseActivity {

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is bound, because the screen sends no request.
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_give_up_prize;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The screen expects a prizeBean extra; nothing here handles its absence.
        UserPrizeBean.DataBean prize = (UserPrizeBean.DataBean) getIntent().getSerializableExtra("prizeBean");
        ((TextView) findViewById(R.id.tv_prize_name)).setText(prize.getGiftName());
        ((TextView) findViewById(R.id.tv_prize_info)).setText(prize.getUtime().split(" ")[0] + "在" + "\""
                + prize.getActivityName() + "\"" + "活动中获得" + prize.getGiftName() + "，已放弃领取");
        ImageLoadUtil.loadImage(this, prize.getGiftImg(), (ImageView) findViewById(R.id.iv_prize_pictrue));
    }
}
