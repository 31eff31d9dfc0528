/*
 * Shows the users the current account can grant to, lets each row be toggled as selected, and
 * hands the chosen ids and names back to the calling screen. initView binds the views, builds an
 * adapter with no data and asks the presenter to load users for getID(), and showUsers replaces
 * the list with whatever data it is given. The selection lives only in each row bean's isselect
 * flag. The finish button reads those flags back to build the result Intent.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.CanGrantUserAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CanGrantUsersBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.SelectGrantUsersPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectGrantUsersActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_can_grant_users)
    RecyclerView rvCanGrantUsers;

    /**
     * Created with null data, so the list stays empty until showUsers supplies rows; each row's
     * bean carries the isselect flag that clicks flip.
     */
    private CanGrantUserAdapter grantUsersAdapter;
    /**
     * Stays null until a finish click finds at least one selected row, and the null check further
     * down relies on that.
     */
    private int[] selectedUserIds;
    /**
     * Names are appended with a trailing space each, so two picks "A" and "C" give "A C ".
     */
    private String selectedUserNames = "";

    @Override
    protected int setupView() {
        return R.layout.activity_select_grantusers;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Reports the single request type this screen issues, GET_CAN_GRANT_USERS, through the
        // base class hook.
        ArrayList<Object> requestTypes = new ArrayList<>();
        requestTypes.add(RequestType.GET_CAN_GRANT_USERS);
        return requestTypes;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("选择授权用户");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成选择");
        initAdapter();
    }

    protected SelectGrantUsersPresenter createPresenter() {
        return new SelectGrantUsersPresenter();
    }

    private void initAdapter() {
        // The item layout is item_can_grant_user and the initial data is null, so nothing shows
        // until showUsers sets data.
        grantUsersAdapter = new CanGrantUserAdapter(R.layout.item_can_grant_user, null);
        rvCanGrantUsers.setAdapter(grantUsersAdapter);
        rvCanGrantUsers.setLayoutManager(new LinearLayoutManager(this));
        grantUsersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Flips the row's flag in place, and notifyItemChanged(i) then redraws only that
                // row instead of the whole list.
                if (grantUsersAdapter.getData().get(i).isselect) {
                    grantUsersAdapter.getData().get(i).isselect = false;
                } else {
                    grantUsersAdapter.getData().get(i).isselect = true;
                }
                adapter.notifyItemChanged(i);
            }
        });
        ((SelectGrantUsersPresenter) mPresenter).loadGrantUsers(getID());
    }

    public void showUsers(List<CanGrantUsersBean.DataBean> dataList) {
        grantUsersAdapter.setNewData(dataList);
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        int selectCount;
        if (view.getId() == R.id.tv_back_topstyle) {
            finish();
        } else {
            // Uses two passes over the same data: the first counts selected rows so the id array
            // can be sized exactly, and the second fills it.
            selectCount = 0;
            for (CanGrantUsersBean.DataBean dataBean : grantUsersAdapter.getData()) {
                if (dataBean.isselect) {
                    selectCount++;
                }
            }
            if (selectCount > 0) {
                selectedUserIds = new int[selectCount];
                int index = 0;
                for (CanGrantUsersBean.DataBean dataBean : grantUsersAdapter.getData()) {
                    if (dataBean.isselect) {
                        // Ids are copied in list order, so rows 0 and 2 selected with friend ids 7
                        // and 9 give {7, 9}.
                        selectedUserIds[index] = dataBean.getFriendUserId();
                        selectedUserNames += dataBean.getUserName() + " ";
                        index++;
                    }
                }
            }
            // While the id array is still null the screen stays open with a toast; otherwise the
            // result is returned.
            if (selectedUserIds == null) {
                showToast("请选择授权用户");
            } else {
                Intent intent = new Intent();
                intent.putExtra("selectGrantUserIds", selectedUserIds);
                intent.putExtra("selectGrantUserNames", selectedUserNames);
                // Returns result code 1000 with an int[] under "selectGrantUserIds" and a String
                // under "selectGrantUserNames", so the caller must check for that code.
                setResult(1000, intent);
                finish();
            }
        }
    }
}
