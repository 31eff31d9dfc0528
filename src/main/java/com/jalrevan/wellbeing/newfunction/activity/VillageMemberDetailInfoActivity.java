/*
 * Shows the details of one village member. initView binds the views and reads the member record
 * passed in the launching Intent under "detailInfo", then fills the header and the detail rows
 * from that record. Age comes from the birth date inside the identity string. The community label
 * comes from the static villageData of VillageMemberStatisticsActivity, and the party and
 * illegal-record rows come from integer codes. Tapping the back view finishes the activity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageMemberStatisticsBean;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;

public class VillageMemberDetailInfoActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.iv_member_head)
    ImageView ivMemberHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_age)
    TextView tvMemberAge;
    @BindView(R.id.tv_member_belong_community_name)
    TextView tvMemberBelongCommunityName;
    @BindView(R.id.tv_member_detail_name)
    TextView tvMemberDetailName;
    @BindView(R.id.tv_member_detail_sex)
    TextView tvMemberDetailSex;
    @BindView(R.id.tv_member_detail_age)
    TextView tvMemberDetailAge;
    @BindView(R.id.tv_member_detail_community_name)
    TextView tvMemberDetailCommunityName;
    @BindView(R.id.tv_member_detail_politic_info)
    TextView tvMemberDetailPoliticInfo;
    @BindView(R.id.tv_member_detail_join_politic_time)
    TextView tvMemberDetailJoinPoliticTime;
    @BindView(R.id.tv_member_detail_politic_age)
    TextView tvMemberDetailPoliticAge;
    @BindView(R.id.tv_member_detail_breaking_law_time)
    TextView tvMemberDetailBreakingLawTime;
    @BindView(R.id.tv_member_detail_breaking_law_reason)
    TextView tvMemberDetailBreakingLawReason;
    @BindView(R.id.tv_member_detail_politic_cancel)
    TextView tvMemberDetailPoliticCancel;

    /**
     * Member record read from the Intent in initView; every row below reads from it, so it must be
     * assigned before any of them is filled.
     */
    private VillageMemberStatisticsBean.Data memberInfo;

    /**
     * Supplies the layout resource whose ids the bound views below refer to.
     */
    @Override
    protected int setupView() {
        return R.layout.activity_community_member_detail_info;
    }

    /**
     * Returns null; this screen shows only Intent data and calls no presenter.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Must come before any view field is used, since those fields stay null until ButterKnife
        // assigns them.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("成员信息");

        // The extra must be present and be a VillageMemberStatisticsBean.Data; without it
        // memberInfo is null and the next call throws.
        memberInfo = (VillageMemberStatisticsBean.Data) getIntent().getSerializableExtra("detailInfo");

        GlideImageLoader.loadResourceTransformedImage(this, memberInfo.getUserPhoto(), ivMemberHead, 4);

        // birth date (yyyy-MM-dd) taken from the ID card number
        tvMemberAge.setText(DateUtil.getAge(memberInfo.getIdentity().substring(6, 10) + "-"
                + memberInfo.getIdentity().substring(10, 12) + "-"
                + memberInfo.getIdentity().substring(12, 14)) + "岁");
        tvMemberName.setText(memberInfo.getUserName());
        // Reads the static villageData, which VillageMemberStatisticsActivity must have set before
        // this screen opens; type 3 ends the label with 楼 after the community name and group
        // number, and any other type ends it with 组.
        if (VillageMemberStatisticsActivity.villageData.getType() == 3) {
            tvMemberBelongCommunityName.setText(VillageMemberStatisticsActivity.villageData.getCommunityName() + memberInfo.getGroupNum() + "楼");
        } else {
            tvMemberBelongCommunityName.setText(VillageMemberStatisticsActivity.villageData.getCommunityName() + memberInfo.getGroupNum() + "组");
        }
        // Same type rule as the header label, with a 所属村社 prefix added.
        if (VillageMemberStatisticsActivity.villageData.getType() == 3) {
            tvMemberDetailCommunityName.setText("所属村社:" + VillageMemberStatisticsActivity.villageData.getCommunityName() + memberInfo.getGroupNum() + "楼");
        } else {
            tvMemberDetailCommunityName.setText("所属村社:" + VillageMemberStatisticsActivity.villageData.getCommunityName() + memberInfo.getGroupNum() + "组");
        }
        // Same birth-date extraction as the header age: indexes 6–9, 10–11 and 12–13 are joined
        // with hyphens, so the identity string needs at least 14 characters or substring throws.
        tvMemberDetailAge.setText("年龄:" + DateUtil.getAge(memberInfo.getIdentity().substring(6, 10) + "-"
                + memberInfo.getIdentity().substring(10, 12) + "-"
                + memberInfo.getIdentity().substring(12, 14)) + "岁");
        tvMemberDetailName.setText("姓名:" + memberInfo.getUserName());
        // A userSex of 2 shows 男, and any other value, including 0, shows 女.
        if (memberInfo.getUserSex() == 2) {
            tvMemberDetailSex.setText("性别:男");
        } else {
            tvMemberDetailSex.setText("性别:女");
        }
        // A politicsStatus of 2 maps to 党员, 1 maps to 预备党员, and every other value maps to 群众.
        if (memberInfo.getPoliticsStatus() == 2) {
            tvMemberDetailPoliticInfo.setText("政治面貌:党员");
        } else if (memberInfo.getPoliticsStatus() == 1) {
            tvMemberDetailPoliticInfo.setText("政治面貌:预备党员");
        } else {
            tvMemberDetailPoliticInfo.setText("政治面貌:群众");
        }
        // A null join time shows 无; otherwise only the text before the first space is kept, which
        // drops any time-of-day part.
        tvMemberDetailJoinPoliticTime.setText("入党时间:" + (memberInfo.getJoinPartyTime() == null ? "无": memberInfo.getJoinPartyTime().split(" ")[0]));
        // DateUtil computes the party age from that same date-only text, and this row also falls
        // back to 无 for a null time.
        tvMemberDetailPoliticAge.setText("党龄:" + (memberInfo.getJoinPartyTime() == null ? "无"
                : DateUtil.getAgeInYearsAndDays(memberInfo.getJoinPartyTime().split(" ")[0])));
        // Only the first illegal record is shown. When the list is empty, only the time view is
        // cleared.
        if (memberInfo.getIllegalRecord().isEmpty()) {
            tvMemberDetailBreakingLawTime.setText("");
        } else {
            tvMemberDetailBreakingLawTime.setText("违法时间:" + memberInfo.getIllegalRecord().get(0).getStime());
            tvMemberDetailBreakingLawReason.setText("违法原因:" + memberInfo.getIllegalRecord().get(0).getRemake());
            // A politicsPower of 1 shows 否, and any other value shows 是.
            if (memberInfo.getIllegalRecord().get(0).getPoliticsPower() == 1) {
                tvMemberDetailPoliticCancel.setText("是否剥夺政治权力:否");
            } else {
                tvMemberDetailPoliticCancel.setText("是否剥夺政治权力:是");
            }
        }
    }

    /**
     * Called by the debounced listener that the binding class attaches to the back view; closes
     * this screen.
     */
    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns null, since nothing in this activity starts a network call that would need
     * cancelling.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }
}
