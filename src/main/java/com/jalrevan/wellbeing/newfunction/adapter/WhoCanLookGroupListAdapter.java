/*
 * Binds group rows that each embed a nested member list. Every bind shows the group's name, avatar
 * and arrow, hides the checkbox, and builds a fresh GroupAdapter over data.getData() in the nested
 * RecyclerView. Tapping a child row flips that child's isShowChild flag and its checkbox, then
 * refreshes the child adapter. Tapping the arrow toggles the nested list between visible and gone
 * and turns the arrow.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class WhoCanLookGroupListAdapter extends BaseQuickAdapter<GroupBean,BaseViewHolder> {

    public WhoCanLookGroupListAdapter(int layoutResId, @Nullable List<GroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        convertGroupItem(helper, item);

    }

    /**
     *  群列表item数据绑定
     */
    protected void convertGroupItem(final BaseViewHolder helper, final GroupBean data) {
        //群名字
        helper.setText(R.id.tv_canlookpeople_name,data.getName());
        //头像设置
        GlideImageLoader.loadResourceTransformedImage(mContext, data.getUserPhoto(), (ImageView) (helper.getView(R.id.iv_canlookpeople_icon)), 4);
        //显示最右边的更多按钮
        helper.getView(R.id.iv_canlookpeople_more).setVisibility(View.VISIBLE);
        // -90 marks the expanded state, since the nested list is shown on bind. The arrow click
        // below sets 90 when collapsing and -90 when expanding.
        helper.getView(R.id.iv_canlookpeople_more).setRotation(-90);
        //隐藏最左边的选择按钮
        ((CheckBox) helper.getView(R.id.rb_canlook_select)).setVisibility(View.INVISIBLE);
        //获取嵌套的子RecyclerView,并设置子RecyclerView的Adapter实例
        final RecyclerView childRecycler = (RecyclerView) helper.getView(R.id.rv_canlook_more);
        childRecycler.setVisibility(View.VISIBLE);
        //数据源为GroupBean.getData()
        final GroupAdapter groupAdapter = new GroupAdapter(R.layout.item_canlook, data.getData());
        childRecycler.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // On a child item, isShowChild serves as its selected flag: true becomes false
                // with the box unchecked, and false becomes true with the box checked.
                if (((GroupBean) groupAdapter.getItem(position)).isShowChild) {
                    ((CheckBox) view.findViewById(R.id.rb_canlook_select)).setChecked(false);
                    ((GroupBean) groupAdapter.getItem(position)).isShowChild = false;
                } else {
                    ((CheckBox) view.findViewById(R.id.rb_canlook_select)).setChecked(true);
                    ((GroupBean) groupAdapter.getItem(position)).isShowChild = true;
                }
                // Refreshes every child row after the flag change.
                groupAdapter.notifyDataSetChanged();
            }
        });
        // The RecyclerView lays out its items only once both an adapter and a layout manager are
        // set.
        childRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (data.isShowChild) {
            childRecycler.setVisibility(View.VISIBLE);
        } else {
            childRecycler.setVisibility(View.VISIBLE);
        }
        //更多图标点击事件，设置子RecyclerView的显示与隐藏,即群成员的展开与折叠
        helper.getView(R.id.iv_canlookpeople_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is read from the view itself, so the expanded or collapsed state
                // lives only in the row and is set back to visible on the next bind.
                if (childRecycler.getVisibility() == View.GONE) {
                    childRecycler.setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_canlookpeople_more).setRotation(-90);
                } else {
                    childRecycler.setVisibility(View.GONE);
                    helper.getView(R.id.iv_canlookpeople_more).setRotation(90);
                }
            }
        });
    }
}
