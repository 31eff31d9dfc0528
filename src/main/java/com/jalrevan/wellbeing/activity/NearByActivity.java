/*
 * Lists nearby users fetched for the stored userId, and opens a profile screen for the tapped row.
 * initData creates the HTTP helper and the loading dialog before loadNearByList uses them. The
 * loading dialog is shown when the request starts and dismissed when it finishes, whatever the
 * outcome.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.NearByAdapter;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.io.Serializable;

/**
 * 附近的人
 */
public class NearByActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {
	
	private TextView tvTitle,backText;
	private ListView nearByListView;
	
	private NearByAdapter nearByAdapter;
	
	private AbHttpUtil httpUtil;
	
	private LoadingDialog loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_near_by);
		
		initView();
		initData();
		bindClickListeners();
	}
	private void initView() {
		tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
		backText = (TextView) findViewById(R.id.tv_back_topstyle);
		nearByListView = (ListView) findViewById(R.id.nearby_lv_listview);
	}
	
	private void initData(){
		httpUtil = AbHttpUtil.getInstance(this);
		httpUtil.setTimeout(10000);
		loading = new LoadingDialog(this, R.style.HKDialog);
		tvTitle.setText("附近的人");
		backText.setVisibility(View.VISIBLE);
		loadNearByList();
	}

	private void bindClickListeners() {
		nearByListView.setOnItemClickListener(this);
		backText.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, PersonalInfoActivity.class);
		// The tapped adapter item is passed as the "info" extra; the cast requires the item to be
		// Serializable.
		intent.putExtra("info", (Serializable)nearByAdapter.getItem(position));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back_topstyle:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Posts the user id to the nearby URL. The first successful response creates the adapter and
	 * attaches it to the list; any later one passes its data to updateDta on the existing adapter.
	 * A false status or a failure leaves the list unchanged.
	 */
	private void loadNearByList() {
		AbRequestParams params = new AbRequestParams();
		params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
		httpUtil.post(AppConstant.urlFujin, params,
				new AbStringHttpResponseListener() {

					@Override
					public void onStart() {
						loading.show();
						// Set right after show, so a touch outside the dialog cannot dismiss it
						// while the request runs.
						loading.setCanceledOnTouchOutside(false);
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						FriendListBean bean = (FriendListBean) AbJsonUtil.fromJson(content,
								FriendListBean.class);
						if (bean.getStatus()) {
							if (nearByAdapter == null) {
								nearByAdapter = new NearByAdapter(
										NearByActivity.this, bean.getData());
								nearByListView.setAdapter(nearByAdapter);
							} else {
								nearByAdapter.updateDta(bean.getData());
							}
						}
					}

					@Override
					public void onFinish() {
						loading.dismiss();
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable tr) {

					}
				});
	}
}
