/*
 * Builds a two-row city partner screen in a RecyclerView: a top row with the partner's profile,
 * balance and action areas, and a community row that holds a nested InvitationRecordAdapter list.
 * Binding the top row only caches its views in fields. showPartnerInfo and setResetRenewalVisible
 * write into those cached views, so a top row must be bound before either is called. Invitation
 * records come in through setInvitationData and appendInvitationData, and each community bind
 * rebuilds the nested adapter over the records already held. Click handlers cast mContext to
 * CityPartnerActivity, so the adapter only works inside that activity.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.adapter;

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
import com.jalrevan.wellbeing.bean.ConnUsInfo;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityPartnerMultiItemBean;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerWithDrawalActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CommunityPartnersListAvtivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.ShareActivity;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class CityPartnerMultiAdapter extends BaseMultiItemQuickAdapter<VillageCommunityPartnerMultiItemBean, BaseViewHolder> {

    /**
     * Views of the top row, taken by bindTopHolder from the most recently bound top holder and
     * later read by showPartnerInfo and setResetRenewalVisible.
     */
    ImageView headImage;
    TextView nameText, levelText, resetRenewalText, codeText, balanceText;
    TextView invitationNumText, callPhoneText, timeText;
    RelativeLayout balanceLayout;

    RelativeLayout predictPeopleLayout;
    LinearLayout shareLayout;

    private ImageView levelImage;
    private RecyclerView extensionList;
    /**
     * Holds the invitation records between calls; it is created by setInvitationData or
     * bindCommunityHolder and replaced on every community bind.
     */
    private InvitationRecordAdapter invitationAdapter;


    @Override
    protected void convert(BaseViewHolder helper, VillageCommunityPartnerMultiItemBean item) {
        convertPartnerItem(helper, item);
    }

    public CityPartnerMultiAdapter(List<VillageCommunityPartnerMultiItemBean> data) {
        super(data);
        // Type 1 pairs with the top layout and type 2 with the community layout.
        // convertPartnerItem switches on the same two numbers, so a new row type needs both a
        // layout here and a case there.
        addItemType(1, R.layout.block_city_partner_top);
        addItemType(2, R.layout.block_community_partner_center);
    }

    protected void convertPartnerItem(BaseViewHolder helper, VillageCommunityPartnerMultiItemBean item) {
        // Any view type other than 1 or 2 falls through the switch and binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                // The item itself is not used for either row: the top row is filled by
                // showPartnerInfo, and the community row from the nested adapter's records.
                bindTopHolder(helper);
                break;
            case 2:
                bindCommunityHolder(helper);
                break;
        }
    }

    /**
     * Only looks up and caches views; no text or listeners are set here, so a freshly bound top
     * row shows its layout defaults until showPartnerInfo runs.
     */
    private void bindTopHolder(BaseViewHolder helper) {
        headImage = helper.getView(R.id.iv_partner_head);
        nameText = helper.getView(R.id.tv_partner_name);
        levelText = helper.getView(R.id.tv_partner_level);
        resetRenewalText = helper.getView(R.id.tv_reset_renewal);
        codeText = helper.getView(R.id.tv_partner_code);
        balanceText = helper.getView(R.id.tv_partner_balance);
        balanceLayout = helper.getView(R.id.rl_partner_balance);
        invitationNumText = helper.getView(R.id.tv_invitation_number_balance);
        predictPeopleLayout = helper.getView(R.id.rl_partner_predict_people_number);
        shareLayout = helper.getView(R.id.rl_partner_share);
        levelImage = helper.getView(R.id.iv_partner_level);
        callPhoneText = helper.getView(R.id.tv_call_phone);
        timeText = helper.getView(R.id.tv_partner_time);
    }

    /**
     * Every bind puts a new nested adapter over the records already set, so records that came
     * before this row was bound show when it is.
     */
    private void bindCommunityHolder(BaseViewHolder helper) {
        extensionList = helper.getView(R.id.rv_extension_list);
        invitationAdapter = new InvitationRecordAdapter(R.layout.item_invatition_of_partner, getInvitationData());
        extensionList.setAdapter(invitationAdapter);
        extensionList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Before the community row is bound, the records wait in an adapter that bindCommunityHolder
     * shows them from. When an adapter already exists, its data is replaced instead.
     */
    public void setInvitationData(List<InvitationPartnerBean.DataBean> datas) {
        if (invitationAdapter == null) {
            invitationAdapter = new InvitationRecordAdapter(R.layout.item_invatition_of_partner, datas);
        } else invitationAdapter.setNewData(datas);
    }

    /**
     * Needs setInvitationData or a community bind to have run first, because addData is called on
     * invitationAdapter without a null check. New records go after the current ones.
     */
    public void appendInvitationData(List<InvitationPartnerBean.DataBean> datas) {
        invitationAdapter.addData(datas);
    }

    /** The records shown, or null before the community row is bound. */
    public List<InvitationPartnerBean.DataBean> getInvitationData() {
        return invitationAdapter == null ? null : invitationAdapter.getData();
    }

    /**
     * Needs bindTopHolder to have run, since every view it touches is cached only there. A second
     * call overwrites the text and replaces each listener.
     */
    public void showPartnerInfo(CityPartnerAccountInfoBean.Data.CityPartnerUser cityPartnerUser) {

        nameText.setText(cityPartnerUser.getUserName());
        // Concatenating with an empty string passes text to setText; passing an int directly would
        // select the setText overload that treats the value as a string resource id.
        invitationNumText.setText(cityPartnerUser.getAddUserNum() + "");
        balanceText.setText(cityPartnerUser.getUserBalance() + "");
        codeText.setText("推广码：" + cityPartnerUser.getInvitationCode());
        callPhoneText.setText("村社申请紧急审核联系电话:" + ConnUsInfo.getConnectPhone());
        // Keeps only the text before the first space, so "A B" shows as "A"; a value with no space
        // is shown whole.
        timeText.setText("到期时间:" + cityPartnerUser.getEtime().split(" ")[0]);

        // Each handler forwards to CityPartnerActivity, which opens the target screen; the cast
        // fails if another context hosts the adapter.
        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CityPartnerActivity) mContext).startActivityWithPartnerInfo(CityPartnerWithDrawalActivity.class);
            }
        });


        predictPeopleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CityPartnerActivity) mContext).startActivityWithPartnerInfo(CommunityPartnersListAvtivity.class);
            }
        });
        GlideImageLoader.loadResourceTransformedImage(mContext, cityPartnerUser.getUserPhoto(), headImage, 4);

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CityPartnerActivity) mContext).startActivityWithShareCode(ShareActivity.class);
            }
        });

        callPhoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((CityPartnerActivity) mContext).callServicePhone();

            }
        });

        // Levels 1 and 2 get their own badge and title; any other value, including 0, gets the
        // third badge and title.
        if (cityPartnerUser.getLevel() == 1) {
            levelImage.setImageResource(R.drawable.partner_level1);
            levelText.setText("金牌合伙人");
        } else if (cityPartnerUser.getLevel() == 2) {
            levelImage.setImageResource(R.drawable.partner_level2);
            levelText.setText("银牌合伙人");
        } else {
            levelImage.setImageResource(R.drawable.partner_level3);
            levelText.setText("铜牌合伙人");
        }


    }


    /**
     * Also uses a view cached by bindTopHolder, so it must follow a top-row bind. GONE removes the
     * view from the layout, and the listener set while visible stays attached after hiding.
     */
    public void setResetRenewalVisible(boolean visible) {

        if (visible) {
            resetRenewalText.setVisibility(View.VISIBLE);
            resetRenewalText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CityPartnerActivity) mContext).startBecomeCityPartner();
                }
            });
        } else {
            resetRenewalText.setVisibility(View.GONE);
        }
    }
}
