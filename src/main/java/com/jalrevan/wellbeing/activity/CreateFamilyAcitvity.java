/*
 * Runs the screen that creates a family: it collects a name, a family motto, a surname, an icon
 * and a cover image, a region and address from a five-level picker, and a map location, then posts
 * them all as one multipart request. Picking a province, city or town starts a network request
 * whose reply selects the first entry and loads the next level. The map point can be set by a tap,
 * by dragging the marker, or by geocoding the chosen address through mHandler; each path writes
 * lonAndLat. An image goes from gallery or camera into the system crop screen and is then saved to
 * disk, with pos deciding whether it is the icon or the cover. Pending region requests are
 * registered by RequestType in DisposableManagerImpl and disposed on reselection, on cancel and in
 * onDestroy.
 */
package com.jalrevan.wellbeing.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.CreateFamilyBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.SelectFamilyActivity;
import com.jalrevan.wellbeing.newfunction.adapter.AddressAdapter;
import com.jalrevan.wellbeing.newfunction.api.RegionApi;
import com.jalrevan.wellbeing.newfunction.bean.CunBean;
import com.jalrevan.wellbeing.newfunction.bean.PrivinceBean;
import com.jalrevan.wellbeing.newfunction.bean.QuBean;
import com.jalrevan.wellbeing.newfunction.bean.ShiBean;
import com.jalrevan.wellbeing.newfunction.bean.XiangOrZhenBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.CenterLayoutManager;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.popup.PhotoPickPopup;
import com.jalrevan.wellbeing.utils.GeocodeHelper;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.XCRoundRectImageView;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 创建家族页面
 */

