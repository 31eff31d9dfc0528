/*
 * A RecyclerView adapter that shows up to six member avatars. The item count comes from the string
 * list given to addAll, while photos come from the GroupBean list at the same position. addAll
 * does not notify, so the caller must refresh after it.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>{

    private List<String> mDatas;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Starts empty, so with the one-argument constructor every bind fails inside the try block and
     * no photo loads.
     */
    private List<GroupBean> list = new ArrayList<>();

    public GalleryAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public GalleryAdapter(Context context,List<GroupBean> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }


    /**
     * Stores the reference only; nothing redraws until the caller notifies.
     */
    public void addAll(List<String> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // The count is capped at six: 10 strings give 6 items, 3 give 3, and null gives 0.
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
        EaseUser user = null;
        if (mDatas != null) {
            // Looks up the EaseUser for this position's string.
            user = EaseUserUtils.getUserInfo(mDatas.get(i));
        }
        if (user != null) {
            user.getAvatar();
        }
        // Load errors are swallowed, for example a photo list shorter than mDatas, which leaves
        // that image unset.
        try {
            GlideImageLoader.loadResourceTransformedImage(context,list.get(i).getUserPhoto(),viewHolder.mImg,4);
        }catch (Exception e){

        }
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
