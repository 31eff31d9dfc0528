/*
 * Lets a user pick a family and ask to join it from a member of its tree. Opened with a family id,
 * it hides the family list, fetches the group's free slot count and loads that family's tree;
 * opened with a village id, it asks the presenter for the village's families, and showFamilyList
 * loads the tree of the first one. A tree reply is turned into nested TreeElement nodes, then
 * expandTree inserts every descendant into the flat treeElements list the adapter shows. Tapping a
 * node opens a popup whose click starts the join form, unless the current user's id is already
 * among the loaded members.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.TreeViewAdapter;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.adapter.VillageFamilyListAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.GroupPeopleNumberBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageJiaZuListBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.SelectFamilyPresenter;
import com.jalrevan.wellbeing.utils.ChineseNumberConverter;
import com.jalrevan.wellbeing.newfunction.util.TreeElementComparator;
import com.jalrevan.wellbeing.view.LoadingDialog;
import com.jalrevan.wellbeing.view.MyListView;
import com.jalrevan.wellbeing.view.TreeNodeClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @desc:选择家族
 */
public class SelectFamilyActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener, TreeNodeClickListener {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private AbHttpUtil abHttpUtil;
    private LoadingDialog loading;
    private TreeViewAdapter treeAdapter;
    /**
     * Holds the user ids of the loaded family as ",id,id,...,": it is reset to a single comma
     * before each tree request and every id is appended with a trailing comma, so a search for
     * ",7," matches the whole id 7 and not 17 or 70. Ids repeat, since each addChildren call
     * appends the full member list again.
     */
    private StringBuffer memberIdsBuffer = new StringBuffer();
    /**
     * Flat list passed to the tree adapter; this activity changes it in place and then calls
     * notifyDataSetChanged. Before expandTree runs it holds only the top-level roots, each
     * carrying its descendants in its child list.
     */
    private ArrayList<TreeElement> treeElements = new ArrayList<TreeElement>();
    private List<TreeElement> list = new ArrayList<TreeElement>();
    private MyListView treeListView;
    /**
     * Raw screen coordinates of the last touch on the tree list, written by its touch listener.
     */
    private int x;
    private int y;
    @BindView(R.id.family_ll_havedList)
    LinearLayout family_ll_havedList;
    @Override
    protected BasePresenter bindPresenter() {
        // Delegates to createPresenter, so a subclass can supply another SelectFamilyPresenter;
        // initView casts mPresenter to that type.
        return createPresenter();
    }

    protected SelectFamilyPresenter createPresenter() {
        return new SelectFamilyPresenter();
    }

