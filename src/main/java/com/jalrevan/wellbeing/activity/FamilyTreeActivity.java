/*
 * Loads the family tree for one family group and shows it as an indented list with every row
 * expanded. The family id comes from the "familyId" intent extra, or from the value saved under
 * "defaultSelectJiazu" when that extra is 0 or absent. loadTree's success callback turns the flat
 * server list into nested TreeElement copies and groups spouses into each node's peiouList. It
 * puts only top-level nodes into the elements list the adapter shows. onFinish then switches
 * between the empty layout and the tree layout and calls expandTree, which splices every node's
 * children into that same list after their parent.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.TreeViewAdapter;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.utils.ChineseNumberConverter;
import com.jalrevan.wellbeing.newfunction.util.TreeElementComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FamilyTreeActivity extends Activity {
    private TextView tvBack, tvTitle;
    private LinearLayout createLayout;
    private RelativeLayout treeLayout;
    private ListView treeListView;
    private TreeViewAdapter treeAdapter;
    private AbHttpUtil abHttpUtil;
    /**
     * Rows shown by treeAdapter; the list starts with the top-level nodes and grows in expandTree
     * as children are inserted.
     */
    private ArrayList<TreeElement> elements = new ArrayList<>();
    /**
     * Highest generation number seen so far, raised by buildChildren to level - 1.
     */
    private int maxLevel = 1;//总代次
    private int currentLevel = 0;
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_tree2);
        initView();
        initData();
    }

    public void initView() {
        createLayout = findViewById(R.id.family_ll_create);
        treeLayout = findViewById(R.id.family_ll_tree);
        treeListView = findViewById(R.id.listview_tree_new1);
        tvBack = findViewById(R.id.tv_back_topstyle);
        tvTitle = findViewById(R.id.tv_title_topstyle);
    }

    public void initData() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        tvTitle.setText("福禄树");

        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        treeAdapter = new TreeViewAdapter(this, R.layout.atom_tree, elements, 2, maxLevel);
        treeListView.setAdapter(treeAdapter);
        // getIntExtra returns 0 when the extra is missing, so 0 means falling back to the saved
        // family id.
        if (getIntent().getIntExtra("familyId", 0) == 0) {
            loadTree(AbSharedUtil.getInt(this, "defaultSelectJiazu"));
        } else {
            loadTree(getIntent().getIntExtra("familyId", 0));
        }
    }

    private void loadTree(int jiazuId) {
        AbRequestParams rp = new AbRequestParams();
        rp.put("jiazuId", jiazuId + "");
        abHttpUtil.post(AppConstant.urlGetZupuInfo, rp, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                TreeElement treeElement = (TreeElement) AbJsonUtil.fromJson(content, TreeElement.class);
                if (treeElement != null) {
                    if (treeElement.getStatus()){
                        if (treeElement.getData().size() > 0) {
                            // This local list is the server's flat node list and shadows the
                            // elements field; the field is reached through
                            // FamilyTreeActivity.this.
                            List<TreeElement> elements = treeElement.getData();
                            // Adds a synthetic node with userId -1 and parent id -2 to the flat
                            // list.
                            TreeElement treeElement1 = new TreeElement();
                            treeElement1.setId(-1);
                            treeElement1.setValue("1");
                            treeElement1.setUserId(-1);
                            treeElement1.setIsHasChild(false);
                            treeElement1.setIsExpanded(false);
                            treeElement1.setPanartId(-2);
                            elements.add(treeElement1);

                            // Nodes whose parent is 0 are given parent -1, the synthetic node's
                            // userId, so they are built as its children.
                            for (int i = 0; i < elements.size(); i++) {
                                if (elements.get(i).getPanartId() == 0) {
                                    elements.get(i).setPanartId(-1);
                                }
                            }
                            Collections.sort(elements, new TreeElementComparator());
                            // Only the leading run of nodes with parent -2 is copied to the first
                            // level. The loop stops at the first node with another parent, so it
                            // depends on the comparator's ordering.
                            for (TreeElement ele : elements) {
                                if (ele.getPanartId() != -2) {
                                    break;
                                }
                                TreeElement e = new TreeElement();
                                e.setId(ele.getId());
                                e.setCaption("一代");
                                e.setValue("1");
                                e.setIsHasChild(false);
                                e.setIsExpanded(false);
                                e.setPeiouuserId(ele.getPeiouuserId());
                                e.setPanartId(ele.getPanartId());
                                e.setUserId(ele.getUserId());
                                e.setUserName(ele.getUserName());
                                e.setUserSex(ele.getUserSex());
                                e.setUserPhoto(ele.getUserPhoto());
                                e.setUserTel(ele.getUserTel());
                                e.setBirthday(ele.getBirthday());
                                e.setJiaZuId(ele.getJiaZuId());
                                e.setType(ele.getType());
                                e.setPanartId(ele.getPanartId());
                                e.setIsLost(ele.getIsLost());
                                e.setUserAccount(ele.getUserAccount());
                                e.setAddress(ele.getAddress());
                                e.setZhuaxian(ele.getZhuaxian());
                                e.setMemo(ele.getMemo());
                                e.setLostDatetime(ele.getLostDatetime());
                                e.setBureAddress(ele.getBureAddress());
                                e.setDieAddress(ele.getDieAddress());
                                e.setIsLiYi(ele.getIsLiYi());
                                e.setIsReg(ele.getIsReg());
                                e.setMuName(ele.getMuName());
                                e.setFuName(ele.getFuName());
                                // Top-level rows get presex 2, while deeper rows take presex from
                                // their parent in expandTree.
                                e.presex = 2;
                                FamilyTreeActivity.this.elements.add(e);//第一层的数据

                            }
                            //将同级配偶找出加入第一层
                            for (int i = 0; i < FamilyTreeActivity.this.elements.size(); i++) {
                                Iterator<TreeElement> it = FamilyTreeActivity.this.elements.iterator();
                                while (it.hasNext()) {
                                    TreeElement items = it.next();
                                    if (FamilyTreeActivity.this.elements.get(i).getPeiouuserId() != null && FamilyTreeActivity.this.elements.get(i).getPeiouuserId().contains(items.getUserId() + "")) {
                                        FamilyTreeActivity.this.elements.get(i).getPeiouList().add(items);
                                        it.remove();
                                    }
                                }
                            }

                            // Each remaining top-level node gets its subtree built from the full
                            // server list, starting at level 2.
                            for (int i = 0; i < FamilyTreeActivity.this.elements.size(); i++) {
                                buildChildren(elements, FamilyTreeActivity.this.elements, i, 2);//得到树型结构，elements: 所有节点
                            }
                            treeAdapter.notifyDataSetChanged();
                            return;
                        }


                    }else {
                        // A false status records "create" as false in shared preferences and adds
                        // no rows.
                        AbSharedUtil.putBoolean(FamilyTreeActivity.this,"create",false);
                    }


                }
            }

            // Builds the children of nodes.get(i): every node in elements whose parent id equals
            // that node's userId is copied into a new TreeElement captioned by generation.
            // Siblings named in another sibling's comma-separated peiouuserId are moved into that
            // sibling's spouse list. The remaining children are attached and the method recurses
            // into each with the next level.
            private void buildChildren(List<TreeElement> elements, List<TreeElement> nodes, int i, int level) {
                List<TreeElement> elementsChild = new ArrayList<>();
                Iterator<TreeElement> it = elements.iterator();
                while (it.hasNext()) {
                    TreeElement ele = it.next();
                    if (nodes.get(i).getUserId() == ele.getPanartId()) {

                        TreeElement e = new TreeElement();
                        e.setId(ele.getId());
                        // The caption uses level - 1; e.g. level 2 passes "1" to the converter
                        // before the generation suffix is appended.
                        e.setCaption(ChineseNumberConverter.replaceDigitsWithChinese(level - 1 + "")+"代");
                        e.setValue("1");
                        e.setIsHasChild(false);
                        e.setIsExpanded(false);
                        e.setPeiouuserId(ele.getPeiouuserId());
                        e.setPanartId(ele.getPanartId());
                        e.setUserId(ele.getUserId());
                        e.setUserName(ele.getUserName());
                        e.setUserSex(ele.getUserSex());
                        e.setUserPhoto(ele.getUserPhoto());
                        e.setUserTel(ele.getUserTel());
                        e.setBirthday(ele.getBirthday());
                        e.setJiaZuId(ele.getJiaZuId());
                        e.setType(ele.getType());
                        e.setPanartId(ele.getPanartId());
                        e.setIsLost(ele.getIsLost());
                        e.setUserAccount(ele.getUserAccount());
                        e.setAddress(ele.getAddress());
                        e.setZhuaxian(ele.getZhuaxian());
                        e.setMemo(ele.getMemo());
                        e.setLostDatetime(ele.getLostDatetime());
                        e.setBureAddress(ele.getBureAddress());
                        e.setDieAddress(ele.getDieAddress());
                        e.setIsLiYi(ele.getIsLiYi());
                        e.setIsReg(ele.getIsReg());
                        e.setMuName(ele.getMuName());
                        e.setFuName(ele.getFuName());
                        elementsChild.add(e);
                        if (maxLevel < level - 1) {
                            maxLevel = level - 1;
                        }
                    }
                }
                //将同级配偶找出加入集合
                for (int x = 0; x < elementsChild.size(); x++) {
                    Iterator<TreeElement> it2 = elementsChild.iterator();
                    while (it2.hasNext()) {
                        TreeElement items = it2.next();
                        if (elementsChild.get(x).getPeiouuserId() != null) {
                            // Spouse ids are split on commas here and compared exactly, unlike the
                            // containment test used for the top level.
                            String strs[] = elementsChild.get(x).getPeiouuserId().split(",");
                            for (int j = 0; j < strs.length; j++) {
                                if (strs[j].equals(String.valueOf(items.getUserId()))) {
                                    try {
                                        // If the removed item sat before index x, x is decremented
                                        // so it still points at the same element after the list
                                        // shrinks.
                                        int idx = elementsChild.indexOf(items);
                                        elementsChild.get(x).getPeiouList().add(items);
                                        it2.remove();
                                        if (idx < x) {
                                            x--;
                                        }
                                    } catch (Exception e) {
                                        // If moving the item fails, the spouse entry just added is
                                        // taken back out.
                                        elementsChild.get(x).getPeiouList().remove(items);
                                    }
                                }
                            }
                        }
                    }
                }
                // Children are appended from last to first, and the first one appended, the last
                // in elementsChild, is flagged isLastSibling. E.g. children A, B and C are
                // attached as C, B, A, with C flagged.
                for (int i1 = elementsChild.size() - 1; i1 >= 0; i1--) {//逆序加入
                    if (i1 >= elementsChild.size() - 1) {
                        nodes.get(i).addChild(elementsChild.get(i1));
                        nodes.get(i).getChildList().get(nodes.get(i).getChildList().size() - 1).setIsLastSibling(true);
                    } else {
                        nodes.get(i).addChild(elementsChild.get(i1));
                        nodes.get(i).getChildList().get(nodes.get(i).getChildList().size() - 1).setIsLastSibling(false);
                    }
                }
                if (elementsChild.size() > 0) {
                    // level is raised once, so every child's own children are captioned one
                    // generation deeper.
                    level++;
                    nodes.get(i).setIsHasChild(true);
                    for (int i2 = 0; i2 < elementsChild.size(); i2++) {
                        buildChildren(elements, elementsChild, i2, level);
                    }
                } else {
                    nodes.get(i).setIsHasChild(false);
                }
            }

            @Override
            public void onFinish() {
                // After the request ends, the create layout is shown when no rows were added and
                // the tree layout otherwise; expansion then fills in the descendants.
                updateEmptyView();
                expandTree();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     * Flattens the tree into elements depth-first. The loop bound is re-read on each pass, so
     * children inserted right after node i are visited later and their own children are spliced in
     * too. Every visited node is marked expanded, and each child takes its parent's sex as presex,
     * its parent's spouse count as preSize and its parent's level plus one.
     */
    public void expandTree() {

        for (int i = 0; i < elements.size(); i++) {

            TreeElement e = elements.get(i);
            e.setExpanded(true);
            int level = e.getLevel() + 1;
            ArrayList<TreeElement> cs = e.getChildList();
            try {
                for (int ix = 0; ix < cs.size(); ix++) {
                    TreeElement c = cs.get(ix);
                    c.presex = e.getUserSex();
                    c.preSize = e.getPeiouList().size();//刚进入  全部折叠
                    c.setLevel(level);
                    c.setExpanded(false);
                    // Inserting each child at i + 1 reverses the order of getChildList. Because
                    // buildChildren attached children as C, B, A, the list ends up A, B, C under
                    // the parent.
                    elements.add(i + 1, c);
                }
            } catch (Exception er) {

            }

            treeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the create layout when no rows exist and the tree layout otherwise.
     */
    private void updateEmptyView() {
        if (elements.size() > 0) {
            createLayout.setVisibility(View.GONE);
            treeLayout.setVisibility(View.VISIBLE);
        } else {
            createLayout.setVisibility(View.VISIBLE);
            treeLayout.setVisibility(View.GONE);
        }
    }
}
