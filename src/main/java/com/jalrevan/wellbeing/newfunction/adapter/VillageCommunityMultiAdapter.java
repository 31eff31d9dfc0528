/*
 * Drives a community screen made of three rows: a list of the user's own communities with join and
 * create actions, a map that locates the user and marks nearby communities, and a panel with the
 * details of one chosen community. Binding each row captures its views in fields, and the hosting
 * MyVillageCommunityActivity then feeds data back through setVillageList and showMarkers. When the
 * map stops moving, the visible bounds go to the activity's requestNearbyCommunities. A marker tap
 * or a new marker list fills the panel through showCommunityInfo. The static villageIds array,
 * filled by setVillageList, decides whether a community counts as joined, both for its marker
 * colour and for the join label.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMultiItemBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOfLatLngBean;
import com.jalrevan.wellbeing.newfunction.book.BookPreViewActivity;

import java.util.ArrayList;
import java.util.List;

public class VillageCommunityMultiAdapter extends BaseMultiItemQuickAdapter<VillageCommunityMultiItemBean, BaseViewHolder> {
    /**
     * The map, marker and panel fields are set when their rows bind and are read later by the
     * public methods, so those methods rely on the matching row having been bound.
     */
    private BaiduMap mBaiduMap;
    private TextureMapView mapView;
    private MyVillageCommunityAdapter villageAdapter;
    private LinearLayout noVillageLayout;
    private TextView nameText;
    private TextView detailText;
    private TextView peopleNumText;
    private TextView joinText;
    private TextView historyText;
    private BitmapDescriptor greenIcon = null;
    private BitmapDescriptor redIcon = null;
    /**
     * Holds the markers now drawn. It is recreated on every map-row bind and cleared by
     * showMarkers before it redraws.
     */
    private List<Marker> markers;
    private LinearLayout bottomContainer;
    /**
     * Passed unchanged to MyVillageCommunityAdapter when the TOP row binds.
     */
    private int mFlag;
    /**
     * Read by the join handler at click time, so it always reflects the community most recently
     * passed to showCommunityInfo.
     */
    private boolean joined;
    /**
     * Stays true until the first successful fix. While it is true, each map-row bind starts the
     * location client.
     */
    private boolean firstLocate = true;
    private TextView addCommunityText;
    private TextView createCommunityText;
    public LocationClient locationClient;
    public BDAbstractLocationListener locationListener = new CommunityLocationListener();
    /**
     * Static, so every instance of this adapter shares it and it outlives them. It is null until
     * setVillageList runs, and both joined checks treat null or empty as not joined.
     */
    public static int[] villageIds;

    public VillageCommunityMultiAdapter(List<VillageCommunityMultiItemBean> data, int flag) {
        super(data);
        mFlag = flag;
        addItemType(VillageCommunityMultiItemBean.TOP, R.layout.block_myvillagecommunity_top);
        addItemType(VillageCommunityMultiItemBean.CENTER, R.layout.block_myvillagecommunity_center);
        addItemType(VillageCommunityMultiItemBean.BOTTOM, R.layout.block_myvillagecommunity_bottom);
    }

    /**
     * Returns the map view from the last bind of the map row, or null before that bind.
     */
    public TextureMapView getMapView() {
        return mapView;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, VillageCommunityMultiItemBean item) {
        bindItemByType(viewHolder, item);
    }

    protected void bindItemByType(BaseViewHolder viewHolder, VillageCommunityMultiItemBean item) {
        switch (viewHolder.getItemViewType()) {
            case VillageCommunityMultiItemBean.TOP:
                initTopView(viewHolder);
                break;
            case VillageCommunityMultiItemBean.CENTER:
                initMapView(viewHolder);
                break;
            case VillageCommunityMultiItemBean.BOTTOM:
                initBottomView(viewHolder);
                break;
            default:
                break;
        }
    }

    private void initTopView(BaseViewHolder viewHolder) {
        RecyclerView villageRecycler = viewHolder.getView(R.id.rv_myvillagecommunity);
        villageRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A fresh nested adapter replaces the old one on each bind, so the list must be supplied
        // again through setVillageList after a rebind.
        villageAdapter = new MyVillageCommunityAdapter(R.layout.item_villagecommunity, mFlag);
        villageRecycler.setAdapter(villageAdapter);
        noVillageLayout = viewHolder.getView(R.id.ll_nohavevillage);
        addCommunityText = viewHolder.getView(R.id.tv_addcommunity);
        // Both actions go to the host activity, so this adapter must be hosted by
        // MyVillageCommunityActivity or the casts fail.
        addCommunityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyVillageCommunityActivity) mContext).openCommunitySearch();
            }
        });
        createCommunityText = viewHolder.getView(R.id.tv_createcommunity);
        createCommunityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyVillageCommunityActivity) mContext).openCreateCommunity();
            }
        });
    }

    public void setVillageList(List<VillageCommunityBean.DataBean.VillageDataBean> villages) {
        // An empty list shows the no-community layout; any other list hides it.
        if (villages.size() > 0) {
            noVillageLayout.setVisibility(View.GONE);
        } else {
            noVillageLayout.setVisibility(View.VISIBLE);
        }
        // villageIds is rebuilt from scratch here; for example, villages with ids 3 and 8 give [3,
        // 8]. Markers drawn earlier keep their old colours until showMarkers runs again.
        villageIds = new int[villages.size()];
        for (int i = 0; i < villageIds.length; i++) {
            villageIds[i] = villages.get(i).getId();
        }
        villageAdapter.setNewData(villages);
        villageAdapter.notifyDataSetChanged();
    }

    /**
     * Each bind of this row creates a fresh marker list, fresh icons and a new LocationClient. The
     * client is started only while no successful fix has arrived. The previous client is stopped
     * and its listener removed.
     */
    private void initMapView(final BaseViewHolder viewHolder) {
        markers = new ArrayList<>();
        mapView = viewHolder.getView(R.id.map_villagecommunity_location);
        mBaiduMap = mapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 标记点击事件处理
        mBaiduMap.setOnMarkerClickListener(new CommunityMarkerClickListener());
        // showMarkers chooses between these two icons for each marker.
        greenIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_green);
        redIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_red);
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        // initLocationOption writes its options into this field, so it must run after this
        // assignment and before the client is started.
        locationClient = new LocationClient(mContext.getApplicationContext());
        initLocationOption();
        locationClient.registerLocationListener(locationListener);
        if (firstLocate) {
            locationClient.start();
            locationClient.requestLocation();
        }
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
                // Nearby lookups are requested only after the bottom row is bound, because
                // showMarkers and the panel write to bottomContainer.
                if (bottomContainer!=null)
                ((MyVillageCommunityActivity) mContext).requestNearbyCommunities(mapStatus.bound.southwest, mapStatus.bound.northeast);
            }
        });


    }

    /**
     * Every fix updates the map's own location dot. Only the first successful fix moves the
     * camera; failed fixes before it report errors.
     */
    public class CommunityLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The dot takes the fix's radius, latitude and longitude, while its direction is the
            // constant 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // This is a one-shot step. The first successful fix centres the map at zoom 10 and
            // stops the client, even though the scan span of 1000 ms would keep fixes coming.
            // firstLocate is never set back to true.
            if (firstLocate) {
                // Only GPS, network and offline fix types count as success. Server,
                // network-exception and criteria errors show a toast, and any other type is
                // ignored while the client keeps running for the next fix.
                int errorCode = location.getLocType();
                if (errorCode == BDLocation.TypeGpsLocation
                        || errorCode == BDLocation.TypeNetWorkLocation
                        || errorCode == BDLocation.TypeOffLineLocation) {
                    // 定位成功，无需提示
                    firstLocate = false;
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(10.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    locationClient.stop();
                } else if (errorCode == BDLocation.TypeServerError) {
                    Toast.makeText(mContext, "服务器错误，请检查", Toast.LENGTH_SHORT)
                            .show();
                } else if (errorCode == BDLocation.TypeNetWorkException) {
                    Toast.makeText(mContext, "网络错误，请检查", Toast.LENGTH_SHORT)
                            .show();
                } else if (errorCode == BDLocation.TypeCriteriaException) {
                    Toast.makeText(mContext,
                            "手机模式错误，请检查是否飞行", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public class CommunityMarkerClickListener implements BaiduMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            if (bottomContainer != null) {
                // Reads back the community that showMarkers stored under the "village" key in the
                // marker's extra info.
                showCommunityInfo((VillageCommunityOfLatLngBean.DataBean) marker.getExtraInfo().getSerializable("village"));
            }
            return false;
        }

    }

    public void showMarkers(List<VillageCommunityOfLatLngBean.DataBean> villages) {
        // Removes all overlays before redrawing, so each call shows only the given list.
        if (markers != null) {
            markers.clear();
            mBaiduMap.clear();
        }
        for (VillageCommunityOfLatLngBean.DataBean village : villages) {
            Bundle b = new Bundle();
            b.putSerializable("village", village);
            // Latitude and longitude arrive as strings and are parsed here; a value that is not a
            // number makes parseDouble throw.
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(village.getLatitude()), Double.parseDouble(village.getLongitude()))).draggable(true).extraInfo(b).animateType(MarkerOptions.MarkerAnimateType.grow);
            boolean isJoined = false;
            // A village whose id is in villageIds gets the red icon and any other gets green; for
            // example, with villageIds [3, 8], village 8 is red and village 5 is green.
            if (villageIds != null && villageIds.length > 0) {
                for (int i = 0; i < villageIds.length; i++) {
                    if (villageIds[i] == village.getId()) {
                        isJoined = true;
                        break;
                    }
                }
            }
            if (isJoined) {
                markerOptions = markerOptions.icon(redIcon);
            } else {
                markerOptions = markerOptions.icon(greenIcon);
            }
            markers.add((Marker) mBaiduMap.addOverlay(markerOptions));
        }
        // A non-empty list shows its first village in the panel, and an empty list hides the
        // panel.
        if (villages.size() > 0) {
            showCommunityInfo(villages.get(0));
            bottomContainer.setVisibility(View.VISIBLE);
        } else {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    private void initBottomView(BaseViewHolder viewHolder) {
        nameText = viewHolder.getView(R.id.tv_villagecommunity_name);
        detailText = viewHolder.getView(R.id.tv_villagecommunity_detial);
        peopleNumText = viewHolder.getView(R.id.tv_villagecommunity_peoplenumber);
        joinText = viewHolder.getView(R.id.tv_villagecommunity_joinin);
        historyText = viewHolder.getView(R.id.tv_villagecommunity_history);
        bottomContainer=viewHolder.getView(R.id.ll_bottom_container);
        // The panel starts hidden, and only showMarkers makes it visible again.
        bottomContainer.setVisibility(View.GONE);
    }

    private void showCommunityInfo(final VillageCommunityOfLatLngBean.DataBean community) {
        // Resets the join state first, so a community whose id is not in villageIds never inherits
        // the previous community's joined flag.
        joined = false;
        joinText.setText("加入村社");
        if (villageIds != null && villageIds.length > 0) {
            for (int i = 0; i < villageIds.length; i++) {
                if (villageIds[i] == community.getId()) {
                    joinText.setText("已加入该村社");
                    joined = true;
                    break;
                }
            }
        }
        nameText.setText(community.getCommunityName() + "   电话:" + community.getCommunityPhone());
        detailText.setText(community.getCommunityIntro());
        peopleNumText.setText("该村社已有" + community.getPeopleNum().toString() + "人");
        joinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!joined) {
                    // A checkStatus of 5 blocks joining with a toast; any other status opens the
                    // activity's join dialog.
                    if (community.getCheckStatus() != 5) {
                        ((MyVillageCommunityActivity) mContext).showJoinGroupDialog(community);
                    } else {
                        com.ab.util.AbToastUtil.showToast(mContext, "此村社已撤并，不能加入！");
                    }
                } else {
                    com.ab.util.AbToastUtil.showToast(mContext, "您已加入该村社！");
                }
            }
        });
        historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the history needs the isLogin shared flag. Without it the user is sent
                // to the login screen, and the community id is passed only on the logged-in path.
                if (com.ab.util.AbSharedUtil.getBoolean(mContext, "isLogin", false)) {
                    Intent i = new Intent(mContext, BookPreViewActivity.class);
                    i.putExtra("communityId", community.getId());
                    mContext.startActivity(i);
                } else {
                    com.ab.util.AbToastUtil.showToast(mContext, "注册登录后，可使用更多功能哦！");
                    mContext.startActivity(new Intent(mContext, LoginRegisterActivity.class));
                }
            }
        });
    }

    /**
     * Configures whichever client locationClient holds at the moment. In initMapView it runs after
     * the new client is created and before start is called.
     */
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        //设置定位模式，可选低功耗模式、高精度模式，还有离线定位模式。默认高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置定位结果的时间间隔，单位毫秒，默认单次定位
        option.setScanSpan(1000);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");

        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps，默认为true
        option.setOpenGps(true);

        //可选，默认false,设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //可选，默认false，设置是否需要位置语义化结果
        //可以在BDLocationListener.onReceiveLocation方法中获取
        //来获取位置相关描述，例如：*在xx附近；*具体地址:xx市xx区xx路xx号
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果
        //可以在BDLocationListener.onReceivePOI方法中获取
        option.setIsNeedLocationPoiList(true);

        //可选，默认false，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认不杀死
        option.setIgnoreKillProcess(false);

        //可选，默认true，设置是否开启Gps定位
        option.setOpenGps(true);

        option.SetIgnoreCacheException(false);

        //可选，设置是否开启假GPS过滤功能，假GPS为“模拟地址的软件”获取的地址
        //false代表关闭，true代表开启，默认为false
        option.setEnableSimulateGps(false);
        // The options take effect only once they are set on the client; initMapView then registers
        // the listener and starts the client.
        locationClient.setLocOption(option);
    }
}
