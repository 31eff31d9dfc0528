/*
 * Builds the city picker page as a three-row multi-type list. The top row shows the city found by
 * a one-shot location request, the centre row holds a 4-column hot-city grid, and the bottom row
 * holds a sectioned list of all cities. Binding a row stores its inner view and creates the nested
 * adapter, and the hosting SearchCommunityActivity later supplies data through setHotCityData and
 * setAllCityData. Tapping a city puts its name in an intent under "address", sets result code
 * 10000 on the activity and finishes it, so mContext must be a SearchCommunityActivity.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.SearchCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.SearchResultOfCommunityActivity;
import com.jalrevan.wellbeing.newfunction.bean.AllCitysBean;
import com.jalrevan.wellbeing.newfunction.bean.HotCityBean;
import com.jalrevan.wellbeing.newfunction.bean.SearchCommunityMultiItemBean;

import java.util.List;

public class SearchCommunityMultiAdapter extends BaseMultiItemQuickAdapter<SearchCommunityMultiItemBean, BaseViewHolder> {
    /**
     * Captured on each top-row bind, so the location callback writes into the label currently on
     * screen.
     */
    private TextView currentCityView;
    /**
     * Replaced on every top-row bind. The previous client is stopped first, so an earlier client
     * is not left running after a rebind.
     */
    public LocationClient locationClient;
    private RecyclerView hotCityRecyclerView;
    private HotCityAdapter hotCityAdapter;
    private RecyclerView allCityRecyclerView;
    private AllCitiesAdapter allCityAdapter;
    /**
     * Gate for LocationReceiver. It is reset to true whenever a new client starts and cleared by
     * that client's first callback.
     */
    private boolean firstLocation=true;

    {
        //绑定 layout 对应的 type
        addItemType(SearchCommunityMultiItemBean.TOP,R.layout.block_searchcommunity_top);
        // All three view types are registered in the instance initializer, which runs before the
        // constructor body, so they are in place before the first bind.
        addItemType(SearchCommunityMultiItemBean.CENTER,R.layout.block_searchcommunity_center);
        addItemType(SearchCommunityMultiItemBean.BOTTOM,R.layout.block_searchcommunity_bottom);
    }

    public SearchCommunityMultiAdapter(List<SearchCommunityMultiItemBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchCommunityMultiItemBean item) {
        // The switch is on the holder's view type, so a row is rebuilt each time RecyclerView
        // binds that position. Any other type binds nothing.
        switch(holder.getItemViewType()){
            case SearchCommunityMultiItemBean.TOP:
                bindTopItem(holder);
                break;
            case SearchCommunityMultiItemBean.CENTER:
                bindCenterItem(holder);
                break;
            case SearchCommunityMultiItemBean.BOTTOM:
                bindBottomItem(holder);
                break;
        }
    }
    private void bindTopItem(BaseViewHolder holder) {
        currentCityView = holder.getView(R.id.tv_current_city);
        // Stopping the old client before the reference is overwritten keeps a rebind from leaving
        // two clients sending callbacks.
        if (locationClient != null) locationClient.stop();
        firstLocation = true;
        //初始化定位监听
        locationClient=new LocationClient(mContext.getApplicationContext());
        // The options are applied before the listener is registered and start is called, so the
        // first request already uses them.
        configureLocationClient();
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    private void bindCenterItem(BaseViewHolder holder) {
        hotCityRecyclerView = holder.getView(R.id.rv_hotcity);
        // The grid starts empty on the first bind; a rebind keeps data already set. setHotCityData
        // fills it when the data arrives.
        hotCityAdapter = new HotCityAdapter(R.layout.item_hotcity, hotCityAdapter != null ? hotCityAdapter.getData() : null);
        hotCityRecyclerView.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SearchResultOfCommunityActivity.class);
                // The listener reads the field, not its adapter parameter, so it uses the current
                // hot-city adapter's list at the tapped position.
                intent.putExtra("address",hotCityAdapter.getData().get(position).name);
                ((SearchCommunityActivity)mContext).setResult(10000,intent);
                ((SearchCommunityActivity)mContext).finish();
            }
        });
        // Four columns: for example, 10 hot cities fill two full rows and two cells of a third.
        hotCityRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
    }
    /**
     * The activity's loadAllCities is called last, after allCityAdapter has been assigned. Any
     * setAllCityData call from then on takes the branch that updates this adapter.
     */
    private void bindBottomItem(BaseViewHolder holder) {
        allCityRecyclerView = holder.getView(R.id.rv_allcity);
        // Each bottom-row bind creates a new, empty section adapter; its cities arrive through
        // setAllCityData.
        allCityAdapter = new AllCitiesAdapter(R.layout.item_allcity,R.layout.item_allcity_title,null);
        allCityRecyclerView.setAdapter(allCityAdapter);
        allCityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        allCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps on section headers are ignored, and only city entries return a result and
                // close the page.
                if (!allCityAdapter.getData().get(position).isHeader) {
                    Intent intent = new Intent(mContext, SearchResultOfCommunityActivity.class);
                    intent.putExtra("address",allCityAdapter.getData().get(position).t.getCityName());
                    ((SearchCommunityActivity)mContext).setResult(10000,intent);
                    ((SearchCommunityActivity)mContext).finish();
                }

            }
        });
        ((SearchCommunityActivity)mContext).loadAllCities();
    }
    /**
     * 设置热门城市数据
     */
    public  void setHotCityData(List<HotCityBean.DataBean> data){
        // Once the centre row has been bound, the new list simply replaces the grid adapter's
        // data.
        if (hotCityAdapter!=null){
            hotCityAdapter.setNewData(data);
        }else{
            // Otherwise an empty grid adapter is created and attached with the same 4-column
            // layout and tap handling as bindCenterItem.
            hotCityAdapter = new HotCityAdapter(R.layout.item_hotcity,null);
            hotCityRecyclerView.setAdapter(hotCityAdapter);
            hotCityRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SearchResultOfCommunityActivity.class);
                    intent.putExtra("address",hotCityAdapter.getData().get(position).name);
                    ((SearchCommunityActivity)mContext).setResult(10000,intent);
                    ((SearchCommunityActivity)mContext).finish();

                }
            });
        }

    }

    public void setAllCityData(List<AllCitysBean> data) {
        // Once the bottom row has been bound, the new list replaces the section adapter's data,
        // headers included.
        if (allCityAdapter!=null){
            allCityAdapter.setNewData(data);
        }else{
            // Otherwise an empty section adapter is attached with the same layout and
            // header-skipping tap handling as bindBottomItem.
            allCityAdapter = new AllCitiesAdapter(R.layout.item_allcity,R.layout.item_allcity_title,null);
            allCityRecyclerView.setAdapter(allCityAdapter);
            allCityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            allCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (!allCityAdapter.getData().get(position).isHeader) {
                        Intent intent = new Intent(mContext, SearchResultOfCommunityActivity.class);
                        intent.putExtra("address",allCityAdapter.getData().get(position).t.getCityName());
                        ((SearchCommunityActivity)mContext).setResult(10000,intent);
                        ((SearchCommunityActivity)mContext).finish();
                    }

                }
            });
        }


    }
    /**
     * This one listener instance is registered on every new client, so all clients share the
     * firstLocation flag it checks.
     */
    public BDLocationListener locationListener=new LocationReceiver();
    public class LocationReceiver implements BDLocationListener {

                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Only the first callback is used. It fills the city label and stops the
                    // client, which ends the 1000 ms periodic requests after one result. Later
                    // callbacks do nothing until bindTopItem starts a new client.
                    if (firstLocation){
                        firstLocation = false;
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        // The city label is written before the location type is checked, so it is
                        // set even when the result is an error type.
                        currentCityView.setText(location.getCity());

                        locationClient.stop();
                        // GPS, network and offline results need nothing more. The three listed
                        // error types each show a short toast, and any other type stays silent.
                        if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {

                        } else if (location.getLocType() == BDLocation.TypeServerError) {
                            Toast.makeText(mContext,"服务器错误，请检查",Toast.LENGTH_SHORT).show();
                        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                            Toast.makeText(mContext,"网络错误，请检查",Toast.LENGTH_SHORT).show();

                        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                            Toast.makeText(mContext,"手机模式错误，请检查是否飞行",Toast.LENGTH_SHORT).show();

                        }
                    }


                }

            }

    /**
     * 配置定位SDK参数
     */
    private void configureLocationClient() {
        // A new option set is built for each new client and applied through setLocOption before
        // bindTopItem calls start. It asks for high accuracy, GPS, an address, a location
        // description and a POI list.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(1000);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置需要POI结果
        option.setIgnoreKillProcess(false);
        option.setOpenGps(true);
        option.SetIgnoreCacheException(false);
        // The option set is handed over only after every field is filled, so the client never sees
        // a partly built configuration.
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

}
