/*
 * Binds a won-prize row: a status icon chosen from isget, the gift name, a sentence joining the
 * update date, activity name and gift name, and the gift image.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;
import com.jalrevan.wellbeing.utils.ImageLoadUtil;

import java.util.List;

public class UserPrizeAdapter extends BaseQuickAdapter<UserPrizeBean.DataBean,BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, UserPrizeBean.DataBean item) {
        bindPrize(helper,item);
    }

    public UserPrizeAdapter(int layoutResId, @Nullable List<UserPrizeBean.DataBean> data) {
        super(layoutResId, data);
    }

    protected void bindPrize(BaseViewHolder helper, UserPrizeBean.DataBean item){
        //1领取 2不领取 其余待领取
        ImageView ivState = helper.getView(R.id.iv_prize_state);
        
        // isget 1 shows the received icon and 2 the given-up icon. Any other value, including 0,
        // shows the pending icon.
        if(item.getIsget() == 1){//已领取
            ivState.setImageResource(R.drawable.prize_reciver);
        }else if(item.getIsget() == 2){//不领取
            ivState.setImageResource(R.drawable.prize_giveup);
        }else{//待领取
            ivState.setImageResource(R.drawable.handling);
        }

      
        helper.setText(R.id.tv_prize_name,item.getGiftName());
        // Only the text before the first space of utime is kept, so a date-space-time value shows
        // just its date part, and a value with no space is used whole.
        helper.setText(R.id.tv_prize_info,item.getUtime().split(" ")[0] +"在"+"\""+item.getActivityName()+"\""+"活动中获得"+item.getGiftName());
        // Unlike the other adapters, which prefix AppConstant.httpsHost, giftImg is passed to the
        // loader unchanged.
        ImageLoadUtil.loadImage(mContext,item.getGiftImg(),(ImageView)helper.getView(R.id.iv_prize_pictrue));
    }
}
