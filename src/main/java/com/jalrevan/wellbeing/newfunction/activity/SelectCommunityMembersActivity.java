/*
 * Shows the members of one community with a letter index, lets the user highlight one and returns
 * that member's id and name. initView reads communityId and two id lists from the intent and
 * builds the letter and member adapters. Only then does it ask SelectCommunityMembersPresenter to
 * load members. showMembers flattens house members and scattered users into one list, tags each
 * with an initial from its pinyin, sorts it with MemberComparator and hands it to the adapter.
 * Tapping a letter scrolls to the first member with that initial. The right-hand title button
 * returns the chosen member with result code 1000.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.CommunityMemberAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.SortNameAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.SelectCommunityMembersPresenter;
import com.jalrevan.wellbeing.newfunction.util.MemberComparator;
import com.jalrevan.wellbeing.view.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCommunityMembersActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rv_can_select_members)
    RecyclerView rvCanSelectMembers;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;

    private int communityId;

    private List<Integer> selectedIds;

    private List<Integer> unselectableIds;

    private CommunityMemberAdapter memberAdapter;
    private SortNameAdapter sortAdapter;

    private List<VillageCommunityMemberBean.DataBean.MemberData> members;
    /**
     * Backs the letter index adapter; initData fills it from letters.
     */
    private List<String> data = new ArrayList<>();
    /**
     * A to Z plus "#", the bucket showMembers assigns to names whose pinyin does not start with a
     * letter.
     */
    private static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
            "X", "Y", "Z", "#"};

    private String searchKeyword = null;

    /**
     * Adapter position of the highlighted member. On the next tap that item is un-highlighted
     * first, unless the value is -1.
     */
    private int selectedPosition;

    /**
     * Stays 0 and selectedUserName stays null until a member is tapped, so pressing the add button
     * first returns those values.
     */
    private int selectedUserId;

    private String selectedUserName;


    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_select_community_members;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("选择人员");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        selectedIds = getIntent().getIntegerArrayListExtra("selectIds");
        unselectableIds = getIntent().getIntegerArrayListExtra("canNoSelectIds");
        // Falls back to 0 when the caller passes no communityId.
        communityId = getIntent().getIntExtra("communityId", 0);

        // The adapters and the members list must exist before the load request, since showMembers
        // writes into members and memberAdapter.
        initAdapters();
        ((SelectCommunityMembersPresenter) mPresenter).loadVillageMembers(communityId);
    }

    /**
     * Appends all 27 letters on each call; it is called once, from initAdapters.
     */
    private void initData() {
        for (int i = 0; i < letters.length; i++) {
            data.add(letters[i]);
        }
    }

    private void initAdapters() {
        initData();
        sortAdapter = new SortNameAdapter(R.layout.item_sort, data);
        rvSort.setAdapter(sortAdapter);
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // scroll to the first member whose initial matches the tapped letter
                for (int i = 0; i < members.size(); i++) {
                    // The break stops at the first match. A letter with no members, for example
                    // "Q" when no name maps to Q, causes no scroll.
                    if (members.get(i).getFirstLetter().equals(data.get(position))) {
                        rvCanSelectMembers.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });

        // The same list instance is later filled by showMembers and passed back through
        // setNewData.
        members = new ArrayList<>();

        memberAdapter = new CommunityMemberAdapter(R.layout.item_addretailinvestormember, members);
        rvCanSelectMembers.setAdapter(memberAdapter);
        rvCanSelectMembers.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Clearing the old highlight before setting the new one keeps at most one member
                // marked as selected.
                if (selectedPosition != -1) {
                    memberAdapter.getItem(selectedPosition).isSelect = false;
                    memberAdapter.notifyItemChanged(selectedPosition);
                }

                memberAdapter.getItem(position).isSelect = true;
                selectedPosition = position;
                memberAdapter.notifyItemChanged(position);

                // The id and name are cached here because the result is built later, in
                // onViewClicked.
                selectedUserId = memberAdapter.getItem(position).getUserId();
                selectedUserName = memberAdapter.getItem(position).getRealName();
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Names GET_CANDIDATE_LIST as the request type for the base class to cancel.
        ArrayList<Object> types = new ArrayList<>();
        types.add(RequestType.GET_CANDIDATE_LIST);
        return types;
    }

    protected SelectCommunityMembersPresenter createPresenter() {
        return new SelectCommunityMembersPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // The result Intent carries only the most recent tap's id and name under "userId"
                // and "userName".
                Intent intent = new Intent();
                intent.putExtra("userId", selectedUserId);
                intent.putExtra("userName", selectedUserName);
                setResult(1000, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Expects each house-user entry to expose its people through getHouseMember. The outer loop
     * variable data shadows the letter list field inside this method.
     */
    public void showMembers(List<VillageCommunityMemberBean.DataBean> datas) {
        members.clear();
        for (VillageCommunityMemberBean.DataBean data : datas) {
            if (data.getHouseUsers() != null && data.getHouseUsers().size() > 0) {
                for (VillageCommunityMemberBean.DataBean.MemberData houses : data.getHouseUsers()) {
                    for (VillageCommunityMemberBean.DataBean.MemberData member : houses.getHouseMember()) {
                        String pinyin = PinyinHelper.toPinyin(member.getRealName());
                        // Example: a name whose pinyin is "zhang" gives "Z". Empty pinyin gives
                        // "#", and pinyin starting with a digit fails the [A-Z] test below, so it
                        // also becomes "#".
                        String firstWord = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();// 取第一个字母
                        if (firstWord.matches("[A-Z]")) {
                            member.setFirstLetter(firstWord);
                        } else {
                            member.setFirstLetter("#");
                        }
                        members.add(member);
                    }
                }
            }
            if (data.getScatteredUser() != null && data.getScatteredUser().size() > 0)
                for (VillageCommunityMemberBean.DataBean.MemberData member : data.getScatteredUser()) {
                    String pinyin = PinyinHelper.toPinyin(member.getRealName());
                    String firstWord = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();// 取第一个字母
                    if (firstWord.matches("[A-Z]")) {
                        member.setFirstLetter(firstWord);
                    } else {
                        member.setFirstLetter("#");
                    }
                    members.add(member);
                }
        }

        // Sorting happens after all members are tagged, so the comparator sees every first letter.
        Collections.sort(members, new MemberComparator());
        memberAdapter.setNewData(members);
    }
}
