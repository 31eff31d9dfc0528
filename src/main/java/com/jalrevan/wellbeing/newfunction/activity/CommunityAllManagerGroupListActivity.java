/*
 * Shows the groups of one community and opens a group's detail screen when it is tapped. initView
 * reads communityId, the super-admin user ids and isAdmin from the launching intent, sets up an
 * empty adapter, builds the Retrofit service in initService and then calls loadAllGroups. The
 * reply comes back on the main thread and replaces the adapter's data. The "isCommunity"
 * preference is set to true when a group is opened and reset to false in onDestroy.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.chatui.ui.GroupDetailsActivity;
import com.jalrevan.wellbeing.newfunction.adapter.VillageCommunityGroupsManagerAdapter;
import com.jalrevan.wellbeing.newfunction.api.CommunityGroupApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityAllManagerGroupListActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    private VillageCommunityGroupsManagerAdapter groupAdapter;
    private CommunityGroupApi groupApiService;
    /**
     * Public and static, so it is shared across the process; each launch overwrites it, with 0
     * when the extra is absent.
     */
    public static int isAdmin;
    private ArrayList<String> superAdminUserIds;
    private int communityId;

    @Override
    protected int setupView() {
        return R.layout.activity_community_allgroup_manager;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("群组管理");
        // A missing extra gives 0, which is then sent as the community id.
        communityId = getIntent().getIntExtra("communityId", 0);
        superAdminUserIds = getIntent().getStringArrayListExtra("superAdminUserId");
        isAdmin = getIntent().getIntExtra("isAdmin", 0);
        // Starts with no data; loadAllGroups fills it later through setNewData.
        groupAdapter = new VillageCommunityGroupsManagerAdapter(R.layout.item_village_groups_top, null);
        rvGroupList.setAdapter(groupAdapter);
        rvGroupList.setLayoutManager(new LinearLayoutManager(this));

        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Written before GroupDetailsActivity starts, so it is already true when that
                // screen opens; onDestroy clears it.
                AbSharedUtil.putBoolean(CommunityAllManagerGroupListActivity.this, "isCommunity", true);

                Intent intent = new Intent(CommunityAllManagerGroupListActivity.this, GroupDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupAdapter.getItem(position).groupId);
                bundle.putString("groupName", groupAdapter.getItem(position).name);
                // The tapped item's group id and name travel with the super-admin list and type 3,
                // all in one Bundle.
                bundle.putInt("userId", getID());
                bundle.putStringArrayList("superAdminUserId", superAdminUserIds);
                bundle.putInt("type", 3);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Must come before loadAllGroups, which calls groupApiService and would otherwise find it
        // null.
        initService();
        loadAllGroups(communityId);
    }

    @Override
    protected void onDestroy() {
        AbSharedUtil.putBoolean(CommunityAllManagerGroupListActivity.this, "isCommunity", false);
        super.onDestroy();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    public void initService() {
        groupApiService = RetrofitClient.getInstance().getRetrofit().create(CommunityGroupApi.class);
    }

    /**
     * 查询大组的所有小组
     */
    public void loadAllGroups(int groupId) {
        // The argument is the community id despite its name; it is sent as the string value of
        // "communityId".
        Map<String, String> params1 = new HashMap<>();
        params1.put("communityId", groupId + "");
        // The request runs on the io scheduler and is observed on the main thread; the Observer is
        // raw, so onNext casts each item.
        groupApiService.queryCommunityGroups(params1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object villageCommunityGroupsBean) {
                        handleGroups((VillageCommunityGroupsBean) villageCommunityGroupsBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered under GET_COMMUNITY_ALLGROUP so the request
                        // can be disposed through DisposableManagerImpl.
                        DisposableManagerImpl.getInstance().add(RequestType.GET_COMMUNITY_ALLGROUP, d);
                    }

                    // When status is false, the server's info text is shown and the list keeps its
                    // current data.
                    public void handleGroups(VillageCommunityGroupsBean bean) {
                        if (bean.status) {
                            groupAdapter.setNewData(bean.data);
                        } else {
                            showToast(bean.info);
                        }
                        // dismissDialog also runs in onError and onComplete, so after a success it
                        // is called once here and again on completion.
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is logged and a toast is shown; the list is left as
                        // it was.
                        Log.e("CommunityAllManagerGroup", "queryCommunityGroups failed", e);
                        showToast("加载群组失败");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

}
