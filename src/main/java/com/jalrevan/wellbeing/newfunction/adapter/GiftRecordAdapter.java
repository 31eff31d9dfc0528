/*
 * Lists gift or red-packet records from UserProgramGiftBean items, with the type passed to the
 * constructor choosing one of two text formats in bindGiftRecord.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramGiftBean;

import java.util.List;

public class GiftRecordAdapter extends BaseQuickAdapter {
    private int type;//1说明是礼品记录，0代表的是红包记录
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindGiftRecord(holder, (UserProgramGiftBean.DataBean.ItemBean) item);
    }

    public GiftRecordAdapter(int layoutResId, @Nullable List<UserProgramGiftBean.DataBean.ItemBean> data,int type) {
        // The list is handed to BaseQuickAdapter untyped, so convert still receives Object and
        // casts each item to ItemBean.
        super(layoutResId, data);
        this.type=type;
    }

    protected void bindGiftRecord(BaseViewHolder holder, UserProgramGiftBean.DataBean.ItemBean itemBean) {
        // Any type other than 1 takes the red-packet branch. With num 3, type 1 shows name+":3份"
        // and every other type shows "红包:3元".
        if (type==1){
            holder.setText(R.id.tv_item_record_name,itemBean.userName);
            holder.setText(R.id.tv_item_record_number,itemBean.name+":"+itemBean.num+"份");
        }else {
            holder.setText(R.id.tv_item_record_name,itemBean.userName);
            holder.setText(R.id.tv_item_record_number,"红包:"+itemBean.num+"元");
        }


    }
}
