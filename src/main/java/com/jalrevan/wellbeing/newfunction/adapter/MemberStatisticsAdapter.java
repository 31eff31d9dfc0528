/*
 * Binds village members to rows: name with a sex icon, age, group label and avatar. The two icon
 * drawables are loaded once in the constructor from the given Context and shared by every row. The
 * group label's suffix reads the static VillageMemberStatisticsActivity.villageData, so that must
 * be set before any row is bound.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.VillageMemberStatisticsActivity;
import com.jalrevan.wellbeing.newfunction.bean.VillageMemberStatisticsBean;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class MemberStatisticsAdapter extends BaseQuickAdapter {
    private Drawable maleDrawable;
    private Drawable femaleDrawable;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMember(helper, (VillageMemberStatisticsBean.Data) item);
    }

    public MemberStatisticsAdapter(int layoutResId, List<VillageMemberStatisticsBean.Data> data, Context context) {
        super(layoutResId, data);
        maleDrawable = context.getDrawable(R.drawable.png_boy_blue);
        femaleDrawable = context.getDrawable(R.drawable.png_girl_pink);
    }

    protected void bindMember(BaseViewHolder baseViewHolder, VillageMemberStatisticsBean.Data dataBean) {
        baseViewHolder.setText(R.id.tv_name_and_sex, dataBean.getRealName());
        TextView textView = baseViewHolder.getView(R.id.tv_name_and_sex);
        // A sex value of 1 puts the female icon at the end side of the name; any other value,
        // including 0 or unknown codes, gets the male icon.
        if (dataBean.getUserSex() == 1) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, femaleDrawable, null);
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, maleDrawable, null);

        }
        // Characters 6–13 of the identity string are rebuilt as year-month-day for
        // DateUtil.getAge, and 岁 is appended. For example, "19900115" in that range gives
        // "1990-01-15". An identity shorter than 14 characters throws
        // StringIndexOutOfBoundsException.
        baseViewHolder.setText(R.id.tv_age, DateUtil.getAge(dataBean.getIdentity().substring(6, 10)+"-"+dataBean.getIdentity().substring(10, 12)+"-"+dataBean.getIdentity().substring(12,14))+"岁");
        // Village type 3 labels the group number with 楼 and every other type with 组, so group 2
        // shows "2楼" or "2组".
        if (VillageMemberStatisticsActivity.villageData.getType()==3){
            baseViewHolder.setText(R.id.tv_community_name,dataBean.getGroupNum()+ "楼");
        }else {
            baseViewHolder.setText(R.id.tv_community_name,dataBean.getGroupNum()+ "组");
        }

        GlideImageLoader.loadResourceTransformedImage(mContext,dataBean.getUserPhoto(), baseViewHolder.getView(R.id.iv_head), 4);
    }
}
