/*
 * Shows families near the user on a Baidu map. Each family passed to showFamilies becomes a green
 * marker that carries its own record. Tapping a marker fills the details panel and an info window,
 * and tapping bare map hides the panel again. initView must run first: it binds the views, sets up
 * the map and its listeners, starts a location client that polls once per second, and asks the
 * presenter for the family list. The first usable fix recentres the map and asks for the list
 * again, while familyId keeps the last tapped family's id for the view-family button.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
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
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.FamilyTreeActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.NearByFamilyBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.NearByFamilyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我附近的家族信息
 */
public class NearByFamilyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_catfamily)
    TextView tvCatfamily;
    @BindView(R.id.nearbyfamily_tv_familyname)
    TextView nearbyfamilyTvFamilyname;
    @BindView(R.id.nearbyfamily_tv_familynum)
    TextView nearbyfamilyTvFamilynum;
    @BindView(R.id.nearbyfamily_tv_familycreatetime)
    TextView nearbyfamilyTvFamilycreatetime;
    @BindView(R.id.nearbyfamily_tv_familycreatename)
    TextView nearbyfamilyTvFamilycreatename;
    @BindView(R.id.nearbyfamily_tv_familymamnagername)
    TextView nearbyfamilyTvFamilymamnagername;
    @BindView(R.id.nearbyfamily_tv_familyaddress)
    TextView nearbyfamilyTvFamilyaddress;
    @BindView(R.id.nearbyfamily_tv_familyinfo)
    TextView nearbyfamilyTvFamilyinfo;
    @BindView(R.id.ll_familyinfo)
    LinearLayout llFamilyinfo;
    /**
     * 当前位置
     */
    private LatLng latLng;
    /**
     * Not bound by ButterKnife but looked up in initView, so every map call and the lifecycle
     * forwarding in onResume, onPause and onDestroy depend on initView having run.
     */
    TextureMapView mapView;
    private BaiduMap baiduMap;
    /**
     * Id of the last tapped family. It stays 0 until showFamilyInfo runs, and the button that
     * sends it stays hidden until then.
     */
    private int familyId;
    /**
     * 绿色小圆点
     */
    private BitmapDescriptor markerIcon = null;

    /**
     * 所有Marker的集合
     */
    private List<Marker> markers = new ArrayList<>();

    /**
     * Created in initView and stopped in onDestroy; between the two it delivers fixes to
     * locationListener every 1000 ms.
     */
    public LocationClient locationClient;

    /**
     * 是否第一次开启定位
     */
    private boolean isFirstLocation = true;

    @Override
    protected int setupView() {
        return R.layout.activity_near_by_family;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // initView and LocationReceiver cast mPresenter to NearByFamilyPresenter, which matches
        // the type built here.
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Must come before any baiduMap use, since baiduMap is taken from this view two lines
        // below.
        mapView = (TextureMapView) findViewById(R.id.map_view);
        mapView.showScaleControl(true);
        // 移除地图中索引为1的子视图
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();
        // 设置定位数据为可用状态
        baiduMap.setMyLocationEnabled(true);

        // The panel and the view-family button start hidden; only a marker tap in showFamilyInfo
        // makes them visible.
        llFamilyinfo.setVisibility(View.GONE);
        tvCatfamily.setVisibility(View.GONE);

        // 点击地图
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                llFamilyinfo.setVisibility(View.GONE);
                tvCatfamily.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        //覆盖物点击监听
        baiduMap.setOnMarkerClickListener(new MarkerClickListener());
        // Loaded once and reused for every marker, so addMarkers must not run before this line.
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_green);

        // The family list is requested at the end of this method and again on the first location
        // fix. showFamilies clears the old markers before adding the new ones.
        locationClient = new LocationClient(getApplicationContext());
        // The options must be set before start so that the first request already uses
        // high-accuracy mode and the 1000 ms span.
        configureLocationClient();  //设置定位参数
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
        locationClient.requestLocation(); //定位

        ((NearByFamilyPresenter) mPresenter).loadNearByFamily();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // A one-element list holding the nearby-family request type, the tag this screen offers
        // for cancellation.
        ArrayList<Object> tags = new ArrayList<>();
        tags.add(RequestType.SELECT_NEARBYFAMILY);
        return tags;
    }

    protected NearByFamilyPresenter createPresenter() {
        return new NearByFamilyPresenter();
    }

    @OnClick({R.id.iv_back, R.id.tv_catfamily})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the remembered familyId; the button is only visible after a marker tap has
            // set it.
            case R.id.tv_catfamily:
                //查看家族
                Intent intent = new Intent(this, FamilyTreeActivity.class);
                intent.putExtra("familyId", familyId);
                startActivity(intent);
                break;
            // Covers iv_back, the only other id routed here.
            default:
                finish();
                break;
        }
    }

    /**
     * Public entry point that replaces all overlays. An empty list leaves the map with no overlays
     * and the camera where it was.
     */
    public void showFamilies(List<NearByFamilyBean.DataBean> dataBeans) {
        clearMarkers();
        addMarkers(dataBeans);
    }


    private void addMarkers(List<NearByFamilyBean.DataBean> dataBeans) {

        for (NearByFamilyBean.DataBean dataBean : dataBeans) {
            Bundle bundle = new Bundle();
            // The key "data" must match the getParcelable call in showFamilyInfo.
            bundle.putParcelable("data", dataBean);
            // Each getLonAndLat value must hold two comma-separated numbers. The first goes into
            // LatLng as latitude and the second as longitude, so "30.5,114.3" becomes latitude
            // 30.5, longitude 114.3. A value with no comma throws ArrayIndexOutOfBoundsException
            // and a non-number throws NumberFormatException, which ends the loop with the earlier
            // markers already drawn.
            String[] lonAndLats = dataBean.getLonAndLat().split(",");
            double lon = Double.parseDouble(lonAndLats[0]);//纬度
            double lat = Double.parseDouble(lonAndLats[1]);//经度
            LatLng latLng = new LatLng(lon, lat);
            // 覆盖物
            MarkerOptions options;
            options = new MarkerOptions()
                    .position(latLng)
                    .icon(markerIcon).extraInfo(bundle)
                    .draggable(true)
                    .animateType(MarkerOptions.MarkerAnimateType.grow);
            // addOverlay is given MarkerOptions, so the returned overlay is cast to Marker and
            // kept in markers alongside the map.
            markers.add((Marker) baiduMap.addOverlay(options));
        }

        // The camera follows only the first family, at zoom 12, which is wider than the zoom 15
        // used for the first location fix.
        if (dataBeans.size() > 0) {
            String[] lonAndLats = dataBeans.get(0).getLonAndLat().split(",");
            double lon = Double.parseDouble(lonAndLats[0]);//纬度
            double lat = Double.parseDouble(lonAndLats[1]);//经度
            LatLng latLng = new LatLng(lon, lat);
            // 设置地图中心点以及缩放级别
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(12.0f);
            // 给地图设置状态
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    private void clearMarkers() {
        // Removes every overlay from the map. markers is emptied with it so the list matches what
        // is drawn.
        baiduMap.clear();
        markers.clear();
    }

    /**
     * Same effect as clearMarkers.
     */
    private void resetMap() {
        clearMarkers();
    }

    private void showFamilyInfo(Marker marker) {
        LatLng latLng = marker.getPosition();
        // Reads back the record that addMarkers attached to this marker.
        NearByFamilyBean.DataBean dataBean = marker.getExtraInfo().getParcelable("data");
        // Inflated without a parent and then turned into a bitmap for the info window, so only the
        // text set on the next line shows.
        View guideContent = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
        ((TextView) guideContent.findViewById(R.id.infowindow_tv_family_name)).setText(dataBean.getJiazuName());

        //创建InfoWindow展示的view
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(guideContent);
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow infoWindow = new InfoWindow(descriptor, latLng, -80, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                // Tapping the window hides only the window; the details panel stays until the bare
                // map is tapped.
                baiduMap.hideInfoWindow();
            }
        });
        baiduMap.showInfoWindow(infoWindow);

        tvCatfamily.setVisibility(View.VISIBLE);
        llFamilyinfo.setVisibility(View.VISIBLE);

        nearbyfamilyTvFamilyname.setText(dataBean.getJiazuName());
        // Region and address are joined with no separator between them.
        nearbyfamilyTvFamilyaddress.setText(dataBean.getRegion() + dataBean.getAddress());
        nearbyfamilyTvFamilycreatename.setText(dataBean.getUserName());
        nearbyfamilyTvFamilymamnagername.setText(dataBean.getZzUserName());
        nearbyfamilyTvFamilycreatetime.setText(dataBean.getCreateDatetime());
        nearbyfamilyTvFamilyinfo.setText(dataBean.getJiazuSign());
        nearbyfamilyTvFamilynum.setText(dataBean.getJzId());
        // Read later by onViewClicked when the view-family button is pressed.
        familyId = dataBean.getJiazuId();
    }


    public class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            showFamilyInfo(marker);
            return false;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        locationClient.stop();
        locationListener = null;
    }

    /**
     * 定位接口
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 保存当前位置
            latLng = new LatLng(location.getLatitude(), location.getLongitude());

            // The accuracy circle uses the fix radius, but the heading is always fixed at 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 方向信息，顺时针 0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // 设置定位数据
            baiduMap.setMyLocationData(locData);
            // With a 1000 ms scan span this callback repeats. Only the first valid fix recentres at
            // zoom 15 and reloads families; until then an error toast can show on each callback.
            // Later fixes just move the location dot.
            if (isFirstLocation) {
                // Only GPS, network and offline results count as a valid fix. Any other type
                // leaves isFirstLocation true, so the next callback one second later tries again.
                int locType = location.getLocType();
                if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                        || locType == BDLocation.TypeOffLineLocation) {
                    isFirstLocation = false;

                    LatLng xy = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(xy).zoom(15F);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    ((NearByFamilyPresenter) mPresenter).loadNearByFamily();
                }

                // Runs in the same callback as the check above, so the fix that clears
                // isFirstLocation still reaches it. An offline fix therefore toasts its address
                // once, while GPS and network fixes show nothing.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    // 当前为GPS定位结果
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 当前为网络定位结果
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    // 当前为离线定位结果
                    Toast.makeText(NearByFamilyActivity.this, location.getAddrStr(), Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    Toast.makeText(NearByFamilyActivity.this, "服务器错误，请检查", Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    Toast.makeText(NearByFamilyActivity.this, "网络错误，请检查", Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    Toast.makeText(NearByFamilyActivity.this, "手机模式错误，请检查是否飞行", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The field initializer runs before initView, so the listener exists when it is registered
     * there; onDestroy nulls it.
     */
    public BDLocationListener locationListener = new LocationReceiver();

    /**
     * Must be called after locationClient is constructed and before start, which is the order
     * initView uses.
     */
    private void configureLocationClient() {
        LocationClientOption locationClientOption = new LocationClientOption();
        // 设置定位模式
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 返回的定位结果是百度经纬度
        locationClientOption.setCoorType("bd09ll");
        // 设置发起定位请求的间隔时间为1000ms
        locationClientOption.setScanSpan(1000);
        // 返回的定位结果包含地址信息
        locationClientOption.setIsNeedAddress(true);
        // 打开gps
        locationClientOption.setOpenGps(true);
        /**
         * 设置是否当GPS有效时按照1S/1次频率输出GPS结果
         */
        locationClientOption.setLocationNotify(true);
        /**
         * 需要位置描述信息
         */
        locationClientOption.setIsNeedLocationDescribe(true);
        /**
         *获取周边POI信息
         */
        locationClientOption.setIsNeedLocationPoiList(true);
        locationClientOption.setIgnoreKillProcess(false);
        /**
         * 设置是否打开gps进行定位
         */
        locationClientOption.setOpenGps(true);
        locationClientOption.SetIgnoreCacheException(false);
        locationClientOption.setEnableSimulateGps(false);
        // None of the settings above take effect until the option object is handed to the client
        // here.
        locationClient.setLocOption(locationClientOption);
    }
}
