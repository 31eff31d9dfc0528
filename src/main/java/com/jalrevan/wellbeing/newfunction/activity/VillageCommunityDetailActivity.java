/*
 * Shows one village community, read from the "villageData" serializable extra: its name with ID,
 * creation day, phone, intro, a banner of its style images, and a Baidu map with a marker at its
 * coordinates plus the device's live position. initView fills all of this in, starts location
 * updates and asks the presenter for the pending red-point state, and onResume asks it again for
 * partner info each time the screen returns. updatePartnerView, showRedPoint and hideRedPoint are
 * the public methods that change the partner row and the pending dot. Most row clicks open another
 * activity with currentCommunityId and fields of villageData, and the partner row's target depends
 * on the state that updatePartnerView last stored.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.communitynotice.CommunityNoticeListActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerRuleActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteListActivity;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.fragment.BannerImageLoader;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityDetailPresenter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 村社详情界面
 */
public class VillageCommunityDetailActivity extends BaseActivity {

    /**
     * Both fields are static, so they hold the values of whichever instance ran initView most
     * recently. onViewClicked reads currentCommunityId from here rather than from villageData.
     */
    public static VillageCommunityBean.DataBean.VillageDataBean villageData;
    public static int currentCommunityId;

    @BindView(R.id.tv_villagecommunity_detial_info)
    TextView tvVillagecommunityDetialInfo;
    @BindView(R.id.tv_villagecommunity_detial_name)
    TextView tvVillagecommunityDetialName;
    @BindView(R.id.ll_villagecommunity_detial_familys)
    LinearLayout llVillagecommunityDetialFamilys;
    @BindView(R.id.tv_villagecommunity_detial_createtime)
    TextView tvVillagecommunityDetialCreatetime;
    @BindView(R.id.tv_villagecommunity_detial_phone)
    TextView tvVillagecommunityDetialPhone;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.village_banner)
    Banner village_banner;
    @BindView(R.id.ll_villagecommunity_detial_vote)
    LinearLayout llVillagecommunityDetialVote;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.map_villagecommunity_location)
    TextureMapView mapVillagecommunityLocation;
    @BindView(R.id.ll_villagecommunity_detial_ranks)
    LinearLayout llVillagecommunityDetialRanks;
    @BindView(R.id.ll_villagecommunity_detial_partner)
    LinearLayout llVillagecommunityDetialPartner;
    @BindView(R.id.tv_villagecommunity_detial_info_name)
    TextView tvVillagecommunityDetialInfoName;
    @BindView(R.id.ll_villagecommunity_detial_notice)
    RelativeLayout llVillagecommunityDetialNotice;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_pending_redpoint)
    ImageView ivPendingRedpoint;
    @BindView(R.id.ll_villagecommunity_detial_recognize)
    LinearLayout llVillagecommunityDetialRecognize;
    @BindView(R.id.ll_villagecommunity_detial_videos)
    LinearLayout llVillagecommunityDetialVideos;
    @BindView(R.id.ll_villagecommunity_detial_history)
    LinearLayout llVillagecommunityDetialHistory;
    @BindView(R.id.ll_villagecommunity_detial_famous_person)
    LinearLayout llVillagecommunityDetialFamousPerson;
    @BindView(R.id.ll_villagecommunity_detial_member)
    LinearLayout llVillagecommunityDetialMember;
    /**
     * This map comes from the TextureMapView in initView and is shared by the marker callback,
     * both map listeners and LocationReceiver.
     */
    private BaiduMap mBaiduMap;
    /**
     * Location updates arrive about once a second. This flag lets only the first one move the
     * camera and show an error toast.
     */
    private boolean isFirstLocate = true;
    public LocationClient locationClient;
    /**
     * LocationReceiver is an inner class, so it can reach mBaiduMap and isFirstLocate. The same
     * instance is registered in initView and unregistered in onDestroy.
     */
    public BDLocationListener locationListener = new LocationReceiver();
    private BitmapDescriptor locationIcon = null;

    /**
     * A value of 1 means the community has no partner user, so a click opens the rule page to
     * apply. Any other value, including the default 0 before partner data arrives, opens
     * CommunityPartnerActivity.
     */
    private int partnerStatus;
    private int partnerId;
    private PartnerAccountInfoBean.DataBean.CommunityPartner partnerInfo;
    private double payMoney;
    /**
     * The casts of mPresenter to VillageCommunityDetailPresenter in initView and onResume need the
     * presenter to be of that type, which createPresenter supplies.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Binding must come first, because every @BindView field below is null until this call.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社");
        tvRight.setText("村社管理");
        locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_red);

        mBaiduMap = mapVillagecommunityLocation.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        // currentCommunityId is copied from the extra before anything else uses it. The
        // loadRedPoint call at the end of this method and every click intent depend on it.
        villageData = (VillageCommunityBean.DataBean.VillageDataBean) getIntent().getSerializableExtra("villageData");
        currentCommunityId = villageData.getId();

        // A name such as "ABC" with cid 7 becomes "ABC (ID:7)". A name of 10 or more characters
        // puts the ID on its own line after two spaces. In both cases the 40-pixel span covers
        // only the name, from index 0 to its length.
        if (villageData.getCommunityName().length() < 10){
            SpannableString spannableString = new SpannableString(villageData.getCommunityName() + " " + "(ID:" + villageData.getCid() + ")");
            spannableString.setSpan(new AbsoluteSizeSpan(40),0,villageData.getCommunityName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvVillagecommunityDetialName.setText(spannableString);
        } else {
            SpannableString spannableString = new SpannableString(villageData.getCommunityName() + "  \n" + "(ID:" + villageData.getCid() + ")");
            spannableString.setSpan(new AbsoluteSizeSpan(40),0,villageData.getCommunityName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvVillagecommunityDetialName.setText(spannableString);
        }


        // Only the text before the first space of ctime is kept, so a date followed by a space and
        // a time shows just the date. If there is no space, split returns the whole string.
        tvVillagecommunityDetialCreatetime.setText("创建时间:" + villageData.getCtime().split(" ")[0]);
        tvVillagecommunityDetialPhone.setText(villageData.getCommunityPhone());
        tvVillagecommunityDetialInfo.setText(villageData.getCommunityIntro());
        tvVillagecommunityDetialInfoName.setText(villageData.getCommunityName());

        // The management entry stays hidden unless the user is an admin (isAdmin == 1) or the
        // community's userId equals the saved "userId". getUserId() must be
        // non-null for intValue() to work.
        if (villageData.getIsAdmin() == 1 || villageData.getUserId().intValue() == AbSharedUtil.getInt(VillageCommunityDetailActivity.this,"userId")){
            tvRight.setVisibility(View.VISIBLE);
        }

        // The images and style are set before initBanner calls start(), so the banner begins with
        // them.
        List<String> bannerImages = buildBannerImages(villageData.getCommunityStyle());
        setBannerImages(bannerImages);
        initBanner();

        // The marker is added only once the map has loaded. The latitude and longitude arrive as
        // strings and are parsed to doubles here and again in onMapStatusChangeFinish.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                MarkerOptions overLay = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(villageData.getLatitude()), Double.parseDouble(villageData.getLongitude())))
                        .draggable(true)
                        .animateType(MarkerOptions.MarkerAnimateType.grow);
                overLay.icon(locationIcon);
                mBaiduMap.addOverlay(overLay);
            }
        });

        //百度地图定位部分
        locationClient = new LocationClient(getApplicationContext());
        // 设置定位条件
        initLocationOption();
        // 注册定位监听
        locationClient.registerLocationListener(locationListener);
        //开始定位
        locationClient.start();
        // The options and the listener are both set before start(), so the first result uses them
        // and reaches LocationReceiver. requestLocation asks for a result right away, and
        // setScanSpan(1000) keeps more coming.
        locationClient.requestLocation();


        // 响应地图手势事件
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // While a finger is down on the map, the outer ScrollView may not intercept the
                // gesture, so dragging moves the map instead of the page. Lifting the finger gives
                // scrolling back to the ScrollView.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    scrollView.requestDisallowInterceptTouchEvent(false);

                }
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {}

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {}

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 村社位置移出可视范围时缩小一级
                LatLngBounds latLngBounds = mapStatus.bound;
                // After any pan or zoom ends, if the village point lies outside the visible
                // bounds, the zoom drops by one level; for example, 17 becomes 16. This matters
                // because the first location fix centres the camera on the device, not on the
                // village.
                if (!latLngBounds.contains(new LatLng(Double.parseDouble(villageData.getLatitude()),Double.parseDouble(villageData.getLongitude())))){
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.zoom(mapStatus.zoom-1);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {}
        });
        ((VillageCommunityDetailPresenter) mPresenter).loadRedPoint(getID(),currentCommunityId);
    }

    /**
     * Each comma-separated entry is prefixed with ApiUrls.ossBucketBaseUrl. For example,
     * "a.jpg,b.jpg" gives two URLs, one ending in a.jpg and one in b.jpg. String.split drops
     * trailing empty entries, so "a.jpg," gives a single URL.
     */
    private List<String> buildBannerImages(String communityStyle) {
        List<String> mBaNnerImg = new ArrayList<>();

        String[] splits = communityStyle.split(",");
        for (int i = 0; i < splits.length; i++) {
            mBaNnerImg.add(ApiUrls.ossBucketBaseUrl + splits[i]);
        }
        return mBaNnerImg;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_villagecommunity_detail;
    }

    protected VillageCommunityDetailPresenter createPresenter() {
        return new VillageCommunityDetailPresenter();
    }

    @OnClick({R.id.ll_villagecommunity_detial_familys, R.id.ll_villagecommunity_detial_famous_person, R.id.ll_villagecommunity_detial_history,
            R.id.ll_villagecommunity_detial_member, R.id.ll_villagecommunity_detial_notice, R.id.ll_villagecommunity_detial_partner,
            R.id.ll_villagecommunity_detial_ranks, R.id.ll_villagecommunity_detial_recognize, R.id.ll_villagecommunity_detial_videos,
            R.id.ll_villagecommunity_detial_vote, R.id.tv_back_topstyle})
    public void onViewClicked(View view) {
        Intent intent;
        // A click on an id that is listed in @OnClick but has no case here does nothing.
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.ll_villagecommunity_detial_familys:
                intent = new Intent(this,CommunityFamilyActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_vote:
                intent = new Intent(this,VoteListActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("groupNum",villageData.getCommunityGroupNum());
                intent.putExtra("myGrant",villageData.getIsAdmin());
                intent.putExtra("communityType",villageData.getType());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_ranks:
                intent = new Intent(this,ContriButionRankActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_partner:
                // partnerId, payMoney and partnerInfo are the values last stored by
                // updatePartnerView. If it has not yet found a community partner, they are still
                // 0, 0.0 and null.
                if (partnerStatus == 1){    //申请合伙人
                    intent = new Intent(this,CommunityPartnerRuleActivity.class);
                    intent.putExtra("villageData",villageData);
                    intent.putExtra("partnerId",partnerId);
                    intent.putExtra("payMoney",payMoney);
                    intent.putExtra("partnerInfo",partnerInfo);
                    startActivity(intent);
                }else{  //我的合伙人
                    startActivity(new Intent(this, CommunityPartnerActivity.class));
                }
                break;
            case R.id.ll_villagecommunity_detial_recognize:
                //村社组织结构
                intent = new Intent(this, VillageCommunityOrganizationStructureActivity.class);
                intent.putExtra("communityId", currentCommunityId);
                intent.putExtra("communityName", villageData.getCommunityName());
                intent.putExtra("edit", false);
                intent.putExtra("type", villageData.getType());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_famous_person:
                //名人堂
                intent = new Intent(this, VillageCommunityCelebritiesActivity.class);
                intent.putExtra("communityId", currentCommunityId);
                intent.putExtra("edit", false);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_notice:
                //通告列表
                intent = new Intent(this, CommunityNoticeListActivity.class);
                intent.putExtra("communityId", currentCommunityId);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_history:
                // 村社发展史
                intent = new Intent(this, VillageCommunityDevelopHistoryActivity.class);
                intent.putExtra("communityId", currentCommunityId);
                intent.putExtra("edit", false);
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_videos:
                // 视频录像馆
                intent = new Intent(this,VillageCommunityVideosActivity.class);
                intent.putExtra("communityId",currentCommunityId);
                intent.putExtra("checkStatus",villageData.getCheckStatus());
                intent.putExtra("isAdmin",villageData.getIsAdmin());
                startActivity(intent);
                break;
            case R.id.ll_villagecommunity_detial_member:
                // 村社成员
                intent = new Intent(this, VillageCommunityMembersActivity.class);
                intent.putExtra("communityId", currentCommunityId);
                intent.putExtra("villageData", villageData);
                startActivity(intent);
                break;
        }
    }

    public void initBanner() {
        village_banner.setImageLoader(new BannerImageLoader());
        // 开始轮播
        village_banner.start();
    }

    /**
     * 设置轮播图片及样式
     */
    public void setBannerImages(List<String> data){
        // These settings take effect when initBanner calls start(), which is why initView calls
        // this method first.
        village_banner.setImages(data)
                .setBannerStyle(1)
                .setBannerAnimation(Transformer.Accordion)
                .isAutoPlay(true)
                .setDelayTime(3500)
                .setIndicatorGravity(6);
    }

    /**
     * Must run after locationClient is created and before start(). setScanSpan(1000) is what makes
     * LocationReceiver fire repeatedly rather than once.
     */
    private void initLocationOption(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setScanSpan(1000);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//stop的时候杀死定位进程
        option.setOpenGps(true);//开启Gps定位
        option.SetIgnoreCacheException(false);//收集CRASH信息
        option.setEnableSimulateGps(false);//过滤gps仿真结果
        locationClient.setLocOption(option);
    }

    /**
     * Every fix updates the device marker with the reported radius as accuracy. Only the first fix
     * moves the camera there at zoom 17 and may report a failure.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locationData);

            // The flag is cleared before the checks, so a failed first fix still uses up the
            // single camera move and the single toast.
            if (isFirstLocate) {
                isFirstLocate = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // 定位成功时不提示，失败时按错误类型提示
                if (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeOffLineLocation){
                    // Other failure types fall through every branch and show no toast.
                    if (location.getLocType() == BDLocation.TypeServerError){
                        Toast.makeText(VillageCommunityDetailActivity.this, "服务器错误，请检查", Toast.LENGTH_SHORT).show();
                    }else if (location.getLocType() == BDLocation.TypeNetWorkException){
                        Toast.makeText(VillageCommunityDetailActivity.this, "网络错误，请检查", Toast.LENGTH_SHORT).show();
                    }else if (location.getLocType() == BDLocation.TypeCriteriaException){
                        Toast.makeText(VillageCommunityDetailActivity.this, "手机模式错误，请检查是否飞行", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }

    /**
     * This handler is reached only if initView made tvRight visible, that is, for an admin or the
     * community's own user.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Intent intent = new Intent(VillageCommunityDetailActivity.this,VillageCommunityManagerActivity.class);
        intent.putExtra("communityId",currentCommunityId);
        intent.putExtra("villageData",villageData);
        startActivity(intent);
    }

    /**
     * The first block sets the status and visibility from the partner user. With no partner user,
     * the status is 1 and the row is shown. With a partner user, the status is 2 and the row is
     * shown only when that user's id matches getID().
     */
    public void updatePartnerView(PartnerAccountInfoBean.DataBean data){
        if (data.getCommunityPartnerUser() == null){
            partnerStatus = 1;
            llVillagecommunityDetialPartner.setVisibility(View.VISIBLE);
        }else{
            partnerStatus = 2;
            if (data.getCommunityPartnerUser().getUserId() == getID()){
                llVillagecommunityDetialPartner.setVisibility(View.VISIBLE);
            }else {
                llVillagecommunityDetialPartner.setVisibility(View.INVISIBLE);
            }
        }

        // This check runs second, so a missing community partner hides the row even if the first
        // block showed it. INVISIBLE keeps the row's space in the layout, unlike GONE.
        if (data.getCommunityPartner() != null){
            partnerId = data.getCommunityPartner().getId();
            payMoney = data.getCommunityPartner().getMoney();
            partnerInfo = data.getCommunityPartner();
        }else {
            llVillagecommunityDetialPartner.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The dot starts in whatever state the layout gives it. hideRedPoint uses GONE, so the dot
     * then frees its space.
     */
    public void showRedPoint(){
        ivPendingRedpoint.setVisibility(View.VISIBLE);
    }

    public void hideRedPoint(){
        ivPendingRedpoint.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // The partner info is reloaded on every resume, not only in initView. This lets the
        // partner row reflect changes made on the partner screens after returning.
        super.onResume();
        mapVillagecommunityLocation.onResume();
        ((VillageCommunityDetailPresenter) mPresenter).loadPartnerInfo(currentCommunityId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapVillagecommunityLocation.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before the map view is destroyed, so
        // LocationReceiver cannot call mBaiduMap after the map's onDestroy.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        mapVillagecommunityLocation.onDestroy();
        super.onDestroy();
    }
}
