/*
 * Lets the user pick vote candidates from a searchable list grouped under A–Z and "#" headers,
 * with a side letter index that scrolls to a group. initView reads the selected and non-selectable
 * user ids and the search parameters from the intent. initAdapters then wires both lists and the
 * search box. The first setup and each text change send a search to the presenter, and results
 * arrive through setCandidateData, which reuses a candidate's state from knownCandidates when
 * present instead of the intent lists. The add button returns the checked candidates in
 * knownCandidates to the caller and finishes.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.SortNameAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.SectionCandidateAllBean;
import com.jalrevan.wellbeing.newfunction.bean.SelectCandidateBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.TempCandidateBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.CandidateSectionAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter.SelectCandidatePresenter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.SectionCandidateComparator;
import com.jalrevan.wellbeing.view.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择候选人
 */
public class SelectCandidateActivity extends BaseActivity {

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
    /**
     * Index letters shown by the side list, filled from indexLetters by initData.
     */
    private List<String> data = new ArrayList<>();
    private SortNameAdapter sortAdapter;
    private CandidateSectionAdapter candidateAdapter;
    /**
     * Rows handed to candidateAdapter, each letter header followed by that letter's candidates,
     * rebuilt for every search result.
     */
    private List<SectionCandidateAllBean> datas  = new ArrayList<>();
    /**
     * Every candidate shown by any search result, keyed by user id, holding the latest row state.
     */
    private Map<Integer, SectionCandidateAllBean.DataBean> knownCandidates = new LinkedHashMap<>();
    /**
     * Read from the intent and sent back as the result code when candidates are added.
     */
    private int candidatePosition;//候选人adapter的position
    /**
     * Trimmed search box text; it is null for the first search made at the end of initAdapters.
     */
    private String searchKeyword = null;
    private int communityId;
    private int groupNum;
    private int isCommittee;
    private int type = 1;
    private List<Integer> selectIds;//已选候选人的用户id
    /**
     * getCandidateState hides an id found here unless selectIds also holds it.
     */
    private List<Integer> canNoSelectIds;//不可选候选人的用户id
    /**
     * 26 letters plus "#", the group for names whose pinyin does not start with A–Z.
     */
    private static final String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private String groupTower;

    @Override
    protected int setupView() {
        return R.layout.activity_select_candidate;
    }

    protected SelectCandidatePresenter createPresenter() {
        return new SelectCandidatePresenter();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("添加候选人");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        //接收传递过来的不可选的已选中的候选人
        selectIds = getIntent().getIntegerArrayListExtra("selectIds");
        canNoSelectIds = getIntent().getIntegerArrayListExtra("canNoSelectIds");
        candidatePosition = getIntent().getIntExtra("candidatePosition", 0);
        communityId = getIntent().getIntExtra("communityId",0);
        groupNum = getIntent().getIntExtra("groupNum", 0);
        groupTower = getIntent().getStringExtra("groupTower");
        isCommittee = getIntent().getIntExtra("isCommittee", 0);

        // Runs after all intent values are read, because initAdapters ends by searching with
        // communityId, groupNum and isCommittee.
        initAdapters();
    }

