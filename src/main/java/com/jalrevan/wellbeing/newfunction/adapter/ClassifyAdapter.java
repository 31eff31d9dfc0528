/*
 * Lists contacts as selectable rows, each with a name, a rounded avatar and a check mark, where
 * exactly one layout position is marked. The category and authenticated views are hidden on every
 * bind, the selector view is shown, and the mark is chosen by comparing the row position with
 * mSelectPosition, which setSelectPosition changes.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.SortableFriend;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<SortableFriend,BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until another position is set.
     */
    private int mSelectPosition;


    public ClassifyAdapter(int layoutResId, @Nullable List<SortableFriend> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortableFriend item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(BaseViewHolder helper,SortableFriend sortableFriend) {
        // These views are hidden or shown on every bind because the holder may be reused from a
        // row that showed them.
        helper.getView(R.id.tv_catagory).setVisibility(View.GONE);
        helper.getView(R.id.classify_iv_authed).setVisibility(View.GONE);
        helper.getView(R.id.classify_iv_select).setVisibility(View.VISIBLE);
        CheckedTextView classity_cb = (CheckedTextView) helper.getView(R.id.classify_iv_select);
        // Uses the layout position, so any header rows count toward the index that callers pass to
        // setSelectPosition.
        if(mSelectPosition==helper.getLayoutPosition())
            classity_cb.setCheckMarkDrawable(R.mipmap.select);
        else
            classity_cb.setCheckMarkDrawable(R.mipmap.no_select);
        helper.setText(R.id.classity_tv_name,sortableFriend.getUserName());
        GlideImageLoader.loadResourceTransformedImage(mContext,sortableFriend.getUserPhoto(), (ImageView) helper.getView(R.id.classify_iv_icon),10);
    }
    /*
       通过这个方法设置选中状态
       */
    public void setSelectPosition(int selectPosition) {
        // Only stores the index; rows already on screen keep their old mark until they are bound
        // again.
        mSelectPosition = selectPosition;
    }
}