public class CreateFamilyAcitvity extends com.jalrevan.wellbeing.global.BaseActivity
		implements View.OnClickListener, PhotoPickPopup.PhotoPickListener {
	private ImageView rightImageView, coverImageView, iconNextView, coverNextView;
	private XCRoundRectImageView iconImageView;
	private EditText familyNameEdit, instructionsEdit, surnameEdit;
	// bitmap
	private Bitmap bitmap, cachedBitmap;
	/**
	 * The pick views belong to the shared region picker overlay; the title view changes between
	 * the region and the address picker.
	 */
	private TextView backButton, titleView, rightTextView, imgTipView, coverTipView, addressView, childAddressView, pickCancelView, pickTitleView, pickConfirmView;
	private LinearLayout joinIconLayout, joinCoverLayout,addressPickerLayout;
	private ImageView familyNameNextView;
	// 图片名称
	private String photoFileName;
	/**
	 * Set by saveBitmapToFile after a crop. A null iconFilePath makes validateForm refuse the
	 * form. A null coverFilePath makes submitCreate upload the bundled default cover instead.
	 */
	private String iconFilePath, coverFilePath;
	// 图片保存路径
	private static String photoDirPath = Environment.getExternalStorageDirectory() + "/WellFile/";
	/**
	 * Set by cropImage just before the crop screen starts, then read back when request code 3
	 * returns.
	 */
	private Uri cropOutputUri;

	private TextureMapView mapView;
	private BaiduMap mBaiduMap;
	/**
	 * Shared icon for every marker, whether it comes from a tap or from a geocode result.
	 */
	private BitmapDescriptor markerIcon = null;
	/**
	 * Holds "latitude,longitude" with latitude first, despite the name. It stays empty until a
	 * location is chosen, and submitCreate refuses to post while it is empty.
	 */
	private String lonAndLat = "";
	/**
	 * Geocodes the composed address string and later parses the reply that arrives in mHandler.
	 */
	private GeocodeHelper addressParser;
	/**
	 * Shared by the region loads, the geocode step and the create request, so any of them may
	 * dismiss it.
	 */
	private LoadingDialog loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run before the map is read, because it is the step that assigns mapView.
		setContentView(R.layout.activity_create_family);
		addressParser = new GeocodeHelper();
		initView();
		// Defaults to 1, which shows the success dialog after creation; any other value shows a
		// toast and finishes instead.
		type = getIntent().getIntExtra("type", 1);

		markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_red);
		mBaiduMap = mapView.getMap();
		// 地图点击事件处理
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			/**
			 * 地图单击事件回调函数
			 *
			 * @param point
			 *            点击的地理坐标
			 */
			@Override
			public void onMapClick(LatLng point) {
				// Clearing first removes the old marker and info window, so at most one chosen
				// point stays visible.
				mBaiduMap.clear();

				MarkerOptions options = new MarkerOptions()
						.position(point)  //必传参数
						.draggable(true)  //设置可拖拽
						.animateType(MarkerOptions.MarkerAnimateType.grow); //设置生长动画
				//在地图上添加Marker，并显示
				options.icon(markerIcon);
				// addOverlay returns a general overlay, and the cast is needed so the marker's
				// position can feed the info window.
				Marker existMarker = (Marker)mBaiduMap.addOverlay(options);
				showLocationInfoWindow(existMarker);
				// Tapping at latitude 30.5 and longitude 114.3, for example, stores "30.5,114.3".
				lonAndLat = point.latitude+","+point.longitude;

				// This flag is what lets the title-bar confirm button go ahead.
				locationPicked = true;
			}

			/**
			 * 地图内 Poi 单击事件回调函数
			 *
			 * @param mapPoi 点击的 poi 信息
			 */
			@Override
			public void onMapPoiClick(MapPoi mapPoi) {

			}
		});

		// Only the end of a drag matters here: the stored coordinate and the info window follow
		// the marker's final position.
		mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
			@Override
			public void onMarkerDrag(Marker arg0) {

			}

			// 拖动结束时触发
			@Override
			public void onMarkerDragEnd(Marker marker) {
				lonAndLat = marker.getPosition().latitude+","+marker.getPosition().longitude;
				showLocationInfoWindow(marker);
			}

			// 拖动开始时触发
			@Override
			public void onMarkerDragStart(Marker arg0) {

			}

		});

		// initData creates httpClient and the loading dialog, which the listeners and requests
		// bound afterwards depend on.
		initData();
		bindListeners();
	}

	/**
	 * Binds the views and builds five adapters over the shared region lists. Only three recyclers
	 * exist, so onClick later swaps the town and village adapters into the province and city
	 * recyclers.
	 */
	public void initView() {
		mapView = findViewById(R.id.map_family_location);
		backButton = findViewById(R.id.tv_back_topstyle);
		titleView = findViewById(R.id.tv_title_topstyle);
		rightImageView = findViewById(R.id.tvright);
		rightTextView = findViewById(R.id.tv_right);

		coverImageView = findViewById(R.id.create_iv_cover_left);
		iconImageView = findViewById(R.id.create_iv_img_left);
		familyNameEdit = findViewById(R.id.create_et_familyName);
		instructionsEdit = findViewById(R.id.create_et_instructions);
		imgTipView = findViewById(R.id.create_tv_img);
		coverTipView = findViewById(R.id.create_tv_cover);
		joinIconLayout = findViewById(R.id.create_ll_joinIcon);
		joinCoverLayout = findViewById(R.id.create_ll_joinCover);
		addressView = findViewById(R.id.create_et_familyaddress);
		surnameEdit = findViewById(R.id.create_et_familySurname);

		childAddressView = findViewById(R.id.create_et_familychildaddress);
		familyNameNextView = findViewById(R.id.create_iv_familyname_next);

		pickCancelView = findViewById(R.id.pickcancel);
		pickTitleView = findViewById(R.id.picktitle);
		pickConfirmView = findViewById(R.id.pickconfirm);

		iconNextView = findViewById(R.id.create_iv_img_next);
		coverNextView = findViewById(R.id.create_iv_cover_next);
		addressPickerLayout = findViewById(R.id.address_picker_view);
		// The picker overlay starts hidden and is shown only by the region or address fields.
		addressPickerLayout.setVisibility(View.GONE);

		provinceRecycler = findViewById(R.id.wheelView_1);
		cityRecycler = findViewById(R.id.wheelView_2);
		countyRecycler = findViewById(R.id.wheelView_3);


		provinceAdapter = new AddressAdapter(this, R.layout.item_addresspicker, provinceList, 1);
		cityAdapter = new AddressAdapter(this, R.layout.item_addresspicker, cityList, 2);
		countyAdapter = new AddressAdapter(this, R.layout.item_addresspicker, countyList, 3);

		provinceRecycler.setAdapter(provinceAdapter);
		// Each recycler gets its own CenterLayoutManager, which the load callbacks use to scroll
		// back to index 0.
		provinceLayoutManager = new CenterLayoutManager(this);
		provinceRecycler.setLayoutManager(provinceLayoutManager);

		cityRecycler.setAdapter(cityAdapter);
		cityLayoutManager = new CenterLayoutManager(this);
		cityRecycler.setLayoutManager(cityLayoutManager);

		countyRecycler.setAdapter(countyAdapter);
		countyLayoutManager = new CenterLayoutManager(this);
		countyRecycler.setLayoutManager(countyLayoutManager);

		townAdapter = new AddressAdapter(this, R.layout.item_addresspicker, townList, 4);
		villageAdapter = new AddressAdapter(this, R.layout.item_addresspicker, villageList, 5);

		provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
				// Clearing the lower names means level-one confirm is refused until the new cities
				// and counties arrive.
				provinceName = provinceList.get(position).provinceName;
				provinceId = provinceList.get(position).provinceId + "";
				cityName = "";
				countyName = "";

				// Disposing the pending city request stops a late reply for the previously chosen
				// province from refilling the list.
				DisposableManagerImpl.getInstance().dispose(RequestType.GET_SHI);

				updateSelection(1, position);
				// The old cities and counties are cleared at once, so they cannot be clicked while
				// the new ones load.
				cityList.clear();
				cityAdapter.notifyDataSetChanged();
				countyList.clear();
				countyAdapter.notifyDataSetChanged();
				// loadCities selects the first city and chains on to its counties.
				loadCities(provinceList.get(position).provinceId);
			}
		});
		cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
				cityName = cityList.get(position).cityName;
				cityId = cityList.get(position).cityId;
				countyName = "";

				// Disposes any county request still pending for the previous city.
				DisposableManagerImpl.getInstance().dispose(RequestType.GET_QU);
				updateSelection(2, position);
				countyList.clear();
				countyAdapter.notifyDataSetChanged();
				loadCounties(cityList.get(position).cityId);
			}
		});
		countyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
				countyName = countyList.get(position).countyName;
				countyId = countyList.get(position).countyId;
				// The town picker reads countyIdForTown, so choosing a county here changes which
				// towns it will load.
				countyIdForTown = countyList.get(position).countyId;

				// A county is the last level of the region picker, so no further request starts.
				updateSelection(3, position);

			}
		});
		townAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
				townName = townList.get(position).townName;
				townId = townList.get(position).townId;

				// Drops any village request still pending for the previously chosen town.
				DisposableManagerImpl.getInstance().dispose(RequestType.GET_CUN);
				villageName = "";
				villageId = "";

				// Until this response arrives, villageName and villageId are empty, so confirm is
				// refused.
				loadVillages(townList.get(position).townId);
				// The highlight is updated right away, while the village reply follows on its own.
				updateSelection(4, position);

			}
		});
		villageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
				// The village is the last level of the address picker; its id also unlocks the
				// family-name arrow.
				villageName = villageList.get(position).villageName;
				villageId = villageList.get(position).villageId;

				updateSelection(5, position);

			}
		});
	}

	public void initData() {
		// The timeout is 10000 ms, or 10 seconds, and applies to the create request.
		httpClient = AbHttpUtil.getInstance(this);
		httpClient.setTimeout(10000);
		loading = new LoadingDialog(this,R.style.HKDialog);
		titleView.setText("创建");
		backButton.setVisibility(View.VISIBLE);
		// The image variant of the right button is hidden, so the text button tv_right is the one
		// users normally see.
		rightImageView.setVisibility(View.GONE);
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText("确定");
	}

	/**
	 * Every clickable view goes to onClick. The image views and their arrow views open the same
	 * photo popup.
	 */
	public void bindListeners() {
		backButton.setOnClickListener(this);
		rightImageView.setOnClickListener(this);
		rightTextView.setOnClickListener(this);

		iconImageView.setOnClickListener(this);// 选择家族图标
		coverImageView.setOnClickListener(this);// 选择家族封面

		addressView.setOnClickListener(this);
		iconNextView.setOnClickListener(this);
		coverNextView.setOnClickListener(this);
		childAddressView.setOnClickListener(this);

		pickCancelView.setOnClickListener(this);
		pickConfirmView.setOnClickListener(this);
		familyNameNextView.setOnClickListener(this);

		// The watchers only warn about length; they never shorten the text.
		familyNameEdit.addTextChangedListener(familyNameWatcher);
		instructionsEdit.addTextChangedListener(instructionsWatcher);
	}

	/**
	 * Looks up an address with the platform Geocoder in the China locale, takes at most one match,
	 * and animates the map to it at zoom 16. It does not set lonAndLat or a marker. It returns
	 * null if the address is null, nothing matches, or an IOException occurs.
	 */
	public Address geocodeAddress(Context context, String address) {
		Address location = null;

		if (address != null) {
			Geocoder geocoder = new Geocoder(context, Locale.CHINA);
			try {
				List<Address> addresses = geocoder.getFromLocationName(address, 1);
				if (!addresses.isEmpty()) {
					location = addresses.get(0);
					double latitude = location.getLatitude();
					double longitude = location.getLongitude();
					LatLng point = new LatLng(latitude,longitude);

					MapStatus.Builder builder = new MapStatus.Builder();
					builder.target(point).zoom(16.0f);
					mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return location;
	}

	private void showLocationInfoWindow(Marker marker) {
		//创建InfoWindow展示的view
		LatLng ll = marker.getPosition();
		// Inflates a fresh view on each call, and BitmapDescriptorFactory.fromView turns it into a
		// bitmap for the info window.
		View view = LayoutInflater.from(this).inflate(R.layout.infowindow, null);
		TextView familyName = view.findViewById(R.id.infowindow_tv_family_name);
		familyName.setText("家族地理位置");
		//定义用于显示该InfoWindow的坐标点
		LatLng pt = new LatLng(ll.latitude, ll.longitude);

		//定义InfoWindow显示
		InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), pt, -90, new InfoWindow.OnInfoWindowClickListener() {
			// The -90 is a vertical offset that lifts the window above the marker; clicking the
			// window does nothing.
			@Override
			public void onInfoWindowClick() {
			}
		});
		//显示InfoWindow
		mBaiduMap.showInfoWindow(infoWindow);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvright:
			case R.id.tv_right:
				// Hides the keyboard before the checks, so any toast that follows is not covered.
				InputUtils.hideSoftInput(this, familyNameEdit, instructionsEdit);
				String familyName = familyNameEdit.getText().toString().trim();
				String instructions = instructionsEdit.getText().toString().trim();
				String surname = surnameEdit.getText().toString().trim();

				// 标题栏“确定”需要先在地图上选定位置
				if (v.getId() == R.id.tv_right && !locationPicked) {
					AbToastUtil.showToast(this, "请在地图上点击选择家族地理位置！");
					break;
				}

					// validateForm shows at most one toast, and the request is sent only when
					// every check passes.
					if (validateForm(familyName, instructions, surname)) {
						submitCreate(familyName, instructions, surname);
					}

				break;
			case R.id.tv_back_topstyle:
				finish();
				break;
			case R.id.create_iv_img_left:// 选择图标左侧
				// pos records which image is being chosen, and the crop result is applied to it
				// later.
				pos = 1;
				// A millisecond timestamp such as 1712345678901.JPG becomes both the camera output
				// name and the saved image name.
				photoFileName = System.currentTimeMillis() + ".JPG";
				new PhotoPickPopup(this, iconImageView).setListener(this);
				break;
			case R.id.create_iv_img_next:// 选择图标右侧
				pos = 1;
				photoFileName = System.currentTimeMillis() + ".JPG";
				new PhotoPickPopup(this, iconImageView).setListener(this);
				break;
			case R.id.create_iv_cover_left:// 选择封面
				pos = 2;
				photoFileName = System.currentTimeMillis() + ".JPG";
				new PhotoPickPopup(this, coverImageView).setListener(this);
				break;
			case R.id.create_iv_cover_next:// 选择封面
				pos = 2;
				photoFileName = System.currentTimeMillis() + ".JPG";
				new PhotoPickPopup(this, coverImageView).setListener(this);
				break;
			case R.id.create_et_familyaddress://选择行政区划
				// Restores the province and city adapters and the county column, because the
				// address picker may have swapped or hidden them.
				countyRecycler.setVisibility(View.VISIBLE);
				provinceRecycler.setAdapter(provinceAdapter);
				cityRecycler.setAdapter(cityAdapter);
				pickTitleView.setText("地区选择");
				// pickLevel tells confirm which names to check.
				pickLevel = 1;
				initApiService();
				// Loads the provinces again on each opening, which resets the highlight to the
				// first province.
				loadProvinces();
				addressPickerLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.create_et_familychildaddress:
				// The town list needs a county id, which a county click or the county load sets.
				if (countyIdForTown.equals("")) {
					AbToastUtil.showToast(this,"请先选择地区");
					break;
				}
				initApiService();
				provinceRecycler.setAdapter(townAdapter);
				// Puts provinceLayoutManager back on the province recycler along with the town
				// adapter.
				provinceRecycler.setLayoutManager(provinceLayoutManager);
				cityRecycler.setAdapter(villageAdapter);
				loadTowns(countyIdForTown);
				addressPickerLayout.setVisibility(View.VISIBLE);
				pickTitleView.setText("地址选择");
				// The address picker has only two levels, so the third column is hidden.
				countyRecycler.setVisibility(View.GONE);
				pickLevel = 2;
				break;
			case R.id.pickcancel:
				// Disposing all five request kinds stops replies that arrive after the picker
				// closes from refilling the lists.
				DisposableManagerImpl.getInstance().dispose(RequestType.GET_SHENG);
				DisposableManagerImpl.getInstance().dispose(RequestType.GET_SHI);
				DisposableManagerImpl.getInstance().dispose(RequestType.GET_QU);
				DisposableManagerImpl.getInstance().dispose(RequestType.GET_XIANGZHEN);
				DisposableManagerImpl.getInstance().dispose(RequestType.GET_CUN);

				addressPickerLayout.setVisibility(View.GONE);
				break;
			case R.id.pickconfirm:
				if (pickLevel == 1) {
					// Level one needs all three region names; the loads fill them with first
					// entries, so confirming without touching anything is allowed.
					if (provinceName.equals("") || cityName.equals("") || countyName.equals("")) {
						AbToastUtil.showToast(this,"请选择地区");
					} else {
						// A choice of provinces A, city B and county C shows as "A-B-C".
						addressView.setText(provinceName + "-" + cityName + "-" + countyName);
						// A new county invalidates the town and village chosen under the old
						// one.
						childAddressView.setText("");
						townName = "";
						villageName = "";
						townId = null;
						villageId = "";
					}
				} else {
					if (townName.equals("") || villageName.equals("")) {
						AbToastUtil.showToast(this,"请选择地址");
					} else {
						childAddressView.setText(townName + "-" + villageName);
						loading.show();
						loading.setCanceledOnTouchOutside(false);
						// The names are joined with no separators for geocoding. The reply reaches
						// mHandler, which dismisses the loading dialog and places the marker.
						addressParser.geocodeAddress(provinceName+cityName+countyName+townName+villageName, mHandler);
					}
				}
				// The overlay closes even when confirm was refused with a toast.
				addressPickerLayout.setVisibility(View.GONE);
				break;
			case R.id.create_iv_familyname_next:
				// A village id exists only after the village level has loaded or been picked.
				if (villageId.equals("")) {
					AbToastUtil.showToast(this,"请先选择地址");
					break;
				}
				Intent intent = new Intent(this, SelectFamilyActivity.class);
				intent.putExtra("villageId", villageId);
				// Request code 8888 is matched in onActivityResult, where result code 10000 also
				// closes this screen.
				startActivityForResult(intent, 8888);
				break;
			default:
				break;
		}
	}

	/**
	 * Marks only the index at pos as selected in the list for the given level: 1 province, 2 city,
	 * 3 county, 4 town, and any other value village. It then refreshes that adapter. With pos 2 in
	 * a list of four, for example, the flags become false, false, true, false.
	 */
	private void updateSelection(int adapterType, int pos) {
		if (adapterType == 1) {
			for (int i = 0; i < provinceList.size(); i++) {
				if (i == pos) {
					provinceList.get(i).isselect = true;
				} else {
					provinceList.get(i).isselect = false;
				}
			}

			provinceAdapter.notifyDataSetChanged();
		} else if (adapterType == 2) {
			for (int i = 0; i < cityList.size(); i++) {
				if (i == pos) {
					cityList.get(i).isselect = true;
				} else {
					cityList.get(i).isselect = false;
				}
			}
			cityAdapter.notifyDataSetChanged();
		} else if (adapterType == 3) {
			for (int i = 0; i < countyList.size(); i++) {
				if (i == pos) {
					countyList.get(i).isselect = true;
				} else {
					countyList.get(i).isselect = false;
				}
			}
			countyAdapter.notifyDataSetChanged();
		} else if (adapterType == 4) {
			for (int i = 0; i < townList.size(); i++) {
				if (i == pos) {
					townList.get(i).isselect = true;
				} else {
					townList.get(i).isselect = false;
				}
			}
			townAdapter.notifyDataSetChanged();
		} else {
			for (int i = 0; i < villageList.size(); i++) {
				if (i == pos) {
					villageList.get(i).isselect = true;
				} else {
					villageList.get(i).isselect = false;
				}
			}
			villageAdapter.notifyDataSetChanged();
		}
	}

	///////////表单校验
	public boolean validateForm(String familyName, String instructions, String surname) {
		// Checks run in order and stop at the first failure, so the user sees one toast at a time.
		// Town, village, cover and map point are not checked here.
		boolean valid = true;

		if (familyName.isEmpty()) {
			valid = false;
			AbToastUtil.showToast(this, "请输入家族名");
		}

		else if (instructions.isEmpty()) {
			valid = false;
			AbToastUtil.showToast(this, "请输入家训");
		}

		else if (surname.isEmpty()) {
			valid = false;
			AbToastUtil.showToast(this, "请输入姓氏");
		}

		else if (provinceName.equals("") || cityName.equals("") || countyName.equals("")) {
			valid = false;
			AbToastUtil.showToast(this, "请选择地区");
		}

		else if (iconFilePath == null) {
			valid = false;
			AbToastUtil.showToast(this, "请选择家族头像");
		}
		return valid;
	}

	//add成功提示页面
	public void showDialog() {
		// The window is set up after show(), with fixed 810 by 860 pixel bounds and a custom
		// layout in place of the default dialog body.
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setLayout(810, 860);
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.dialog_create_success);

		// Both buttons dismiss the dialog and close this screen.
		Button editInfo = window.findViewById(R.id.dialog_bt_edit);
		Button add = window.findViewById(R.id.dialog_bt_addfamily);
		editInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
	}

	/**
	 * Has to match case 3 in onActivityResult.
	 */
	private int REQUEST_CROP = 3;
	/**
	 * 1 means the icon and 2 means the cover. It is set in onClick and read when the crop returns
	 * and when the image is saved.
	 */
	private int pos;
	/**
	 * Read when creation succeeds, and set from the intent in onCreate.
	 */
	private int type = 1;

	//返回的事件
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes: 1 is the gallery, 2 is the camera, 3 is the crop (REQUEST_CROP), and 8888
		// is the family selection screen.
		switch (requestCode) {

			// 从相册取图片 	    // 调用裁剪
			case 1:
				if (resultCode == RESULT_OK) {
					// The gallery returns a content Uri, so fromCamera is false and the crop
					// output goes to a new file.
					cropImage(data.getData(), false);// 调用裁剪
				}
				break;
			// 拍照取图片  // 调用裁剪
			case 2:
				if (resultCode == RESULT_OK) {
					// Rebuilds the same path that onCameraClick gave the camera. On Android N and
					// later it becomes a FileProvider Uri, because file Uris cannot be handed to
					// other apps there.
					File taken = new File(photoDirPath + photoFileName);
					cropImage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".provider", taken) : Uri.fromFile(taken), true);// 调用裁剪
				}
				break;

			// 裁剪后更新页面
			case 3:
				// The crop result is judged by data being present, not by resultCode; the image
				// itself is read from cropOutputUri.
				if (data != null) {
					try {
						InputStream cropStream = getContentResolver().openInputStream(cropOutputUri);
						try {
							bitmap = BitmapFactory.decodeStream(cropStream);
						} finally {
							if (cropStream != null) {
								try {
									cropStream.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}

						// Saving again to photoDirPath plus photoFileName overwrites the camera
						// original of that name with the cropped image.
						saveBitmapToFile(bitmap);
						if (pos == 1) {// 图标
							iconImageView.setImageBitmap(bitmap);
						} else if (pos == 2) {// 封面
							coverImageView.setImageBitmap(bitmap);
						}

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				break;

			case 8888:
				// 10000 is the result code from the selection screen that ends this flow as well.
				if (resultCode == 10000) {
					finish();
				}
				break;
		}
	}

	@Override
	public void onCameraClick() {
		Intent intent;
		if (isStorageMounted()) {
			File file = new File(Environment.getExternalStorageDirectory(), "/WellFile");
			if (!file.exists()) {
				file.mkdirs();
			}

			File file1 = new File(file, photoFileName);
			// 7.0 及以上通过 FileProvider 提供拍照输出地址
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			} else {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				Uri fileUri = Uri.fromFile(file1);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
			}

			startActivityForResult(intent, 2);
		}
	}

	/**
	 * True only when the external storage state is exactly MEDIA_MOUNTED.
	 */
	public static boolean isStorageMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onPhotoClick() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		// 如果限制上传到服务器的图片类型时可以直接写如：image/jpeg
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, 1);
	}

	/**
	 * Starts the system crop action with a 1:1 aspect, 300 by 300 pixels of JPEG output and
	 * return-data false, so the image is written to cropOutputUri rather than returned in the
	 * result. Output names follow photo_yyyyMMddHHmmss.jpeg, so two crops in the same second share
	 * a name.
	 */
	private void cropImage(Uri uri, boolean fromCamera) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.setDataAndType(uri, "image/*");

		// 发送裁剪信号
		intent.putExtra("scale", true);// 保持缩放比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		intent.putExtra("return-data", false);// 若为false则表示不返回数据

		// The camera path has already created the WellFile directory, so only the gallery path
		// makes sure the parent exists.
		if (fromCamera) {
			String fileName = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
					.format(new Date());
			cropOutputUri = Uri.fromFile(new File(
					Environment.getExternalStorageDirectory() + "/WellFile",
					fileName + ".jpeg"));
		} else {
			String fileName = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
					.format(new Date());
			File outputFile = new File(
					Environment.getExternalStorageDirectory() + "/WellFile",
					fileName + ".jpeg");
			// 裁剪后输出路径
			if (!outputFile.getParentFile().exists()) {
				outputFile.getParentFile().mkdirs();
			}
			cropOutputUri = Uri.fromFile(outputFile);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
		Toast.makeText(this, "剪裁图片", Toast.LENGTH_SHORT).show();
		// Asks the media scanner to index the source image before cropping begins.
		Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intentBc.setData(uri);
		this.sendBroadcast(intentBc);
		startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * Writes the cropped bitmap as JPEG at quality 90 to photoDirPath plus photoFileName and
	 * records the path for the icon or cover. If the storage is not mounted it returns before
	 * recording, keeping any earlier path. If the file cannot be opened the path is reset to null,
	 * so validateForm asks for the icon again.
	 */
	private void saveBitmapToFile(Bitmap photo) {
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return;
		}

		File photoFile1 = new File(photoDirPath);
		if (!photoFile1.exists()) {
			photoFile1.mkdirs();
		}

		if (pos == 1) {
			iconFilePath = photoDirPath + photoFileName;
		} else if (pos == 2) {
			coverFilePath = photoDirPath + photoFileName;
		}
		FileOutputStream fos = null;
		try {
			// Opening the stream after the path is recorded lets the catch block undo that path on
			// failure.
			if (pos == 1) {
				fos = new FileOutputStream(iconFilePath);
			} else if (pos == 2) {
				fos = new FileOutputStream(coverFilePath);
			}
			photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (pos == 1) {
				iconFilePath = null;
			} else if (pos == 2) {
				coverFilePath = null;
			}
		} finally {
			if (fos != null) {
				try {
					// Flushing and closing in finally releases the file even if compress throws.
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 在手机上创建文件保存默认封面
	 */
	private File writeDefaultCover() {
		Bitmap stickerText = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.cover))).getBitmap();
		String path = getFilesDir() + File.separator + "image_default.png";
		try {
			OutputStream outputStream = new FileOutputStream(path);
			stickerText.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.close();
		} catch (Exception e) {
		}
		return new File(path);
	}

	//-----------------------------------------接口-----------------------------------------------
	private AbHttpUtil httpClient;

	/**
	 * Builds multipart parameters from the form and the picker state and posts them to the create
	 * URL. The region is sent as "province,city,county" and the address as "town,village". It
	 * returns without sending when lonAndLat is empty.
	 */
	private void submitCreate(String familyName, String instructions, String surname) {
		AbRequestParams params = new AbRequestParams();
		params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
		params.put("jiazuName", familyName);
		params.put("jiazuSign", instructions);

		if (iconFilePath != null) {
			File file1 = new File(iconFilePath);
			params.put("file1", file1);
		}
		if (coverFilePath != null) {
			File file = new File(coverFilePath);
			params.put("file2", file);
		} else {
			params.put("file2",writeDefaultCover());
		}
		params.put("region", provinceName + "," + cityName + "," + countyName);
		params.put("address",  townName+ "," + villageName);
		params.put("provinceId", provinceId);
		params.put("cityId", cityId);
		params.put("countyId", countyId);
		params.put("townId", townId);
		params.put("villageId", villageId);
		params.put("surName", surname);
		// This check comes after the parameters are built, so the toast appears without any
		// request being made.
		if (lonAndLat.equals("")) {
			AbToastUtil.showToast(this,"地址有误");
			return;
		}
		params.put("lonAndLat", lonAndLat);

		httpClient.post(AppConstant.urlCreateJiazu, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				// The reply is parsed into CreateFamilyBean. A false status changes nothing apart
				// from the loading dialog closing in onFinish.
				CreateFamilyBean bean = (CreateFamilyBean) AbJsonUtil.fromJson(content, CreateFamilyBean.class);
				if (bean.getStatus()) {
					// The new family id is stored under three preference keys, which other screens
					// read.
					AbSharedUtil.putInt(CreateFamilyAcitvity.this, "jiazuIdnewnochange", bean.getData().getJiazuId());
					AbSharedUtil.putInt(CreateFamilyAcitvity.this, "defaultSelectJiazu", bean.getData().getJiazuId());
					AbSharedUtil.putInt(CreateFamilyAcitvity.this, "jiazuIdnew", bean.getData().getJiazuId());
					if (type == 1) {
						showDialog();
					} else {
						AbToastUtil.showToast(CreateFamilyAcitvity.this,"创建成功!");
						finish();
					}
				}
			}

			@Override
			public void onStart() {
				// The dialog cannot be dismissed by tapping outside while the upload runs.
				loading.show();
				loading.setCanceledOnTouchOutside(false);
			}

			@Override
			public void onFinish() {
				loading.dismiss();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				AbToastUtil.showToast(CreateFamilyAcitvity.this,"创建失败，请点击重试");
			}
		});
	}
