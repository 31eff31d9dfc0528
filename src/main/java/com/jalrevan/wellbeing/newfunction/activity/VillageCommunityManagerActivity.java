/*
 * Drives the management screen for one village community. initView reads the community id and the
 * serialized community record from the launching intent, fills the header texts and cover image,
 * and asks the presenter to load the admin list once. Every onResume asks again for cloud-space
 * usage and the pending-review red dot. The public updateSpaceUsage, showRedPoint, hideRedPoint
 * and setSuperAdminUserIds methods apply those results; nothing in this class calls them.
 * onViewClicked routes each tapped row to its sub-screen, passing the community id and selected
 * fields of the record as intent extras.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activityofcommunity.HouseNumberManagerActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.book.BookPreViewActivity;
import com.jalrevan.wellbeing.newfunction.communitynotice.CommunityNoticeListActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteListActivity;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityManagerPresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Every view field below is filled by ButterKnife.bind in initView, so none of them may be touched
 * before that call runs.
 */
public class VillageCommunityManagerActivity extends BaseActivity{
    @BindView(R.id.community_creator_username)
    TextView communityCreatorUserName;
    @BindView(R.id.community_id)
    TextView communityId;
    @BindView(R.id.community_creator_name)
    TextView communityCreatorName;
    @BindView(R.id.community_create_time)
    TextView communityCreateTime;
    @BindView(R.id.tv_space_updateelev)
    TextView tvSpaceUpdateelev;
    @BindView(R.id.tv_sace_yun_use)
    TextView tvSaceYunUse;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.community_creator_pictrue)
    ImageView communityCreatorPictrue;
    @BindView(R.id.pb_update_progress1)
    ProgressBar pbUpdateProgress1;
    /**
     * Read from the "communityId" intent extra, defaulting to 0 when absent. Most routes pass it
     * on, but the breaking-law, member-statistic and party-member routes pass the record's getId()
     * instead.
     */
    private int currentCommunityId;
    /**
     * Public static, so it outlives this instance and is overwritten each time initView runs. A
     * reader sees the value of whichever community screen was opened last, even after that screen
     * has finished.
     */
    public static int currentIsAdmin;
    /**
     * Same static lifetime as currentIsAdmin. It must be non-null once initView has run, because
     * initView and nearly every click branch dereference it without a check.
     */
    public static VillageCommunityBean.DataBean.VillageDataBean currentVillageData;

    /**
     * Display-only defaults. updateSpaceUsage replaces both before they are shown, and neither
     * feeds any calculation.
     */
    private String totalSpace="1";
    private String usedSpaceText ="100";
    @BindView(R.id.ll_villagecommunity_detial_info)
    LinearLayout llVillagecommunityDetialInfo;
    @BindView(R.id.ll_villagecommunity_detial_notice)
    RelativeLayout llVillagecommunityDetialNotice;
    @BindView(R.id.ll_villagecommunity_detial_members)
    LinearLayout llVillagecommunityDetialMembers;
    @BindView(R.id.community_create_level)
    TextView communityCreateLevel;
    @BindView(R.id.ll_villagecommunity_detial_constructruerecognize)
    LinearLayout llVillagecommunityDetialConstructruerecognize;
    @BindView(R.id.ll_villagecommunity_detial_group_manage)
    LinearLayout llVillagecommunityDetialGroupManage;
    @BindView(R.id.ll_villagecommunity_detial_manager)
    LinearLayout llVillagecommunityDetialManager;
    @BindView(R.id.ll_villagecommunity_detial_vote)
    RelativeLayout llVillagecommunityDetialVote;
    @BindView(R.id.ll_villagecommunity_detial_household_manage)
    LinearLayout llVillagecommunityDetialHouseholdManage;
    @BindView(R.id.ll_villagecommunity_detial_pendinghandle)
    RelativeLayout llVillagecommunityDetialPendinghandle;
    @BindView(R.id.ll_villagecommunity_detial_account)
    LinearLayout llVillagecommunityDetialAccount;
    @BindView(R.id.ll_villagecommunity_detial_history)
    LinearLayout llVillagecommunityDetialHistory;
    @BindView(R.id.ll_villagecommunity_detial_videos)
    LinearLayout llVillagecommunityDetialVideos;
    @BindView(R.id.iv_pending_redpoint)
    ImageView ivPendingRedpoint;
    @BindView(R.id.ll_villagecommunity_detial_famous_person)
    LinearLayout llVillagecommunityDetialFamousPerson;
    @BindView(R.id.ll_villagecommunity_detial_familyhistory)
    LinearLayout llVillagecommunityDetialFamilyhistory;
    @BindView(R.id.ll_villagecommunity_detial_develophistory)
    LinearLayout llVillagecommunityDetialDevelophistory;
    @BindView(R.id.ll_villagecommunity_detial_housenumber_manage)
    LinearLayout llVillagecommunityDetialHousenumberManage;
    @BindView(R.id.ll_villagecommunity_detial_breaking_law_manage)
    LinearLayout ll_villagecommunity_detial_breaking_law_manage;
    @BindView(R.id.ll_villagecommunity_detial_party_member_manage)
    LinearLayout ll_villagecommunity_detial_party_member_manage;
    @BindView(R.id.ll_villagecommunity_detial_member_statistic)
    RelativeLayout llVillagecommunityMemberStatistic;
    /**
     * Stays null until setSuperAdminUserIds is called. Tapping group management before that passes
     * a null list extra to the next screen.
     */
    private ArrayList<String> superAdminUserIds;

    /**
     * Returns the result of createPresenter. mPresenter is cast to
     * VillageCommunityManagerPresenter throughout this class, so createPresenter must keep
     * returning that type or the casts fail at runtime.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社管理");
        currentCommunityId = getIntent().getIntExtra("communityId",0);


        // Cast straight from the serializable extra. If the caller omits "villageData", the
        // getIsAdmin call just below throws.
        currentVillageData = (VillageCommunityBean.DataBean.VillageDataBean)getIntent().getSerializableExtra("villageData");

        // 管理权限
        currentIsAdmin = currentVillageData.getIsAdmin();
        communityId.setText("村社ID:" + currentVillageData.getCid());
        communityCreatorUserName.setText("创建者:"+ currentVillageData.getProposerUserName());
        communityCreatorName.setText("村社名称:"+ currentVillageData.getCommunityName());
        communityCreateTime.setText("创建时间: " + currentVillageData.getCtime());
        // Shown without a label prefix, unlike the four texts above it.
        communityCreateLevel.setText(currentVillageData.getGradeName());

        // getCommunityStyle holds a comma-separated list, and only the first entry is loaded. For
        // example, "a.jpg,b.jpg" gives "a.jpg". A value with no comma is used whole.
        GlideImageLoader.loadFitXYTransformedImage(this, currentVillageData.getCommunityStyle().split(",")[0],
                communityCreatorPictrue, 6);
        ((VillageCommunityManagerPresenter)mPresenter).loadAdmin(currentCommunityId);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> strings = new ArrayList<>();
        strings.add(RequestType.GET_SPACE_OF_COMMUNITY);
        strings.add(RequestType.GET_REDPOINT);
        return strings;
    }

    protected VillageCommunityManagerPresenter createPresenter() {
        return new VillageCommunityManagerPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((VillageCommunityManagerPresenter)mPresenter).selectCommunitySpaceint(currentCommunityId);
        ((VillageCommunityManagerPresenter)mPresenter).loadRedPoint(getID(), currentCommunityId);
    }

    @OnClick({R.id.ll_villagecommunity_detial_info, R.id.ll_villagecommunity_detial_notice, R.id.ll_villagecommunity_detial_members,
            R.id.ll_villagecommunity_detial_manager, R.id.ll_villagecommunity_detial_vote, R.id.ll_villagecommunity_detial_constructruerecognize,
            R.id.ll_villagecommunity_detial_group_manage, R.id.ll_villagecommunity_detial_household_manage,
            R.id.ll_villagecommunity_detial_pendinghandle, R.id.ll_villagecommunity_detial_account,
            R.id.ll_villagecommunity_detial_history, R.id.ll_villagecommunity_detial_videos, R.id.ll_villagecommunity_detial_famous_person,
            R.id.ll_villagecommunity_detial_familyhistory, R.id.ll_villagecommunity_detial_develophistory,R.id.ll_villagecommunity_detial_party_member_manage,
            R.id.ll_villagecommunity_detial_housenumber_manage,R.id.tv_space_updateelev ,R.id.ll_villagecommunity_detial_breaking_law_manage,
            R.id.ll_villagecommunity_detial_member_statistic,R.id.tv_back_topstyle,R.id.iv_pending_redpoint})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case builds a fresh Intent. The extras differ per target and must match the keys
        // that target reads, for example "villageDataBean" for the edit forms but "villageData"
        // for members and house numbers.
        switch (view.getId()) {
            case R.id.ll_villagecommunity_detial_info: // 村社信息
                // Type 1 opens the village edit form and any other type opens the community form.
                // Both get type extra 2 and the whole record.
                if(currentVillageData.getType()==1){
                    intent = new Intent(this,CreateVillageCommunityActivity.class);
                    intent.putExtra("villageDataBean",currentVillageData);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }else{
                    intent = new Intent(this,CreateCommunityActivity.class);
                    intent.putExtra("villageDataBean",currentVillageData);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
                break;
            case R.id.ll_villagecommunity_detial_notice: //公告
                intent = new Intent(this,CommunityNoticeListActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("checkStatus",currentVillageData.getCheckStatus());
                intent.putExtra("isAdmin",currentVillageData.getIsAdmin());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_members: //成员
                intent = new Intent(this, VillageCommunityMembersActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("type", 3);
                intent.putExtra("villageData",currentVillageData);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_manager: //管理员
                intent = new Intent(this,
                        VillageCommunityManagerMembersActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("type",currentVillageData.getType());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_vote: //投票
                intent = new Intent(this, VoteListActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("groupNum",currentVillageData.getCommunityGroupNum());
                intent.putExtra("myGrant",currentVillageData.getIsAdmin());
                intent.putExtra("type", 1);
                intent.putExtra("communityType", currentVillageData.getType());
                intent.putExtra("checkStatus",
                        currentVillageData.getCheckStatus());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_constructruerecognize: //组织结构图
                intent = new Intent(this,
                        VillageCommunityOrganizationStructureActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("communityName",currentVillageData.getCommunityName());
                intent.putExtra("type",currentVillageData.getType());
                intent.putExtra("checkStatus",currentVillageData.getCheckStatus());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_group_manage: //组管理
                intent = new Intent(this, CommunityAllManagerGroupListActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                // Passes the list as last delivered by setSuperAdminUserIds, which may still be
                // null.
                intent.putStringArrayListExtra("superAdminUserId", superAdminUserIds);
                intent.putExtra("isAdmin",currentVillageData.getIsAdmin());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_household_manage: // 住户管理
                intent = new Intent(this, SelectHouseHoldActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                startActivity(intent);
                break;
            // The red dot and the pending row share one branch, so tapping either one starts the
            // same screen.
            case R.id.iv_pending_redpoint:
            case R.id.ll_villagecommunity_detial_pendinghandle: // 审核处理
                ((VillageCommunityManagerPresenter)mPresenter).addRedPoint(getID(), currentCommunityId);
                intent = new Intent(this, HouseHoldApplyPendingActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_account: // 款项收支
                intent = new Intent(this,VillageContributionActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_history: // 史记
                intent = new Intent(this, BookPreViewActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_videos: // 视频
                intent = new Intent(this, VillageCommunityVideosActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("checkStatus",
                        currentVillageData.getCheckStatus());
                intent.putExtra("isAdmin",currentVillageData.getIsAdmin());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_famous_person:
                intent = new Intent(this, VillageCommunityCelebritiesActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("checkStatus",
                        currentVillageData.getCheckStatus());
                intent.putExtra("isAdmin",currentVillageData.getIsAdmin());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_familyhistory:
                intent = new Intent(this,CommunityFamilyActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_develophistory:
                intent = new Intent(this,VillageCommunityDevelopHistoryActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("edit",true);
                intent.putExtra("checkStatus",currentVillageData.getCheckStatus());
                intent.putExtra("isAdmin",currentVillageData.getIsAdmin());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_housenumber_manage:
                intent = new Intent(this,HouseNumberManagerActivity.class);
                intent.putExtra("villageData",currentVillageData);
                intent.putExtra("checkStatus",currentVillageData.getCheckStatus());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_breaking_law_manage:
                intent = new Intent(this,BreakingTheLawMemberActivity.class);
                // Uses the record's getId() rather than currentCommunityId, as the
                // member-statistic and party-member branches also do.
                intent.putExtra("communityId",currentVillageData.getId());
                intent.putExtra("checkStatus",currentVillageData.getCheckStatus());
                startActivity(intent);
                break;
            case R.id.tv_back_topstyle: //返回
                finish();
                break;
            case R.id.tv_space_updateelev:  //点击跳转购买云空间页面
                // Reduces to: status 5 and isAdmin neither 3 nor 4. Status 5 with isAdmin 1 shows
                // the toast and stops. Status 5 with isAdmin 3 continues. Any other status
                // continues whatever isAdmin is.
                if(currentVillageData.getCheckStatus()==5&&!(currentVillageData.getCheckStatus()==5&&(currentVillageData.getIsAdmin()==3||currentVillageData.getIsAdmin()==4))){
                    showToast("此村社已撤并！");
                    // Returns instead of breaking, so no intent is built or started for this case.
                    return;
                }
                intent = new Intent(this, BuyStorageSpaceOfCommunityActivity.class);
                intent.putExtra("communityId",currentCommunityId);//传递村社id
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_member_statistic:
                intent = new Intent(this, VillageMemberStatisticsActivity.class);
                intent.putExtra("communityId",currentVillageData.getId());
                intent.putExtra("villageData",currentVillageData);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_party_member_manage:
                intent = new Intent(this, VillageCommunityPartyMemberActivity.class);
                intent.putExtra("communityId",currentVillageData.getId());
                intent.putExtra("checkStatus",currentVillageData.getCheckStatus());
                startActivity(intent);
                break;
        }
    }
    /**
     * getUseSpace is divided by 1024 twice and shown as MB. getTotalSpace is shown unchanged with
     * a G suffix. Both results are also stored in the fields.
     */
    public void updateSpaceUsage(TatolAndRemindSpaceOfCommunityBean.DataBean dataBean){
        // Pattern "#0.00" always prints at least one integer digit and exactly two decimals, so
        // 5242880 becomes "5.00" and 524288 becomes "0.50".
        usedSpaceText = new DecimalFormat("#0.00").format(((dataBean.getUseSpace())/1024.0/1024.0));
        totalSpace = dataBean.getTotalSpace()+"";
        tvSaceYunUse.setText("已使用"+usedSpaceText+"MB/"+totalSpace+"G");
        // Percentage of used MB over total converted to MB (total * 1024), truncated by the int
        // cast. Example: 524288000 used gives 500 MB, and a total of 1 gives 1024 MB, so 500 /
        // 1024 * 100 = 48.8, which becomes 48. A zero total makes the double division infinite or
        // NaN; the cast turns these into Integer.MAX_VALUE or 0, and ProgressBar clamps the result
        // to its range.
        int progress = (int)((dataBean.getUseSpace())/1024.0/1024.0/(dataBean.getTotalSpace()*1024)*100);
        pbUpdateProgress1.setProgress(progress);
    }

    @Override
    protected int setupView() {
        return R.layout.activity_villagecommunity_manager;
    }

    /**
     * Visibility is set only by this method and hideRedPoint. Tapping the dot does not hide it.
     */
    public void showRedPoint() {
        ivPendingRedpoint.setVisibility(View.VISIBLE);
    }
    public void hideRedPoint() {
        ivPendingRedpoint.setVisibility(View.GONE);
    }

    // 保存超级管理员ID，供组管理页面使用
    public void setSuperAdminUserIds(ArrayList<String> superAdminUserIds) {
        this.superAdminUserIds=superAdminUserIds;
    }
}
