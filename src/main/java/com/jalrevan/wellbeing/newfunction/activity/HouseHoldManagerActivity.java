/*
 * Shows the members of one household in a list and lets the user select a member, remove them,
 * hand over the head role, move a listed user in, or dissolve the household, each after a
 * confirmation dialog. initView reads the household ids and the mode ("type") from the launching
 * intent, and onResume asks the presenter to load members on every resume. The presenter's results
 * arrive through setMemberList, setHouseNumber and finishPage. The selected member's id and name,
 * the head's id and the mode are shared fields that the click handlers read when they build
 * presenter requests.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.HouseholdMemberAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;
import com.jalrevan.wellbeing.newfunction.presenter.HouseHoldManagerPresenter;

import java.util.ArrayList;
import java.util.List;

public class HouseHoldManagerActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_huosehold_members)
    RecyclerView rvHuoseholdMembers;
    @BindView(R.id.tv_huosehold_remove_out)
    TextView tvHuoseholdRemoveOut;
    @BindView(R.id.tv_household_transfer_of_head)
    TextView tvHouseholdTransferOfHead;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_huose_number)
    TextView tvHuoseNumber;

    public static int houseUserId;
    private int houseId;
    private HouseholdMemberAdapter memberAdapter;
    /**
     * Set by a list click or, after each load, to the head; remove and transfer send this id.
     */
    private int selectedUserId;
    private AlertDialog confirmDialog;
    private String selectedUserName;
    private String groupTowerNum;
    private int groupNum;
    private int communityId;
    /**
     * userId of the member whose ishouse is 1 in the last loaded list; stays 0 until such a list
     * arrives, and both dialog guards compare the selection with it.
     */
    private int headUserId;
    /**
     * Mode from the intent extra "type", default 1; mode 2 hides editing until setMemberList finds
     * the current user is head, and it picks different request codes for transfer and dissolve.
     */
    private int mType = 1;
    private int houseState;

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_householdmanager;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    public void onLoadingEnd() {

    }

    public void onLoadingStart() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);

        // Missing int extras fall back to 0 and a missing groupTowerNum to null; these values go
        // unchanged into every presenter request.
        houseId = getIntent().getIntExtra("houseId", 0);
        houseUserId = getIntent().getIntExtra("houseUserId", 0);
        communityId = getIntent().getIntExtra("communityId", 0);
        groupNum = getIntent().getIntExtra("groupNum", 0);
        groupTowerNum = getIntent().getStringExtra("groupTowerNum");
        mType = getIntent().getIntExtra("type", 1);

        // Mode 2 starts with the remove and transfer buttons gone and no dissolve button, and
        // setMemberList may reveal them later; mode 1 shows the dissolve button at once.
        if (mType == 2) {
            tvHuoseholdRemoveOut.setVisibility(View.GONE);
            tvHouseholdTransferOfHead.setVisibility(View.GONE);
            tvTitleTopstyle.setText("户成员");
        } else {
            tvTitleTopstyle.setText("户的管理");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("解散户");

        }

        // Starts with no data; setMemberList fills it once the presenter returns members.
        memberAdapter = new HouseholdMemberAdapter(R.layout.item_huosemanager, null);

        rvHuoseholdMembers.setAdapter(memberAdapter);
        rvHuoseholdMembers.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A click selects only while the adapter is editable and the item's isRemove is
                // not 1; selection is single, so every item's flag is cleared before the clicked
                // one is set. Any other click opens the move-in confirmation, including every
                // click once setMemberList has turned editing off.
                if (memberAdapter.getEditable() && memberAdapter.getItem(position).isRemove != 1) {
                    selectedUserId = memberAdapter.getItem(position).userId;
                    selectedUserName = memberAdapter.getItem(position).getRealName();
                    for (HouseHoldBean.DataBean dataBean : memberAdapter.getData()) {
                        dataBean.isselect = false;
                    }
                    memberAdapter.getItem(position).isselect = true;
                    memberAdapter.notifyDataSetChanged();

                } else {
                    //添加成员
                    AlertDialog.Builder builder = new AlertDialog.Builder(HouseHoldManagerActivity.this);
                    builder.setMessage("确定将该用户迁入吗?");
                    builder.setPositiveButton("迁入", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // The progress dialog shows before the request, which sends code 11
                            // with the item's userId as a string; position is read again when the
                            // button is pressed, so it names whatever item sits there then.
                            showDialog();
                            ((HouseHoldManagerPresenter) mPresenter).updateHouseHold(communityId, houseId, getID(), 11,
                                    memberAdapter.getItem(position).userId + "");
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    builder.show();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Reloads the members each time the screen comes to the front, so the list is fresh after
        // returning from another screen.
        super.onResume();

        ((HouseHoldManagerPresenter) mPresenter).loadHouseHoldMembers(houseId);
    }

    protected HouseHoldManagerPresenter createPresenter() {
        return new HouseHoldManagerPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_huosehold_remove_out, R.id.tv_household_transfer_of_head, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_huosehold_remove_out://移除用户
                // Only the name is checked here; after a load it already holds the head's name, so
                // these buttons reach the dialogs without any click and the head guard inside each
                // dialog answers.
                if (selectedUserName == null || selectedUserName.equals("")) {
                    showToast("未选择用户！");
                    break;
                }
                showRemoveMemberDialog();
                break;
            case R.id.tv_household_transfer_of_head://转移户主
                if (selectedUserName == null || selectedUserName.equals("")) {
                    showToast("未选择用户！");
                    break;
                }
                showTransferHeadDialog();
                break;
            case R.id.tv_right://解散户
                AlertDialog.Builder builder = new AlertDialog.Builder(HouseHoldManagerActivity.this);
                builder.setMessage("确定解散当前户?");
                builder.setPositiveButton("确定解散", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDialog();
                        // Mode 1 dissolves through updateHouseHold with code 7 and an empty user
                        // string; any other mode goes through addHouseHold instead, passing 3 and
                        // a final 0 along with the group and tower values from the intent.
                        if (mType == 1) {
                            ((HouseHoldManagerPresenter) mPresenter).updateHouseHold(communityId, houseId, getID(), 7, "");
                        } else {
                            ((HouseHoldManagerPresenter) mPresenter).addHouseHold(communityId, groupNum, 3, getID(),
                                    groupTowerNum, houseId, 0);
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();
                break;
        }
    }

    public void showTransferHeadDialog() {
        // Refuses when the selected member already is the head, as happens right after a load when
        // the selection defaults to the head.
        if (headUserId == selectedUserId) {
            showToast("该用户已是户主!");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(HouseHoldManagerActivity.this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_changehuoseid, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        tvMessage.setText("确认将户主转移给" + selectedUserName + "?");
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmDialog is assigned only when builder.show() returns below; these
                // listeners read the field at click time, so it is set by then. Both dialogs share
                // this one field.
                confirmDialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                showDialog();
                // The id goes as a string; mode 1 uses code 8 and any other mode code 9.
                if (mType == 1) {
                    ((HouseHoldManagerPresenter) mPresenter).updateHouseHold(communityId, houseId, getID(),
                            8, String.valueOf(selectedUserId));
                } else {
                    ((HouseHoldManagerPresenter) mPresenter).updateHouseHold(communityId, houseId, getID(),
                            9, String.valueOf(selectedUserId));
                }

            }
        });
        builder.setView(view);
        confirmDialog = builder.show();
    }

    public void showRemoveMemberDialog() {
        // The head can't be moved out until the head role is transferred to someone else.
        if (headUserId == selectedUserId) {
            showToast("该用户是户主,不能迁出，请先转移户主!");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(HouseHoldManagerActivity.this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_changehuoseid, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        tvMessage.setText("确认将用户" + selectedUserName + "迁出?");
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Removal sends code 10 in every mode.
                showDialog();
                ((HouseHoldManagerPresenter) mPresenter).updateHouseHold(communityId, houseId, getID(), 10,
                        String.valueOf(selectedUserId));
            }
        });
        builder.setView(view);
        confirmDialog = builder.show();
    }

    public void setMemberList(List<HouseHoldBean.DataBean> list) {
        // Marks the member whose ishouse is 1 as selected and records it as both head and current
        // selection; if several match, the last wins, and if none match, the earlier head and
        // selection stay.
        for (HouseHoldBean.DataBean bean : list) {
            if (bean.ishouse == 1) {
                bean.isselect = true;
                headUserId = bean.userId;
                selectedUserName = bean.getRealName();
                selectedUserId = bean.userId;
            }
        }
        if (mType == 2) {
            // In mode 2 only the head (headUserId equal to getID()) gets the remove, transfer and
            // dissolve controls; anyone else gets a read-only list whose clicks all lead to the
            // move-in dialog.
            if (headUserId == getID()) {
                tvHuoseholdRemoveOut.setVisibility(View.VISIBLE);
                tvHouseholdTransferOfHead.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("解散户");
            } else {
                memberAdapter.setEditable(false);
            }
        }

        // The new list replaces the adapter data, so the isselect flags set above appear in the
        // redraw.
        memberAdapter.setNewData(list);
        memberAdapter.notifyDataSetChanged();
    }

    public void finishPage() {
        finish();
    }

    public void setHouseNumber(String houseNumber) {
        // Null or empty shows the placeholder text instead.
        boolean isNull = houseNumber == null || houseNumber.equals("");
        tvHuoseNumber.setText(isNull ? "暂无" : houseNumber);
    }
}