    private void initData() {
        for (int i = 0; i < indexLetters.length; i++) {
            data.add(indexLetters[i]);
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
                // Scrolls to the header row whose letter matches the tapped index entry; a letter
                // with no candidates in the current result causes no scroll.
                for (int i = 0; i < datas.size(); i++) {
                    if(datas.get(i).isHeader && datas.get(i).getSortLetters().equals(data.get(position))){
                        rvCanSelectMembers.smoothScrollToPosition(i);
                    }
                }
            }
        });

        candidateAdapter = new CandidateSectionAdapter(R.layout.item_vote_select_candidate, R.layout.item_mail_title, null);
        rvCanSelectMembers.setAdapter(candidateAdapter);
        candidateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SectionCandidateAllBean bean = (SectionCandidateAllBean) candidateAdapter.getItem(position);
                if (!bean.isHeader) {
                    // Candidate rows toggle between 0 (unchecked) and 1 (checked); taps on header
                    // rows are ignored.
                    if (bean.t.getState() == 0) {
                        bean.t.setState(1);
                    } else {
                        bean.t.setState(0);
                    }
                    candidateAdapter.notifyItemChanged(position);
                }
            }
        });

        rvCanSelectMembers.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a new search with the same community, group and
                // committee values.
                searchKeyword = s.toString().trim();
                ((SelectCandidatePresenter) mPresenter).searchCandidates(communityId, groupNum, isCommittee, searchKeyword); //搜索候选人
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ((SelectCandidatePresenter) mPresenter).searchCandidates(communityId, groupNum, isCommittee, searchKeyword); //搜索候选人
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Names GET_CANDIDATE_LIST as this screen's request for the base class's cancelNetWork
        // hook.
        ArrayList<Object> requestList = new ArrayList<>();
        requestList.add(RequestType.GET_CANDIDATE_LIST);
        return requestList;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;

            case R.id.tv_right:
                ArrayList<TempCandidateBean> selectCandidates = new ArrayList<>();
                // Collects every checked candidate from all search results, including rows
                // pre-checked from selectIds that the user left checked.
                for (SectionCandidateAllBean.DataBean candidate : knownCandidates.values()) {
                    if (candidate.getState() == 1) {
                        TempCandidateBean tempCandidateBean = new TempCandidateBean();
                        tempCandidateBean.setUsername(candidate.getUserName());
                        tempCandidateBean.setUserPhoto(candidate.getUserPhoto());
                        tempCandidateBean.setUserId(candidate.getUserId());
                        tempCandidateBean.setGroupNum(candidate.getGroupNum());
                        tempCandidateBean.setGroupTowerNum(candidate.getGroupTowerNum());
                        selectCandidates.add(tempCandidateBean);
                    }
                }
                // With nothing checked the screen stays open and only shows a toast.
                if (selectCandidates.size() == 0) {
                    showToast("未选择候选人！");
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("datas", selectCandidates);
                    // candidatePosition travels back as the result code, and the chosen candidates
                    // go under the "datas" key.
                    setResult(candidatePosition, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the sectioned list from one search result. Each candidate gets a code from
     * getCandidateState: 1 hides it, 2 gives an unchecked row and 3 a checked row, unless
     * knownCandidates already holds a state for that user id. A null or empty result leaves the
     * list empty without calling setNewData.
     */
    public void setCandidateData(List<SelectCandidateBean.DataBean> candidateDatas) {
        // States of candidates already shown are kept from knownCandidates; others come from the
        // intent lists.
        datas.clear();
        // datas is the list later passed to setNewData, so the adapter is notified right after it
        // is emptied.
        candidateAdapter.notifyDataSetChanged();
        List<SectionCandidateAllBean> tempDatas = new ArrayList<>();
        if(candidateDatas != null && candidateDatas.size() >0) {
            for (SelectCandidateBean.DataBean dataBean : candidateDatas) {
                //获取到候选人的选中状态
                int state = getCandidateState(dataBean.getUserId());
                // Code 1 means the candidate is non-selectable and not already selected, so it
                // gets no row.
                if(state!=1){
                    SectionCandidateAllBean.DataBean candidateBean = new SectionCandidateAllBean.DataBean();
                    candidateBean.setUserName(dataBean.getRealName());
                    candidateBean.setUserPhoto(dataBean.getUserPhoto());
                    candidateBean.setUserId(dataBean.getUserId());
                    candidateBean.setGroupNum(dataBean.getGroupNum());
                    candidateBean.setGroupTowerNum(dataBean.getGroupTowerNum());
                    SectionCandidateAllBean.DataBean known = knownCandidates.get(dataBean.getUserId());
                    // A state from an earlier search wins; otherwise code 2 maps to 0 (unchecked)
                    // and code 3 to 1 (checked).
                    candidateBean.setState(known != null ? known.getState() : (state==2 ? 0 : 1));
                    // Replaces any earlier entry for this id; LinkedHashMap keeps the position of
                    // the first insertion, which sets the order the add button collects candidates
                    // in.
                    knownCandidates.put(dataBean.getUserId(), candidateBean);
                    SectionCandidateAllBean bean = new SectionCandidateAllBean(candidateBean);
                    String pinYin = PinyinHelper.toPinyin(dataBean.getRealName());
                    // An empty pinyin and any first character outside A–Z both end up in the "#"
                    // group.
                    String sortString = pinYin.isEmpty() ? "#" : pinYin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        bean.setSortLetters(sortString.toUpperCase());
                    }else{
                        bean.setSortLetters("#");
                    }
                    tempDatas.add(bean);

                }
            }
            // 所有候选人都不可选时没有可显示的分组
            if (tempDatas.isEmpty()) {
                // This return keeps tempDatas.get(0) below from running on an empty list.
                candidateAdapter.setNewData(datas);
                return;
            }
            Collections.sort(tempDatas, new SectionCandidateComparator());  // 根据a-z进行排序源数据
            // The first header is added before the loop, and i=0 always matches temp, so the loop
            // only adds headers where the letter changes.
            String temp = tempDatas.get(0).getSortLetters();
            int pos = 1;
            datas.add(new SectionCandidateAllBean(true, temp));
            datas.addAll(tempDatas);
            // Sorted letters A, A, B, C give [hA, A, A, B, C] after addAll; at i=2 B differs, so
            // hB goes to index 2+1=3 and pos becomes 2; at i=3 hC goes to 3+2=5, giving [hA, A, A,
            // hB, B, hC, C]. pos counts the headers already inserted.
            for (int i = 0; i < tempDatas.size(); i++) {
                if(!temp.equals(tempDatas.get(i).getSortLetters())){
                    temp=tempDatas.get(i).getSortLetters();
                    datas.add(i+pos,new SectionCandidateAllBean(true, temp));
                    pos++;
                }
            }
            tempDatas.clear();
            candidateAdapter.setNewData(datas);
        }
    }

    /**
     * 获取候选人的状态
     * @param candidateId   获取到候选人的用户id
     * @return  候选人的状态
     */
    private int getCandidateState(int candidateId) {
        // Returns 1 for an id in canNoSelectIds but not in selectIds, 3 for an id in both, and 2
        // for an id not in canNoSelectIds; selectIds is only checked in the first case.
        for (int canNoSelect : canNoSelectIds) {
            if (canNoSelect == candidateId) {//不可选状态 需要再判断一次是否已在已选中集合中
                return isSelected(candidateId) ? 3 : 1;
            }
        }
        return 2;//可选状态
    }

    /**
     * 判断候选人是否已经被选中
     * @param candidateId 当前候选人的id
     * @return 是否已选中
     */
    private boolean isSelected(int candidateId) {
        // Linear scan, reached only for ids also found in canNoSelectIds.
        for (int select : selectIds) {
            if (select == candidateId) {
                return true;
            }
        }
        return false;
    }
}
