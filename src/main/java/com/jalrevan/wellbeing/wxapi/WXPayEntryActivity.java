package com.jalrevan.wellbeing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jalrevan.wellbeing.newfunction.citypartner.ui.BecomeCityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerJoinedTipsActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the result of a payment the app asked for; it tells the user the
 * result and closes. Once paid, it goes on for what WxPayConfig.mType says was paid for: a
 * recharge (1) only shows the result, a community partnership (2) opens the joined screen (which
 * goes on to the partner's account), a city partnership (3) opens its account. The server learns of
 * a payment from WeChat, not from here.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0: paid, -2: cancelled by the user
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                if (WxPayConfig.mType == 2) { // a community partnership: the joined screen
                    startActivity(new Intent(this, CommunityPartnerJoinedTipsActivity.class));
                } else if (WxPayConfig.mType == 3) { // a city partnership: its account
                    startActivity(new Intent(this, CityPartnerActivity.class)
                            .putExtra("activityId", BecomeCityPartnerActivity.activityId));
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "取消了支付！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
