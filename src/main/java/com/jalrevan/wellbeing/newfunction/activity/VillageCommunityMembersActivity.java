/*
 * Shows one community's members grouped by group, five people statistics by sex, and dialogs to
 * create a household or move a member to another group. initView must run first: it reads
 * communityId, villageData and type from the launching Intent and builds the list adapter that the
 * other methods fill. Each onResume asks the presenter to load members and statistics, and the
 * results come back through public methods such as bindMembers, updateStatistics, showFloorChoices
 * and the on... callbacks. The fields groupNum and towerNum are shared state: bindMembers sets
 * them from the current user's group, the wheel pickers overwrite them, and household creation,
 * AddHouseHoldActivity and changeGroup send whatever they hold. The two static views let
 * setAddButtonsVisible show or hide the add buttons without an instance.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.jalrevan.wellbeing.newfunction.adapter.VillageMemberGroupAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommunityStatisticMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.wheelview.WheelView;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityMembersPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen of community members and their statistics; mPresenter is always cast to
 * VillageCommunityMembersPresenter, which bindPresenter supplies.
 */
public class VillageCommunityMembersActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    /**
     * Static so the static setAddButtonsVisible can reach it without an instance. It refers to the
     * view of whichever instance last ran initView, until that instance is destroyed.
     */
    static TextView tvRight;
    @BindView(R.id.rv_reconginize)
    RecyclerView rvReconginize;
    /**
     * Static for the same reason as tvRight; it is looked up with findViewById in initView rather
     * than bound, and onDestroy clears it only while it still holds this instance's view.
     */
    static TextView addHouseholdButton;
    @BindView(R.id.tv_benji_people_number_total)
    TextView tvBenjiPeopleNumberTotal;
    @BindView(R.id.tv_current_people_number_total)
    TextView tvCurrentPeopleNumberTotal;
    @BindView(R.id.tv_remove_out_people_number_total)
    TextView tvRemoveOutPeopleNumberTotal;
    @BindView(R.id.tv_leiji_people_number_total)
    TextView tvLeijiPeopleNumberTotal;
    @BindView(R.id.tv_die_people_number_total)
    TextView tvDiePeopleNumberTotal;
    @BindView(R.id.tv_benji_people_number_boy)
    TextView tvBenjiPeopleNumberBoy;
    @BindView(R.id.tv_current_people_number_boy)
    TextView tvCurrentPeopleNumberBoy;
    @BindView(R.id.tv_remove_out_people_number_boy)
    TextView tvRemoveOutPeopleNumberBoy;
    @BindView(R.id.tv_leiji_people_number_boy)
    TextView tvLeijiPeopleNumberBoy;
    @BindView(R.id.tv_die_people_number_boy)
    TextView tvDiePeopleNumberBoy;
    @BindView(R.id.tv_benji_people_number_girl)
    TextView tvBenjiPeopleNumberGirl;
    @BindView(R.id.tv_current_people_number_girl)
    TextView tvCurrentPeopleNumberGirl;
    @BindView(R.id.tv_remove_out_people_number_girl)
    TextView tvRemoveOutPeopleNumberGirl;
    @BindView(R.id.tv_leiji_people_number_girl)
    TextView tvLeijiPeopleNumberGirl;
    @BindView(R.id.tv_die_people_number_girl)
    TextView tvDiePeopleNumberGirl;
    @BindView(R.id.ll_cat_view)
    LinearLayout llCatView;
    @BindView(R.id.ll_cat_data)
    LinearLayout llCatData;
    @BindView(R.id.iv_cat_data)
    ImageView ivCatData;



    /**
     * Read from the Intent extra "communityId" with default 0, and sent with every presenter
     * request and to AddHouseHoldActivity.
     */
    private int communityId;
    private VillageMemberGroupAdapter memberAdapter;
    /**
     * Must be in the Intent: initView calls getType and getCheckStatus on it, and the move dialog
     * reads its group count and type.
     */
    private VillageCommunityBean.DataBean.VillageDataBean villageData;
    private android.support.v7.app.AlertDialog createHouseholdDialog;
    private EditText houseNumberInput;
    private AlertDialog moveMemberDialog;
    private AlertDialog removeMemberDialog;
    /**
     * Stays 0 until bindMembers finds the current user or a wheel picks a group.
     */
    private int groupNum;
    /**
     * Starts empty so requests that send it before bindMembers matches a user get "" rather than
     * null.
     */
    private String towerNum = "";
    /**
     * From the Intent extra "type", default 1; decides whether addHousehold sends towerNum or an
     * empty tower.
     */
    private int mType;
    private LayoutInflater mLayoutInflater;

    /**
     * Returns createPresenter's object, so the base class holds a VillageCommunityMembersPresenter
     * and the casts on mPresenter succeed.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_villagevommunitymembers;
    }

    @Override
    protected void initView() {
        // Bound fields are null until this call, so it has to come before any view access below.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        mLayoutInflater = LayoutInflater.from(this);
        tvTitleTopstyle.setText("村社成员");
        tvRight = findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("创建户");
        // The three extras are read here once; a missing villageData makes the adapter setup below
        // fail.
        communityId = getIntent().getIntExtra("communityId", 0);
        villageData = (VillageCommunityBean.DataBean.VillageDataBean) getIntent().getSerializableExtra("villageData");
        mType = getIntent().getIntExtra("type", 1);
        // The adapter starts without data; bindMembers supplies the list.
        memberAdapter = new VillageMemberGroupAdapter(R.layout.item_villagecommunitymember_firstlevel, null);
        // The adapter gets two separate values: setmType takes the community's type and setType
        // takes the Intent's type.
        memberAdapter.setmType(villageData.getType());
        memberAdapter.setType(mType);
        memberAdapter.setCommunityState(villageData.getCheckStatus());
        rvReconginize.setAdapter(memberAdapter);
        rvReconginize.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Stored statically so bindMembers and setAddButtonsVisible can toggle it together with
        // tvRight.
        addHouseholdButton = findViewById(R.id.tv_add_huosehold);
    }

    @Override
    protected void onResume() {
        // Loading on every resume refreshes the list and statistics when the user returns, for
        // example from AddHouseHoldActivity.
        super.onResume();
        ((VillageCommunityMembersPresenter) mPresenter).loadAllMembers(communityId);
        ((VillageCommunityMembersPresenter) mPresenter).loadStatistics(communityId);
    }

    @Override
    protected void onDestroy() {
        // Clears the statics only if they still point at this instance's views, so a newer
        // instance's references survive an older instance's destruction.
        if (tvRight == findViewById(R.id.tv_right)) {
            tvRight = null;
        }
        if (addHouseholdButton == findViewById(R.id.tv_add_huosehold)) {
            addHouseholdButton = null;
        }
        super.onDestroy();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Lists the request types of the two loads started in onResume.
        ArrayList<Object> requestTypes = new ArrayList<>();
        requestTypes.add(RequestType.GET_VILLAGE_ALLMEMBERS);
        requestTypes.add(RequestType.STARISTIC_COMMUNITY_MEMBERS);

        return requestTypes;
    }

    protected VillageCommunityMembersPresenter createPresenter() {
        return new VillageCommunityMembersPresenter();
    }

    /**
     * Dispatches clicks on the back, create-household, add-household and statistics header views.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.tv_right, R.id.tv_add_huosehold,R.id.ll_cat_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_add_huosehold:
                // Passes groupNum and towerNum as they stand; before bindMembers matches the user
                // they are 0 and "".
                Intent intent = new Intent(this, AddHouseHoldActivity.class);
                intent.putExtra("communityId", communityId);
                intent.putExtra("groupNum", groupNum);
                intent.putExtra("groupTowerNum", towerNum);
                startActivity(intent);
                break;

            case R.id.ll_cat_data:
                // Toggles the statistics panel: a visible panel is hidden with the arrow turned to
                // 90 degrees, a hidden one shown with -90.
                if(llCatView.getVisibility()==View.VISIBLE){
                    llCatView.setVisibility(View.GONE);
                    ivCatData.setRotation(90f);
                }
                else{
                    llCatView.setVisibility(View.VISIBLE);
                    ivCatData.setRotation(-90f);
                }
                break;



            case R.id.tv_right:
                showCreateHouseholdDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Replaces the list, then searches every group's scattered users and every household's members
     * for the user whose id equals getID(). A match copies that group's groupNum and towerNum and
     * shows both add buttons only when the user's houseId is 0, meaning no household yet. If
     * several entries match, the last one scanned wins; if none match, groupNum, towerNum and the
     * buttons keep earlier values. Example: user found in group 3 with houseId 0 gives groupNum 3
     * and visible buttons.
     */
    public void bindMembers(List<VillageCommunityMemberBean.DataBean> data) {
        memberAdapter.setNewData(data);
        memberAdapter.notifyDataSetChanged();
        VillageCommunityMemberBean.DataBean dataBean = null;
        for (VillageCommunityMemberBean.DataBean member : data) {
            // Scattered users belong to the group directly, not to a household.
            for ( VillageCommunityMemberBean.DataBean.MemberData privateUser:member.getScatteredUser()){
                int userId = privateUser.getUserId();
                if (userId == getID()) {
                    dataBean = member;
                    groupNum = dataBean.getGroupNum();
                    towerNum = dataBean.getTowerNum();
                    if (privateUser.getHouseId()!=0) {
                        tvRight.setVisibility(View.GONE);
                        addHouseholdButton.setVisibility(View.GONE);
                    }else{
                        tvRight.setVisibility(View.VISIBLE);
                        addHouseholdButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Household users hold their residents in getHouseMember, so each household is
            // searched one level deeper.
            for ( VillageCommunityMemberBean.DataBean.MemberData member1 : member.getHouseUsers()) {
                for (VillageCommunityMemberBean.DataBean.MemberData user : member1.getHouseMember()) {
                    int userId = user.getUserId();
                    if (userId == getID()) {
                        dataBean = member;
                        groupNum = dataBean.getGroupNum();
                        towerNum = dataBean.getTowerNum();
                        if (user.getHouseId()!=0) {
                            tvRight.setVisibility(View.GONE);
                            addHouseholdButton.setVisibility(View.GONE);
                        }else{
                            tvRight.setVisibility(View.VISIBLE);
                            addHouseholdButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the confirm dialog for creating a household; the same listener serves cancel and
     * confirm, so both buttons close it and only confirm sends a request.
     */
    private void showCreateHouseholdDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = mLayoutInflater.inflate(R.layout.dialog_createhuosehold, null);
        TextView textCancle = view.findViewById(R.id.tv_dialog_cancle_createhuosehold);
        TextView textConfirm = view.findViewById(R.id.tv_dialog_confirm_createhuosehold);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_dialog_confirm_createhuosehold) {
                    showDialog();
                    // Type 1 sends an empty tower; any other type sends towerNum taken from
                    // bindMembers or a picker.
                    if (mType == 1)
                        ((VillageCommunityMembersPresenter) mPresenter).addHousehold(communityId, groupNum, 5, getID(), "", 0, 0);
                    else
                        ((VillageCommunityMembersPresenter) mPresenter).addHousehold(communityId, groupNum, 5, getID(), towerNum, 0, 0);
                }
                // The listener can only fire after builder.show has assigned the dialog, but the
                // check keeps dismiss from running on null.
                if (createHouseholdDialog != null) {
                    createHouseholdDialog.dismiss();
                }
            }
        };
        textCancle.setOnClickListener(listener);
        textConfirm.setOnClickListener(listener);
        builder.setView(view);
        createHouseholdDialog = builder.show();
    }

    /**
     * Called when the household request succeeds; the list is not reloaded here.
     */
    public void onCreateHouseholdSubmitted() {
        showToast("创建户申请已提交");
    }

    /**
     * Called when the household request fails; nothing is retried.
     */
    public void onCreateHouseholdFailed() {
        showToast("创建户申请提交失败");
    }

    /**
     * Shows or hides both add buttons together; it does nothing when no instance has run initView
     * or the last one was destroyed.
     */
    public static void setAddButtonsVisible(boolean visible) {
        if (tvRight == null || addHouseholdButton == null) {
            return;
        }
        if (visible) {
            addHouseholdButton.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            addHouseholdButton.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
    }

    public void removeMember(final VillageCommunityMemberBean.DataBean.MemberData memberData) {
        // A member with ishouse 1 first sees a confirmation dialog, and only its dissolution
        // button goes on to the move dialog; other members go straight to it.
        if (memberData.getIshouse() == 1) {
            View view = View.inflate(this, R.layout.dialog_remove_member_ishouse, null);
            TextView outMem = view.findViewById(R.id.tv_dissolution);
            TextView cancelMem = view.findViewById(R.id.tv_cancel);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_cancel:
                            // removeMemberDialog is assigned by builder.show below, before either
                            // button can be tapped.
                            removeMemberDialog.dismiss();
                            break;
                        case R.id.tv_dissolution:
                            removeMemberDialog.dismiss();
                            showMoveMemberDialog(memberData.getUserId());
                            break;

                        default:
                            break;
                    }
                }
            };
            outMem.setOnClickListener(listener);
            cancelMem.setOnClickListener(listener);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            removeMemberDialog = builder.show();
        } else {
            showMoveMemberDialog(memberData.getUserId());
        }
    }

    /**
     * Resets groupNum to the group shown at the wheel's initial position (index 1), so a value
     * left by bindMembers is not sent. groupNum is shared, so after a move, creating a household
     * and AddHouseHoldActivity use the group picked here until bindMembers sets it again.
     */
    public void showMoveMemberDialog(final int userId) {
        // Example: with 5 groups the wheel starts at index 1, labelled 2, so groupNum becomes 2,
        // matching it.
        groupNum = Math.min(2, villageData.getCommunityGroupNum());
        View view = View.inflate(this, R.layout.dialog_selectgroup, null);
        TextView moveMember = view.findViewById(R.id.tv_apply_joinin);
        TextView titleMember = view.findViewById(R.id.tv_title);
        titleMember.setText("移动成员");
        moveMember.setText("确认移动");
        ImageView close = view.findViewById(R.id.iv_close);
        List<String> groupDatas = new ArrayList<>();
        // Labels run from 1 to the group count, with a 楼 suffix for type 3 and 组 otherwise;
        // onSelected strips the same suffix to get the number back, so "4组" gives 4.
        for (int i = 0; i < villageData.getCommunityGroupNum(); i++) {
            if (villageData.getType() == 3) {
                groupDatas.add(String.valueOf(i + 1) + "楼");
            } else {
                groupDatas.add(String.valueOf(i + 1) + "组");
            }
        }
        WheelView groupWheelview = view.findViewById(R.id.wv_group_list);
        groupWheelview.setOffset(2);
        groupWheelview.setItems(groupDatas);
        groupWheelview.setSeletion(1);
        // Only a wheel change updates groupNum; confirming without scrolling sends the value set
        // at the top of this method.
        groupWheelview.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                if (villageData.getType() == 3)
                    groupNum = Integer.parseInt(item.replace("楼", ""));
                else
                    groupNum = Integer.parseInt(item.replace("组", ""));
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        moveMemberDialog.dismiss();
                        break;
                    case R.id.tv_apply_joinin:
                        showDialog();
                        //移动成员给予网络请求
                        ((VillageCommunityMembersPresenter) mPresenter).changeGroup(communityId, groupNum, towerNum, userId);
                        // The dialog closes right after the request is sent; the outcome arrives
                        // via onMoveMemberSucceeded.
                        moveMemberDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        moveMember.setOnClickListener(listener);
        close.setOnClickListener(listener);
        AlertDialog.Builder createApplyJoininDialog = new AlertDialog.Builder(this);
        createApplyJoininDialog.setView(view);
        moveMemberDialog = createApplyJoininDialog.show();
    }

    /**
     * For type 1 it writes groupNum into textView. For any other type it casts textView to
     * EditText and writes towerNum, so the view passed must match the type. A null textView (this
     * screen has no tower input) is skipped, leaving towerNum as the wheel set it.
     */
    private void showWheelDialog(List<String> dataList, final View textView, int position, WheelView.OnWheelViewListener listener, int type) {
        View groupView = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview, null);
        WheelView wwgroup = groupView.findViewById(R.id.wheel_view);
        wwgroup.setOffset(2);
        wwgroup.setItems(dataList);
        wwgroup.setSeletion(position);
        wwgroup.setOnWheelViewListener(listener);

        // The positive button writes the picked value into the view given for this type; the
        // negative button just closes.
        final AlertDialog groupDialog = new AlertDialog.Builder(this).setView(groupView).setPositiveButton("确认", (dialog1, which1) -> {
            if (type == 1) {
                ((TextView) textView).setText(groupNum + "");
            } else if (textView != null) {
                ((EditText) textView).setText(towerNum);
            }
        }).setNegativeButton("取消", null).create();
        groupDialog.show();
        // getButton returns the buttons only after show has created them, so the colouring must
        // follow show.
        int textColor = getResources().getColor(R.color.base_color);
        groupDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(textColor);
        groupDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(textColor);
    }

    /**
     * For type 1 the item's 期 suffix is stripped and parsed into groupNum; for type 2 the raw item
     * becomes towerNum. The same type goes to showWheelDialog so its confirm button writes the
     * matching field.
     */
    private void showWheelPicker(View view, List<String> items, int position, int type) {
        showWheelDialog(items, view, position, new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (type == 1) {
                    groupNum = Integer.parseInt(item.replace("期", ""));
                }
                if (type == 2) {
                    towerNum = item;
                }
            }
        }, type);
    }

    /**
     * A null or empty floor list shows a toast instead of a picker; otherwise the floors open in a
     * type 2 wheel starting at the first entry.
     */
    public void showFloorChoices(List<String> floors) {
        if (floors == null || floors.size() == 0) {
            showToast("所选期没有可选楼号！请选择其它期");
        } else
            showWheelPicker(houseNumberInput, floors, 0, 2);
    }

    /**
     * Clearing the adapter first hides the stale grouping until the reload's bindMembers call
     * arrives; the statistics are not reloaded here.
     */
    public void onMoveMemberSucceeded() {
        showToast("移动成功！");
        memberAdapter.getData().clear();
        memberAdapter.notifyDataSetChanged();
        ((VillageCommunityMembersPresenter) mPresenter).loadAllMembers(communityId);
    }
    //更新村社成员统计信息
    public void updateStatistics(CommunityStatisticMembersBean.Data data) {
            //本季人数
            if (data.getBenji() != null) {
                // The five blocks share one pattern: a sex code of 1 writes its count to the Girl
                // view, 2 to the Boy view, and every entry's count is added to the total whatever
                // its code. Example: entries (1, 3) and (2, 4) show 3人, 4人 and 7人. A null list
                // sets all three views to 0人; an empty list sets only the total to 0人 and leaves
                // girl and boy text as before. Two entries with one code both count in the total,
                // but the later one overwrites the view.
                int total = 0;
                for (CommunityStatisticMembersBean.Data.Sum sum : data.getBenji()) {
                    if (sum.getUserSex() == 1) {
                        tvBenjiPeopleNumberGirl.setText(sum.getNum() + "人");
                    } else if (sum.getUserSex() == 2) {
                        tvBenjiPeopleNumberBoy.setText(sum.getNum() + "人");
                    }
                    total = total + sum.getNum();
                }
                tvBenjiPeopleNumberTotal.setText(total + "人");
            }else {
                tvBenjiPeopleNumberGirl.setText("0"+"人");
                tvBenjiPeopleNumberBoy.setText("0"+"人");
                tvBenjiPeopleNumberTotal.setText("0"+"人");
            }
            //累计人数
            if (data.getSum()!=null) {
                // Same pattern for the getSum list and the Leiji views.
                int total=0;
                for (CommunityStatisticMembersBean.Data.Sum sum : data.getSum()) {
                    if (sum.getUserSex()==1) {
                        tvLeijiPeopleNumberGirl.setText(sum.getNum() + "人");
                    }else if (sum.getUserSex()==2) {
                        tvLeijiPeopleNumberBoy.setText(sum.getNum() + "人");
                    }
                    total=total+sum.getNum();
                }
                tvLeijiPeopleNumberTotal.setText(total+"人");
            }else {
                tvLeijiPeopleNumberGirl.setText("0"+"人");
                tvLeijiPeopleNumberBoy.setText("0"+"人");
                tvLeijiPeopleNumberTotal.setText("0"+"人");
            }
            //死亡人数
            if (data.getDie()!=null) {
                // Same pattern for the getDie list and the Die views.
                int total=0;
                for (CommunityStatisticMembersBean.Data.Sum sum : data.getDie()) {
                    if (sum.getUserSex()==1) {
                        tvDiePeopleNumberGirl.setText(sum.getNum() + "人");
                    }else if (sum.getUserSex()==2) {
                        tvDiePeopleNumberBoy.setText(sum.getNum() + "人");
                    }
                    total=total+sum.getNum();
                }
                tvDiePeopleNumberTotal.setText(total+"人");
            }else {
                tvDiePeopleNumberGirl.setText("0"+"人");
                tvDiePeopleNumberBoy.setText("0"+"人");
                tvDiePeopleNumberTotal.setText("0"+"人");
            }
            //现在人数
            if (data.getNow()!=null) {
                // Same pattern for the getNow list and the Current views.
                int total=0;
                for (CommunityStatisticMembersBean.Data.Sum sum : data.getNow()) {
                    if (sum.getUserSex()==1) {
                        tvCurrentPeopleNumberGirl.setText(sum.getNum() + "人");
                    }else if (sum.getUserSex()==2) {
                        tvCurrentPeopleNumberBoy.setText(sum.getNum() + "人");
                    }
                    total=total+sum.getNum();
                }
                tvCurrentPeopleNumberTotal.setText(total+"人");
            }else {
                tvCurrentPeopleNumberGirl.setText("0"+"人");
                tvCurrentPeopleNumberBoy.setText("0"+"人");
                tvCurrentPeopleNumberTotal.setText("0"+"人");
            }
            //迁移人数
            if (data.getRemove()!=null) {
                // Same pattern for the getRemove list and the RemoveOut views.
                int total = 0;
                for (CommunityStatisticMembersBean.Data.Sum sum : data.getRemove()) {
                    if (sum.getUserSex()==1) {
                        tvRemoveOutPeopleNumberGirl.setText(sum.getNum() + "人");
                    }else if (sum.getUserSex()==2) {
                        tvRemoveOutPeopleNumberBoy.setText(sum.getNum() + "人");
                    }
                    total=total+sum.getNum();
                }
                tvRemoveOutPeopleNumberTotal.setText(total+"人");
            }else {
                tvRemoveOutPeopleNumberGirl.setText("0"+"人");
                tvRemoveOutPeopleNumberBoy.setText("0"+"人");
                tvRemoveOutPeopleNumberTotal.setText("0"+"人");
            }
    }


}
