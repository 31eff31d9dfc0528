/*
 * Shows a map of nearby communities and lets the current city partner book one. initView wires the
 * map, the location client, the search box and the suggestion list. The first valid location fix
 * recenters the map. Each map move that ends above zoom 14 sends the visible bounds to the server
 * through requestCommunities. The reply replaces all markers, each colored by community state and
 * carrying its community in an extra-info bundle. Tapping a marker fills the info panel and opens
 * an InfoWindow whose click calls bookCommunity only for a community with neither a partner nor a
 * booking.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BookedSuccessBean;
import com.jalrevan.wellbeing.newfunction.bean.NearByCommunityBean;
import com.jalrevan.wellbeing.newfunction.citypartner.adapter.CitySuggestionAdapter;
import com.jalrevan.wellbeing.newfunction.api.CityPartnerApi;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Full-screen map activity; it has no presenter, so all requests and UI updates are made directly
 * here.
 */
public class NearByCommunityPartnerActivity extends BaseActivity {
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.rl_search_result)
    RelativeLayout rlSearchResult;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_community_partner_username)
    TextView tvCommunityPartnerUsername;
    @BindView(R.id.tv_community_partner_add_time)
    TextView tvCommunityPartnerAddTime;
    @BindView(R.id.tv_community_partner_where_city)
    TextView tvCommunityPartnerWhereCity;
    @BindView(R.id.ll_community_info)
    LinearLayout llCommunityInfo;

    /**
     * Map controller taken from mapView in initView; markers, info windows and camera moves all go
     * through it.
     */
    private BaiduMap mBaiduMap;
    private SuggestionSearch suggestionSearch;
    private CityPartnerApi apiService;
    /**
     * Markers from the most recent successful bounds query; cleared together with the map overlays
     * before each new batch is added.
     */
    private List<Marker> markers;

    /**
     * The three icons are created once in initView. addMarkers picks one per community in the same
     * partner-then-booking order that showInfoWindow uses for its label.
     */
    private BitmapDescriptor partnerIcon = null;         //有合伙人的代表
    private BitmapDescriptor emptyIcon = null;             //未预约未有合伙人的代表
    private BitmapDescriptor bookedIcon = null;            //不能预约已被预约的代表
    /**
     * Starts with no data; SuggestionListener fills it with setNewData on each suggestion reply.
     */
    private CitySuggestionAdapter searchResultAdapter;

    @Override
    protected int setupView() {
        return R.layout.activity_near_by_community_partner;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returning null means the base class gets no presenter for this screen.
        return null;
    }

    @Override
    protected void initView() {
        // Must run first, because every @BindView field is null until binding and mapView is read
        // on the next line.
        ButterKnife.bind(this);
        markers = new ArrayList<>();
        //百度地图控制器
        mBaiduMap = mapView.getMap();
        // Turns on the my-location layer so the data set in LocationListener is drawn on the map.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMarkerClickListener(new MarkerClickListener());
        partnerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_green);
        emptyIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_red);
        bookedIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_yellow);

        //设置显示层级范围
        float zoom = 13;
        // Zoom is kept between 13 and 17, so the user can never zoom out past the city-level view.
        mBaiduMap.setMaxAndMinZoomLevel(zoom,17);

        //配置定位SDK参数
        //声明LocationClient类
        locationClient = new LocationClient(getApplicationContext());
        // Must follow the LocationClient creation, since it calls setLocOption on that client
        // before start.
        initLocationOption();
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
        // start begins the 1000 ms periodic scan, and requestLocation asks for a fix at once. The
        // listener stops the client after its first valid result.
        locationClient.requestLocation();

        // Only the finish callback acts; start and in-progress changes are ignored, so one drag or
        // zoom gives at most one request.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The test is strict: the first fix animates to 14.0, which does not pass it, so
                // nothing loads until the user zooms in past 14. Example: a finish at 14.5 loads;
                // one at 14.0 does not.
                if (mapStatus.zoom > 14.0) {
                    loadCommunitiesInBounds(mapStatus.bound.southwest, mapStatus.bound.northeast);
                }
            }
        });

        // Created before the text watcher so the first keystroke already has an instance; replies
        // go to SuggestionListener, set a few lines below.
        suggestionSearch = SuggestionSearch.newInstance();
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a new suggestion request with the whole current text. The city
                // is only a hint because citylimit is false, so places outside it can be
                // suggested.
                suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .keyword(editable.toString()).city("西安").citylimit(false));
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on bare map closes both the suggestion list and the community info panel.
                rlSearchResult.setVisibility(View.GONE);
                llCommunityInfo.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        suggestionSearch.setOnGetSuggestionResultListener(new SuggestionListener());
        // Must run before any map move can call requestCommunities, which uses apiService.
        initApiService();
        searchResultAdapter = new CitySuggestionAdapter(R.layout.item_hotcity, null);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A suggestion without a point is ignored and the list stays open.
                if (searchResultAdapter.getItem(i).getPt() == null) {
                    return;
                }
                rlSearchResult.setVisibility(View.GONE);
                LatLng latLng = new LatLng(searchResultAdapter.getItem(i).getPt().latitude, searchResultAdapter.getItem(i).getPt().longitude);
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 15 is above the 14 threshold, so when this animation finishes the status
                // listener loads communities around the chosen place.
                builder.target(latLng).zoom(15.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        });
        rlSearchResult.setVisibility(View.GONE);
    }

    public void initApiService() {
        //获取到retrofit实例
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit();
        //实例化所声明的方法的类对象
        apiService = retrofit.create(CityPartnerApi.class);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Example: southwest (30.10, 120.00) and northeast (30.20, 120.15) give latitude 30.10 to
     * 30.20 and longitude 120.00 to 120.15.
     */
    public void loadCommunitiesInBounds(LatLng southwest, LatLng northeast) {
        double maxLongitude = northeast.longitude;
        double minLongitude = southwest.longitude;
        double maxLatitude = northeast.latitude;
        double minLatitude = southwest.latitude;
        requestCommunities(maxLongitude, minLongitude, maxLatitude, minLatitude);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view must be told about activity pauses and resumes.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and the suggestion search, then detaches the location listener
        // before stopping the client.
        super.onDestroy();
        mapView.onDestroy();
        suggestionSearch.destroy();
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
    }

    //定位核心类
    public LocationClient locationClient;

    /**
     * True until the first fix of GPS, network or offline type arrives; LocationListener then sets
     * it false.
     */
    private boolean isFirstLocation = true;

    // 定位准备
    private void initLocationOption() {
        // Configures the client that initView creates; bd09ll coordinates are the map's own
        // latitude-longitude type, so fixes can be placed directly.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setScanSpan(1000);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(true);//设置当gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置stop的时候是否杀死定位SDK进程
        option.setOpenGps(true);
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        locationClient.setLocOption(option);
    }

    //监听定位状态
    public BDAbstractLocationListener locationListener = new LocationListener();

    /**
     * 实现定位回调
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every callback updates the my-location dot, whatever its type, including error
            // results; direction is fixed at 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData); //设置定位数据
            // Only the first valid result recenters the map at zoom 14 and stops the client. The
            // error-type toasts below are shown until then.
            if (isFirstLocation) {
                // Only GPS, network and offline types count as a usable fix here.
                int locType = location.getLocType();
                if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                        || locType == BDLocation.TypeOffLineLocation) {
                    isFirstLocation = false;
                    LatLng latlng = new LatLng(location.getLatitude(),
                            location.getLongitude()); // 当前经纬度

                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latlng).zoom(14.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                            .newMapStatus(builder.build()));
                    locationClient.stop();
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {

                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {

                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {

                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    Toast.makeText(NearByCommunityPartnerActivity.this, "服务器错误，请检查", Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    Toast.makeText(NearByCommunityPartnerActivity.this, "网络错误，请检查", Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    Toast.makeText(NearByCommunityPartnerActivity.this, "手机模式错误，请检查是否飞行", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    class SuggestionListener implements OnGetSuggestionResultListener {

        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // A null result or null list leaves the panel as it was; otherwise the panel is shown
            // and its list replaced.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                return;
            } else {
                rlSearchResult.setVisibility(View.VISIBLE);
                searchResultAdapter.setNewData(suggestionResult.getAllSuggestions());
            }
        }
    }


    /**
     * 根据经纬度请求附近的村社
     */
    private void requestCommunities(double maxLongitude, double minLongitude, double maxLatitude, double minLatitude) {
        // Sends the bounding box as four numbers plus a fixed type of "1".
        Map<String, Object> map = new HashMap<>();
        map.put("maxLongitude", maxLongitude);
        map.put("minLongitude", minLongitude);
        map.put("maxLatitude", maxLatitude);
        map.put("minLatitude", minLatitude);
        map.put("type", "1");
        apiService.queryNearByCommunity("/fulu/cityPartner/selectCityPartnerBookedCommunity", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registers the subscription with the shared disposable manager under a
                        // request-type key.
                        DisposableManagerImpl.getInstance().add(RequestType.GET_PREDICT_JOININ_PEOPLE, d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response is cast to NearByCommunityBean.
                        handleCommunities((NearByCommunityBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a toast is shown and any open dialog is dismissed; the
                        // markers already on the map stay.
                        showToast("列表加载失败");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Returns null, so no request list is handed back to the base class from here.
        return null;
    }

    /**
     * 处理返回的信息
     */
    private void handleCommunities(NearByCommunityBean communities) {
        // On success all old markers and overlays are removed before the new batch is added, so
        // markers do not pile up across moves. On failure the server message is shown and the map
        // is left unchanged.
        if (communities.status) {
            markers.clear();
            mBaiduMap.clear();
            addMarkers(communities.data);
        } else {
            showToast(communities.info);
        }
        dismissDialog();
    }

    /**
     * 根据信息添加markers
     */
    private void addMarkers(List<NearByCommunityBean.DataBean> datas) {
        for (NearByCommunityBean.DataBean communityinfo : datas) {
            Bundle bundle = new Bundle();
            // Stored under "villageinfo" so MarkerClickListener can read the community back from
            // the tapped marker.
            bundle.putSerializable("villageinfo", communityinfo);

            // Latitude and longitude arrive as strings; parseDouble throws on a value that is not
            // a number.
            double lat = Double.parseDouble(communityinfo.getLat());
            double lng = Double.parseDouble(communityinfo.getLng());
            MarkerOptions ooA = new MarkerOptions()
                    .position(new LatLng(lat, lng))
                    .draggable(true)
                    .extraInfo(bundle)
                    .animateType(MarkerOptions.MarkerAnimateType.grow);
            //根据当前村社的状态使用不同的icon。
            if (communityinfo.getPartnerUser() != null) {
                // A partner takes precedence over a booking: a community with both gets the
                // partner icon.
                ooA.icon(partnerIcon);
            } else if (communityinfo.getCityPartnerBookedCommunity() != null) {
                ooA.icon(bookedIcon);
            } else {
                ooA.icon(emptyIcon);
            }
            // addOverlay returns a general overlay; it is a Marker because the options passed are
            // MarkerOptions.
            Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
            markers.add(marker);
        }
    }

    /**
     * 提交预约信息
     */
    private void bookCommunity(int cityPartnerId, String id) {
        // The community id is sent as a string, the partner id as an int, and the user id comes
        // from the base class getID.
        Map<String, Object> map = new HashMap<>();
        map.put("bookedCommunityId", id);
        map.put("cityPartnerId", cityPartnerId);
        map.put("userId", getID());
        apiService.submitBookedSuccess("/fulu/cityPartner/creatCityPartnerBookedCommunityRecord", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        DisposableManagerImpl.getInstance().add(RequestType.BOOKED_RECORD, d);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBookedResponse((BookedSuccessBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("预约失败！");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void handleBookedResponse(BookedSuccessBean bean) {
        // On success the InfoWindow is hidden, but the marker keeps its icon until the next bounds
        // load replaces all markers.
        if (bean.status) {
            showToast("预约成功！");
            mBaiduMap.hideInfoWindow();
        } else {
            showToast(bean.info);
        }
        dismissDialog();
    }

    /**
     * Reassigned on every showInfoWindow call to the label of the newly inflated view.
     */
    private TextView infoWindowLabel;

    /**
     * 点击对应村社的Marker图标，带出的InfoWindow
     */
    private void showInfoWindow(Marker marker, NearByCommunityBean.DataBean community) {
        //获取经纬度
        LatLng ll = marker.getPosition();
        // A fresh view is inflated for every marker tap, because the InfoWindow is built from a
        // bitmap of it.
        View infoWindowView = LayoutInflater.from(this).inflate(R.layout.infowindow_of_booked, null);
        infoWindowLabel = (TextView) infoWindowView.findViewById(R.id.infowindow_tv_label);
        // 1 means a partner exists, 2 means already booked, 3 means bookable. It is final so the
        // click listener below can capture it.
        final int labelStatus;
        if (community.getPartnerUser() != null) {
            infoWindowLabel.setText("已有合伙人");
            labelStatus = 1;
        } else if (community.getCityPartnerBookedCommunity() != null) {
            infoWindowLabel.setText("已被预约");
            labelStatus = 2;
        } else {
            infoWindowLabel.setText("预约");
            labelStatus = 3;
        }
        // The listener uses the state captured when the window opened; a later change on the
        // server is not seen until markers reload.
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                if (labelStatus == 3) {
                    //说明是可预约的情况。
                    bookCommunity(CityPartnerActivity.cityPartnerUserId, community.getId() + "");
                } else if (labelStatus == 2) {
                    showToast("此村社已被预约！");
                } else {
                    showToast("此村社已有合伙人！");
                }
            }
        };
        //InfoWindow向上偏移，显示在Marker的上面
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView), ll, -120, listener);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Marker的OnClick，点击之后带出InfoWindow以供点击提交预约
     */
    public class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(final Marker marker) {
            rlSearchResult.setVisibility(View.GONE);
            llCommunityInfo.setVisibility(View.VISIBLE);
            // Reads back the community stored by addMarkers, so the panel shows data from the last
            // bounds query, not fresh data.
            NearByCommunityBean.DataBean community = (NearByCommunityBean.DataBean) (marker.getExtraInfo().getSerializable("villageinfo"));
            tvCommunityName.setText(community.getVillageName());
            tvCommunityPartnerWhereCity.setText(community.getAddress());
            // Without a partner user, both the name and time fields show the same no-partner text.
            if (community.getPartnerUser() != null) {
                tvCommunityPartnerAddTime.setText(community.getPartnerUser().getCtime());
                tvCommunityPartnerUsername.setText(community.getPartnerUser().getUserName());
            }else{
                tvCommunityPartnerUsername.setText("此村社暂无合伙人");
                tvCommunityPartnerAddTime.setText("此村社暂无合伙人");
            }
            // The info panel and the InfoWindow are both opened from the same community object.
            showInfoWindow(marker, community);
            return false;
        }
    }
}
