package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.f.f;
import com.ab.f.h;
import com.ab.f.i;
import com.ab.f.k;
import com.ab.k.l;
import com.ab.k.r;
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

	/**
	 * Filled only by loadBirthdays, which runs once from onCreate, so addAll always starts from an
	 * empty list.
	 */
	private TextView backView, tvTitle;
	private NoticeAdapter adapter;

	private h abHttpUtil = null;
	private ListView listView;
	private List<Birthday> list = new ArrayList<Birthday>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		abHttpUtil = h.bP(NoticeActivity.this);
		abHttpUtil.setTimeout(10000);
		initView();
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
		i params = new i();
		// The user id is sent as text by appending an empty string.
		params.put("userId", r.aq(this, "userId") + "");
		abHttpUtil.b(AppConstant.urlXiaomishu,params, (f) new k() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(int statusCode, String content) {
				Birthday bean = l.fromJson(content, Birthday.class);
				// The list and adapter are set only when the status is true; otherwise the screen
				// keeps an empty list view with no adapter.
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
