/*
 * Shows incoming friend requests for the stored userId. onCreate looks up the views, sets up the
 * HTTP helper, binds the back click, and then loads the list. The first successful response
 * creates the adapter and later ones update it; a false status or a failure leaves the list
 * unchanged.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.NewFriendRequestAdapter;
import com.jalrevan.wellbeing.bean.FriendRequestBean;
import com.jalrevan.wellbeing.global.AppConstant;

import java.util.List;

/**
 * 实现功能:新朋友申请
 */
public class NewFriendsActivity extends Activity implements View.OnClickListener {
	
	/** 标题和返回键 */
	private TextView tvTitle,backText;
	/** 好友申请列表列表视图 */
	private ListView requestListView;
	
	private List<String> names;
	
	private List<FriendRequestBean> list;
	
	private NewFriendRequestAdapter requestAdapter;

	private AbHttpUtil httpUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friends);

		initView();
		// initHttp also makes backText visible, so it must run after initView has looked that view
		// up.
		initHttp();
		bindClickListeners();
		
		tvTitle.setText("新的宾客");
		loadFriendRequests();
	}
	
	public void initView(){
		backText = (TextView) this.findViewById(R.id.tv_back_topstyle);
		tvTitle = (TextView) this.findViewById(R.id.tv_title_topstyle);
		requestListView = (ListView) this.findViewById(R.id.friend_lv_request);
	}

	public void initHttp(){
		httpUtil = AbHttpUtil.getInstance(this);
		httpUtil.setTimeout(10000);
		backText.setVisibility(View.VISIBLE);
	}
	
	public void bindClickListeners(){
		backText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.tv_back_topstyle:
			this.finish();
			break;
		}
	}
	
	private void loadFriendRequests(){
		AbRequestParams params = new AbRequestParams();
		// The stored int userId is turned into a string for the request parameters.
		params.put("userId", AbSharedUtil.getInt(this, "userId") + "");

		httpUtil.post(AppConstant.urlGetRequestFriendList, params,
				new AbStringHttpResponseListener() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						// The whole response parses into one bean; its status decides whether the
						// list changes, and its data fills the adapter.
						FriendRequestBean bean = (FriendRequestBean) AbJsonUtil.fromJson(content,
								FriendRequestBean.class);
						if (bean.getStatus()) {
							// The adapter is created and attached only once; a later response
							// passes its data to updateList instead.
							if (requestAdapter == null) {
								requestAdapter = new NewFriendRequestAdapter(
										NewFriendsActivity.this,
										bean.getData());
								requestListView.setAdapter(requestAdapter);
							} else {
								requestAdapter.updateList(bean.getData());
							}
						}
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable tr) {
					}
				});

	}
}
