/*
 * Renders a list of group names and highlights one of them. convertGroupName writes each string
 * and picks the highlighted or gray style by comparing the row's layout position with
 * selectedPosition. setSelectedPosition only stores the index, so the caller must notify the
 * adapter afterwards for rows to restyle.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;

import java.util.List;

public class GroupNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until a position is set. For example, after
     * setSelectedPosition(2) and a refresh, only the third row gets the base-color background and
     * white text.
     */
    private int selectedPosition = -1;
    /**
     * Parsed once per adapter rather than on every bind.
     */
    private int grayTextColor = Color.parseColor("#777777");

    //构造函数
    public GroupNameAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertGroupName(helper, item);
    }

    /**
     * 群名称item数据绑定
     */
    protected void convertGroupName(BaseViewHolder helper, String item) {
        TextView groupName = helper.getView(R.id.tv_group_name);
        groupName.setText(item);
        //判断哪个位置的群被选中了,并更改该位置相应的字体背景颜色
        if (selectedPosition == 0 && helper.getLayoutPosition() == 0) {
            groupName.setBackgroundResource(R.drawable.bg_concer_base_color_10);
            groupName.setTextColor(Color.WHITE);
        } else if (selectedPosition == helper.getLayoutPosition()) {
            groupName.setBackgroundResource(R.drawable.bg_concer_base_color_10);
            groupName.setTextColor(Color.WHITE);
        } else {
            groupName.setBackgroundResource(R.drawable.bg_concer_gray_10);
            groupName.setTextColor(grayTextColor);
        }
    }

    /**
     * 选中位置
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