////////////////////////////地址/////////////
	private RecyclerView provinceRecycler, cityRecycler, countyRecycler;

	/**
	 * The adapters hold these same list objects, so the loads replace the contents with clear and
	 * addAll instead of assigning new lists.
	 */
	private List<PrivinceBean.DataBean> provinceList = new ArrayList<>();//省级
	private ArrayList<ShiBean.DataBean> cityList = new ArrayList<>();//市级
	private ArrayList<QuBean.DataBean> countyList = new ArrayList<>();//区级
	private List<XiangOrZhenBean.DataBean> townList = new ArrayList<>();//乡镇
	private ArrayList<CunBean.DataBean> villageList = new ArrayList<>();//村

	/**
	 * These start empty so the equals checks in confirm and validateForm work before anything
	 * loads.
	 */
	private String provinceName = "";
	private String cityName = "";
	private String countyName = "";
	private String townName;
	private String villageName;

	private String provinceId;
	private String cityId;
	private String countyId;
	private String townId;
	/**
	 * Starts empty, and the family-name arrow stays refused while it is.
	 */
	private String villageId = "";
	/**
	 * Empty until a county is picked or loaded, which blocks opening the address picker.
	 */
	private String countyIdForTown = "";

	private CenterLayoutManager provinceLayoutManager;
	private CenterLayoutManager cityLayoutManager;
	private CenterLayoutManager countyLayoutManager;

	private AddressAdapter provinceAdapter;
	private AddressAdapter cityAdapter;
	private AddressAdapter countyAdapter;
	private AddressAdapter townAdapter;
	private AddressAdapter villageAdapter;

	/**
	 * 1 is the region picker and 2 is the town and village picker; confirm branches on it.
	 */
	private int pickLevel = 1;
	/**
	 * Set by a map tap or a successful geocode, and required by tv_right.
	 */
	private boolean locationPicked;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The loading dialog is dismissed before parsing, so the error path does not leave it
			// on screen.
			if (loading.isShowing()) {
				loading.dismiss();
			}
			try {
				Map positions = addressParser.parseLatLng(msg.obj.toString());

				LatLng point = new LatLng((Double)positions.get("lat"), (Double)positions.get("lng"));
				lonAndLat = positions.get("lat") + "," + positions.get("lng");

				MapStatus.Builder builder = new MapStatus.Builder();
				builder.target(point).zoom(16.0f);
				mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

				mBaiduMap.clear();
				MarkerOptions options = new MarkerOptions()
						.position(point)  //必传参数
						.draggable(true)  //设置可拖拽
						.animateType(MarkerOptions.MarkerAnimateType.grow); //设置生长动画
				//在地图上添加Marker，并显示
				options.icon(markerIcon);
				Marker existMarker = (Marker)mBaiduMap.addOverlay(options);
				showLocationInfoWindow(existMarker);
				locationPicked = true;
			} catch (Exception e) {
				AbToastUtil.showToast(CreateFamilyAcitvity.this, "地址解析异常！");
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(loading!=null){
			loading.dismiss();
		}
		// Releases the map view along with the activity.
		mapView.onDestroy();
		// Disposes every region request kind so no callback touches views after destruction.
		DisposableManagerImpl.getInstance().dispose(RequestType.GET_SHENG);
		DisposableManagerImpl.getInstance().dispose(RequestType.GET_SHI);
		DisposableManagerImpl.getInstance().dispose(RequestType.GET_QU);
		DisposableManagerImpl.getInstance().dispose(RequestType.GET_XIANGZHEN);
		DisposableManagerImpl.getInstance().dispose(RequestType.GET_CUN);
	}

	private TextWatcher instructionsWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			new android.os.Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (InputUtils.getText(instructionsEdit).length() > 128) {
						AbToastUtil.showToast(CreateFamilyAcitvity.this, "最多输入128个字");
					}
				}
			}, 1000);
		}
	};

	private TextWatcher familyNameWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			new android.os.Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (InputUtils.getText(familyNameEdit).length() > 32) {
						AbToastUtil.showToast(CreateFamilyAcitvity.this, "最多输入32个字");
					}
				}
			}, 1000);
		}
	};

	private RegionApi apiService;

	private void initApiService() {
		// Created once on first use of either picker and reused afterwards.
		if (apiService == null) { //防止重复创建,造成资源浪费
			apiService = RetrofitClient.getInstance().getRetrofit().create(RegionApi.class);
		}
	}

	//获取省份
	private void loadProvinces() {
		// Shows a loading dialog that cannot be cancelled until the province reply or error
		// arrives.
		loading.show();
		loading.setCancelable(false);
		Map<String, String> params = new HashMap<>();
		apiService.queryProvinceList("fulu/getProvinceList", params)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Observer() {
							   @Override
							   public void onSubscribe(io.reactivex.disposables.Disposable t) {
								   // Registering under GET_SHENG lets cancel and onDestroy dispose
								   // this request.
								   DisposableManagerImpl.getInstance().add(RequestType.GET_SHENG,t);
							   }

							   @Override
							   public void onNext(Object t) {
								   loading.hide();
								   PrivinceBean bean = (PrivinceBean) t;
								   if (bean.status) {
									   provinceList.clear();
									   provinceList.addAll(bean.data);
									   // The first province is preselected, so its cities and then
									   // that city's counties load without any click.
									   provinceList.get(0).isselect = true;
									   provinceName = provinceList.get(0).provinceName;
									   provinceId = provinceList.get(0).provinceId + "";
									   provinceAdapter.notifyDataSetChanged();
									   // Scrolls the recycler back to the first entry, which
									   // matches the preselection.
									   provinceLayoutManager.smoothScrollToPosition(provinceRecycler,new RecyclerView.State(),0);
									   loadCities(bean.data.get(0).provinceId);

								   }
							   }

							   @Override
							   public void onError(Throwable e) {
								   loading.hide();
							   }

							   @Override
							   public void onComplete() {
								   loading.hide();
							   }
						   }
				);
	}


	//获取市级单位
	private void loadCities(int provinceId) {
		// Unlike provinces, the city load shows no loading dialog, and errors are ignored
		// silently.
		Map<String, String> params = new HashMap<>();
		params.put("provinceId", provinceId + "");
		apiService.queryCityList("fulu/getCityList", params)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Observer() {
							   @Override
							   public void onSubscribe(io.reactivex.disposables.Disposable t) {
								   DisposableManagerImpl.getInstance().add(RequestType.GET_SHI,t);
							   }

							   @Override
							   public void onNext(Object t) {
								   ShiBean bean = (ShiBean) t;
								   if (bean.status) {
									   cityList.clear();
									   cityList.addAll(bean.data);
									   // Preselects the first city and chains on to its counties,
									   // so a new province always ends with a full selection.
									   cityList.get(0).isselect = true;
									   cityName = cityList.get(0).cityName;
									   cityId = cityList.get(0).cityId;
									   cityAdapter.notifyDataSetChanged();
									   cityLayoutManager.smoothScrollToPosition(cityRecycler,new RecyclerView.State(),0);
									   Log.i("shi", "" + cityList.size());

									   loadCounties(bean.data.get(0).cityId);
								   }
							   }

							   @Override
							   public void onError(Throwable e) {
							   }

							   @Override
							   public void onComplete() {

							   }
						   }
				);
	}

	//获取县级单位
	private void loadCounties(String cityId) {
		Map<String, String> params = new HashMap<>();
		params.put("cityId", cityId);
		apiService.queryDistrictList("fulu/getCountyList", params)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Observer() {
							   @Override
							   public void onSubscribe(io.reactivex.disposables.Disposable t) {
								   DisposableManagerImpl.getInstance().add(RequestType.GET_QU,t);
							   }

							   @Override
							   public void onNext(Object t) {
								   QuBean bean = (QuBean) t;
								   if (bean.status) {
									   countyList.clear();
									   countyList.addAll(bean.data);
									   // An empty county list clears countyName, so level-one
									   // confirm is refused instead of keeping the old county.
									   if (countyList.isEmpty()) {
										   countyName = "";
										   countyAdapter.notifyDataSetChanged();
										   return;
									   }
									   countyList.get(0).isselect = true;
									   countyName = countyList.get(0).countyName;
									   countyId = countyList.get(0).countyId;
									   // Keeps the town picker tied to the county currently shown
									   // in the list.
									   countyIdForTown = countyList.get(0).countyId;
									   countyAdapter.notifyDataSetChanged();
									   countyLayoutManager.smoothScrollToPosition(countyRecycler,new RecyclerView.State(),0);
								   }
							   }

							   @Override
							   public void onError(Throwable e) {
								   e.printStackTrace();
							   }

							   @Override
							   public void onComplete() {

							   }
						   }
				);
	}

	//获取镇级
	private void loadTowns(String countyId) {
		// Shows a loading dialog that cannot be cancelled until the town reply arrives.
		loading.show();
		loading.setCancelable(false);
		Map<String, String> params = new HashMap<>();
		params.put("countyId", countyId);
		apiService.queryTownshipList("fulu/getTownList", params)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Observer() {
							   @Override
							   public void onSubscribe(io.reactivex.disposables.Disposable t) {
								   DisposableManagerImpl.getInstance().add(RequestType.GET_XIANGZHEN,t);
							   }

							   @Override
							   public void onNext(Object t) {
								   loading.dismiss();
								   XiangOrZhenBean bean = (XiangOrZhenBean) t;
								   if (bean.status) {
									   townList.clear();
									   townList.addAll(bean.data);
									   // Preselects the first town and chains on to its villages.
									   townList.get(0).isselect = true;
									   townName = townList.get(0).townName;
									   townId = townList.get(0).townId;

									   townAdapter.notifyDataSetChanged();
									   loadVillages(bean.data.get(0).townId);
								   }
							   }

							   @Override
							   public void onError(Throwable e) {
								   loading.dismiss();
							   }

							   @Override
							   public void onComplete() {
								   loading.dismiss();
							   }
						   }
				);
	}

	//获取村级
	private void loadVillages(String townId) {
		Map<String, String> params = new HashMap<>();
		// Appending an empty string turns a null townId into the text "null" rather than leaving
		// it as a null value.
		params.put("townId", townId + "");
		apiService.queryVillageList("fulu/getVillageList", params)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Observer() {
							   @Override
							   public void onSubscribe(io.reactivex.disposables.Disposable t) {
								   DisposableManagerImpl.getInstance().add(RequestType.GET_CUN,t);
							   }

							   @Override
							   public void onNext(Object t) {
								   CunBean bean = (CunBean) t;
								   if (bean.status) {
									   villageList.clear();
									   villageList.addAll(bean.data);
									   // An empty village list clears the village name and id, so
									   // level-two confirm and the family-name arrow stay refused.
									   if (villageList.isEmpty()) {
										   villageName = "";
										   villageId = "";
										   villageAdapter.notifyDataSetChanged();
										   return;
									   }
									   villageList.get(0).isselect = true;
									   villageName = villageList.get(0).villageName;
									   villageId = villageList.get(0).villageId;
									   villageAdapter.notifyDataSetChanged();
								   }
							   }

							   @Override
							   public void onError(Throwable e) {
								   e.printStackTrace();
							   }

							   @Override
							   public void onComplete() {

							   }
						   }
				);
	}
}
