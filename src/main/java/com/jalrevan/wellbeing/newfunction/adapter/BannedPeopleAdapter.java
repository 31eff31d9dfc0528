/*
 * Binds rows of muted group members. convert passes each item to convertBannedPerson, which fills
 * in who muted the user, the muted user's name, the mute time and the avatar. It also registers a
 * child click on the mute toggle, so the hosting screen handles that tap through the adapter's
 * item-child click listener rather than in this class.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.GroupBanPeople;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class BannedPeopleAdapter extends BaseQuickAdapter<GroupBanPeople.DataBean,BaseViewHolder> {
    public BannedPeopleAdapter(int layoutResId, List<GroupBanPeople.DataBean> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBanPeople.DataBean item) {
        convertBannedPerson(helper, item);
    }


    /**
     *   被禁言用户数据绑定
     * */
    protected void convertBannedPerson(BaseViewHolder helper, GroupBanPeople.DataBean data) {
        //谁禁言
        helper.setText(R.id.tv_ban_user_name, "被" + data.getOperateRealName() + "禁言");
        //被禁言者
        helper.setText(R.id.tv_baned_user_name, data.getRealName());
        //禁言时间
        helper.setText(R.id.tv_baned_time, data.getCtime());
        //头像
        GlideImageLoader.loadResourceTransformedImage(mContext, data.getUserPhoto(), (ImageView) (helper.getView(R.id.iv_ban_user_head)), 4);
        //是否禁言标记
        helper.addOnClickListener(R.id.iv_baned_is_ban);

    }

}