    @BindView(R.id.recyclerView_familylist)
    RecyclerView recyclerViewFamilylist;
    private VillageFamilyListAdapter familyListAdapter;
    /**
     * Families of the village, given to familyListAdapter and refilled in place by showFamilyList;
     * isselect marks the one whose tree is shown.
     */
    private List<VillageJiaZuListBean.DataBean> datas = new ArrayList<>();
    private int selectedUserId;
    private String villageId;
    @BindView(R.id.familytree_container)
    FrameLayout familytreeContainer;

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("可加入家族");
        tvRight.setVisibility(View.GONE);
        tvRight.setText("加入");
        // These three must run in this order before any load: setupTreeView uses the list view
        // found by initTreeListView, and loadFamilyTree needs abHttpUtil and the loading dialog
        // they create.
        setupFamilyList();
        initTreeListView();
        setupTreeView();
        // A family id of 0 counts as absent, since getIntExtra returns the default 0 when the
        // extra is missing; then the village branch runs.
        if(getIntent().getIntExtra("jiazuId",0)!=0){
            jiazuId = getIntent().getIntExtra("jiazuId",0);
            recyclerViewFamilylist.setVisibility(View.GONE);
            family_ll_havedList.setVisibility(View.GONE);
            groupId = getIntent().getStringExtra("groupId");
            // The group count and the tree load as two independent requests.
            loadGroupPeopleNumber(groupId);
        loadFamilyTree(""+jiazuId);


        }else {
            // villageId being set is what onTreeNodeClick reads to skip the free-slot check.
            villageId = getIntent().getStringExtra("villageId");
            ((SelectFamilyPresenter) mPresenter).loadVillageFamilies(villageId);
        }

    }

    public void setupFamilyList() {
        familyListAdapter = new VillageFamilyListAdapter(R.layout.item_villagefamilylist, datas,this);
        recyclerViewFamilylist.setAdapter(familyListAdapter);
        recyclerViewFamilylist.setLayoutManager(new LinearLayoutManager(this));
        familyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Single selection: only the clicked row keeps isselect true, and
                // notifyDataSetChanged redraws every row. The clicked family's id then becomes
                // jiazuId, which the join form receives.
                for (int i = 0; i < datas.size(); i++) {
                    if(i==position){
                        datas.get(i).isselect=true;
                    }else {
                        datas.get(i).isselect=false;
                    }
                }
                adapter.notifyDataSetChanged();
                treeElements.clear();
                jiazuId = datas.get(position).jiazuId;
                loadFamilyTree(""+datas.get(position).jiazuId);
            }
        });
    }
    public void initTreeListView() {
        treeListView = (MyListView) findViewById(R.id.listView_tree_new);
        abHttpUtil = AbHttpUtil.getInstance(this);
        // The AbHttpUtil instance gets a timeout of 10000 for both the tree and group-count
        // requests.
        abHttpUtil.setTimeout(10000);
    }

    public void setupTreeView() {
        loading = new LoadingDialog(this, R.style.HKDialog);
        treeAdapter = new TreeViewAdapter(this, R.layout.atom_tree, treeElements, 1, 0);
        treeListView.setAdapter(treeAdapter);
        treeAdapter.setTreeNodeClickLisenter(this);
        treeListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // reach the list; the listener only records x and y.
                return false;
            }
        });
        treeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Returns a one-element list holding the FIND_VILLAGELIST request type; the tree and
        // group-count requests go through abHttpUtil and are not listed.
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.FIND_VILLAGELIST);
        return list;
    }


    @Override
    protected int setupView() {
        return R.layout.activity_selectfamily;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        // Both the back and right views are bound here, but only the back view has a case; a click
        // on tvRight, which initView hides, does nothing.
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
        }
    }

    /**
     * Takes the village's families. A null or empty list shows family_ll_havedList and keeps
     * tvRight hidden; otherwise the first family's id becomes jiazuId and its tree is requested
     * before the list is refilled.
     */
    public void showFamilyList(VillageJiaZuListBean villageJiaZuListBean) {
        if(villageJiaZuListBean.data!=null){
        if(villageJiaZuListBean.data.size()>0){
            jiazuId = villageJiaZuListBean.data.get(0).jiazuId;
            loadFamilyTree(""+villageJiaZuListBean.data.get(0).jiazuId);
            datas.clear();
            datas.addAll(villageJiaZuListBean.data);
            // The first row is flagged to match the tree just requested, and datas is refilled
            // rather than replaced.
            datas.get(0).isselect=true;
            familyListAdapter.notifyDataSetChanged();
        }else {
            family_ll_havedList.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        }}else {
            family_ll_havedList.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    protected void showAddFamilyPopup(View v, String item) {
        //实例化pop
        PopupWindow popup = new PopupWindow(this);
        //pop的布局
        View view = LayoutInflater.from(this).inflate(R.layout.pop_add_family, null);
        //给pop设置布局
        popup.setContentView(view);
        // 可获取焦点
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //宽和高
        popup.setWidth(180);
        popup.setHeight(80);
        // Sizes are raw pixels: a 180 by 80 window shown under v with a -140 offset, which lifts
        // it 140 pixels above where a plain drop-down would sit.
        popup.showAsDropDown(v,0, -140);


        // The whole popup content is the click target.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks membership in the ids of the loaded tree: with userId 7 and a buffer of
                // ",3,7,-1,", the test for ",7," succeeds and only a toast is shown, with the
                // popup left open. Otherwise the join form gets the tapped node's user id, fuId,
                // muId and the family id, under request code 10010.
                if (memberIdsBuffer.toString().contains("," + AbSharedUtil.getInt(SelectFamilyActivity.this, "userId") + ",")) {
                    Toast.makeText(SelectFamilyActivity.this, "你已经加入了此家族", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent1 = new Intent(SelectFamilyActivity.this, ApplyAddFamilyEditInfoActivity.class);
                    intent1.putExtra("joinUserId", selectedUserId);
                    intent1.putExtra("fuId", fuId);
                    intent1.putExtra("muId", muId);
                    intent1.putExtra("jiazuId", jiazuId);
                    startActivityForResult(intent1, 10010);
                    popup.dismiss();
                }
            }
        });
    }

    /**
     * Set by the family-list click, showFamilyList or initView, and sent to the join form.
     */
    private int jiazuId;
    /**
     * fuId and muId are copied from the tapped node by onTreeNodeClick and passed on to the join
     * form.
     */
    private int fuId;
    private int muId;
    /**
     * Empty unless the screen was opened with a groupId extra; onMenuItemClick forwards it only
     * when non-empty.
     */
    private String groupId = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 10000 is passed up to this screen's caller and this screen closes too;
        // the request code is not checked, and other results leave the screen open.
        if(resultCode==10000){
            setResult(10000);
            finish();
        }
    }

    /**
     * The display list and membership buffer are reset before the request is sent, so a failed
     * request leaves both empty and the membership check in the popup finds no one.
     */
    private void loadFamilyTree(String jiazuId) {
        treeElements.clear();
        memberIdsBuffer.setLength(0);
        memberIdsBuffer.append(",");
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", jiazuId);
        abHttpUtil.post(AppConstant.urlGetZupuInfo, params, (AbHttpResponseListener) new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                TreeElement treeLists = AbJsonUtil.fromJson(content, TreeElement.class);
                // A false status stores create=false; a true status with an empty data list
                // changes nothing, leaving the tree empty.
                if (treeLists.getStatus()) {
                    if (treeLists.getData().size() > 0) {
                        treeElements.clear();
                        // The create flag, family id and creator id come from the first member of
                        // the reply, before the sentinel is appended.
                        AbSharedUtil.putBoolean(SelectFamilyActivity.this, "create", true);
                        AbSharedUtil.putInt(SelectFamilyActivity.this, "jiazuId", treeLists.getData().get(0).getJiaZuId());
                        AbSharedUtil.putInt(SelectFamilyActivity.this, "creatorId", treeLists.getData().get(0).getUserId());
                        List<TreeElement> treeList = treeLists.getData();

                        // Appends a sentinel node with id and userId -1 and parent id -2, which
                        // marks it as a root. Members whose parent id is 0 are then rewritten to
                        // -1, so in addChildren their parent id equals the sentinel's userId and
                        // they become its children.
                        TreeElement treeElement = new TreeElement();
                        treeElement.setId(-1);
                        treeElement.setValue("1");
                        treeElement.setUserId(-1);
                        treeElement.setIsHasChild(false);
                        treeElement.setIsExpanded(false);
                        treeElement.setPanartId(-2);
                        treeList.add(treeElement);

                        for (int i = 0; i < treeList.size(); i++) {
                            if (treeList.get(i).getPanartId() == 0) {
                                treeList.get(i).setPanartId(-1);
                            }
                        }
                        list = treeList;
                        // The root loop below copies only the leading run of nodes whose parent id
                        // is -2 and stops at the first other node, so roots must sort to the front
                        // under TreeElementComparator.
                        Collections.sort(treeList, new TreeElementComparator());
                        for (TreeElement element : treeList) {
                            if (element.getPanartId() == -2) {    //根
                                // Roots are copied field by field into new nodes captioned 一代, so
                                // child and spouse lists are built on these copies and not on the
                                // parsed objects.
                                TreeElement treeElement1 = new TreeElement();
                                treeElement1.setId(element.getId());
                                treeElement1.setCaption("一代");
                                treeElement1.setValue("1");
                                treeElement1.setIsHasChild(false);
                                treeElement1.setIsExpanded(false);
                                treeElement1.setPeiouuserId(element.getPeiouuserId());
                                treeElement1.setPanartId(element.getPanartId());
                                treeElement1.setUserId(element.getUserId());
                                treeElement1.setUserName(element.getUserName());
                                treeElement1.setUserSex(element.getUserSex());
                                treeElement1.setUserPhoto(element.getUserPhoto());
                                treeElement1.setUserTel(element.getUserTel());
                                treeElement1.setBirthday(element.getBirthday());
                                treeElement1.setJiaZuId(element.getJiaZuId());
                                treeElement1.setType(element.getType());
                                treeElement1.setPanartId(element.getPanartId());
                                treeElement1.setIsLost(element.getIsLost());
                                treeElement1.setUserAccount(element.getUserAccount());
                                treeElement1.setAddress(element.getAddress());
                                treeElement1.setZhuaxian(element.getZhuaxian());
                                treeElements.add(treeElement1);
                            } else {
                                break;
                            }
                        }

                        // Spouse merge among roots: when root i's peiouuserId text contains
                        // another root's userId as a substring, that root moves into root i's
                        // peiouList and leaves the top level.
                        for (int i = 0; i < treeElements.size(); i++) {
                            Iterator<TreeElement> treeElementIterator = treeElements.iterator();
                            while (treeElementIterator.hasNext()) {
                                TreeElement treeChildElement = treeElementIterator.next();
                                if (treeElements.get(i).getPeiouuserId() != null) {
                                    if (treeElements.get(i).getPeiouuserId().contains(treeChildElement.getUserId() + "")) {
                                        treeElements.get(i).getPeiouList().add(treeChildElement);
                                        treeElementIterator.remove();
                                    }
                                }

                            }
                        }

                        for (int i = 0; i < treeElements.size(); i++) {
                            // Each remaining root gets its descendants; depth 2 is the generation
                            // of its direct children.
                            addChildren(treeList, treeElements, i, 2);   //二代
                        }

                        treeAdapter.notifyDataSetChanged();
                    }
                } else {
                    AbSharedUtil.putBoolean(SelectFamilyActivity.this, "create", false);
                }

            }

            // Finds the children of treeElements[i] by scanning the whole treeList for nodes whose
            // parent id equals that node's userId, copies them with a caption built from depth - 1
            // (depth 2 passes "1" to the converter and appends 代), and recurses into each kept
            // child. Recursion stops at nodes no member names as parent. Every call also appends
            // all member ids to memberIdsBuffer.
            private void addChildren(List<TreeElement> treeList, List<TreeElement> treeElements, int i, int depth) {
                List<TreeElement> childElement = new ArrayList<>();
                Iterator<TreeElement> treeElementIterator = treeList.iterator();
                while (treeElementIterator.hasNext()) {
                    TreeElement element = treeElementIterator.next();
                    memberIdsBuffer.append(element.getUserId() + ",");
                    if (treeElements.get(i).getUserId() == element.getPanartId()) {
                        TreeElement treeElement = new TreeElement();
                        treeElement.setId(element.getId());
                        treeElement.setCaption(ChineseNumberConverter.replaceDigitsWithChinese((depth - 1) + "") + "代");
                        treeElement.setValue("1");
                        treeElement.setIsHasChild(false);
                        treeElement.setIsExpanded(false);
                        treeElement.setPeiouuserId(element.getPeiouuserId());
                        treeElement.setPanartId(element.getPanartId());
                        treeElement.setUserId(element.getUserId());
                        treeElement.setUserName(element.getUserName());
                        treeElement.setUserSex(element.getUserSex());
                        treeElement.setUserPhoto(element.getUserPhoto());
                        treeElement.setUserTel(element.getUserTel());
                        treeElement.setBirthday(element.getBirthday());
                        treeElement.setJiaZuId(element.getJiaZuId());
                        treeElement.setType(element.getType());
                        treeElement.setPanartId(element.getPanartId());
                        treeElement.setIsLost(element.getIsLost());
                        treeElement.setUserAccount(element.getUserAccount());
                        treeElement.setAddress(element.getAddress());
                        treeElement.setZhuaxian(element.getZhuaxian());
                        childElement.add(treeElement);
                    }
                }

                // Drops from this sibling set any child whose userId equals one of the
                // comma-separated parts of a sibling's peiouuserId, so spouses are neither listed
                // as children nor recursed into.
                for (int m = 0; m < childElement.size(); m++) {
                    String peiouuserId = childElement.get(m).getPeiouuserId();
                    Iterator<TreeElement> treeElementIterator1 = childElement.iterator();
                    while (treeElementIterator1.hasNext()) {
                        TreeElement treeElement = treeElementIterator1.next();
                        if (peiouuserId != null) {
                            String[] pei = peiouuserId.split(",");
                            for (int j = 0; j < pei.length; j++) {
                                if (pei[j].equals(String.valueOf(treeElement.getUserId()))) {
                                    try {
                                        treeElementIterator1.remove();
                                    } catch (Exception e) {

                                    }

                                }
                            }
                        }
                    }
                }
                // Children are added in reverse: with childElement [A, B, C], childList becomes
                // [C, B, A], and only C, the first added, gets isLastSibling true. expandTree
                // reverses them again when inserting.
                for (int j = childElement.size() - 1; j >= 0; j--) {
                    if (j >= childElement.size() - 1) {
                        treeElements.get(i).addChild(childElement.get(j));
                        treeElements.get(i).getChildList().get(treeElements.get(i).getChildList().size() - 1).setIsLastSibling(true);
                    } else {
                        treeElements.get(i).addChild(childElement.get(j));
                        treeElements.get(i).getChildList().get(treeElements.get(i).getChildList().size() - 1).setIsLastSibling(false);
                    }

                }
                // hasChild follows whether any child survived the spouse filter; depth is raised
                // once here, so every sibling recurses at the same depth.
                if (childElement.size() > 0) {
                    depth++;
                    treeElements.get(i).setIsHasChild(true);
                    for (int k = 0; k < childElement.size(); k++) {
                        addChildren(treeList, childElement, k, depth);
                    }
                } else {
                    treeElements.get(i).setIsHasChild(false);
                }

            }

            @Override
            public void onStart() {
                // The dialog ignores outside touches; onTreeLoadFinished closes it.
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                onTreeLoadFinished();
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // Only a toast is shown; the tree and buffer cleared before the request stay
                // empty.
                showToast("家族信息加载失败，请稍后重试");
            }

        });
    }

    /**
     * Dismisses the loading dialog in both branches; expansion runs only when the reply produced
     * roots.
     */
    private void onTreeLoadFinished() {
        if (treeElements.size() > 0) {
            expandTree();
            loading.dismiss();
        } else {
            loading.dismiss();
        }
    }

    /**
     * Flattens the whole tree into treeElements. The loop bound is re-read while children are
     * inserted, so inserted nodes are visited too and their own children go in after them,
     * reaching every depth in one call. Inserting each child at i + 1 reverses childList: [C, B,
     * A] ends up as A, B, C under the parent, the order addChildren found them. Spouses held in
     * peiouList are not inserted.
     */
    public void expandTree() {
        for (int i = 0; i < treeElements.size(); i++) {
            TreeElement treeElement = treeElements.get(i);
            treeElement.setExpanded(true);
            int nextLevel = treeElement.getLevel() + 1;    /* 其子级的level为当前level+1 */
            ArrayList<TreeElement> childList = treeElement.getChildList();
            try {
                for (int j = 0; j < childList.size(); j++) {
                    TreeElement node = childList.get(j);
                    node.setLevel(nextLevel);
                    // A child set unexpanded here is set expanded again when the outer loop
                    // reaches it.
                    node.setExpanded(false);   /* 二级项目设置不展开 */
                    treeElements.add(i + 1, node);   /* 展开树，自然要把node加入树中，加到treeElements树中元素的后面 */
                }
            } catch (Exception e) {

            }

            // The adapter is refreshed after each node is expanded, not once at the end.
            treeAdapter.notifyDataSetChanged();
            // This check runs after each node is expanded. It stores 10086 under "isclicktree"
            // when any listed member's userId equals AbSharedUtil.getInt(this, "userId").
            for (int l = 0; l < treeElements.size(); l++) {
                if (treeElements.get(l).getUserId() == AbSharedUtil.getInt(SelectFamilyActivity.this, "userId")) {
                    AbSharedUtil.putInt(SelectFamilyActivity.this, "isclicktree", 10086);
                }
            }

        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the add_family item is handled; the method returns false in every case.
        if (item.getItemId() == R.id.add_family) {
            Intent intent = new Intent(this, ApplyAddFamilyEditInfoActivity.class);
            if (!groupId.equals("")) {
                intent.putExtra("groupId", groupId);
            }
            startActivity(intent);
        }
        return false;
    }

    /**
     * This field is static, so it is shared by all instances and outlives the activity. Only the
     * group count response sets it. Until then it keeps its previous value, and while it is 0,
     * tapping a node of a family opened by id shows the full-group toast instead of the join popup.
     * A screen opened with a village id has no group to count, so it does not read this field.
     */
    public static int remainingMemberSlots;

    @Override
    public void onTreeNodeClick(int treeP, View view) {
        // treeP is used as an index into the expanded treeElements list; the tapped node's userId,
        // fuId and muId are kept for the popup's click handler.
        selectedUserId = treeElements.get(treeP).getUserId();
        fuId = treeElements.get(treeP).getFuId();
        muId = treeElements.get(treeP).getMuId();
        // The join popup appears only while the group still has free slots, or at once for a
        // family listed by village, whose group is not known here.
        if(villageId != null || remainingMemberSlots > 0) {
            showAddFamilyPopup(view, treeElements.get(treeP).getCaption());
        } else {
            showToast("家族所对应的群聊人数已满，无法添加！");
        }
    }

    /**
     * Fetches how many more users the group can take; start, finish and failure are ignored, and a
     * false status leaves remainingMemberSlots unchanged.
     */
    public void loadGroupPeopleNumber(String groupId1) {
        AbRequestParams params = new AbRequestParams();
        params.put("groupId", groupId1);
        abHttpUtil.post(AppConstant.urlSelectGroupSurplusAddibleUserNum, params, (AbHttpResponseListener) new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                GroupPeopleNumberBean groupPeopleNumberBean = AbJsonUtil.fromJson(content, GroupPeopleNumberBean.class);
                if (groupPeopleNumberBean.getStatus()) {
                    remainingMemberSlots = groupPeopleNumberBean.getData().getSurplusUserNum();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
            }

        });
    }

}
