/*
 * Binds one row per invitation or account record, showing its time and photo, and picks the
 * description and signed amount from the record type.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class InvitationPartnerAdapter extends BaseQuickAdapter<InvitationPartnerBean.DataBean,BaseViewHolder>{
    @Override
    protected void convert(BaseViewHolder helper, InvitationPartnerBean.DataBean item) {
        convertInvitation(helper,item);
    }

    public InvitationPartnerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void convertInvitation(BaseViewHolder helper, InvitationPartnerBean.DataBean bean){
        helper.setText(R.id.invation_time,bean.getCtime());
        GlideImageLoader.loadResourceTransformedImage(mContext,bean.getUserPhoto(),(ImageView) helper.getView(R.id.invation_photo),4);
        // Type 1 is a referral sign-up, shown as income with a leading "+". Type 2 is a withdrawal
        // and type 3 a joining payment. Any other type, including 0, is shown as a renewal
        // payment. Each money text is the prefix, then String.valueOf of the amount, then the
        // currency character.
        if (bean.getRecordType()==1){
            helper.setText(R.id.invation_name,"推荐"+bean.getRealName()+"注册成功");
            helper.setText(R.id.invation_money,"+"+String.valueOf(bean.getChangeMoney())+"元");
        }else if(bean.getRecordType()==2){
            helper.setText(R.id.invation_name,bean.getRealName()+"提现成功");
            helper.setText(R.id.invation_money,"提现 -"+String.valueOf(bean.getChangeMoney())+"元");
        }else if(bean.getRecordType()==3){
            helper.setText(R.id.invation_name,bean.getRealName()+"支付成功");
            helper.setText(R.id.invation_money,"加入合伙人支付 -"+String.valueOf(bean.getChangeMoney())+"元");
        }else {
            helper.setText(R.id.invation_name,bean.getRealName()+"续约支付成功");
            helper.setText(R.id.invation_money,"续约合伙人支付 -"+String.valueOf(bean.getChangeMoney())+"元");
        }

    }
}
