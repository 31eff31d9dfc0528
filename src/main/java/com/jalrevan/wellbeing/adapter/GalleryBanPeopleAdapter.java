/*
 * A RecyclerView adapter that shows up to six avatars of banned group members. The count comes
 * from the string list given to addAll, but photos come from the GroupBanPeople.DataBean list at
 * the same position. That photo list must be at least as long as the count. addAll does not
 * notify.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.GroupBanPeople;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryBanPeopleAdapter extends RecyclerView.Adapter<GalleryBanPeopleAdapter.ViewHolder>{

    private List<String> mDatas;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Empty by default, so the one-argument constructor suits only a zero count.
     */
    private List<GroupBanPeople.DataBean> list = new ArrayList<>();

    public GalleryBanPeopleAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public GalleryBanPeopleAdapter(Context context,List<GroupBanPeople.DataBean> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }


    /**
     * Stores the reference only; the caller must notify the adapter afterwards.
     */
    public void addAll(List<String> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // Capped at six: 8 strings give 6 items, and null gives 0.
        if (mDatas == null) {
            return 0;
        }else if(mDatas.size() > 6){
            return 6;
        }else {
            return mDatas.size();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(
                R.layout.item_group_user_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.iv_group_info_user_icon);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // There is no guard here, so a position past the photo list's end throws
        // IndexOutOfBoundsException.
        GlideImageLoader.loadResourceTransformedImage(context,list.get(i).getUserPhoto(),viewHolder.mImg,4);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public ViewHolder(View view)
        {
            super(view);
        }
        ImageView mImg;
    }
}
