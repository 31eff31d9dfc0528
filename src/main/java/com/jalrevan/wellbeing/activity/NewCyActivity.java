/*
 * Shows the pending join requests for one group, named by the "GroupId" string extra that the
 * starting intent must carry. onCreate sets up the HTTP helper and the views, then
 * loadJoinRequests posts the current user's id as "qunzhuId" with that group id. The list is
 * filled from the response; a false status or a failure leaves it unchanged.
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
import com.jalrevan.wellbeing.adapter.QunzuAdapter;
import com.jalrevan.wellbeing.bean.NewCY;
import com.jalrevan.wellbeing.global.AppConstant;

public class NewCyActivity extends Activity implements View.OnClickListener {
	private TextView tvTitle, backText;
	private ListView requestListView;
	private QunzuAdapter qunzuAdapter;

	private AbHttpUtil httpUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_cy);

		httpUtil = AbHttpUtil.getInstance(this);
		httpUtil.setTimeout(10000);

		initView();
		bindClickListeners();

		// getExtras is called on the intent directly, so it must arrive with extras containing
		// "GroupId".
		final String groupId = this.getIntent().getExtras().getString("GroupId");
		tvTitle.setText("入群申请");
		loadJoinRequests(groupId);
	}

	private void loadJoinRequests(final String groupId) {

		AbRequestParams params = new AbRequestParams();
		// The stored int userId is sent as a string under "qunzhuId".
		params.put("qunzhuId", AbSharedUtil.getInt(this, "userId") + "");
		params.put("groupId", groupId);

		httpUtil.post(AppConstant.urlGetRequestGroupListV2, params,
				new AbStringHttpResponseListener() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						NewCY bean = (NewCY) AbJsonUtil.fromJson(content, NewCY.class);
						if (bean.getStatus()) {
							// The first successful response builds the adapter with the data and
							// the groupId; later responses only replace its rows through
							// updateList.
							if (qunzuAdapter == null) {
								qunzuAdapter = new QunzuAdapter(
										NewCyActivity.this, bean.getData(),
										groupId);
								requestListView.setAdapter(qunzuAdapter);
							} else {
								qunzuAdapter.updateList(bean.getData());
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

	public void initView() {
		backText = (TextView) this.findViewById(R.id.tv_back_topstyle);
		tvTitle = (TextView) this.findViewById(R.id.tv_title_topstyle);

		requestListView = (ListView) this.findViewById(R.id.qunzu_lv_request);

		backText.setVisibility(View.VISIBLE);
	}

	public void bindClickListeners() {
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

}
