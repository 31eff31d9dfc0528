/*
 * Binds an invited-user row with a display name, the creation time and a 40x40 photo. The photo is
 * loaded from the app host joined with the item's photo path.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.bean.InvitationBean;
import com.jalrevan.wellbeing.utils.ImageLoadUtil;

import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<InvitationBean.DataBean.DataList,BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, InvitationBean.DataBean.DataList item) {
        bindInvitation(helper,item);
    }

    public InvitationAdapter(int layoutResId, @Nullable List<InvitationBean.DataBean.DataList> data) {
        super(layoutResId, data);
    }

    protected void bindInvitation(BaseViewHolder helper, InvitationBean.DataBean.DataList item){

        // A null or empty userName falls back to a prefix label followed by the account, so a
        // userAccount of 1380 shows that prefix then 1380. The time is set the same way in both
        // branches.
        if(item.userName!= null && !item.userName.equals("")){
            helper.setText(R.id.invation_name,item.userName)
                    .setText(R.id.invation_time,item.createTime);
        }else{
            helper.setText(R.id.invation_name,"用户"+item.userAccount)
                    .setText(R.id.invation_time,item.createTime);
        }
        // userPhoto is appended directly to AppConstant.httpsHost, so it must be a path relative
        // to that host.
        ImageLoadUtil.loadPhoto(mContext,AppConstant.httpsHost +item.userPhoto,(ImageView)helper.getView(R.id.invation_photo),40,40);
    }
}
