/*
 * Shows the logged-in user's birthday reminder list. onCreate builds the shared AbHttpUtil with a
 * 10-second timeout, binds the title bar with a back button that finishes the activity, and then
 * posts the stored user id to AppConstant.urlXiaomishu. When the JSON reply parses into a Birthday
 * whose status is true, its data is appended to the activity's list and a NoticeAdapter over that
 * list is set on the list view. The start, finish and failure callbacks do nothing, so the list
 * simply stays empty when a request fails.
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
import com.jalrevan.wellbeing.adapter.NoticeAdapter;
import com.jalrevan.wellbeing.bean.Birthday;
import com.jalrevan.wellbeing.global.AppConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 小秘书
 *
 */
public class NoticeActivity extends Activity {

	private TextView backView, tvTitle;
	private NoticeAdapter adapter;

	private AbHttpUtil abHttpUtil = null;
	private ListView listView;
	private List<Birthday> list = new ArrayList<Birthday>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiaomishu);
		abHttpUtil = AbHttpUtil.getInstance(NoticeActivity.this);
		abHttpUtil.setTimeout(10000);
		initView();
		// Runs after initView because the success callback sets the adapter on listView, which
		// must already be bound.
		loadBirthdays();
	}

	private void initView(){
		backView = (TextView) findViewById(R.id.tv_back_topstyle);
		tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
		listView = (ListView) findViewById(R.id.tv_bir_notice);
		tvTitle.setText("小秘书");
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 生日 列表
	 */
	private void loadBirthdays() {
		AbRequestParams params = new AbRequestParams();
		// The user id comes from shared preferences and is sent as a decimal string, for example
		// 17 becomes "17".
		params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
		abHttpUtil.post(AppConstant.urlXiaomishu,params, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(int statusCode, String content) {
				Birthday bean = AbJsonUtil.fromJson(content, Birthday.class);
				// Only a true status fills the list; otherwise the list view keeps no adapter.
				if (bean.getStatus()) {
					list.addAll(bean.getData());
					adapter = new NoticeAdapter(NoticeActivity.this,list);
					listView.setAdapter(adapter);
				}

			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {

			}
		});
	}
}
