/*
 * Lists villages and communities near the user's city and lets the user apply to join one. The
 * Baidu location client starts in initView, and its first fix writes the city into tvRight and
 * requests page 1. Until then the `locating` flag makes refresh and load-more refuse with a toast.
 * Search text, pull-to-refresh, load-more and a city returned from SearchCommunityActivity all set
 * pageNumber and call loadNearbyCommunities with either the typed text or the city text. Results
 * come back through public methods such as showCommunities, where `loadingMore` decides between
 * appending and replacing, and the join dialog sends the wheel-picked group to addHousehold.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.VillageCommunityAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.FindCommunityBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.wheelview.WheelView;
import com.jalrevan.wellbeing.newfunction.presenter.SearchResultOfCommunityPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：附近社区列表
 */
public class SearchResultOfCommunityActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_finds)
    RecyclerView rvFinds;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    private VillageCommunityAdapter adapter;
    /**
     * Page index starting at 1; each new query resets it to 1, and load-more increments it before
     * requesting, so a page of 1 is followed by a request for 2.
     */
    private int pageNumber = 1;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    /**
     * True only when the pending request is a load-more; showCommunities then appends instead of
     * replacing the list.
     */
    private boolean loadingMore;
    private boolean searchEnabled = true;
    public LocationClient locationClient;
    /**
     * Stays true until the first location fix or onDestroy; while true, refresh and load-more are
     * refused and LocationReceiver accepts a fix.
     */
    private boolean locating = true;
    public BDLocationListener locationListener = new LocationReceiver();
    /**
     * 1-based group or building number sent with addHousehold; the wheel listeners overwrite it
     * with the number parsed from the picked item.
     */
    private int selectedGroup;
    private AlertDialog joinDialog;
    /**
     * Raw item last picked on a type 2 wheel, copied into the floor field on confirm.
     */
    private String selectedFloor;
    private EditText floorInput;
    private int unusedCount;

    @Override
    protected int setupView() {
        return R.layout.activity_searchresult_of_community;
    }

    protected SearchResultOfCommunityPresenter createPresenter() {
        return new SearchResultOfCommunityPresenter();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvRight.setText("定位中");
        tvTitleTopstyle.setText("加入村社");
        tvRight.setVisibility(View.VISIBLE);


        adapter = new VillageCommunityAdapter(R.layout.item_villagecommunity);
        rvFinds.setAdapter(adapter);

        rvFinds.setLayoutManager(new LinearLayoutManager(this));

        // Refresh always queries by the city text in tvRight, not the search box, and restarts at
        // page 1; loadMoreEnd first closes any load-more still shown.
        swiperefresh.setOnRefreshListener(() -> {

            if (!locating) {
                loadingMore = false;
                adapter.loadMoreEnd();
                pageNumber = 1;
                ((SearchResultOfCommunityPresenter) mPresenter).loadNearbyCommunities(tvRight.getText().toString(), pageNumber);
            } else {
                showToast("正在获取位置中..");
                // Stops the spinner the pull gesture started, since no request was sent.
                setRefreshing(false);
            }

        });

        // An empty search box falls back to the city text, so load-more pages through the same
        // query that produced the list.
        adapter.setOnLoadMoreListener(() -> {

            if (!locating) {
                loadingMore = true;
                String query = etSearchContent.getText().toString();
                ((SearchResultOfCommunityPresenter) mPresenter).loadNearbyCommunities(query.equals("") ? tvRight.getText().toString() : query, ++pageNumber);
            } else {
                showToast("正在获取位置中..");
                setRefreshing(false);
            }

        }, rvFinds);
        //启动定位
        startLocation();
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit issues a new page-1 request; clearing the box returns to the city
                // query.
                if (s.toString().equals("")) {
                    loadingMore = false;
                    adapter.loadMoreEnd();
                    pageNumber = 1;
                    ((SearchResultOfCommunityPresenter) mPresenter).loadNearbyCommunities(tvRight.getText().toString(), pageNumber);
                } else {
                    loadingMore = false;
                    adapter.loadMoreEnd();
                    pageNumber = 1;
                    ((SearchResultOfCommunityPresenter) mPresenter).loadNearbyCommunities(s.toString(), pageNumber);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Returns SELECT_NEARBY_COMMUNITY as the only request type this screen lists for cancellation.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(RequestType.SELECT_NEARBY_COMMUNITY);
        return objects;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tvright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;

            case R.id.tvright:
                // onActivityResult does not check this request code; any returned Intent is
                // treated as a city pick.
                startActivityForResult(new Intent(this, SearchCommunityActivity.class), 10000);
                break;
        }

    }


    /**
     * A null or empty page only ends load-more, so whatever list was shown before stays in the
     * adapter; a non-empty page is appended during load-more and otherwise replaces the list.
     */
    public void showCommunities(List<FindCommunityBean.VillageDataBean> communities) {

        if (communities == null) {

            adapter.loadMoreEnd();

        } else if (communities.size() > 0) {

            if (loadingMore) {

                adapter.addData(communities);
                adapter.loadMoreComplete();
            } else {

                adapter.setNewData(communities);
            }

            // Reopens load-more, which the reset paths closed with loadMoreEnd before asking for
            // page 1.
            adapter.setEnableLoadMore(true);

        } else {

            adapter.loadMoreEnd();
        }

        // The no-data view depends on the adapter's whole list, not on this page, so an empty
        // later page keeps earlier rows visible.
        if (adapter.getData() == null || adapter.getData().size() == 0) {

            rlNoData.setVisibility(View.VISIBLE);
        } else {

            rlNoData.setVisibility(View.GONE);
        }


    }

    public void setRefreshing(boolean refreshing) {

        // swiperefresh becomes null once the ButterKnife binding is unbound, so a late call does
        // nothing.
        if (swiperefresh != null) {
            if (refreshing) {

                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {

                swiperefresh.setRefreshing(false);
            }
        }
    }

    public void showJoinDialog(FindCommunityBean.VillageDataBean village) {

        // Status 5 blocks joining before any dialog is built.
        if (village.getCheckStatus() == 5) {

            showToast("此村社已撤并,不能加入！");
            return;
        }
        // Reset for each dialog to the group shown at the wheel's initial position (index 1).
        selectedGroup = Math.min(2, village.getCommunityGroupNum());

        View dialogView = View.inflate(this, R.layout.dialog_selectgroup, null);
        TextView tvApplyJoinin = dialogView.findViewById(R.id.tv_apply_joinin);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);

        List<String> groups = new ArrayList<>();

        // Type 3 labels entries as buildings and other types as groups, so 4 groups of type 3 give
        // 1号楼 to 4号楼.
        for (int i = 0; i < village.getCommunityGroupNum(); i++) {

            if (village.getType() == 3) {
                groups.add(String.valueOf(i + 1) + "号楼");
            } else {

                groups.add(String.valueOf(i + 1) + "组");
            }

        }

        WheelView wvGroupList = dialogView.findViewById(R.id.wv_group_list);
        wvGroupList.setOffset(2);
        wvGroupList.setItems(groups);
        // Index 1 shows the second entry, which matches selectedGroup = min(2, 4) = 2 set above;
        // with a single group min gives 1.
        wvGroupList.setSeletion(1);
        wvGroupList.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);

                if (village.getType() == 3) {

                    // Strips the suffix and parses the number, so 3号楼 gives 3 and 3组 gives 3.
                    selectedGroup = Integer.parseInt(item.replace("号楼", ""));
                } else {

                    selectedGroup = Integer.parseInt(item.replace("组", ""));
                }

            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.iv_close:

                        // joinDialog is read when the click happens, so it refers to the dialog
                        // shown last by this method.
                        joinDialog.dismiss();
                        break;

                    case R.id.tv_apply_joinin:

                        showDialog();
                        ((SearchResultOfCommunityPresenter) mPresenter).addHousehold(village.getId(), selectedGroup, 1, getID(), "", 0, 0);
                        joinDialog.dismiss();
                        break;
                }
            }
        };
        tvApplyJoinin.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // show() returns the created dialog, which is kept so the click listener can dismiss it.
        joinDialog = builder.show();
    }

    /**
     * Builds a wheel dialog whose confirm button hands the type and target view to
     * applyWheelSelection; the listener updates fields while the wheel moves.
     */
    private void showWheelDialog(List<String> items, View view, int defaultIndex, WheelView.OnWheelViewListener listener, int type) {

        View wheelView = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview, null);
        WheelView wv = wheelView.findViewById(R.id.wheel_view);
        wv.setOffset(2);
        wv.setItems(items);
        wv.setSeletion(defaultIndex);
        wv.setOnWheelViewListener(listener);

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(wheelView)
                .setPositiveButton("确认", (dialog, which) -> {
                    applyWheelSelection(type, view, dialog, which);
                })
                .setNegativeButton("取消", null)
                .create();

        alertDialog.show();

        // AlertDialog buttons exist only after show(), so the colors are applied after it.
        Button positiveBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        int color = getResources().getColor(R.color.base_color);
        positiveBtn.setTextColor(color);
        negativeBtn.setTextColor(color);
    }

    /**
     * Type 1 writes the picked group into a TextView. Any other type casts view to EditText and
     * writes selectedFloor, so the caller must pass a view matching the type. A null view (this
     * screen has no floor input) is skipped, leaving selectedFloor as the wheel set it.
     */
    private void applyWheelSelection(int type, View view, DialogInterface dialog, int which) {

        if (type == 1) {

            ((TextView) view).setText("" + selectedGroup);
        } else if (view != null) {

            ((EditText) view).setText(this.selectedFloor);
        }
    }

    /**
     * Type 1 parses items ending in 期 into selectedGroup, so 3期 gives 3; type 2 keeps the item
     * text in selectedFloor.
     */
    private void showWheelPicker(View view, List<String> items, int defaultIndex, int type) {

        WheelView.OnWheelViewListener listener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (type == 1) {
                    selectedGroup = Integer.parseInt(item.replace("期", ""));
                }

                if (type == 2) {

                    selectedFloor = item;
                }

            }
        };

        showWheelDialog(items, view, defaultIndex, listener, type);
    }

    public void showFloorChoices(List<String> floors) {

        // A null or empty list shows a toast and no wheel.
        if (floors == null || floors.size() == 0) {

            showToast("所选期没有可选楼号！请输入楼号或选择其它期");
        } else {

            // Type 2 keeps the wheel's pick in selectedFloor; floorInput, when there is one,
            // shows it on confirm.
            showWheelPicker(floorInput, floors, 0, 2);
        }
    }

    public void showApplySuccess() {

        showToast("申请已提交!");
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as when the picker is cancelled without a result, leaves the current
        // city and list unchanged.
        if (data != null) {
            tvRight.setText(data.getStringExtra("address"));
            pageNumber = 1;

            // Clears the old city's rows at once so they are not shown while the new page-1
            // request runs.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            showDialog();
            tvTitleTopstyle.setText("附近村社");
            ((SearchResultOfCommunityPresenter) mPresenter).loadNearbyCommunities(tvRight.getText().toString(), pageNumber);
        }
    }

    private void startLocation() {

        // The option must be set and the listener registered before start() so the first fix is
        // not missed.
        locationClient = new LocationClient(getApplicationContext());
        configureLocationOption();
        locationClient.registerLocationListener(locationListener);//注册监听函数
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            // Clearing the flag makes the receiver drop any fix delivered after destroy.
            locating = false;
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    private void configureLocationOption() {

        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型：bd09ll 百度经纬度坐标
        option.setCoorType("bd09ll");

        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);

        //需要地址信息
        option.setIsNeedAddress(true);

        //设置使用gps
        option.setOpenGps(true);

        //设置GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //需要位置描述信息
        option.setIsNeedLocationDescribe(true);

        //需要周边POI信息
        option.setIsNeedLocationPoiList(true);

        //设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        //设置开启Gps定位
        option.setOpenGps(true);

        //设置是否需要过滤GPS仿真结果
        option.setEnableSimulateGps(false);

        locationClient.setLocOption(option);
    }

    /**
     * Accepts only the first fix, loads page 1 for its city and then stops the client.
     */
    public class LocationReceiver implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Repeating fixes can arrive before stop takes effect; the flag lets only the first
            // through.
            if (!locating) {
                return;
            }
            locating = false;

            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // The city name becomes the query text used by refresh and by an empty search box.
            tvRight.setText(bdLocation.getCity());

            pageNumber = 1;
            ((SearchResultOfCommunityPresenter) mPresenter).loadNearbyCommunities(tvRight.getText().toString(), pageNumber);
            locationClient.stop();

            // The load has already been sent whatever the fix type; only server, network and
            // device-mode errors add a toast.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {

                // 定位成功，无需提示

            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {


            } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {

            } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {

                Toast.makeText(SearchResultOfCommunityActivity.this, "服务器错误，请检查", Toast.LENGTH_SHORT).show();
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {

                Toast.makeText(SearchResultOfCommunityActivity.this, "网络错误，请检查", Toast.LENGTH_SHORT).show();
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {

                Toast.makeText(SearchResultOfCommunityActivity.this, "手机模式错误，请检查是否飞行", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
