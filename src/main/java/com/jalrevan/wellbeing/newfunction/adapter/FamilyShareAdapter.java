/*
 * Shows the family members a user can share with, one row per member with a name and a checkbox,
 * for a single relationship list. The type given to the constructor decides, for the adapter's
 * whole life, which bean class convert casts every item to. The list passed in must therefore hold
 * only that class. A mismatch throws ClassCastException when the row is bound.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.ShareFamilyBean;

import java.util.List;

public class FamilyShareAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder>{
    //1，配偶2，子女，3长辈
    private int  shareType;
    public FamilyShareAdapter(int layoutId, @Nullable List<T> datas,int type) {
        super(layoutId, datas);
        this.shareType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T  item) {
         if(shareType==1){
             ShareFamilyBean.DataBean.SpouseListBean bean=(ShareFamilyBean.DataBean.SpouseListBean)item;
             helper.setText(R.id.share_name,bean.userName);
             // The checkbox is set in both branches because a recycled row would otherwise keep
             // the checked state of the item it showed before.
             if(bean.isselect){
                 ((CheckBox)helper.getView(R.id.share_isselect)).setChecked(true);
             }else{
                 ((CheckBox)helper.getView(R.id.share_isselect)).setChecked(false);
             }
        }else if(shareType==2) {
             ShareFamilyBean.DataBean.NextGenerationInfo  datasBean=(ShareFamilyBean.DataBean.NextGenerationInfo)item;
             helper.setText(R.id.share_name,datasBean.userName);
             if(datasBean.isselect){
                 ((CheckBox)helper.getView(R.id.share_isselect)).setChecked(true);
             }else{
                 ((CheckBox)helper.getView(R.id.share_isselect)).setChecked(false);
             }
         }else{
             // Every type other than 1 and 2 ends up here, so type 3 and type 0 both treat items
             // as upper-generation entries.
             ShareFamilyBean.DataBean.UpperGenerationInfoBean datasBean=(ShareFamilyBean.DataBean.UpperGenerationInfoBean)item;
             helper.setText(R.id.share_name,datasBean.userName);
             if(datasBean.isselect){
                 ((CheckBox)helper.getView(R.id.share_isselect)).setChecked(true);
             }else{
                 ((CheckBox)helper.getView(R.id.share_isselect)).setChecked(false);
             }
         }
    }
}
