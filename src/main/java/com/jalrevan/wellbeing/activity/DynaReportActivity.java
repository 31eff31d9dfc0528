/*
 * Reports a post or a work to the server. onCreate fetches the report types into a single-choice
 * list, where tapping a row makes it the only selected one. The submit button finds the selected
 * type and adds the user id and the typed text. It then posts to the post or the work report
 * endpoint, depending on flag. Both requests go through the same Retrofit interface, run on an IO
 * thread and deliver their results on the main thread.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.DynaReportTypeAdapter;
import com.jalrevan.wellbeing.newfunction.api.UserReportApi;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserReortBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 举报动态（extra dynaId）或作品（flag 1，extra OpusId）：选一个举报类型，可写说明，提交。
 */
public class DynaReportActivity extends Activity implements View.OnClickListener {
    private DynaReportTypeAdapter adapter;
    private EditText etContent;
    private String dynaId;
    /**
     * 1 means a work is reported using opusId; any other value reports the post in dynaId.
     */
    private int flag;
    private String opusId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyna_report);
        dynaId = getIntent().getStringExtra("dynaId");
        flag = getIntent().getIntExtra("flag", 0);
        opusId = getIntent().getStringExtra("OpusId");
        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("举报");
        etContent = (EditText) findViewById(R.id.et_report_content);
        findViewById(R.id.bt_report_submit).setOnClickListener(this);
        RecyclerView rvTypes = (RecyclerView) findViewById(R.id.rv_report_type);
        // Created with no data; the list stays empty until loadReportTypes delivers the types.
        adapter = new DynaReportTypeAdapter(R.layout.item_dyna_report_type, null);
        rvTypes.setAdapter(adapter);
        rvTypes.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Clears every other row and sets the tapped one, which keeps at most one type
                // selected.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).isSelect = i == position;
                }
                adapter.notifyDataSetChanged();
            }
        });
        loadReportTypes();
    }

    /**
     * Builds a new UserReportApi proxy from RetrofitClient's Retrofit on each call.
     */
    private UserReportApi service() {
        return RetrofitClient.getInstance().getRetrofit().create(UserReportApi.class);
    }

    private void loadReportTypes() {
        // The endpoint path is passed in, and the type list needs no parameters, hence the empty
        // map.
        service().queryUserReport(ApiUrls.getReportType, new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserReortBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserReortBean bean) {
                        // Status true replaces the list with the server's types; false shows the
                        // server's info and leaves the list as it was.
                        if (bean.status) {
                            adapter.setNewData(bean.data);
                        } else {
                            AbToastUtil.showToast(DynaReportActivity.this, bean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load leaves the list empty, so a later submit can only show the
                        // choose-a-type prompt.
                        AbToastUtil.showToast(DynaReportActivity.this, "请检查网络链接");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back_topstyle) {
            finish();
            return;
        }
        // Takes the last selected type found; the click handler above keeps that to at most one.
        UserReortBean.DataBean selected = null;
        for (UserReortBean.DataBean type : adapter.getData()) {
            if (type.isSelect) {
                selected = type;
            }
        }
        // Also reached when the types never loaded, since the loop then sees no rows.
        if (selected == null) {
            AbToastUtil.showToast(this, "请选择举报类型");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", AbSharedUtil.getInt(this, "userId") + "");
        params.put("reportTypeId", selected.reportTypeId + "");
        // The description is optional and is sent untrimmed, possibly empty.
        params.put("reportContent", etContent.getText().toString());
        String url;
        // Example: flag 1 with OpusId "12" sends productionId "12" to addProductionReportRecord;
        // flag 0 sends dynaId to addDynaReportRecord.
        if (flag == 1) {
            params.put("productionId", opusId + "");
            url = ApiUrls.addProductionReportRecord;
        } else {
            params.put("dynaId", dynaId);
            url = ApiUrls.addDynaReportRecord;
        }
        service().submitReport(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        // Only status true closes the screen; otherwise the server's reason is
                        // shown and the chosen type stays for another try.
                        if (bean.status) {
                            AbToastUtil.showToast(DynaReportActivity.this, "举报信息提交成功");
                            finish();
                        } else {
                            AbToastUtil.showToast(DynaReportActivity.this, bean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error keeps the screen open with a fixed message.
                        AbToastUtil.showToast(DynaReportActivity.this, "举报信息提交失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
