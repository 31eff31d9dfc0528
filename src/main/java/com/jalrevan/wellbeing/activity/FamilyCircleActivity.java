/*
 * Lists the families shown in the family circle and opens a family's tree when one is tapped. Each
 * onResume posts the user id with type "2" to the red-point endpoint and shows the returned
 * data.jiazu list. A tap first sends a visit record for that family, without waiting for the
 * reply, then opens SpaceTimeTreeActivity with its jiazuId.
 */
package com.jalrevan.wellbeing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.FamilyCircleAdapter;
import com.jalrevan.wellbeing.bean.RedPointBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 家族圈Activity
 */
public class FamilyCircleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /*------------------------------ 控件 ------------------------------------*/
    private TextView tvTitle;
    private TextView tvBack;
    private ListView familyListView;

    /*------------------------------ 工具变量 ------------------------------------*/
    private AbHttpUtil abHttpUtil;
    private LoadingDialog loading;

    private int currentPage = 1;

    /**
     * After each successful load this field points to the list object the server returned; it is
     * replaced, not refilled.
     */
    private List<RedPointBean.DataBean.Jiazu> list = new ArrayList<>();
    private FamilyCircleAdapter familyCircleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_circle);
        initView();
        initData();
        bindListeners();
    }

    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        familyListView = (ListView) findViewById(R.id.circle_lv_family);
    }

    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(this, R.style.HKDialog);
        tvTitle.setText("家族圈");
        tvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list whenever the user comes back from a family
        // tree.
        loadFamilyCircleList();
    }

    public void bindListeners() {
        tvBack.setOnClickListener(this);
        familyListView.setOnItemClickListener(this);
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

    private void loadFamilyCircleList() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("type", "2");
        abHttpUtil.post(AppConstant.urlRedPoint, params, new AbStringHttpResponseListener() {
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
            public void onFailure(int statusCode, String content, Throwable error) {
                Toast.makeText(FamilyCircleActivity.this, "家族圈加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                RedPointBean bean = (RedPointBean) AbJsonUtil.fromJson(content, RedPointBean.class);
                if (bean.getStatus()) {
                    // clear() empties the previous list object, which the adapter may still hold
                    // until updateList hands it the new one.
                    list.clear();
                    list = bean.getData().getJiazu();
                    // The adapter is created on the first successful load; later loads pass the
                    // new list to updateList instead of replacing the adapter.
                    if (familyCircleAdapter == null) {
                        familyCircleAdapter = new FamilyCircleAdapter(FamilyCircleActivity.this, list);
                        familyListView.setAdapter(familyCircleAdapter);
                    } else {
                        familyCircleAdapter.updateList(list);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter, so the position follows whatever list updateList last
        // gave it.
        recordFamilyVisit(((RedPointBean.DataBean.Jiazu) familyCircleAdapter.getItem(position)).getJiazuId());//记录家族访问

        // 打开对应家族的家族树
        Intent intent = new Intent(this, SpaceTimeTreeActivity.class);
        intent.putExtra("jiazuId", ((RedPointBean.DataBean.Jiazu) familyCircleAdapter.getItem(position)).getJiazuId());

        startActivity(intent);

    }


    /**
     * 记录家族访问
     */
    private void recordFamilyVisit(final int jiazuId) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("type", "2");
        params.put("jiazuId", "" + jiazuId);
        // The visit is recorded without waiting for or checking the reply: every callback is
        // empty, so a failed post is silent and navigation is never delayed.
        abHttpUtil.post(AppConstant.urlAddUserCtimepointRecord, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
            }
        });
    }
}
