/*
 * Binds retail-investor member rows. convertInvestorMember shows the real name, checks the radio
 * button from the item's isselect field and loads the avatar at 40 by 40. It uses the same row ids
 * as CommunityMemberAdapter and differs only in the bean type and the flag it reads, so both can
 * use one layout.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.VillageRetailInvestorsMemberBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class RetailInvestorMemberAdapter extends BaseQuickAdapter<VillageRetailInvestorsMemberBean.DataBean,BaseViewHolder> {
    public RetailInvestorMemberAdapter(int layoutResId, List<VillageRetailInvestorsMemberBean.DataBean> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageRetailInvestorsMemberBean.DataBean item) {
        convertInvestorMember(helper, item);
    }


    /**
     *  散户成员数据绑定
     * */
    protected void convertInvestorMember(BaseViewHolder helper, VillageRetailInvestorsMemberBean.DataBean data) {
        //名字
        helper.setText(R.id.rb_retialinvetor_member_name, data.getRealName());
        //选中
        RadioButton radioButton = (RadioButton)helper.getView(R.id.rb_retialinvetor_member);
        // Setting both states keeps a recycled radio button from carrying over the previous row's
        // check.
        if (data.isselect) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        //头像
        GlideImageLoader.loadSizedTransformedImage(mContext, data.userPhoto, (ImageView) (helper.getView(R.id.rb_retialinvetor_member_head)), 6, 40, 40);

    }

}
