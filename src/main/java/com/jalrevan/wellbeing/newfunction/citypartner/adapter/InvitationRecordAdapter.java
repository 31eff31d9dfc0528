/*
 * Renders a partner's money records. Each row shows the record time, the user's photo, a
 * description and a signed amount, both chosen by the record type.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class InvitationRecordAdapter extends BaseQuickAdapter<InvitationPartnerBean.DataBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, InvitationPartnerBean.DataBean item) {
        convertInvitation(helper, item);
    }

    /**
     * The list is untyped; in CityPartnerMultiAdapter, setInvitationData and bindCommunityHolder
     * pass lists of InvitationPartnerBean.DataBean.
     */
    public InvitationRecordAdapter(int layoutResId, List datas) {
        super(layoutResId, datas);
    }


    protected void convertInvitation(BaseViewHolder helper, InvitationPartnerBean.DataBean item) {

        helper.setText(R.id.invation_time, item.getCtime());
        GlideImageLoader.loadResourceTransformedImage(mContext, item.getUserPhoto(), helper.getView(R.id.invation_photo), 4);

        // Type 1 is a referral reward shown with a plus sign. Type 2 is a withdrawal and type 3 a
        // joining payment, both shown with a minus. Any other type, including 0, is shown as a
        // renewal payment. A null real name appears as the text "null", because string
        // concatenation renders it that way.
        if (item.getRecordType() == 1) {
            helper.setText(R.id.invation_name, "推荐" + item.getRealName() + "注册成功");
            helper.setText(R.id.invation_money, "+" + String.valueOf(item.getChangeMoney()) + "元");
        } else if (item.getRecordType() == 2) {
            helper.setText(R.id.invation_name, item.getRealName() + "提现成功");
            helper.setText(R.id.invation_money, "提现 -" + String.valueOf(item.getChangeMoney()) + "元");
        } else if (item.getRecordType() == 3) {
            helper.setText(R.id.invation_name, item.getRealName() + "支付成功");
            helper.setText(R.id.invation_money, "加入合伙人支付 -" + String.valueOf(item.getChangeMoney()) + "元");
        } else {
            helper.setText(R.id.invation_name, item.getRealName() + "续约支付成功");
            helper.setText(R.id.invation_money, "续约合伙人支付 -" + String.valueOf(item.getChangeMoney()) + "元");
        }
    }


}
