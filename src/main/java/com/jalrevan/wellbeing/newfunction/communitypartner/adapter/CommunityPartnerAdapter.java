/*
 * Drives the community partner screen as a list of two row kinds: type 1 is the top block of
 * account details and type 2 is the center block that holds a nested list of invitation records.
 * Binding the top row only stores its views in fields. bindPartnerInfo and setResetRenewalVisible
 * later fill those fields, so they need a top row to have been bound first. The center row hosts
 * one InvitationPartnerAdapter that is kept across binds and fed through setInvitationList and
 * addInvitationList. Every click handler casts the adapter's context to CommunityPartnerActivity,
 * so the adapter must be shown inside that activity.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityPartnerMultiItemBean;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerWithDrawalActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.PredictInvitationPeopleNumberActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.ShareActivity;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class CommunityPartnerAdapter extends BaseMultiItemQuickAdapter<VillageCommunityPartnerMultiItemBean,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, VillageCommunityPartnerMultiItemBean item) {
        bindItem(helper,item);
    }

    /**
     * Registers the layouts for the item types; BaseMultiItemQuickAdapter picks a row's layout
     * from its bean's item type, so beans of any other type have no layout here.
     */
    public CommunityPartnerAdapter(List data) {
        super(data);
        addItemType(1,R.layout.block_community_partner_top);
        addItemType(2,R.layout.block_community_partner_center);
    }

    protected void bindItem(BaseViewHolder holder, VillageCommunityPartnerMultiItemBean bean){
        // Types other than 1 and 2 fall through and bind nothing.
        switch (holder.getItemViewType()){
            case 1:
                bindTopViews(holder);
                break;
            case 2:
                bindCenterViews(holder);
                break;
        }

    }
    /**
     * These view fields are state shared by bindTopViews, bindPartnerInfo and
     * setResetRenewalVisible; they point at whichever top row was bound last and stay null until
     * one is bound.
     */
    ImageView partnerHead;
    TextView partnerName;
    TextView partnerLevel;
    TextView resetRenewal;
    TextView partnerBalance;
    RelativeLayout balanceLayout;
    TextView invitationNumberBalance;
    RelativeLayout predictPeopleLayout;
    LinearLayout shareLayout;
    private ImageView levelIcon;
    /**
     * Only looks views up and stores them, startTime and endTime included; no data is written
     * here.
     */
    private void bindTopViews(BaseViewHolder holder){
        partnerHead = holder.getView(R.id.iv_partner_head);
        partnerName = holder.getView(R.id.tv_partner_name);
        partnerLevel = holder.getView(R.id.tv_partner_level);
        resetRenewal = holder.getView(R.id.tv_reset_renewal);
        startTime = holder.getView(R.id.tv_partner_start_time);
        endTime = holder.getView(R.id.tv_partner_end_time);
        partnerBalance = holder.getView(R.id.tv_partner_balance);
        balanceLayout = holder.getView(R.id.rl_partner_balance);
        invitationNumberBalance = holder.getView(R.id.tv_invitation_number_balance);
        predictPeopleLayout = holder.getView(R.id.rl_partner_predict_people_number);
        shareLayout = holder.getView(R.id.rl_partner_share);
        levelIcon = holder.getView(R.id.iv_partner_level);
    }

    //合伙人邀请用户列表
    private RecyclerView extensionList;
    //合伙人邀请用户列表适配器
    private InvitationPartnerAdapter extensionAdapter;
    /**
     * The first bind of the center row creates an empty nested adapter unless one already
     * exists. Later binds reuse it and the records it holds.
     */
    private void bindCenterViews(BaseViewHolder holder){
        extensionList = holder.getView(R.id.rv_extension_list);
        if (extensionAdapter == null){
            extensionAdapter = new InvitationPartnerAdapter(R.layout.item_invatition_of_partner,null);
        }
        // The same nested adapter is attached again on each bind, so records loaded earlier still
        // show after the row is recycled.
        extensionList.setAdapter(extensionAdapter);
        extensionList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Creates the nested adapter from the given records if none exists yet, or else replaces its
     * records with setNewData.
     */
    public void setInvitationList(List<InvitationPartnerBean.DataBean> partners){
        if (extensionAdapter == null){
            extensionAdapter = new InvitationPartnerAdapter(R.layout.item_invatition_of_partner,partners);
            // The list view is null until the center row has been bound; bindCenterViews will
            // attach the new adapter then.
            if (extensionList != null){
                extensionList.setAdapter(extensionAdapter);
                extensionList.setLayoutManager(new LinearLayoutManager(mContext));
            }
        }else {
            extensionAdapter.setNewData(partners);
        }
    }

    /**
     * Appends to the nested adapter created by the center row bind or by setInvitationList.
     */
    public void addInvitationList(List<InvitationPartnerBean.DataBean> partners){
        // Needs the nested adapter to exist already, since it is not created here.
        extensionAdapter.addData(partners);
    }

    /** The records shown, or null before any nested adapter exists. */
    public List<InvitationPartnerBean.DataBean> getInvitationList(){
        return extensionAdapter == null ? null : extensionAdapter.getData();
    }

    /**
     * Filled by bindTopViews along with the other top row views.
     */
    TextView startTime;
    TextView endTime;
    /**
     * 给各个视图绑定数据
     */
    public void bindPartnerInfo(PartnerAccountInfoBean.DataBean.CommunityPartnerUser partner){
        // Needs bindTopViews to have run, because every view written here comes from those fields.
        partnerName.setText(partner.getUserName());
        // The string concatenation turns the numeric value into text before it is set.
        invitationNumberBalance.setText(""+partner.getAddUserNum());
        partnerBalance.setText(""+partner.getUserBalance());
        // split(" ")[0] keeps only the text before the first space, so a value of "A B" shows as
        // "A" after the label.
        endTime.setText("到期时间："+partner.getEtime().split(" ")[0]);
        startTime.setText("签约时间："+partner.getCtime().split(" ")[0]);
        // Each handler casts the context to CommunityPartnerActivity, which would throw if the
        // adapter sat in any other host.
        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CommunityPartnerActivity)mContext).startWithPartnerInfo(CommunityPartnerWithDrawalActivity.class);
            }
        });
        predictPeopleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CommunityPartnerActivity)mContext).startWithPartnerInfo(PredictInvitationPeopleNumberActivity.class);
            }
        });
        GlideImageLoader.loadResourceTransformedImage(mContext, partner.getUserPhoto(), partnerHead, 4);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CommunityPartnerActivity)mContext).startWithShareCode(ShareActivity.class);
            }
        });
        // Level 1 is gold and level 2 is silver; every other value, 0 or 5 for example, falls to
        // the bronze icon and label.
        if (partner.getLevel() == 1){
            levelIcon.setImageResource(R.drawable.partner_level1);
            partnerLevel.setText("金牌合伙人");
        }else if(partner.getLevel()==2){
            levelIcon.setImageResource(R.drawable.partner_level2);
            partnerLevel.setText("银牌合伙人");
        }else {
            levelIcon.setImageResource(R.drawable.partner_level3);
            partnerLevel.setText("铜牌合伙人");
        }


    }

    /**
     * 设置合伙人续约按钮是否可见
     */
    public void setResetRenewalVisible(boolean isVisible){
        // The listener is set only when the button is shown; hiding it leaves any earlier listener
        // in place on a view that is gone.
        if(isVisible){
            resetRenewal.setVisibility(View.VISIBLE);
            resetRenewal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CommunityPartnerActivity)mContext).goBecomePartner();
                }
            });
        }else {
            resetRenewal.setVisibility(View.GONE);
        }
    }

}
