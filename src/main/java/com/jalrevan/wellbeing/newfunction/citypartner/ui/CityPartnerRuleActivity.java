/*
 * Shows rule text received in the "content" extra, with two actions: close, or join. Join opens
 * BecomeCityPartnerActivity and passes on the activityId and payMoney this screen received, so it
 * is only as complete as the intent that started it.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.util.ArrayList;

public class CityPartnerRuleActivity extends BaseActivity
{

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_rule_content)
    TextView tvRuleContent;
    @BindView(R.id.tv_goto_join_city_partner)
    TextView tvGotoJoinCityPartner;
    private int activityId;
    private double payMoney;

    @Override
    protected int setupView() {
        return R.layout.activity_city_partner_rule;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Missing numeric extras default to 0 and are passed on unchanged.
        activityId=getIntent().getIntExtra("activityId",0);
        tvRuleContent.setText(getIntent().getStringExtra("content"));
        payMoney=getIntent().getDoubleExtra("payMoney",0);
    }

    /**
     * One handler serves both views; the switch on the clicked view's id chooses the action.
     */
    @OnClick({R.id.iv_close, R.id.tv_goto_join_city_partner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_goto_join_city_partner:
                // Sends only activityId and payMoney. CityPartnerActivity.startBecomeCityPartner
                // opens the same screen with type 2 and a partner user id instead.
                Intent intent=new Intent(this,BecomeCityPartnerActivity.class);
                intent.putExtra("activityId",activityId);
                intent.putExtra("payMoney",payMoney);
                startActivity(intent);
                break;
        }
    }
}
