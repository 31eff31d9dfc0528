/*
 * Lists communities with red-dot data fetched from urlRedPoint, and on each tap opens one of two
 * screens chosen by the intent's "type" extra. The list reloads in every onResume; the first
 * successful response creates the adapter and later ones only update it. With type 1 a tap also
 * posts a visit record and opens CommunityCircleActivity with the id as a string. Any other type
 * opens VillageCommunityGroupsActivity with type 2 and the id as it is stored.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.CommunityListAdapter;
import com.jalrevan.wellbeing.bean.RedPointBean;
import com.jalrevan.wellbeing.global.UrlConstants;
import com.jalrevan.wellbeing.view.LoadingDialog;

public class CommunityDynasActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView tvTitle, tvBack;
    private ImageView ivRight;
    private ListView groupListView;
    private AbHttpUtil abHttpUtil;
    private CommunityListAdapter communityAdapter;
    /**
     * Static, so it is shared by all instances. Each onCreate and onResume set it from this
     * instance's "type" extra (default 1), for CommunityListAdapter's red dots. onItemClick reads
     * the extra itself.
     */
    public static int type = 1; // 1：邻里圈, 2: 村社群

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        initView();
        initData();
        setListeners();

        ivRight.setVisibility(View.GONE);

        // Any value other than 1, not only 2, gives type 2 and the second title.
        if (getIntent().getIntExtra("type", 1) == 1) {
            type = 1;
            tvTitle.setText("邻里圈");
        } else {
            type = 2;
            tvTitle.setText("村社群");
        }
    }


    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        ivRight = (ImageView) findViewById(R.id.tvright);
        groupListView = (ListView) findViewById(R.id.group_lv_list);
    }

    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        // Requests through this helper time out after 10000 ms.
        abHttpUtil.setTimeout(10000);
        // The dialog is shown when a list request starts and dismissed when it finishes.
        loading = new LoadingDialog(this, R.style.HKDialog);
        tvBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        ivRight.setImageDrawable(getResources().getDrawable(R.mipmap.plus));
    }

    private void setListeners() {
        tvBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        groupListView.setOnItemClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to this screen, so the list and the
        // shared static type are refreshed each time.
        type = getIntent().getIntExtra("type", 1) == 1 ? 1 : 2;
        // 加载社群列表
        loadCommunityList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;

        }
    }

    private LoadingDialog loading;

    // 请求群列表
    private void loadCommunityList() {
        AbRequestParams params = new AbRequestParams();
        // The userId comes from shared preferences, and the request's "type" parameter is always
        // "2" whatever this screen's type is.
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("type", "2");
        abHttpUtil.post(UrlConstants.urlRedPoint, params, (AbHttpResponseListener) new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                RedPointBean redPointBean = AbJsonUtil.fromJson(content, RedPointBean.class);
                // Only a true status changes the list; a failed request has an empty handler and
                // leaves the list as it was.
                if (redPointBean.getStatus()) {
                    // The first success attaches a new adapter; later ones call updateList, so the
                    // ListView keeps the same adapter.
                    if (communityAdapter == null) {
                        communityAdapter = new CommunityListAdapter(CommunityDynasActivity.this, redPointBean.getData().getCommunity());
                        groupListView.setAdapter(communityAdapter);
                        communityAdapter.notifyDataSetChanged();
                    } else {
                        communityAdapter.updateList(redPointBean.getData().getCommunity());
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onStart() {
                // Touching outside the dialog does not close it while a request runs.
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getIntent().getIntExtra("type", 1) == 1) {
            // The visit is posted before the screen opens. Its callbacks are empty, so the tap
            // does not wait for the result or check it.
            recordCommunityVisit("" + ((RedPointBean.DataBean.Community) communityAdapter.getItem(position)).communityId);

            Intent intent = new Intent(CommunityDynasActivity.this, CommunityCircleActivity.class);
            intent.putExtra("communityId", "" + ((RedPointBean.DataBean.Community) communityAdapter.getItem(position)).communityId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(CommunityDynasActivity.this, VillageCommunityGroupsActivity.class);
            intent.putExtra("type", 2);
            // The id is passed as the field's own type here, while the circle branch passes it as
            // a string.
            intent.putExtra("communityId", ((RedPointBean.DataBean.Community) communityAdapter.getItem(position)).communityId);
            startActivity(intent);
        }
    }

    //社群圈加上红点，用户记录时间点
    private void recordCommunityVisit(String communityId) {
        // Posts the user id, the fixed type "5" and the community id to record the time of this
        // visit.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("type", "5");
        params.put("communityId", "" + communityId);
        abHttpUtil.post(UrlConstants.urlAddUserCtimepointRecord, params, (AbHttpResponseListener) new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }
}
