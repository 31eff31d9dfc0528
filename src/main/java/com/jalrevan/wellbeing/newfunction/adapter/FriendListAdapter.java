/*
 * Binds friend or group-member rows for a pick list. convertFriendItem shows the user name and
 * avatar, sets the nested list view rv_canlook_more to GONE and shows the checkbox, whose state
 * follows isCheck() on the item. Selection lives in the FriendListBean items, not in the adapter,
 * so callers update the bean and then refresh.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

/**
 * Uses the same row ids as WhoCanLookGroupListAdapter, but hides the nested RecyclerView, so a
 * friend row never shows a child list.
 */
public class FriendListAdapter extends BaseQuickAdapter<FriendListBean,BaseViewHolder> {

    public FriendListAdapter(int layoutResId, @Nullable List<FriendListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListBean item) {
        convertFriendItem(helper, item);
    }

    /**
     * 好友列表item数据绑定
     */
    protected void convertFriendItem(BaseViewHolder helper, FriendListBean data) {
        //好友或群成员的名字
        helper.setText(R.id.tv_canlookpeople_name, data.getUserName());
        //设置更多为不显示
        helper.getView(R.id.rv_canlook_more).setVisibility(View.GONE);
        //设置好友或群成员的头像
        GlideImageLoader.loadResourceTransformedImage(mContext, data.getUserPhoto(), (ImageView) (helper.getView(R.id.iv_canlookpeople_icon)), 5);
        //设置选择按钮为显示
        helper.getView(R.id.rb_canlook_select).setVisibility(View.VISIBLE);
        //选中，未选中
        if (data.isCheck()) {
            ((CheckBox) helper.getView(R.id.rb_canlook_select)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.rb_canlook_select)).setChecked(false);
        }
    }
}
