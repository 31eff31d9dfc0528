/*
 * Shows a paged, filterable list of the members of the village or community passed in through the
 * Intent, with a hidden filter panel for group, sex, birth-year range, law record, alive status
 * and political status. Each filter choice is kept in an int or String field, where 0 or "" means
 * no filter. The member list is loaded from four places: onResume, pull-to-refresh, load-more and
 * the confirm button. All four pass the same filter fields to
 * VillageMemberStatisticsPresenter.loadMemberStatistics. The pageNumber and loadingMore fields are
 * set before each request and decide whether showMembers appends its rows or replaces the list.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.GroupNameAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.MemberStatisticsAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageMemberStatisticsBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageMemberStatisticsPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VillageMemberStatisticsActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright)
    ImageView tvRight;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.rv_members_result)
    RecyclerView rvMembersResult;
    @BindView(R.id.et_year_up)
    EditText etYearUp;
    @BindView(R.id.et_year_down)
    EditText etYearDown;
    @BindView(R.id.tv_sex_boy)
    TextView tvSexBoy;
    @BindView(R.id.tv_sex_girl)
    TextView tvSexGirl;
    @BindView(R.id.tv_breaking_law_have)
    TextView tvBreakingLawHave;
    @BindView(R.id.tv_breaking_law_no)
    TextView tvBreakingLawNo;
    @BindView(R.id.tv_alive)
    TextView tvAlive;
    @BindView(R.id.tv_no_alive)
    TextView tvNoAlive;
    @BindView(R.id.tv_Political_party)
    TextView tvPoliticalParty;
    @BindView(R.id.tv_Political_no_party)
    TextView tvPoliticalNoParty;
    @BindView(R.id.tv_reset_select)
    TextView tvResetSelect;
    @BindView(R.id.tv_confirm_select)
    TextView tvConfirmSelect;
    @BindView(R.id.pop_window)
    LinearLayout popWindow;
    @BindView(R.id.rv_community_groups)
    RecyclerView rvCommunityGroups;
    @BindView(R.id.tv_Political_no_party_of_common)
    TextView tvPoliticalNoPartyOfCommon;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private MemberStatisticsAdapter memberAdapter;
    /**
     * Set from the Intent in initView and read by the group click handler and by every request.
     * initView must run before either of them.
     */
    public static VillageCommunityBean.DataBean.VillageDataBean villageData;
    private GroupNameAdapter groupAdapter;
    /**
     * The group number as text, without its 楼 or 组 suffix. It is "" when the "全部" entry or no
     * entry is selected.
     */
    private String selectedGroup = "";
    private int sexFilter;//0无，1女，2，男
    /**
     * As with sexFilter, 0 means no filter for this field and for the two below.
     */
    private int breakingLawFilter;//1有违法犯罪，2无违法犯罪
    private int aliveFilter;//1存活中，2已去世
    private int politicalFilter;// 1无党派，2党员，3无党派群众

    /**
     * Load-more pre-increments this value, so the first load-more after page 1 requests page 2.
     */
    private int pageNumber = 1;//分页加载第一页
    private boolean loadingMore; //判断是：下来刷新 还是 上来加载更多 ，因为这两个都走同一个接口
    /**
     * Filled at the end of initView. The toggle and reset branches use it to paint options that
     * are not selected.
     */
    private int defaultTextColor;

    @Override
    protected int setupView() {
        return R.layout.activity_village_members_statistics;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("成员统计");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setImageResource(R.drawable.png_select);
        // The caller must put a VillageDataBean under the key "villageData". Without it, the group
        // loop and the name lookup below fail on a null value.
        villageData = (VillageCommunityBean.DataBean.VillageDataBean) getIntent().getSerializableExtra("villageData");
        // The adapter starts with no data. Rows arrive later through showMembers.
        memberAdapter = new MemberStatisticsAdapter(R.layout.item_member_select_result, null, this);
        rvMembersResult.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));//四列并且垂直方向
        rvMembersResult.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VillageMemberStatisticsActivity.this, VillageMemberDetailInfoActivity.class);
                // The clicked row goes to the detail screen under the key "detailInfo". The cast
                // requires the row bean to be Serializable.
                intent.putExtra("detailInfo", (Serializable) memberAdapter.getItem(position));

                startActivity(intent);
            }
        });
        groupAdapter = new GroupNameAdapter(R.layout.item_select_group, null);
        rvCommunityGroups.setAdapter(groupAdapter);
        rvCommunityGroups.setLayoutManager(new GridLayoutManager(this, 3));
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                groupAdapter.setSelectedPosition(position);
                // Position 0 is the "全部" entry, so it clears the group filter. Any other entry
                // keeps only its number. For example, with a type other than 3, position 2 holds
                // "2组" and selectedGroup becomes "2".
                if (position > 0) {
                    if (villageData.getType() == 3) {
                        selectedGroup = groupAdapter.getItem(position).replace("楼", "");

                    } else {
                        selectedGroup = groupAdapter.getItem(position).replace("组", "");
                    }
                } else {
                    selectedGroup = "";
                }
                // Only the highlighted entry changes here. The new group takes effect when the
                // next request is sent, for example from the confirm button.
                groupAdapter.notifyDataSetChanged();
            }
        });
        memberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Setting this flag makes showMembers append the page instead of replacing the
                // list.
                loadingMore = true;
                ((VillageMemberStatisticsPresenter) mPresenter).loadMemberStatistics(villageData.getId(), selectedGroup, sexFilter, "" + etYearDown.getText().toString(), "" + etYearUp.getText().toString(),
                        breakingLawFilter, aliveFilter, politicalFilter, ++pageNumber);
            }
        }, rvMembersResult);//list加载更多

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //因为是下来刷新所以从第一页加载
                loadingMore = false;
                // Load-more is turned off so a scroll to the bottom cannot start a second request
                // while page 1 is reloading. showMembers turns it back on once rows arrive.
                memberAdapter.setEnableLoadMore(false);//刷新前先关闭加载更多
                pageNumber = 1;
                ((VillageMemberStatisticsPresenter) mPresenter).loadMemberStatistics(villageData.getId(), selectedGroup, sexFilter, "" + etYearDown.getText().toString(), "" + etYearUp.getText().toString(),
                        breakingLawFilter, aliveFilter, politicalFilter, pageNumber);

            }
        });
        //生成分组筛选项
        final List<String> groupData = new ArrayList<>();
        // Entry i of this list corresponds to group i, which lets the click handler rely on
        // position > 0. For example, with three groups and type 3, the list is ["全部", "1楼", "2楼",
        // "3楼"].
        groupData.add("全部");
        String word;
        for (int j = 0; j < villageData.getCommunityGroupNum(); j++) {
            if (villageData.getType() == 3) {
                word = "楼";
            } else {
                word = "组";
            }
            groupData.add((j + 1) + word);
        }
        groupAdapter.setNewData(groupData);
        groupAdapter.notifyDataSetChanged();
        tvCommunityName.setText(villageData.getCommunityName());
        // The filter panel stays hidden until the right-hand title icon is tapped.
        popWindow.setVisibility(View.GONE);
        defaultTextColor = getResources().getColor(R.color.color_b7);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(RequestType.STARISTIC_COMMUNITY_MEMBERS);
        return objects;
    }

    @Override
    protected void onResume() {
        // The list reloads from page 1 with the current filters every time the screen comes back
        // to the foreground, for example after returning from the detail screen. The rows are not
        // cleared first, so they stay on screen until showMembers replaces them.
        super.onResume();
        loadingMore = false;
        memberAdapter.setEnableLoadMore(false);//刷新前先关闭加载更多
        pageNumber = 1;
        ((VillageMemberStatisticsPresenter) mPresenter).loadMemberStatistics(villageData.getId(), selectedGroup, sexFilter, "" + etYearDown.getText().toString(), "" + etYearUp.getText().toString(),
                breakingLawFilter, aliveFilter, politicalFilter, pageNumber);
    }

    protected VillageMemberStatisticsPresenter createPresenter() {
        return new VillageMemberStatisticsPresenter();
    }

    @OnClick({R.id.tv_sex_boy, R.id.tv_sex_girl, R.id.tv_breaking_law_have, R.id.tv_breaking_law_no, R.id.tv_alive, R.id.tv_no_alive,
            R.id.tv_Political_party, R.id.tv_Political_no_party, R.id.tv_reset_select, R.id.tv_confirm_select, R.id.tvright, R.id.tv_back_topstyle,
            R.id.tv_Political_no_party_of_common, R.id.pop_window})
    public void onViewClicked(View view) {
        // The option buttons share one pattern. Tapping the option that is already selected sets
        // its filter back to 0 and turns it gray. Tapping any other option selects it, turns its
        // siblings gray and stores its code.
        switch (view.getId()) {
            case R.id.tvright:
                popWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
            // The panel's own click area hides it again. Option and button taps inside it go to
            // their own cases below.
            case R.id.pop_window:
                popWindow.setVisibility(View.GONE);
                break;
            // Reset only clears the filters and their colors. It sends no request and leaves the
            // panel open, so the cleared filters apply on the next confirm, refresh or resume.
            case R.id.tv_reset_select://重置选中项
                groupAdapter.setSelectedPosition(-1);
                groupAdapter.notifyDataSetChanged();
                selectedGroup = "";

                // Only one background per group is repainted, based on the current code. When the
                // code is 0, the second option is repainted, which is already gray in that state.
                if (aliveFilter == 1) {
                    tvAlive.setBackgroundResource(R.drawable.bg_concer_gray_10);
                } else {
                    tvNoAlive.setBackgroundResource(R.drawable.bg_concer_gray_10);
                }
                tvNoAlive.setTextColor(defaultTextColor);
                tvAlive.setTextColor(defaultTextColor);
                aliveFilter = 0;
                if (breakingLawFilter == 1) {
                    tvBreakingLawHave.setBackgroundResource(R.drawable.bg_concer_gray_10);
                } else {
                    tvBreakingLawNo.setBackgroundResource(R.drawable.bg_concer_gray_10);
                }
                tvBreakingLawNo.setTextColor(defaultTextColor);
                tvBreakingLawHave.setTextColor(defaultTextColor);
                breakingLawFilter = 0;
                // politicalFilter has three options, so a code other than 2 or 1 repaints the
                // third option. This includes 0, when that option is already gray.
                if (politicalFilter == 2) {
                    tvPoliticalParty.setBackgroundResource(R.drawable.bg_concer_gray_10);
                } else if (politicalFilter == 1) {
                    tvPoliticalNoParty.setBackgroundResource(R.drawable.bg_concer_gray_10);

                } else {
                    tvPoliticalNoPartyOfCommon.setBackgroundResource(R.drawable.bg_concer_gray_10);
                }
                tvPoliticalParty.setTextColor(defaultTextColor);
                tvPoliticalNoParty.setTextColor(defaultTextColor);
                tvPoliticalNoPartyOfCommon.setTextColor(defaultTextColor);
                politicalFilter = 0;
                if (sexFilter == 1) {
                    tvSexGirl.setBackgroundResource(R.drawable.bg_concer_gray_10);
                } else {
                    tvSexBoy.setBackgroundResource(R.drawable.bg_concer_gray_10);
                }
                tvSexBoy.setTextColor(defaultTextColor);
                tvSexGirl.setTextColor(defaultTextColor);
                sexFilter = 0;
                etYearUp.setText("");
                // Emptying both year fields sends "" for the year range on the next request.
                etYearDown.setText("");

                break;
            case R.id.tv_confirm_select:
                // Confirm starts the filtered list again from page 1.
                loadingMore = false;
                memberAdapter.setEnableLoadMore(false);//刷新前先关闭加载更多
                pageNumber = 1;//确认前，返回第一页
                // The old rows are cleared before the request, so a confirm that finds no match
                // leaves an empty list and the toast.
                memberAdapter.getData().clear();
                memberAdapter.notifyDataSetChanged();
                ((VillageMemberStatisticsPresenter) mPresenter).loadMemberStatistics(villageData.getId(), selectedGroup, sexFilter, "" + etYearDown.getText().toString(), "" + etYearUp.getText().toString(),
                        breakingLawFilter, aliveFilter, politicalFilter, pageNumber);
                popWindow.setVisibility(View.GONE);
                break;
            case R.id.tv_sex_boy:
                // 2 is boy in sexFilter. For example, with sexFilter at 1 (girl), tapping boy sets
                // it to 2 and turns girl gray. Tapping boy again sets it to 0.
                if (sexFilter == 2) {
                    tvSexBoy.setBackgroundResource(R.drawable.bg_concer_gray_10);
                    sexFilter = 0;
                    tvSexBoy.setTextColor(defaultTextColor);
                    break;
                }
                tvSexBoy.setBackgroundResource(R.drawable.bg_concer_base_color_10);
                tvSexGirl.setBackgroundResource(R.drawable.bg_concer_gray_10);
                tvSexBoy.setTextColor(Color.WHITE);
                tvSexGirl.setTextColor(defaultTextColor);
                sexFilter = 2;
                break;
            case R.id.tv_sex_girl:
                // 1 is girl. This mirrors the boy case, with the two buttons' roles swapped.
                if (sexFilter == 1) {
                    tvSexGirl.setBackgroundResource(R.drawable.bg_concer_gray_10);
                    sexFilter = 0;
                    tvSexGirl.setTextColor(defaultTextColor);
                    break;
                }
                tvSexBoy.setBackgroundResource(R.drawable.bg_concer_gray_10);
                tvSexGirl.setBackgroundResource(R.drawable.bg_concer_base_color_10);
                tvSexGirl.setTextColor(Color.WHITE);
                tvSexBoy.setTextColor(defaultTextColor);
                sexFilter = 1;
                break;
            case R.id.tv_breaking_law_have:
                // A code of 1 means the member has a law-breaking record and 2 means none.
                // Selecting one option always turns the other gray.
                if (breakingLawFilter == 1) {
                    tvBreakingLawHave.setBackgroundResource(R.drawable.bg_concer_gray_10);
                    breakingLawFilter = 0;
                    tvBreakingLawHave.setTextColor(defaultTextColor);
                    break;
                }
                tvBreakingLawNo.setBackgroundResource(R.drawable.bg_concer_gray_10);
                tvBreakingLawHave.setBackgroundResource(R.drawable.bg_concer_base_color_10);
                breakingLawFilter = 1;
                tvBreakingLawHave.setTextColor(Color.WHITE);
                tvBreakingLawNo.setTextColor(defaultTextColor);
                break;
            case R.id.tv_breaking_law_no:
                if (breakingLawFilter == 2) {
                    tvBreakingLawNo.setBackgroundResource(R.drawable.bg_concer_gray_10);
                    breakingLawFilter = 0;
                    tvBreakingLawNo.setTextColor(defaultTextColor);
                    break;
                }
                tvBreakingLawNo.setBackgroundResource(R.drawable.bg_concer_base_color_10);
                tvBreakingLawHave.setBackgroundResource(R.drawable.bg_concer_gray_10);
                breakingLawFilter = 2;
                tvBreakingLawHave.setTextColor(defaultTextColor);
                tvBreakingLawNo.setTextColor(Color.WHITE);
                break;
            case R.id.tv_alive:
                // A code of 1 means alive and 2 means deceased. The two buttons work the same way
                // as the sex pair.
                if (aliveFilter == 1) {
                    tvAlive.setBackgroundResource(R.drawable.bg_concer_gray_10);
                    aliveFilter = 0;
                    tvAlive.setTextColor(defaultTextColor);
                    break;
                }
                tvAlive.setBackgroundResource(R.drawable.bg_concer_base_color_10);
                tvNoAlive.setBackgroundResource(R.drawable.bg_concer_gray_10);
                tvAlive.setTextColor(Color.WHITE);
                tvNoAlive.setTextColor(defaultTextColor);
                aliveFilter = 1;
                break;
            case R.id.tv_no_alive:
                if (aliveFilter == 2) {
                    tvNoAlive.setBackgroundResource(R.drawable.bg_concer_gray_10);
                    aliveFilter = 0;
                    tvNoAlive.setTextColor(defaultTextColor);
                    break;
                }
                tvAlive.setBackgroundResource(R.drawable.bg_concer_gray_10);
                tvNoAlive.setBackgroundResource(R.drawable.bg_concer_base_color_10);
                aliveFilter = 2;
                tvAlive.setTextColor(defaultTextColor);
                tvNoAlive.setTextColor(Color.WHITE);
                break;
            case R.id.tv_Political_party:
                // A code of 2 means party member. The other two political options are both reset,
                // because the three form one group where only one can be selected.
                if (politicalFilter == 2) {
                    tvPoliticalParty.setBackgroundResource(R.drawable.bg_concer_gray_10);
                    politicalFilter = 0;
                    tvPoliticalParty.setTextColor(defaultTextColor);
                    break;
                }
                tvPoliticalParty.setBackgroundResource(R.drawable.bg_concer_base_color_10);
                tvPoliticalNoParty.setBackgroundResource(R.drawable.bg_concer_gray_10);
                tvPoliticalNoPartyOfCommon.setBackgroundResource(R.drawable.bg_concer_gray_10);
                politicalFilter = 2;
                tvPoliticalParty.setTextColor(Color.WHITE);
                tvPoliticalNoParty.setTextColor(defaultTextColor);
                tvPoliticalNoPartyOfCommon.setTextColor(defaultTextColor);

                break;
            case R.id.tv_Political_no_party:
                // A code of 1 means no party. It follows the same three-way rule as the party
                // member case.
                if (politicalFilter == 1) {
                    tvPoliticalNoParty.setBackgroundResource(R.drawable.bg_concer_gray_10);
                    politicalFilter = 0;
                    tvPoliticalNoParty.setTextColor(defaultTextColor);
                    break;
                }
                tvPoliticalParty.setBackgroundResource(R.drawable.bg_concer_gray_10);
                tvPoliticalNoParty.setBackgroundResource(R.drawable.bg_concer_base_color_10);
                tvPoliticalNoPartyOfCommon.setBackgroundResource(R.drawable.bg_concer_gray_10);
                politicalFilter = 1;
                tvPoliticalParty.setTextColor(defaultTextColor);
                tvPoliticalNoParty.setTextColor(Color.WHITE);
                tvPoliticalNoPartyOfCommon.setTextColor(defaultTextColor);

                break;
            case R.id.tv_Political_no_party_of_common:
                // A code of 3 means the third political option. Selecting it turns both of the
                // other options gray.
                if (politicalFilter == 3) {
                    tvPoliticalNoPartyOfCommon.setBackgroundResource(R.drawable.bg_concer_gray_10);
                    politicalFilter = 0;
                    tvPoliticalNoPartyOfCommon.setTextColor(defaultTextColor);
                    break;
                }
                tvPoliticalParty.setBackgroundResource(R.drawable.bg_concer_gray_10);
                tvPoliticalNoParty.setBackgroundResource(R.drawable.bg_concer_gray_10);
                tvPoliticalNoPartyOfCommon.setBackgroundResource(R.drawable.bg_concer_base_color_10);
                politicalFilter = 3;
                tvPoliticalParty.setTextColor(defaultTextColor);
                tvPoliticalNoParty.setTextColor(defaultTextColor);
                tvPoliticalNoPartyOfCommon.setTextColor(Color.WHITE);
                break;
            default:
                break;
        }
    }

    /**
     * 展示所有member
     *
     * @param data （可能为null的list集合）
     */
    public void showMembers(List<VillageMemberStatisticsBean.Data> data) {
        // A null list ends paging, showing the adapter's "no more data" state, whichever request
        // it answers.
        if (data == null) {
            memberAdapter.loadMoreEnd();
        } else if (data.size() > 0) {
            // loadingMore was set by the last request path: true from load-more, false from
            // resume, refresh or confirm.
            if (loadingMore) {
                //表示：上来加载更多加进来的数据
                memberAdapter.addData(data);
                // Only the load-more path needs this call, to clear the adapter's loading footer
                // so the next scroll can trigger another page.
                memberAdapter.loadMoreComplete();//表示：加载完毕
            } else {
                //表示：第一页的数据
                memberAdapter.setNewData(data);
            }
            // Load-more is turned back on only after a non-empty page. The refresh, confirm and
            // resume paths leave it off until this point.
            memberAdapter.setEnableLoadMore(true);
        } else {
            // An empty list has two meanings. During paging it means the previous page was the
            // last one; for example, if page 3 comes back empty, paging ends. On a first-page
            // request it means nothing matched the filters, which the toast reports.
            if (loadingMore) {
                memberAdapter.loadMoreEnd();
            } else {
                showToast("没有匹配的用户！");
            }
        }
    }

    /**
     * 设置刷新
     *
     * @param status 状态
     */
    public void setRefreshing(boolean status) {
        // The call is skipped when the swipe view is not bound.
        if (null != swiperefresh) {
            if (status) {
                // Starting the animation is handed to RefreshUtils, while stopping it calls the
                // view directly.
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }
}
