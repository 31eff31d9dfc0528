/*
 * Lists members sharing a surname, each with a name and a sex-based head picture.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.SameSurNameMembersBean;

import java.util.List;

public class SameSurNameMemberAdapter extends BaseQuickAdapter<SameSurNameMembersBean.MapBean.DataBean,BaseViewHolder> {

    public SameSurNameMemberAdapter(int layoutResId, @Nullable List<SameSurNameMembersBean.MapBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SameSurNameMembersBean.MapBean.DataBean item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(BaseViewHolder helper, SameSurNameMembersBean.MapBean.DataBean sameSurNameMembersBean) {
        helper.setText(R.id.iv_member_name, sameSurNameMembersBean.userName);
        // A userSex of 1 shows the girl picture; any other value, including 0 or an unknown one,
        // shows the boy picture.
        if(sameSurNameMembersBean.userSex == 1){//女
            helper.setImageResource(R.id.iv_member_sexhead,R.mipmap.girl);
        }else{//男
            helper.setImageResource(R.id.iv_member_sexhead,R.mipmap.boy);
        }

    }

}
