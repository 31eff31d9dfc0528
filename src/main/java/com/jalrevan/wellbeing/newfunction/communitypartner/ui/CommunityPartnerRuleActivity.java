/*
 * Shows the community partner rule text and forwards the caller's village, partner id and payment
 * amount to the partner sign-up screen. initView reads four extras from the launching intent and
 * fills the rule text from the partner info. It keeps the other three values so the become-partner
 * click can pass them on. No presenter is used and no requests are listed for cancellation.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.ui;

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
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;

import java.util.ArrayList;

public class CommunityPartnerRuleActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_become_partner)
    TextView tvBecomePartner;
    @BindView(R.id.tv_rule_content)
    TextView tvRuleContent;
    private VillageCommunityBean.DataBean.VillageDataBean villageData;
    private int partnerId;
    private double payMoney;
    private PartnerAccountInfoBean.DataBean.CommunityPartner partnerInfo;

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_community_partner_rule;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The four extras are read once here; partnerId and payMoney fall back to 0 when the
        // caller did not supply them.
        villageData = (VillageCommunityBean.DataBean.VillageDataBean) getIntent().getSerializableExtra("villageData");
        partnerId = getIntent().getIntExtra("partnerId", 0);
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        partnerInfo = (PartnerAccountInfoBean.DataBean.CommunityPartner) getIntent().getSerializableExtra("partnerInfo");
        // partnerInfo is only read for its rule text; it is not passed on to the next screen.
        tvRuleContent.setText(partnerInfo.getRule());
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_become_partner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_become_partner:
                // Passes the three stored values on under the same keys they were received with,
                // so the village, id and amount reach the next screen unchanged.
                Intent intent = new Intent(this, BecomingPartnerActivity.class);
                intent.putExtra("villageData",villageData);
                intent.putExtra("partnerId", partnerId);
                intent.putExtra("payMoney", payMoney);
                startActivity(intent);
                break;
        }
    }
}
