/*
 * Shows a village community's organization tree and lets the user fill or clear positions in it.
 * initView reads the intent extras and asks the presenter to load the structure. showStructure
 * turns the loaded DataBean into a flat list of OrganizationNode entries with column spans and
 * hands it to OrganizationStructureView. Tapping an empty "未设置" slot opens
 * MemberAllOfVillageActivity, and its result is submitted with type 1. Tapping a filled slot asks
 * for confirmation and submits that node with type 0. onSetPositionSuccess clears the state and
 * reloads. The static OrganizationStructureView.baseColumn is shared with the view, so it is reset
 * to 0 before each rebuild and again in onDestroy.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOrganizationStructureInfoBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.organizationstructure.OrganizationNode;
import com.jalrevan.wellbeing.newfunction.organizationstructure.OrganizationStructureView;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityOrganizationStructurePresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VillageCommunityOrganizationStructureActivity extends BaseActivity {
    /**
     * Request code for the member picker; onActivityResult also compares
     * MemberAllOfVillageActivity.RESULT_CODE against it.
     */
    public static int REQUEST_CODE=10002;
    /**
     * Request code for the background picker started from tv_right.
     */
    private static int REQUEST_CODE_BACKGROUND = 10003;
    private int   communityId;
    private String communityName;
    /**
     * Ids sent by the next submitPosition call: picked members from onActivityResult, or the
     * single tapped node from the remove dialog.
     */
    private int[] memberIds;
    /**
     * Static, so it is shared by all instances; initView overwrites it from the "edit" extra,
     * which defaults to true.
     */
    public static boolean isEdit=true;  //是否可以编辑

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.iv_structrue_bg)
    ImageView ivStructrueBg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Position id sent by submitPosition; setPosition sets it before the picker opens, and the
     * remove dialog sets it from the tapped node.
     */
    private int mPosition;
    private int mType;
    /**
     * Once showStructure sees a group-leader building, later non-leader buildings stop adding to
     * baseColumn. Only onSetPositionSuccess resets this flag.
     */
    private boolean hasGroupLeader;
    /**
     * A value of 5 blocks every node tap with a toast.
     */
    private int checkStatus;

    @Override
    protected int setupView() {
        return R.layout.activity_villagecommunityorganizationstructure;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("组织结构");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("更换背景");

        // Defaults to 0 when the extra is missing; that id is then used for the load request and
        // for every update.
        communityId = getIntent().getIntExtra("communityId", 0);
        communityName = getIntent().getStringExtra("communityName");
        structureView = (OrganizationStructureView) findViewById(R.id.organiza_struct_view);

        mType = getIntent().getIntExtra("type", 0);
        isEdit=getIntent().getBooleanExtra("edit",true);

        checkStatus = getIntent().getIntExtra("checkStatus", 0);//任务状态
        // Set before the data arrives so the view knows from the start whether nodes can be
        // managed.
        structureView.setCanManager(isEdit);
        OrganizationStructureView.baseColumn = 0;


        // The loading dialog is shown before the asynchronous structure request is sent.
        showDialog();
        ((VillageCommunityOrganizationStructurePresenter) mPresenter).loadStructure(communityId,getID());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> canceList = new ArrayList<>();
        canceList.add(RequestType.GET_VILLAGE_RECONGNIZE_STRUCTURE);
        return canceList;
    }

    protected VillageCommunityOrganizationStructurePresenter createPresenter() {
        return new VillageCommunityOrganizationStructurePresenter();
    }

    /**
     * Stores the position id that the next submitPosition call will send.
     */
    public void setPosition(int positionId) {
        mPosition = positionId;

    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // The chosen background comes back under REQUEST_CODE_BACKGROUND; onActivityResult
                // acts on it only if its resultCode equals MemberAllOfVillageActivity.RESULT_CODE.
                Intent intent = new Intent(this, SelectVillageStructrueBgActivity.class);
                intent.putExtra("communityId", communityId);
                startActivityForResult(intent, REQUEST_CODE_BACKGROUND);


                OrganizationStructureView.baseColumn = 0;//重新加载组织机构时从0列开始绘制


                break;
        }
    }

    /**
     * Clears the node list and the group-leader flag, and resets baseColumn, so the reload starts
     * from a clean state.
     */
    public void onSetPositionSuccess() {
        showToast("职位设置成功");
        showDialog();
        datas.clear();
        OrganizationStructureView.baseColumn = 0;//重新加载组织机构时从0列开始绘制

        hasGroupLeader=false;

        ((VillageCommunityOrganizationStructurePresenter) mPresenter).loadStructure(communityId,getID());
    }

    public void onSetPositionFailed() {
        showToast("职位设置失败");
    }

    /**
     * Seed for ids of the numbered group nodes, which have no server id. It is pre-incremented for
     * each group (first id 501) and never reset, so ids keep growing across reloads.
     */
    public int nodeIdSeed = 500;
    OrganizationStructureView structureView;
    private List<OrganizationNode> datas;

    /**
     * Builds the tree as a flat list: a root node with id 999, and for each building its child
     * nodes followed by the building node, whose parent is 999. Each node's span is the number of
     * leaf slots under it, for the view's layout.
     */
    public void showStructure(VillageCommunityOrganizationStructureInfoBean.DataBean dataBean) {


        OrganizationStructureView.baseColumn = 0;//重新加载组织机构时从0列开始绘制
        // The background image is loaded on every rebuild.
        GlideImageLoader.loadCachedImage(this,dataBean.backGround,ivStructrueBg);

        structureView.setCanManager(isEdit);

        // Drops the previous list so nodes from an earlier load are not reused.
        if (datas != null) {
            datas.clear();
            datas = null;
        }
        datas = new ArrayList<>();
        datas.add(new OrganizationNode(communityName, 0, 999));
        if (dataBean.list!= null && dataBean.list.size() > 0) {
            for (VillageCommunityOrganizationStructureInfoBean.DataBean.ListBean listBean : dataBean.list) {
                //楼列
                OrganizationNode nodeGroup = new OrganizationNode(listBean.name, 999, listBean.id);

                // Group-leader buildings get a numbered group node for each inner list of twoType,
                // with their positions placed under that group.
                if (listBean.isGroupLeader == 1) {

                    hasGroupLeader=true;

                    //楼里面最后一层列
                    int groupNum = 0;
                    for (List<VillageCommunityOrganizationStructureInfoBean.DataBean.ListBean.TwoTypeBean> typeList : listBean.twoType) {
                        // Type 3 labels groups "楼"; every other type uses "组", so labels read
                        // "1楼", "2楼" or "1组", "2组".
                        String ceng=mType==3?"楼":"组";
                        // The group id comes from nodeIdSeed; the position nodes below use the
                        // same nodeIdSeed value as their parent, which links them to this group.
                        OrganizationNode group = new OrganizationNode((++groupNum) + ceng, listBean.id, ++nodeIdSeed);

                        for (VillageCommunityOrganizationStructureInfoBean.DataBean.ListBean.TwoTypeBean twoTypeBean : typeList) {
                            //2层父级
                            OrganizationNode node = new OrganizationNode(twoTypeBean.name, nodeIdSeed, twoTypeBean.id);
                            // flags = 1 marks nodes inside a group; a tap on a slot passes it to
                            // the picker as isGroup.
                            node.flags = 1;
                            for (VillageCommunityOrganizationStructureInfoBean.DataBean.ListBean.TwoTypeBean.UserBean userBean : twoTypeBean.user) {
                                //3层
                                OrganizationNode node_ = new OrganizationNode(twoTypeBean.id, userBean.getRealName(), twoTypeBean.id, userBean.id, userBean.userId);
                                node_.expandable = true;
                                node_.flags = 1;
                                // The 1-based group number is copied to each slot so the picker
                                // knows which group it fills.
                                node_.groupNum = groupNum;  //组号
                                node.addMember(node_);
                            }
                            // In edit mode every position ends with an empty "未设置" slot to add to;
                            // in read-only mode the slot appears only when the position has no
                            // members.
                            if (isEdit) {
                                //分组未设置
                                OrganizationNode node_unsetting = new OrganizationNode(twoTypeBean.id, "未设置", twoTypeBean.id, 0, 0);
                                node_unsetting.expandable = true;
                                node_unsetting.flags = 1;
                                node_unsetting.groupNum = groupNum;//组号
                                node.addMember(node_unsetting);
                            } else {
                                if (node.getMembers() == null || node.getMembers().size() == 0) {
                                    //分组未设置
                                    OrganizationNode node_unsetting = new OrganizationNode(twoTypeBean.id, "未设置", twoTypeBean.id, 0, 0);
                                    node_unsetting.expandable = true;
                                    node_unsetting.flags = 1;
                                    node_unsetting.groupNum = groupNum;//组号
                                    node.addMember(node_unsetting);
                                }
                            }
                            //2层父级的孩子数目
                            nodeGroup.span += node.getMembers().size();
                            node.span = node.getMembers().size();
                            group.addMember(node);

                            group.span += node.span;
                        }

                        datas.add(group);
                    }

                } else {
                    // Non-leader buildings read only the first inner list of twoType, and their
                    // positions are added directly under the building.
                    List<VillageCommunityOrganizationStructureInfoBean.DataBean.ListBean.TwoTypeBean> list_ = listBean.twoType.get(0);
                    for (VillageCommunityOrganizationStructureInfoBean.DataBean.ListBean.TwoTypeBean twoTypeBean : list_) {
                        // A position with users gets one slot per user, plus the "未设置" slot in
                        // edit mode.
                        if (twoTypeBean.user != null && twoTypeBean.user.size() != 0) {
                            OrganizationNode nodeRenGong = new OrganizationNode(twoTypeBean.name, listBean.id, twoTypeBean.id);
                            for (VillageCommunityOrganizationStructureInfoBean.DataBean.ListBean.TwoTypeBean.UserBean userBean : twoTypeBean.user) {
                                OrganizationNode node_ = new OrganizationNode(twoTypeBean.id, userBean.getRealName(), twoTypeBean.id, userBean.id, userBean.userId);
                                node_.expandable = true;
                                // Each leaf added here shifts baseColumn by one unless a
                                // group-leader building was already seen. For example, one
                                // position with 2 users in edit mode adds 3.
                                if(!hasGroupLeader){
                                    OrganizationStructureView.baseColumn++;
                                }

                                nodeRenGong.addMember(node_);
                            }
                            if (isEdit) {
                                OrganizationNode node_unsetting = new OrganizationNode(twoTypeBean.id, "未设置", twoTypeBean.id, 0, 0);
                                node_unsetting.expandable = true;
                                if(!hasGroupLeader){
                                    OrganizationStructureView.baseColumn++;
                                }
                                nodeRenGong.addMember(node_unsetting);
                            } else {
                                if (twoTypeBean.user == null || twoTypeBean.user.size() == 0) {
                                    OrganizationNode node_unsetting = new OrganizationNode(twoTypeBean.id, "未设置", twoTypeBean.id, 0, 0);
                                    node_unsetting.expandable = true;
                                    if(!hasGroupLeader){
                                        OrganizationStructureView.baseColumn++;
                                    }
                                    nodeRenGong.addMember(node_unsetting);
                                }
                            }
                            nodeGroup.span += nodeRenGong.getMembers().size();
                            nodeRenGong.span = nodeRenGong.getMembers().size();
                            datas.add(nodeRenGong);
                        } else {
                            //未设置
                            OrganizationNode nodeRenGong = new OrganizationNode(twoTypeBean.name, listBean.id, twoTypeBean.id);
                            OrganizationNode node_unsetting = new OrganizationNode(twoTypeBean.id, "未设置", twoTypeBean.id, 0, 0);
                            node_unsetting.expandable = true;
                            if(!hasGroupLeader){
                                OrganizationStructureView.baseColumn++;
                            }
                            nodeRenGong.addMember(node_unsetting);
                            nodeGroup.span += nodeRenGong.getMembers().size();
                            nodeRenGong.span = nodeRenGong.getMembers().size();
                            datas.add(nodeRenGong);
                        }
                    }
                }



                // The building node is appended after its children, so the list has each
                // building's children before the building itself.
                datas.add(nodeGroup);
            }

            // The listener is set again on every successful load; an empty list shows only a toast
            // and leaves the previous data and listener in the view.
            structureView.setData(datas);

            structureView.setOnNodeClick(new OrganizationStructureView.OnNodeClickListener() {
                @Override
                public void onNodeClick(View v, final String name, final OrganizationNode node) {

                    if (checkStatus != 5){
                        // The slot label tells an empty slot apart from an assigned member: an
                        // empty slot opens the picker, a member opens the remove dialog.
                        if (name.equals("未设置")) {
                            Intent intent = new Intent(VillageCommunityOrganizationStructureActivity.this, MemberAllOfVillageActivity.class);
                            intent.putExtra("communityId", communityId);
                            intent.putExtra("isGroup", node.flags);
                            intent.putExtra("groupNum", node.groupNum);
                            intent.putExtra("groupTowerNum", node.groupTowerNum);
                            //获取所有不可选ID
                            ArrayList<Integer> noSelectUserIds = new ArrayList<>();
                            // allMembers is cleared first, so each click collects only the
                            // current tree. The loop stops at the first match.
                            allMembers.clear();
                            // Collects every descendant of the first list entry, the root node,
                            // depth-first into allMembers.
                            collectMembers(datas.get(0));
                            // Finds the node whose id matches the tapped slot's parentId and lists
                            // the userIds of all its members. For users 7 and 9 plus the empty
                            // slot, the list is [7, 9, 0].
                            for (OrganizationNode node1 : allMembers) {
                                if (node1.id == node.parentId) {
                                    for (OrganizationNode node2 : node1.getMembers()) {
                                        noSelectUserIds.add(node2.userId);
                                    }
                                    break;
                                }
                            }
                            intent.putIntegerArrayListExtra("noCanSelectUserIds", noSelectUserIds);

                            startActivityForResult(intent, REQUEST_CODE);
                            // Setting the position after starting the picker is fine, because the
                            // result arrives only after this handler returns.
                            setPosition(node.positionId);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(VillageCommunityOrganizationStructureActivity.this);

                            builder.setMessage("确定取消其职位？");
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface v, int which) {
                                    v.dismiss();
                                }
                            });
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface v, int which) {
                                    v.dismiss();
                                    showDialog();
                                    // Clearing a position sends the tapped node's id with type 0,
                                    // while the picker result sends type 1.
                                    memberIds = new int[]{node.id};
                                    mPosition = node.positionId;
                                    submitPosition(0);
                                }
                            });
                            builder.show();
                        }
                    }else {
                        showToast("此村社已撤并！不可修改信息");
                    }


                }
            });
        } else {
            showToast("无组织结构图");
        }
    }

    /**
     * Each update shows the loading dialog; the presenter then reports through
     * onSetPositionSuccess or onSetPositionFailed.
     */
    public void submitPosition(int type) {
        showDialog();
        ((VillageCommunityOrganizationStructurePresenter) mPresenter).updateStructure(communityId, memberIds, mPosition, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the picker's request code or on the picker's result code, and a null data
        // intent is ignored without any message.
        if (REQUEST_CODE == requestCode || resultCode == MemberAllOfVillageActivity.RESULT_CODE) {
            if (data != null) {
                // A null array means nothing was picked, and only a toast is shown.
                memberIds = data.getIntArrayExtra("mMemberId");
                if (memberIds != null) {
                    submitPosition(1);
                } else {
                    showToast("未选择用户");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Because baseColumn is static, it is reset here so the next instance starts drawing from
        // column 0.
        OrganizationStructureView.baseColumn = 0;//恢复组织机构绘制初始值
    }

    //收集所有成员节点
    private List<OrganizationNode> allMembers = new ArrayList<>();

    /**
     * Appends depth-first (preorder) to allMembers without clearing it, so the caller must clear
     * the list first; leaf nodes with null or empty members end the recursion.
     */
    private void collectMembers(OrganizationNode organizationNode) {
        if (organizationNode.getMembers() != null && organizationNode.getMembers().size() != 0) {
            for (OrganizationNode node : organizationNode.getMembers()) {
                allMembers.add(node);
                collectMembers(node);
            }
        }
    }
}
