/*
 * Binds family rows for a pick list. convertFamilyMember shows the name and family icon, hides the
 * expand arrow, shows the checkbox and sets it from the item's isSelect flag. The check state
 * comes only from the data, so a selection change must be written to isSelect and followed by a
 * refresh before it shows.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

/**
 * Shares row ids such as tv_canlookpeople_name and rb_canlook_select with the friend and
 * group-visibility adapters here. It switches the arrow and checkbox visibility to suit a plain
 * selectable row.
 */
public class FamilyListAdapter extends BaseQuickAdapter<FamilyBean,BaseViewHolder> {

    public FamilyListAdapter(int layoutResId, @Nullable List<FamilyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        convertFamilyMember(helper, item);
    }

    /**
     * 家族item数据绑定
     */
    protected void convertFamilyMember(BaseViewHolder helper, FamilyBean data) {
        //设置名称
        helper.setText(R.id.tv_canlookpeople_name, data.getName());
        //设置家族头像
        GlideImageLoader.loadResourceTransformedImage(mContext, data.getJiazuIcon(), (ImageView) (helper.getView(R.id.iv_canlookpeople_icon)), 6);
        //设置右边展开查看子成员的方向向下箭头图标为不显示
        helper.getView(R.id.iv_canlookpeople_more).setVisibility(View.INVISIBLE);
        //设置左边选择按钮为显示
        helper.getView(R.id.rb_canlook_select).setVisibility(View.VISIBLE);
        //选中状态设置
        if (data.isSelect) {
            ((CheckBox) helper.getView(R.id.rb_canlook_select)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.rb_canlook_select)).setChecked(false);
        }
    }
}
