/*
 * Lets a community admin hand their role to another member. It reads the community, user, admin
 * role and grant level from the launching intent, asks the presenter to load the village's
 * members, and lists them by the first letter of their pinyin name next to an A–Z/# index. Tapping
 * an index letter scrolls to the first member with that letter and briefly shows the letter in an
 * overlay, which a delayed handler message or the end of scrolling hides again. Tapping a member
 * makes it the single selection, and the confirm button sends a change request with a role code
 * chosen from myGrant and adminRole. showMembers receives the loaded data, and onTransferSuccess
 * closes the screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.jalrevan.wellbeing.newfunction.presenter.TransferAuthorityPresenter;
import com.jalrevan.wellbeing.newfunction.util.MemberComparator;
import com.jalrevan.wellbeing.view.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each request goes through mPresenter cast to TransferAuthorityPresenter, the type that
 * createPresenter returns.
 */
public class TransferAuthorityActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_members_list)
    RecyclerView rvMembersList;
    @BindView(R.id.rv_sort_type)
    RecyclerView rvSortType;
    @BindView(R.id.tv_current_type)
    TextView tvCurrentType;


    private int communityId;
    private int userId;
    /**
     * Role from the "admin" extra, default 1; showMembers uses it to decide which members are
     * offered, and the confirm handler uses it with myGrant to choose the role code.
     */
    private int adminRole;
    /**
     * Grant level from the "mygrant" extra, default 0; the values 1 and 2 each pick role codes
     * directly in onViewClicked, and any other value falls through to the adminRole checks.
     */
    private int myGrant;
    private CommunityMemberAdapter memberAdapter;
    private SortNameAdapter sortAdapter;
    /**
     * The list passed to memberAdapter: created empty in setupLists, refilled and sorted in place
     * by showMembers, and indexed both by selectedPosition and by the index-letter search.
     */
    private List<VillageCommunityMemberBean.DataBean.MemberData> memberList;
    /**
     * Index letters in display order, filled once from sortLetters, so a position in sortAdapter
     * is a position in this list.
     */
    private List<String> data = new ArrayList<>();
    /**
     * -1 means no member is selected; otherwise it is the adapter position of the one member whose
     * isSelect is true.
     */
    private int selectedPosition = -1;
    /**
     * 27 index entries: A to Z, then "#" for names whose pinyin does not begin with a Latin
     * letter.
     */
    private static final String[] sortLetters = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"
    };

    @Override
    protected int setupView() {
        return R.layout.activity_transfer_authority;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Binding must come first, because every bound view below is null until it runs.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        tvTitleTopstyle.setText("移交管理员");
        // Missing extras fall back to 0 for the ids and the grant level, and to 1 for the admin
        // role.
        communityId = getIntent().getIntExtra("communityId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        adminRole = getIntent().getIntExtra("admin", 1);
        myGrant = getIntent().getIntExtra("mygrant", 0);
        // setupLists has to run before the load request so that memberList exists when its result
        // arrives in showMembers.
        setupLists();
        // The letter overlay starts hidden and appears only after an index letter is tapped.
        tvCurrentType.setVisibility(View.GONE);
        ((TransferAuthorityPresenter) mPresenter).loadVillageMembers(communityId);

    }

    /**
     * Appends every entry of sortLetters to data; only setupLists calls it, once, so the index
     * holds each letter a single time.
     */
    private void initData() {
        for (int i = 0; i < sortLetters.length; i++) {
            data.add(sortLetters[i]);
        }
    }

    /**
     * Wires the letter index and the member list, and creates memberList, which the click handlers
     * and showMembers rely on being non-null.
     */
    private void setupLists() {
        initData();
        sortAdapter = new SortNameAdapter(R.layout.item_sort, data);
        rvSortType.setAdapter(sortAdapter);
        rvSortType.setLayoutManager(new LinearLayoutManager(this));
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                tvCurrentType.setVisibility(View.VISIBLE);
                // Linear search for the first member, in list order, whose first letter equals the
                // tapped one. Example: tapping "C" over members A, B, C, C scrolls to position 2.
                // If no member has that letter, the list stays where it is.
                for (int j = 0; j < memberList.size(); j++) {
                    if (memberList.get(j).getFirstLetter().equals(data.get(i))) {
                        rvMembersList.smoothScrollToPosition(j);
                        break;
                    }
                }
                // Any pending hide message is dropped first, so the overlay stays up one full
                // second after the latest tap and not after the first one.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
                tvCurrentType.setText(data.get(i));
            }
        });

        rvMembersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Once scrolling settles the overlay is hidden at once, which can be before
                    // the one-second message fires.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        tvCurrentType.setVisibility(View.GONE);
                        break;
                }
            }
        });

        memberList = new ArrayList<>();
        memberAdapter = new CommunityMemberAdapter(R.layout.item_addretailinvestormember, memberList);
        rvMembersList.setAdapter(memberAdapter);
        rvMembersList.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Clears the old selection before setting the new one so that at most one member
                // has isSelect true; only the two affected rows are redrawn.
                if (selectedPosition != -1) {
                    memberAdapter.getItem(selectedPosition).isSelect = false;
                    memberAdapter.notifyItemChanged(selectedPosition);
                }
                memberAdapter.getItem(i).isSelect = true;
                selectedPosition = i;
                memberAdapter.notifyItemChanged(i);
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.GET_VILLAGE_ALLMEMBERS);
        return list;
    }

    protected TransferAuthorityPresenter createPresenter() {
        return new TransferAuthorityPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // With no member selected, only a toast is shown and no request is sent.
                if (selectedPosition != -1) {
                    showDialog();
                    // The last argument is a role code. myGrant 1 sends 0. myGrant 2 sends 2 when
                    // adminRole is 2 and 1 otherwise. Any other myGrant sends 2 when adminRole is
                    // 3 or 2 and 1 otherwise. Example: myGrant 0 with adminRole 3 sends 2.
                    if (myGrant == 1) {
                        ((TransferAuthorityPresenter) mPresenter).changeManager(communityId, userId, memberList.get(selectedPosition).getUserId(), 0);
                    } else if (myGrant == 2) {
                        if (adminRole == 2) {
                            ((TransferAuthorityPresenter) mPresenter).changeManager(communityId, userId, memberList.get(selectedPosition).getUserId(), 2);
                        } else {
                            ((TransferAuthorityPresenter) mPresenter).changeManager(communityId, userId, memberList.get(selectedPosition).getUserId(), 1);
                        }
                    } else {
                        if (adminRole == 3) {
                            if (adminRole == 3) {
                                ((TransferAuthorityPresenter) mPresenter).changeManager(communityId, userId, memberList.get(selectedPosition).getUserId(), 2);
                            } else if (adminRole == 2) {
                                ((TransferAuthorityPresenter) mPresenter).changeManager(communityId, userId, memberList.get(selectedPosition).getUserId(), 2);
                            } else {
                                ((TransferAuthorityPresenter) mPresenter).changeManager(communityId, userId, memberList.get(selectedPosition).getUserId(), 1);
                            }
                        } else if (adminRole == 3) {
                            ((TransferAuthorityPresenter) mPresenter).changeManager(communityId, userId, memberList.get(selectedPosition).getUserId(), 2);
                        } else if (adminRole == 2) {
                            ((TransferAuthorityPresenter) mPresenter).changeManager(communityId, userId, memberList.get(selectedPosition).getUserId(), 2);
                        } else {
                            ((TransferAuthorityPresenter) mPresenter).changeManager(communityId, userId, memberList.get(selectedPosition).getUserId(), 1);
                        }
                    }
                } else {
                    showToast("请选择要转移的用户");
                }
                break;
        }
    }


    /**
     * Hides the letter overlay on any message it receives; in practice that is message 1, sent a
     * second after an index tap. The no-argument Handler uses the looper of the thread that
     * creates the activity, which is the main thread, so the view change runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // This runs regardless of msg.what, so every message sent here hides the overlay.
            tvCurrentType.setVisibility(View.GONE);
        }
    };

    /**
     * Rebuilds memberList from the loaded data. For each bean, its house users' house members and
     * then its scattered users are filtered by adminRole, each given a first letter, and the whole
     * list is sorted with MemberComparator. With adminRole 3 every member whose administration is
     * not 3 is kept; with 2 every member not 2; otherwise only members whose administration is 0.
     */
    public void showMembers(List<VillageCommunityMemberBean.DataBean> dataBeans) {
        memberList.clear();
        for (VillageCommunityMemberBean.DataBean bean : dataBeans) {
            // A null or empty house-user list is skipped, and the bean's scattered users are still
            // read.
            if (bean.getHouseUsers() != null && bean.getHouseUsers().size() > 0) {
                for (VillageCommunityMemberBean.DataBean.MemberData houseUserBean : bean.getHouseUsers()) {
                    for (VillageCommunityMemberBean.DataBean.MemberData memberData : houseUserBean.getHouseMember()) {
                        if (adminRole == 3) {
                            if (memberData.getAdministration() != 3) {
                                String pinyin = PinyinHelper.getPinyin(memberData.getRealName());
                                // An empty pinyin string is filed under "#". Example:
                                // pinyin "zhang" gives "Z", while a leading digit or symbol fails
                                // the A–Z test and becomes "#".
                                String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                                if (letter.matches("[A-Z]")) {
                                    memberData.setFirstLetter(letter);
                                } else {
                                    memberData.setFirstLetter("#");
                                }
                                memberList.add(memberData);
                            }
                        } else if (adminRole == 2) {
                            if (memberData.getAdministration() != 2) {
                                String pinyin = PinyinHelper.getPinyin(memberData.getRealName());
                                String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                                if (letter.matches("[A-Z]")) {
                                    memberData.setFirstLetter(letter);
                                } else {
                                    memberData.setFirstLetter("#");
                                }
                                memberList.add(memberData);
                            }
                        } else {
                            if (memberData.getAdministration() == 0) {
                                String pinyin = PinyinHelper.getPinyin(memberData.getRealName());
                                String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                                if (letter.matches("[A-Z]")) {
                                    memberData.setFirstLetter(letter);
                                } else {
                                    memberData.setFirstLetter("#");
                                }
                                memberList.add(memberData);
                            }
                        }

                    }
                }
            }
            // Scattered users pass through the same role filter and letter rules as the house
            // members above.
            if (bean.getScatteredUser() != null && bean.getScatteredUser().size() > 0) {
                for (VillageCommunityMemberBean.DataBean.MemberData memberData : bean.getScatteredUser()) {
                    if (adminRole == 3) {
                        if (memberData.getAdministration() != 3) {
                            String pinyin = PinyinHelper.getPinyin(memberData.getRealName());
                            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                            if (letter.matches("[A-Z]")) {
                                memberData.setFirstLetter(letter);
                            } else {
                                memberData.setFirstLetter("#");
                            }
                            memberList.add(memberData);
                        }
                    } else if (adminRole == 2) {
                        if (memberData.getAdministration() != 2) {
                            String pinyin = PinyinHelper.getPinyin(memberData.getRealName());
                            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                            if (letter.matches("[A-Z]")) {
                                memberData.setFirstLetter(letter);
                            } else {
                                memberData.setFirstLetter("#");
                            }
                            memberList.add(memberData);
                        }
                    } else {
                        if (memberData.getAdministration() == 0) {
                            String pinyin = PinyinHelper.getPinyin(memberData.getRealName());
                            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                            if (letter.matches("[A-Z]")) {
                                memberData.setFirstLetter(letter);
                            } else {
                                memberData.setFirstLetter("#");
                            }
                            memberList.add(memberData);
                        }
                    }

                }
            }
        }
        // Sorting runs once after all members are collected, so the index search and
        // selectedPosition both work on this sorted order.
        Collections.sort(memberList, new MemberComparator());
        memberAdapter.setNewData(memberList);
    }

    /**
     * Runs once the change succeeds: it shows a toast and then closes the screen.
     */
    public void onTransferSuccess() {
        showToast("转移成功");
        finish();
    }
}
