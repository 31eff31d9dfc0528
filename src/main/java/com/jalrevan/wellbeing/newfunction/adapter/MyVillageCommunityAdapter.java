/*
 * Binds the viewer's village communities to cards and sends taps to a screen chosen by each
 * community's review status. bindVillageItem first fills the name, head count, grade and cover
 * image, then branches on getCheckStatus(). Established statuses get an operation bar whose
 * buttons depend on mType, while failed and pending ones get a state badge instead. A
 * created/joined label, the groups entry and an author tag are set last, from checks that run for
 * every status. All click handlers are anonymous listeners that capture the final village bean and
 * start activities from mContext.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.CreateCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.CreateVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.HouseHoldManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyContributionActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityGroupsActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.book.BookPreViewActivity;
import com.jalrevan.wellbeing.newfunction.tree.DensityUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

public class MyVillageCommunityAdapter extends BaseQuickAdapter {
    /**
     * Chooses the buttons for established rows. The value 1 gives contribution, manager and
     * groups. Any other value gives village history, household and groups. It is set once, in the
     * constructor.
     */
    private int mType;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVillageItem(helper, (VillageCommunityBean.DataBean.VillageDataBean) item);
    }

    /**
     * No data list is passed here. Items come later through the adapter's data methods, and each
     * must be a VillageDataBean because convert casts it.
     */
    public MyVillageCommunityAdapter(int layoutResId, int mType) {
        super(layoutResId);
        this.mType = mType;
    }

    protected void bindVillageItem(BaseViewHolder helper, final VillageCommunityBean.DataBean.VillageDataBean village) {

        helper.setText(R.id.tv_villagecommunity_name, village.getCommunityName());
        helper.setText(R.id.tv_villagecommunity_detial, "该村社已有" + village.getPeopleNum() + "人");
        helper.setText(R.id.iv_villagecommunity_grade, village.getGradeName());
        // The people-number view is hidden on every row. The count appears only in the detail text
        // set just above.
        helper.getView(R.id.tv_villagecommunity_peoplenumber).setVisibility(View.GONE);

        // Only the first comma-separated entry of the style string is loaded as the cover. A value
        // with no comma is used whole.
        String[] strImg = village.getCommunityStyle().split(",");
        ImageView img = helper.getView(R.id.iv_villagecommunity_pictrue);
        GlideImageLoader.loadFitXYTransformedImage(mContext, strImg[0], img, DensityUtil.dip2px(6));

        // Opens a screen that depends on the community's review status
        helper.getView(R.id.iv_villagecommunity_pictrue).setOnClickListener(new View.OnClickListener() {
            // Every tap first calls loadPage on the host, which requires mContext to be a
            // MyVillageCommunityActivity, or the cast throws ClassCastException.
            @Override
            public void onClick(View v) {
                ((MyVillageCommunityActivity) mContext).loadPage(village.getId());
                // Status 0 only shows a review toast. Statuses 1, 3, 4 and 5 open the detail
                // screen. Any other value, including 2, reopens a create screen in mode 2.
                if (village.getCheckStatus() == 0) {
                    Toast.makeText(mContext, "正在审核中...", Toast.LENGTH_SHORT).show();
                } else if (village.getCheckStatus() == 1) {
                    Intent intent = new Intent(mContext, VillageCommunityDetailActivity.class);
                    // In these intents communityId is put as a primitive int. The handlers further
                    // down put getId() itself.
                    intent.putExtra("communityId", village.getId().intValue());
                    intent.putExtra("villageData", village);
                    mContext.startActivity(intent);
                } else if (village.getCheckStatus() == 5) {
                    Intent intent = new Intent(mContext, VillageCommunityDetailActivity.class);
                    intent.putExtra("communityId", village.getId().intValue());
                    intent.putExtra("villageData", village);
                    mContext.startActivity(intent);
                } else if (village.getCheckStatus() == 3 || village.getCheckStatus() == 4) {
                    Intent intent = new Intent(mContext, VillageCommunityDetailActivity.class);
                    intent.putExtra("communityId", village.getId().intValue());
                    intent.putExtra("villageData", village);
                    mContext.startActivity(intent);
                } else {
                    // Type 1 picks the village form and any other type picks the general community
                    // form. Both forms receive the bean under "villageDataBean", not
                    // "villageData".
                    if (village.getType() == 1) {
                        Intent intent = new Intent(mContext, CreateVillageCommunityActivity.class);
                        intent.putExtra("communityId", village.getId().intValue());
                        intent.putExtra("villageDataBean", village);
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, CreateCommunityActivity.class);
                        intent.putExtra("communityId", village.getId().intValue());
                        intent.putExtra("villageDataBean", village);
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // Statuses 1, 3, 4 and 5 are treated as established and get the history button and its
        // handlers. Status 5 also replaces the operation area with a cancelled badge.
        if (village.getCheckStatus() == 1 || village.getCheckStatus() == 3 || village.getCheckStatus() == 4 || village.getCheckStatus() == 5) {
            if (village.getCheckStatus() == 5) {
                helper.getView(R.id.rl_operate_ofvillage).setVisibility(View.GONE);
                helper.getView(R.id.iv_createvillage_state).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_createvillage_state)).setImageResource(R.drawable.community_cancel);
            } else {
                helper.getView(R.id.iv_createvillage_state).setVisibility(View.GONE);
                helper.getView(R.id.rl_operate_ofvillage).setVisibility(View.VISIBLE);
            }
            TextView text = helper.getView(R.id.tv_villagecommunity_history);
            // Listeners are set again on every bind, replacing those left on the recycled row by
            // its previous item.
            if (mType == 1) {
                text.setText("我的贡献");
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyContributionActivity.class);
                        intent.putExtra("communityId", village.getId());
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                    }
                });
                // The manager entry appears for admins (getIsAdmin() == 1) and when getUserId()
                // equals AbSharedUtil.getInt(mContext, "userId").
                if (village.getIsAdmin() == 1 || village.getUserId() == com.ab.util.AbSharedUtil.getInt(mContext, "userId")) {
                    helper.getView(R.id.tv_villagecommunity_manager).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_villagecommunity_manager).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, VillageCommunityManagerActivity.class);
                            intent.putExtra("communityId", village.getId());
                            intent.putExtra("villageData", village);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    helper.getView(R.id.tv_villagecommunity_manager).setVisibility(View.GONE);
                }

                // Opens the groups screen with only the community id.
                helper.getView(R.id.tv_villagecommunity_entry_group).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VillageCommunityGroupsActivity.class);
                        intent.putExtra("communityId", village.getId());
                        mContext.startActivity(intent);
                    }
                });

            } else {
                text.setText("村史");
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BookPreViewActivity.class);
                        intent.putExtra("communityId", village.getId());
                        mContext.startActivity(intent);
                    }
                });
                // A getIshouse() of 0 hides the household entry. Any other value is passed as
                // houseId when the entry is tapped.
                if (village.getIshouse() == 0) {
                    helper.getView(R.id.tv_villagecommunity_manager).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_villagecommunity_manager, "我的户");
                    helper.getView(R.id.tv_villagecommunity_manager).setVisibility(View.VISIBLE);
                }
                // The listener is attached even when the view is hidden. A GONE view gets no taps.
                helper.getView(R.id.tv_villagecommunity_manager).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HouseHoldManagerActivity.class);
                        // groupTowerNum is sent empty and type is fixed at 2. houseUserId is the
                        // village's getUserId(), the same id that decides the created/joined label
                        // below.
                        intent.putExtra("groupTowerNum", "");
                        intent.putExtra("type", 2);
                        intent.putExtra("communityId", village.getId());
                        intent.putExtra("houseId", village.getIshouse());
                        intent.putExtra("houseUserId", village.getUserId());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.tv_villagecommunity_entry_group).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VillageCommunityGroupsActivity.class);
                        intent.putExtra("communityId", village.getId());
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            // Status 2 shows the failure badge. Status 0 and any value not handled above show the
            // in-progress badge. Both cases hide the operation area.
            if (village.getCheckStatus() == 2) {
                helper.getView(R.id.iv_createvillage_state).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_operate_ofvillage).setVisibility(View.GONE);
                ((ImageView) helper.getView(R.id.iv_createvillage_state)).setImageResource(R.drawable.villagecreate_fail);
            } else {
                helper.getView(R.id.rl_operate_ofvillage).setVisibility(View.GONE);
                helper.getView(R.id.iv_createvillage_state).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_createvillage_state)).setImageResource(R.drawable.villagecreating);
            }
        }
        // Rows whose getUserId() equals the logged-in id read from AbSharedUtil are labelled as
        // created by the viewer. All other rows are labelled as joined.
        if (village.getUserId() == com.ab.util.AbSharedUtil.getInt(mContext, "userId")) {
            helper.setText(R.id.iv_villagecommunity_state, "我创建的");
        } else {
            helper.setText(R.id.iv_villagecommunity_state, "我加入的");
        }
        // Cancelled communities, status 5, hide the groups entry whatever mType is. Every other
        // status shows it.
        if (village.getCheckStatus() == 5) {
            helper.getView(R.id.tv_villagecommunity_entry_group).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_villagecommunity_entry_group).setVisibility(View.VISIBLE);
        }
        // A creatType of 1 hides the author tag, and any other value shows it.
        if (village.getCreatType() == 1) {
            helper.getView(R.id.tv_author_true).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_author_true).setVisibility(View.VISIBLE);
        }
    }
}
