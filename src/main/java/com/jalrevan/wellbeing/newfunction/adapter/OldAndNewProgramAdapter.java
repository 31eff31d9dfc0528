/*
 * Shows activity banners whose items may be either ProgramBean.DataBean or
 * ProgramNewBean.DataBean, telling them apart with instanceof while binding. Alongside the base
 * adapter's data it keeps two parallel lists, datas and itemTypes, filled together by the add
 * methods, and getItemViewType reads a row's view type from itemTypes by position. Each banner is
 * sized to the screen width and given a state badge and an end overlay from the item's state.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.ProgramBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramNewBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OldAndNewProgramAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public OldAndNewProgramAdapter(int layoutResId) {
        // No data is passed up, so the base list starts empty and is separate from datas below.
        super(layoutResId);
    }

    /**
     * Holds items in the same order as itemTypes; both lists must keep equal length.
     */
    private List<T> datas = new ArrayList<>();
    /**
     * View type of each entry in datas, at the same index.
     */
    private List<Integer> itemTypes = new ArrayList<>();

    /**
     * Every item in the batch gets the same type, one entry per item, keeping both lists the same
     * length.
     */
    public void addItems(List<T> datas, int type) {
        this.datas.addAll(datas);
        for (T t : datas) {
            itemTypes.add(type);
        }
    }

    public void addItem(T data, int type) {
        this.datas.add(data);
        this.itemTypes.add(type);
    }

    /**
     * Throws IndexOutOfBoundsException when the position has no recorded type.
     */
    public int getItemTypeAt(int position) {
        return itemTypes.get(position);
    }

    public List<T> getDatas() {

        return datas;
    }

    /**
     * Inserts at the same index in both lists so each item keeps its own type.
     */
    public void addItemAt(int position, T data, int type) {
        this.datas.add(position, data);
        this.itemTypes.add(position, type);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        FrameLayout program=helper.getView(R.id.program);
        // The banner fills the screen width and keeps a 490 by 146 ratio, e.g. width 1080 gives
        // height 1080 * 146 / 490 = 321 after integer division.
        int  screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        program.getLayoutParams().width=screenWidth;
        program.getLayoutParams().height=(screenWidth*146)/490;

        // Any item that is not a ProgramBean.DataBean is cast to ProgramNewBean.DataBean, so T
        // must be one of the two.
        if(item instanceof ProgramBean.DataBean){
            ProgramBean.DataBean dataBean= (ProgramBean.DataBean) item;
            // The end overlay is hidden first because a reused row may still show it.
            helper.getView(R.id.fulubi_prog_item_end).setVisibility(View.GONE);
            // States 3 and 4 show the overlay and the ended badge, state 2 shows the ongoing
            // badge, and any other state hides the badge.
            if (dataBean.state==3||dataBean.state==4){
                helper.getView(R.id.fulubi_prog_item_end).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.activity_state)).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.activity_state)).setBackgroundResource(R.mipmap.activity_end);
            }else if (dataBean.state==2){
                ((ImageView)helper.getView(R.id.activity_state)).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.activity_state)).setBackgroundResource(R.mipmap.activity_ing);
            }else{
                ((ImageView)helper.getView(R.id.activity_state)).setVisibility(View.GONE);
            }
            GlideImageLoader.loadImage(mContext,dataBean.activityCoverImage, (ImageView) helper.getView(R.id.fulubi_prog_item_bg));
        }else{
            // Same rules as the branch above, but read through getters and with the cover from
            // getActivityImg.
            ProgramNewBean.DataBean dataBean= (ProgramNewBean.DataBean) item;
            helper.getView(R.id.fulubi_prog_item_end).setVisibility(View.GONE);
            if (dataBean.getState()==3||dataBean.getState()==4){
                helper.getView(R.id.fulubi_prog_item_end).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.activity_state)).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.activity_state)).setBackgroundResource(R.mipmap.activity_end);
            }else if (dataBean.getState()==2){
                ((ImageView)helper.getView(R.id.activity_state)).setVisibility(View.VISIBLE);
                ((ImageView)helper.getView(R.id.activity_state)).setBackgroundResource(R.mipmap.activity_ing);
            }else{
                ((ImageView)helper.getView(R.id.activity_state)).setVisibility(View.GONE);
            }
            GlideImageLoader.loadImage(mContext,dataBean.getActivityImg(), (ImageView) helper.getView(R.id.fulubi_prog_item_bg));
        }

    }

    @Override
    public int getItemViewType(int pos) {
        return itemTypes.get(pos);
    }
}
