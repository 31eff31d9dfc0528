/*
 * Android screen that lists the user's own village communities and, when started with type 2, adds
 * two more adapter sections fed with nearby communities shown as map markers. Data arrives through
 * public methods such as showMyCommunities, showNearbyCommunities and setRefreshing, while list,
 * refresh and load-more requests go through the presenter. The "isLogin" shared preference and
 * identityState, which loadUserIdentity fills in, decide whether create, join and search actions
 * go ahead or lead to login or real-name popups. The wheel pickers write selectedGroupNum and
 * selectedRoomText, which are read later when a dialog is confirmed. Pause, resume and destroy are
 * passed on to the adapter's map view and location client.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.adapter.VillageCommunityMultiAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMultiItemBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOfLatLngBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.wheelview.WheelView;
import com.jalrevan.wellbeing.newfunction.presenter.MyVillageCommunityPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的村社
 */
public class MyVillageCommunityActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
	@BindView(R.id.tv_back_topstyle)
	TextView tvBackTopstyle;
	@BindView(R.id.tv_title_topstyle)
	TextView tvTitleTopstyle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.rv_myvillagecommunity)
	RecyclerView rvMyvillagecommunity;
	@BindView(R.id.swiperefresh)
	SwipeRefreshLayout swiperefresh;
	@BindView(R.id.top_tv_family)
	TextView topTvFamily;
	@BindView(R.id.tvright)
	ImageView ivRight;
	private VillageCommunityMultiAdapter communityAdapter;
	/**
	 * Read from the "type" intent extra in initView, default 1. Value 2 retitles the screen and
	 * adds two extra adapter items.
	 */
	private int mType;
	private List<VillageCommunityBean.DataBean.VillageDataBean> datas;
	/**
	 * Starts true and is set false only in showMyCommunities, once a created community is present.
	 * Nothing here sets it back to true, so create actions stay blocked for the rest of this
	 * activity's life.
	 */
	private boolean canCreateCommunity = true;
	/**
	 * Stays 0 until a loadUserIdentity response reports state 1. The request is asynchronous, so a
	 * tap made before the response arrives still sees 0 and gets the no-author popup.
	 */
	private int identityState;
	private AbHttpUtil abHttpUtil;
	private LoadingDialog loading;
	private EditText buildingInput;
	/**
	 * Set true by the load-more listener and false by pull-to-refresh, recording which of the two
	 * started the current list load.
	 */
	private boolean isLoadingMore;
	/**
	 * Group or phase number shared by the join dialog and the wheel picker; wheel listeners write
	 * it and the join button or applyWheelSelection reads it.
	 */
	private int selectedGroupNum;
	private String selectedRoomText;
	/**
	 * Kept as a field so the click listener made inside showJoinGroupDialog can dismiss the dialog
	 * that builder.show() returns.
	 */
	private AlertDialog joinDialog;

	@Override
	protected BasePresenter bindPresenter() {
		return newPresenter();
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);
		tvBackTopstyle.setVisibility(View.VISIBLE);
		tvTitleTopstyle.setText("我的村社");
		ivRight.setVisibility(View.VISIBLE);
		ivRight.setImageResource(R.mipmap.add_wihte);
		// Must be read before initRecyclerView, which uses mType to choose the adapter items and
		// the title.
		mType = getIntent().getIntExtra("type", 1);
		abHttpUtil = AbHttpUtil.getInstance(this);
		abHttpUtil.setTimeout(1000000);
		loading = new LoadingDialog(this, R.style.HKDialog);
		initRecyclerView();
	}

	private void initRecyclerView() {
		swiperefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
		swiperefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
		swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Load-more is switched off before a pull refresh reloads the first data, so the
				// two callbacks do not both ask the presenter for the list at once.
				communityAdapter.setEnableLoadMore(false);
				isLoadingMore = false;
				((MyVillageCommunityPresenter) mPresenter).loadVillageCommunities(getID());
			}
		});
		rvMyvillagecommunity.setLayoutManager(new LinearLayoutManager(this));
		List<VillageCommunityMultiItemBean> multiItemBeanList = new ArrayList<>();

		// Item 1 is always present; with mType 2 the list holds items 1, 2 and 3, otherwise only
		// item 1.
		multiItemBeanList.add(new VillageCommunityMultiItemBean(1));
		if (mType == 2) {
			tvTitleTopstyle.setText("村社");
			multiItemBeanList.add(new VillageCommunityMultiItemBean(2));
			multiItemBeanList.add(new VillageCommunityMultiItemBean(3));
		}
		communityAdapter = new VillageCommunityMultiAdapter(multiItemBeanList, mType);
		rvMyvillagecommunity.setAdapter(communityAdapter);
		// A preload number of 1 asks for more data when the item one place from the end comes into
		// view, not only when the last item is reached.
		communityAdapter.setPreLoadNumber(1);
		communityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				isLoadingMore = true;
				((MyVillageCommunityPresenter) mPresenter).loadVillageCommunities(getID());
			}
		}, rvMyvillagecommunity);
	}

	@Override
	protected ArrayList<Object> cancelNetWork() {
		ArrayList<Object> requestType = new ArrayList<>();
		// Tags of the two request types this screen issues, handed to the base class through
		// cancelNetWork.
		requestType.add(RequestType.GET_VILLAGECOMMUNITYS);
		requestType.add(RequestType.GET_NEARVILLAGEVOMMUNITY_OFLOCATION);
		return requestType;
	}

	@Override
	protected int setupView() {
		return R.layout.activity_myvillagecommunity;
	}

	protected MyVillageCommunityPresenter newPresenter() {
		return new MyVillageCommunityPresenter();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from login or from real-name authentication reloads
		// the list and fetches identityState again. When logged out, nothing is requested and
		// identityState keeps its last value.
		if (AbSharedUtil.getBoolean(this, "isLogin", false)) {
			//请求村社数据
			((MyVillageCommunityPresenter) mPresenter).loadVillageCommunities(getID());
			//加载用户身份验证状态
			loadUserIdentity();
		}

		// The adapter may not have created a map view yet, hence the null check before passing on
		// the lifecycle event.
		if (communityAdapter.getMapView() != null) {
			communityAdapter.getMapView().onResume();
		}
	}

	@OnClick({R.id.tv_back_topstyle, R.id.tvright})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_back_topstyle:
				finish();
				break;
			case R.id.tvright:
				showAddMenu(ivRight);
				break;
		}
	}

	/**
	 * Shows or hides the refresh spinner, then calls loadMoreEnd in both cases, so each call also
	 * marks the load-more footer as finished.
	 */
	public void setRefreshing(boolean b) {
		if (swiperefresh != null) {
			if (b) {
				RefreshUtils.startRefreshAnimation(swiperefresh);
			} else {
				swiperefresh.setRefreshing(false);
			}
		}
		communityAdapter.loadMoreEnd();
	}

	/**
	 * Turns the visible map bounds into the presenter's argument order: north-east longitude,
	 * south-west longitude, north-east latitude, south-west latitude.
	 */
	public void requestNearbyCommunities(LatLng sw, LatLng ne) {
		((MyVillageCommunityPresenter) mPresenter).loadNearbyCommunity(ne.longitude, sw.longitude, ne.latitude, sw.latitude);
	}

	/**
	 * Full-screen popup for choosing what to create. The first option, or its checkbox, opens
	 * CreateVillageCommunityActivity; the second opens CreateCommunityActivity. Both use type 1
	 * and request code 10000, and a tap on the background ll_popup only dismisses the popup.
	 */
	private void showCreateTypePopup() {
		// The first child of the content frame serves as the anchor view that showAtLocation
		// needs.
		final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
		View view = View.inflate(this, R.layout.popwindow_selectcreatevillage_type, null);
		// Width and height come from the display metrics, so the popup covers the whole screen and
		// its translucent background dims everything behind it.
		final int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		final PopupWindow popWindow = new PopupWindow(view, width, height);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		TextView realname_pop_txt_idcard_type = (TextView) view.findViewById(R.id.realname_pop_txt_idcard_type);
		final CheckBox realname_pop_txt_idcard_type_cb = (CheckBox) view.findViewById(R.id.realname_pop_txt_idcard_type_cb);
		TextView realname_pop_txt_accountbook_type = (TextView) view.findViewById(R.id.realname_pop_txt_accountbook_type);
		final CheckBox realname_pop_txt_accountbook_type_cb = (CheckBox) view.findViewById(R.id.realname_pop_txt_accountbook_type_cb);
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checkbox states are updated before the next screen starts, so the chosen option
				// shows as checked.
				if (v.getId() == R.id.realname_pop_txt_idcard_type || v.getId() == R.id.realname_pop_txt_idcard_type_cb) {
					realname_pop_txt_idcard_type_cb.setChecked(true);
					realname_pop_txt_accountbook_type_cb.setChecked(false);
					Intent intent = new Intent(MyVillageCommunityActivity.this, CreateVillageCommunityActivity.class);
					intent.putExtra("type", 1);
					startActivityForResult(intent, 10000);
				} else if (v.getId() == R.id.ll_popup) {

				} else {
					realname_pop_txt_idcard_type_cb.setChecked(false);
					realname_pop_txt_accountbook_type_cb.setChecked(true);
					Intent intent = new Intent(MyVillageCommunityActivity.this, CreateCommunityActivity.class);
					intent.putExtra("type", 1);
					startActivityForResult(intent, 10000);
					popWindow.dismiss();
				}
				popWindow.dismiss();
			}
		};
		realname_pop_txt_idcard_type.setOnClickListener(clickListener);
		realname_pop_txt_idcard_type_cb.setOnClickListener(clickListener);
		realname_pop_txt_accountbook_type.setOnClickListener(clickListener);
		realname_pop_txt_accountbook_type_cb.setOnClickListener(clickListener);
		ll_popup.setOnClickListener(clickListener);
		// Setting a background drawable lets the focusable, outside-touchable window be dismissed
		// by touch.
		popWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
		popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/**
	 * Popup shown to users whose identity is not verified. Any handled tap closes it, and only
	 * tv_goto_author continues on to the real-name type popup.
	 */
	private void showNoAuthorPopup() {
		final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
		View view = View.inflate(this, R.layout.popwindow_noauthor, null);
		final int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		final PopupWindow popWindow = new PopupWindow(view, width, height);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		TextView tv_goto_author = (TextView) view.findViewById(R.id.tv_goto_author);
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
				if (v.getId() == R.id.tv_goto_author) {
					showRealNameTypePopup();
				}
			}
		};
		tv_goto_author.setOnClickListener(clickListener);
		ll_popup.setOnClickListener(clickListener);
		popWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
		popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/**
	 * Both options open RealNameAuthenticationOfIDCardActivity with request code 10000: the
	 * ID-card option passes type 2 and the other option passes type 1. A background tap only
	 * closes the popup.
	 */
	private void showRealNameTypePopup() {
		final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
		View view = View.inflate(this, R.layout.popwindow_selectrealname_type, null);
		final int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		final PopupWindow popWindow = new PopupWindow(view, width, height);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		TextView realname_pop_txt_idcard_type = (TextView) view.findViewById(R.id.realname_pop_txt_idcard_type);
		final CheckBox realname_pop_txt_idcard_type_cb = (CheckBox) view.findViewById(R.id.realname_pop_txt_idcard_type_cb);
		TextView realname_pop_txt_accountbook_type = (TextView) view.findViewById(R.id.realname_pop_txt_accountbook_type);
		final CheckBox realname_pop_txt_accountbook_type_cb = (CheckBox) view.findViewById(R.id.realname_pop_txt_accountbook_type_cb);
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent is built before the branch, so a background tap creates it but never
				// starts it.
				Intent intent = new Intent(MyVillageCommunityActivity.this, RealNameAuthenticationOfIDCardActivity.class);
				if (v.getId() == R.id.realname_pop_txt_idcard_type || v.getId() == R.id.realname_pop_txt_idcard_type_cb) {
					realname_pop_txt_idcard_type_cb.setChecked(true);
					realname_pop_txt_accountbook_type_cb.setChecked(false);
					intent.putExtra("type", 2);
					startActivityForResult(intent, 10000);
				} else if (v.getId() == R.id.ll_popup) {

				} else {
					realname_pop_txt_idcard_type_cb.setChecked(false);
					realname_pop_txt_accountbook_type_cb.setChecked(true);
					intent.putExtra("type", 1);
					startActivityForResult(intent, 10000);
				}
				popWindow.dismiss();
			}
		};
		realname_pop_txt_idcard_type.setOnClickListener(clickListener);
		realname_pop_txt_idcard_type_cb.setOnClickListener(clickListener);
		realname_pop_txt_accountbook_type.setOnClickListener(clickListener);
		realname_pop_txt_accountbook_type_cb.setOnClickListener(clickListener);
		ll_popup.setOnClickListener(clickListener);
		popWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
		popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	//显示我的村社
	public void showMyCommunities(VillageCommunityBean bean) {
		// The list is rebuilt on every call with the created community first, followed by the
		// joined ones. For example, one created and two joined communities give three entries,
		// with the created one at index 0.
		datas = new ArrayList<>();
		if (bean.data.creat != null) {
			// Once a created community exists, the right-hand text is hidden and further creation
			// is refused.
			tvRight.setVisibility(View.GONE);
			canCreateCommunity = false;
			datas.add(bean.data.creat);
		}
		if (bean.data.add != null && bean.data.add.size() > 0) {
			datas.addAll(bean.data.add);
		}
		communityAdapter.setVillageList(datas);
	}

	//显示最新的附近村社
	public void showNearbyCommunities(List<VillageCommunityOfLatLngBean.DataBean> dataBeans) {
		// Guards against a call made before initRecyclerView has created the adapter.
		if (communityAdapter != null) {
			communityAdapter.showMarkers(dataBeans);
		}
	}

	//显示加入小组dialog
	public void showJoinGroupDialog(final VillageCommunityOfLatLngBean.DataBean dataBean) {

		// Check order: a logged-out user gets a toast and the login screen, a logged-in user
		// without identityState 1 gets the no-author popup, and only a verified user sees the
		// group wheel.
		if (AbSharedUtil.getBoolean(this, "isLogin", false)) {
			if (this.identityState == 1) {
				// Reset so a number from an earlier dialog is not reused: the group shown at the
				// wheel's initial position (index 1).
				selectedGroupNum = Math.min(2, dataBean.getCommunityGroupNum());
				View wheelView = View.inflate(this, R.layout.dialog_selectgroup, null);
				TextView tv_apply_joinin = (TextView) wheelView.findViewById(R.id.tv_apply_joinin);
				ImageView iv_close = (ImageView) wheelView.findViewById(R.id.iv_close);

				List<String> numsList = new ArrayList<>();
				// Labels run from 1 to the community's group count, with a 号楼 suffix for type 3
				// and 组 otherwise. For example, a count of 3 and type 3 gives 1号楼, 2号楼, 3号楼.
				for (int i = 0; i < dataBean.getCommunityGroupNum(); i++) {
					if (dataBean.getType() == 3) {
						numsList.add((i + 1) + "号楼");
					} else {
						numsList.add((i + 1) + "组");
					}
				}

				WheelView wv_group_list = (WheelView) wheelView.findViewById(R.id.wv_group_list);
				// Offset 2 together with selection 1 starts the wheel on the second label, number
				// 2, which matches the default set above when at least two groups exist.
				wv_group_list.setOffset(2);
				wv_group_list.setItems(numsList);
				wv_group_list.setSeletion(1);
				wv_group_list.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
					@Override
					public void onSelected(int selectedIndex, String item) {
						super.onSelected(selectedIndex, item);
						if (dataBean.getType() == 3) {
							// The suffix is stripped to get the number back: "3组" gives 3. This
							// works because the labels were built as number plus suffix.
							selectedGroupNum = Integer.parseInt(item.replace("号楼", ""));
						} else {
							selectedGroupNum = Integer.parseInt(item.replace("组", ""));
						}
					}
				});
				View.OnClickListener clickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
							case R.id.tv_apply_joinin:
								// The loading dialog is shown and the request sent, then the join
								// dialog closes right away without waiting for the result.
								showDialog();
								((MyVillageCommunityPresenter) mPresenter).addHousehold(dataBean.getId(), selectedGroupNum, 1, getID(), "", 0, 0);
								joinDialog.dismiss();
								break;
							case R.id.iv_close:
								joinDialog.dismiss();
								break;
						}
					}
				};
				tv_apply_joinin.setOnClickListener(clickListener);
				iv_close.setOnClickListener(clickListener);

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setView(wheelView);
				joinDialog = builder.show();
			} else {
				showNoAuthorPopup();
			}

		} else {
			AbToastUtil.showToast(this, "注册登录后，可使用更多功能哦！");
			startActivity(new Intent(MyVillageCommunityActivity.this, LoginRegisterActivity.class));
		}
	}

	/**
	 * Builds a wheel dialog whose confirm button passes t and view to applyWheelSelection; cancel
	 * only closes it. The wheel listener updates the shared selection fields while the user
	 * scrolls, so confirm applies whatever they last hold.
	 */
	private void showWheelDialog(List<String> numsList, View view, int i, WheelView.OnWheelViewListener onWheelViewListener, int t) {
		View wheelView = LayoutInflater.from(MyVillageCommunityActivity.this).inflate(R.layout.dialog_wheelview, null);
		WheelView wv_group_list = (WheelView) wheelView.findViewById(R.id.wheel_view);
		wv_group_list.setOffset(2);
		wv_group_list.setItems(numsList);
		wv_group_list.setSeletion(i);
		wv_group_list.setOnWheelViewListener(onWheelViewListener);
		AlertDialog dialog = new AlertDialog.Builder(MyVillageCommunityActivity.this).setView(wheelView)
				.setPositiveButton("确认", (dialog1, which) -> applyWheelSelection(t, view, dialog1, which)).
						setNegativeButton("取消", null).create();
		// getButton returns a button only after the dialog is shown, so the button colours are set
		// after show().
		dialog.show();
		int color = getResources().getColor(R.color.base_color);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
	}

	/**
	 * With t == 1 the view must be a TextView and receives selectedGroupNum. Any other t needs an
	 * EditText and receives selectedRoomText; a null view (this screen has no building input) is
	 * skipped, leaving selectedRoomText as the wheel set it.
	 */
	private void applyWheelSelection(int t, View view, DialogInterface dialog, int which) {
		if (t == 1) {
			((TextView) view).setText(selectedGroupNum + "");
		} else if (view != null) {
			((EditText) view).setText(selectedRoomText);
		}
	}

	/**
	 * With t 1 the "期" suffix is stripped into selectedGroupNum ("3期" becomes 3); with t 2 the raw
	 * label goes into selectedRoomText. Any other t changes neither field.
	 */
	private void showWheelPicker(View container, List<String> numsList, int i, int t) {
		showWheelDialog(numsList, container, i, new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				if (t == 1) {
					selectedGroupNum = Integer.parseInt(item.replace("期", ""));
				}
				if (t == 2) {
					selectedRoomText = item;
				}
			}
		}, t);
	}

	public void showApplySubmitted() {
		showToast("申请已提交!");
	}

	public void showTip(String message) {
		showToast(message);
	}


	/**
	 * 身份验证状态
	 */
	private void loadUserIdentity() {
		// Posts the current user id. The loading dialog stays up from onStart to onFinish and
		// cannot be cancelled by touching outside it.
		AbRequestParams params = new AbRequestParams();
		params.put("userId", "" + getID());

		abHttpUtil.post(AppConstant.urlGetUserZiliao, params, (AbHttpResponseListener) new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
				loading.show();
				loading.setCanceledOnTouchOutside(false);
			}

			@Override
			public void onFinish() {
				loading.dismiss();
			}

			@Override
			public void onSuccess(int i, String s) {
				UserBean userBean = AbJsonUtil.fromJson(s, UserBean.class);
				// Only a successful status with identity state 1 changes the field. Any other
				// response leaves identityState as it was, so a verified state is never lowered
				// here.
				if (userBean.getStatus()) {
					if (userBean.getData().getIdentityState() == 1) {//已通过验证
						identityState = 1;
					}
				}
			}

			@Override
			public void onFailure(int i, String s, Throwable throwable) {
				showToast("身份验证状态获取失败，请稍后重试");
			}
		});
	}


	/**
	 * A null or empty list shows a toast instead of the picker. Otherwise the picker opens at the
	 * first item and writes the choice into buildingInput, when there is one.
	 */
	public void showBuildingNumberPicker(List<String> buildingNums) {
		if (buildingNums == null || buildingNums.size() == 0) {
			showToast("所选期没有可选楼号！请输入楼号或选择其它期");
		} else {
			showWheelPicker(buildingInput, buildingNums, 0, 2);
		}
	}

	/**
	 * Asks the presenter for the given page, together with the current user id.
	 */
	public void loadPage(Integer page) {
		((MyVillageCommunityPresenter) mPresenter).loginCommunity(page, getID());
	}

	/**
	 * Popup menu anchored to the tapped view; this activity handles the item clicks through
	 * onMenuItemClick.
	 */
	private void showAddMenu(View tvright) {
		PopupMenu menu = new PopupMenu(this, tvright);
		menu.getMenuInflater().inflate(R.menu.createoraddcommunity, menu.getMenu());
		menu.setOnMenuItemClickListener(this);
		menu.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem menu) {
		// Create goes through login, then identity, then canCreateCommunity before the type popup
		// opens. Add goes through login and identity before opening the community search.
		switch (menu.getItemId()) {
			case R.id.create_community://创建村社
				if (AbSharedUtil.getBoolean(this, "isLogin", false)) {
					if (this.identityState == 1) {
						if (canCreateCommunity) {
							Intent intent = new Intent(this, CreateVillageCommunityActivity.class);
							showCreateTypePopup();
						} else {
							AbToastUtil.showToast(this, "您已经创建过村社了!");
						}
					} else {
						showNoAuthorPopup();
					}

				} else {
					AbToastUtil.showToast(this, "注册登录后，可使用更多功能哦！");

					startActivity(new Intent(MyVillageCommunityActivity.this, LoginRegisterActivity.class));
				}
				break;
			case R.id.add_community://添加村社
				if (AbSharedUtil.getBoolean(this, "isLogin", false)) {
					if (this.identityState == 1) {
						startActivity(new Intent(this, SearchResultOfCommunityActivity.class));
					} else {
						showNoAuthorPopup();
					}
				} else {
					AbToastUtil.showToast(this, "注册登录后，可使用更多功能哦！");

					startActivity(new Intent(MyVillageCommunityActivity.this, LoginRegisterActivity.class));
				}
				break;
		}
		// Returns false for every item, after any handling above has run.
		return false;
	}

	/**
	 * Same login and identity checks as the add menu item, for callers outside the menu.
	 */
	public void openCommunitySearch() {
		if (AbSharedUtil.getBoolean(this, "isLogin", false)) {
			if (this.identityState == 1) {
				startActivity(new Intent(this, SearchResultOfCommunityActivity.class));
			} else {
				showNoAuthorPopup();
			}
		} else {
			AbToastUtil.showToast(this, "注册登录后，可使用更多功能哦！");

			startActivity(new Intent(MyVillageCommunityActivity.this, LoginRegisterActivity.class));
		}
	}

	/**
	 * Same checks and outcomes as the create menu item, without the menu.
	 */
	public void openCreateCommunity() {
		if (AbSharedUtil.getBoolean(this, "isLogin", false)) {
			if (this.identityState == 1) {
				if (canCreateCommunity) {
					showCreateTypePopup();
				} else {
					AbToastUtil.showToast(this, "您已经创建过村社了!");
				}
			} else {
				showNoAuthorPopup();
			}
		} else {
			AbToastUtil.showToast(this, "注册登录后，可使用更多功能哦！");

			startActivity(new Intent(MyVillageCommunityActivity.this, LoginRegisterActivity.class));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Passes the pause on to the map view when one exists, as onResume does.
		if (communityAdapter.getMapView() != null) {
			communityAdapter.getMapView().onPause();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the adapter's location client and destroys its map view when they exist, ending
		// map and location work together with the activity.
		super.onDestroy();
		if (communityAdapter.locationClient != null) {
			communityAdapter.locationClient.stop();
		}
		if (communityAdapter.getMapView() != null) {
			communityAdapter.getMapView().onDestroy();
		}
	}
}
