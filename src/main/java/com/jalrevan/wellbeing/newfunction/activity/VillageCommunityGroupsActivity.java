/*
 * Shows a community's groups screen as a single RecyclerView whose adapter starts with placeholder
 * rows and is filled in later by the presenter through showVillageHeads, showGroups and
 * showMembers. The "type" intent extra picks the layout: type 1, or a missing extra, requests
 * heads, groups and all members for "communityId"; any other value requests only groups.
 * showGroups also copies the groups into ChatHelper as EaseUser contacts and marks groups as
 * synced and loaded. openUserProfile is independent of the presenter: it posts to the user-data
 * URL with its own AbHttpUtil and opens one of two profile screens depending on friendship.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.PersonalDataActivity;
import com.jalrevan.wellbeing.activity.PersonalInfoActivity;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.chatui.ChatHelper;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.adapter.VillageCommunityGroupsAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.SectionMemberAllBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsMultiItemBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityGroupsPresenter;
import com.jalrevan.wellbeing.utils.SectionMemberComparator;
import com.jalrevan.wellbeing.view.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VillageCommunityGroupsActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_groups_list)
    RecyclerView rvGroupsList;
    private int communityId;
    private VillageCommunityGroupsAdapter groupsAdapter;
    /**
     * Member rows with letter-section headers interleaved, rebuilt on each showMembers call.
     */
    private List<SectionMemberAllBean> datas = new ArrayList<>();
    /**
     * Set up in initView; in this class it is used only by openUserProfile.
     */
    private AbHttpUtil abHttpUtil;


    /**
     * bindPresenter returns this instance, and the casts of mPresenter in initView assume it is
     * this type.
     */
    protected VillageCommunityGroupsPresenter newPresenter() {
        return new VillageCommunityGroupsPresenter();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_villagecommunity_groups;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("群组");
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        // The default of 1 means an intent without "type" gets the full three-section view.
        if (getIntent().getIntExtra("type", 1) == 1) {
            List<VillageCommunityGroupsMultiItemBean> datas = new ArrayList<>();
            // One placeholder row for each of view types 1, 2 and 3; the adapter setters called
            // from the show* callbacks fill them.
            datas.add(new VillageCommunityGroupsMultiItemBean(1));
            datas.add(new VillageCommunityGroupsMultiItemBean(2));
            datas.add(new VillageCommunityGroupsMultiItemBean(3));
            groupsAdapter = new VillageCommunityGroupsAdapter(datas);
            rvGroupsList.setAdapter(groupsAdapter);
            rvGroupsList.setLayoutManager(new LinearLayoutManager(this));
            // A missing extra yields community 0, which is still sent to the presenter.
            communityId = getIntent().getIntExtra("communityId", 0);
            // The dialog is shown once before all three requests start.
            showDialog();
            ((VillageCommunityGroupsPresenter) mPresenter).loadVillageHead(communityId);
            ((VillageCommunityGroupsPresenter) mPresenter).loadVillageGroups(communityId,getID());
            ((VillageCommunityGroupsPresenter) mPresenter).loadAllMembers(communityId);
        } else {
            // Only row type 1 is created, and only the groups request is made.
            List<VillageCommunityGroupsMultiItemBean> datas1 = new ArrayList<>();
            datas1.add(new VillageCommunityGroupsMultiItemBean(1));
            groupsAdapter = new VillageCommunityGroupsAdapter(datas1);
            rvGroupsList.setAdapter(groupsAdapter);
            rvGroupsList.setLayoutManager(new LinearLayoutManager(this));
            communityId = getIntent().getIntExtra("communityId", 0);
            showDialog();
            ((VillageCommunityGroupsPresenter) mPresenter).loadVillageGroups(communityId,getID());
        }

    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * Lists all three request tags for BaseActivity to cancel, covering both the full and the
     * groups-only paths.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> netArrayList = new ArrayList<Object>();
        netArrayList.add(RequestType.GET_VILLAGE_GROUPS);
        netArrayList.add(RequestType.GET_VILLAGE_HEAD);
        netArrayList.add(RequestType.GET_VILLAGE_ALLMEMBERS);
        return netArrayList;
    }

    /**
     * Null or empty input changes nothing, including ChatHelper's group flags. Otherwise each
     * group becomes an EaseUser keyed by its id as a string, with the group name as nickname and a
     * computed initial letter. ChatHelper is updated before the adapter receives the raw list.
     */
    public void showGroups(List<VillageCommunityGroupsBean.DataBean> datas) {
        if (datas != null && datas.size() > 0) {
            List<EaseUser> contacts = new ArrayList<>();
            for (VillageCommunityGroupsBean.DataBean dataBean : datas) {
                EaseUser user = new EaseUser(String.valueOf(dataBean.groupId));
                user.setNickname(dataBean.name);
                EaseCommonUtils.setUserInitialLetter(user);
                contacts.add(user);
            }
            ChatHelper.getInstance().setGroupContacts(contacts);
            ChatHelper.getInstance().getModel().setGroupsSynced(true);
            ChatHelper.getInstance().setGroupsLoaded(true);
            groupsAdapter.setTopGroups(datas);
        }
    }

    /**
     * Null or empty input leaves the heads row as it was.
     */
    public void showVillageHeads(List<VillageCommunityHeadBean.DataBean> datas) {
        if (datas != null && datas.size() > 0) {
            groupsAdapter.setLeadMembers(datas);
        }

    }

    /**
     * Builds an alphabetical member list with a header before each run of the same initial letter.
     * For example, sorted letters A, A, B become [header A, m0, m1, header B, m2].
     */
    public void showMembers(List<VillageCommunityMemberAllOfBean.DataBean> members) {

        // Cleared even when members is null or empty, but setMembers is then not called.
        datas.clear();
        List<SectionMemberAllBean> list = new ArrayList<>();
        if (members != null && members.size() > 0) {
            for (VillageCommunityMemberAllOfBean.DataBean dataBean : members) {
                SectionMemberAllBean.DataBean dataBean1 = new SectionMemberAllBean.DataBean();
                dataBean1.setUserName(dataBean.getRealName());
                dataBean1.setUserPhoto(dataBean.userPhoto);
                dataBean1.setUserId(dataBean.userId);
                SectionMemberAllBean dataBean2 = new SectionMemberAllBean(dataBean1);
                String pinyin = PinyinHelper.getPinyin(dataBean.getRealName());
                // An empty pinyin gives "#"; otherwise the first character is uppercased, so
                // "zhang" gives "Z". Digits and symbols fail the A-Z check below and also become
                // "#".
                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    dataBean2.setSortLetters(sortString);
                } else {
                    dataBean2.setSortLetters("#");
                }
                list.add(dataBean2);
            }
            // 对数据进行排序
            Collections.sort(list, new SectionMemberComparator());

            // list has at least one entry here because members was non-empty.
            String currentChar = list.get(0).getSortLetters();

            datas.add(new SectionMemberAllBean(true, currentChar));
            datas.addAll(list);
            // times counts the headers already in datas, so list index i sits at datas index i +
            // times. Tracing A, A, B: datas starts as [hA, m0, m1, m2] with times 1; at i = 2 the
            // letter B differs, so a header is inserted at 3, giving [hA, m0, m1, hB, m2] and
            // times 2.
            int times = 1;

            // insert a section header wherever the sort letter changes
            for (int i = 0; i < list.size(); i++) {
                if (!currentChar.equals(list.get(i).getSortLetters())) {
                    currentChar = list.get(i).getSortLetters();
                    datas.add(i + times, new SectionMemberAllBean(true, currentChar));
                    times++;
                }
            }

            // datas holds the same bean objects, so clearing list leaves datas intact.
            list.clear();

            groupsAdapter.setMembers(datas);
        }

    }


    /**
     * Sends the current user's id and the friend's id. If the response status is true, isfriend 0
     * opens PersonalInfoActivity and any other value opens PersonalDataActivity, with the returned
     * data under "info". A false status does not navigate.
     */
    public void openUserProfile(String FriendUserId) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", getID() + "");
        params.put("friendUserId", FriendUserId);

        abHttpUtil.post(AppConstant.urlGetUserData, params,
                (AbHttpResponseListener) new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        FriendBean friendBean = AbJsonUtil.fromJson(content, FriendBean.class);
                        if (friendBean.getStatus()) {
                            Intent it;
                            if (friendBean.getData().getIsfriend() == 0) {
                                it = new Intent(VillageCommunityGroupsActivity.this,
                                        PersonalInfoActivity.class);
                            } else {
                                it = new Intent(VillageCommunityGroupsActivity.this,
                                        PersonalDataActivity.class);
                            }

                            it.putExtra("info", friendBean.getData());
                            VillageCommunityGroupsActivity.this.startActivity(it);
                        }
                    }

                    // onStart shows the dialog and onFinish hides it; onFailure also dismisses it.
                    @Override
                    public void onStart() {
                        VillageCommunityGroupsActivity.this.showDialog();
                    }

                    @Override
                    public void onFinish() {
                        VillageCommunityGroupsActivity.this.dismissDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        VillageCommunityGroupsActivity.this.dismissDialog();
                    }
                });
    }

}
