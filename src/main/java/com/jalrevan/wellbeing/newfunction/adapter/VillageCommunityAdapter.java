/*
 * Shows village communities from search results, each row with a join button. bindVillage resets
 * each view state it touches before applying this village's values, because rows are recycled. It
 * then marks villages already joined, using the static villageIds array of
 * VillageCommunityMultiAdapter, and shows the cancel and author markers from checkStatus and
 * creatType. Tapping the join button calls showJoinDialog on the hosting activity.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.SearchResultOfCommunityActivity;
import com.jalrevan.wellbeing.newfunction.bean.FindCommunityBean;
import com.jalrevan.wellbeing.newfunction.tree.DensityUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

public class VillageCommunityAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindVillage(holder, (FindCommunityBean.VillageDataBean) item);
    }

    /**
     * No initial list is given; the data is supplied later through BaseQuickAdapter.
     */
    public VillageCommunityAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindVillage(BaseViewHolder holder, final FindCommunityBean.VillageDataBean villageDataBean) {
        holder.setText(R.id.tv_villagecommunity_name, villageDataBean.getCommunityName());
        holder.setText(R.id.tv_villagecommunity_detial, villageDataBean.getCommunityIntro());
        holder.setText(R.id.iv_villagecommunity_grade, villageDataBean.getGradeName());
        holder.setText(R.id.tv_villagecommunity_peoplenumber, "该村社已有" + villageDataBean.getPeopleNum() + "人");
        // communityStyle is a comma-separated list, and only its first entry is loaded as the
        // picture; a value with no comma gives a one-element array, so styles[0] exists.
        String[] styles = villageDataBean.getCommunityStyle().split(",");

        holder.getView(R.id.tv_villagecommunity_entry_group).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_villagecommunity_history).setVisibility(View.GONE);
        holder.getView(R.id.iv_villagecommunity_state).setVisibility(View.GONE);
        holder.getView(R.id.tv_villagecommunity_manager).setVisibility(View.GONE);

        holder.setText(R.id.tv_villagecommunity_entry_group, "加入村社");
        holder.setText(R.id.iv_villagecommunity_grade, villageDataBean.getGradeName());
        holder.getView(R.id.tv_villagecommunity_entry_group).setBackgroundResource(R.drawable.bg_concer_villagecolor);
        holder.getView(R.id.tv_villagecommunity_entry_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context must be a SearchResultOfCommunityActivity, otherwise this
                // cast throws when the button is tapped.
                SearchResultOfCommunityActivity activity = (SearchResultOfCommunityActivity) mContext;
                activity.showJoinDialog(villageDataBean);
            }
        });
        GlideImageLoader.loadFitXYTransformedImage(mContext, styles[0], (ImageView) holder.getView(R.id.iv_villagecommunity_pictrue), DensityUtil.dip2px(6.0F));
        //判断当前村社是不是在列表中
        if (VillageCommunityMultiAdapter.villageIds != null) {
            for (int k = 0; k < VillageCommunityMultiAdapter.villageIds.length; k++) {
                // On a match the button reads "已加入此村社" and is made unclickable; this has to come
                // after setOnClickListener above, which makes the view clickable again on every
                // bind.
                if (villageDataBean.getId().intValue() == VillageCommunityMultiAdapter.villageIds[k]){
                    holder.setText(R.id.tv_villagecommunity_entry_group, "已加入此村社");
                    holder.getView(R.id.tv_villagecommunity_entry_group).setClickable(false);
                    break;
                }
            }
        }

        // checkStatus 5 shows the community_cancel image; any other value hides it.
        if (villageDataBean.getCheckStatus() == 5) {
            holder.getView(R.id.iv_createvillage_state).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.iv_createvillage_state)).setImageResource(R.drawable.community_cancel);

        } else {
            holder.getView(R.id.iv_createvillage_state).setVisibility(View.GONE);
        }
        // creatType 1 hides tv_author_true; any other value shows it.
        if (villageDataBean.getCreatType() == 1) {
            holder.getView(R.id.tv_author_true).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_author_true).setVisibility(View.VISIBLE);
        }
    }
}
