/*
 * Lets the current user report another user. onCreate takes the reported user's id from the intent
 * and loads the report types into a Spinner, whose selection sets reportTypeId. The submit click
 * reads the description, disables the button, and posts the type, the current user id from shared
 * preferences, the reported id and the description. Both Retrofit calls run on the io scheduler
 * and deliver results on the main thread. Each subscription goes into disposables, and onDestroy
 * disposes them all.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.UserReportTypeAdapter;
import com.jalrevan.wellbeing.newfunction.api.UserReportApi;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserReortBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class UserReportActivity extends Activity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.userreport_resonselect)
    Spinner userreportResonselect;
    @BindView(R.id.userreport_resondetail)
    EditText userreportResondetail;
    @BindView(R.id.userreport_submit)
    Button userreportSubmit;
    /**
     * Holds the "reportUserId" extra and is sent as informantId; it is null when the extra is
     * absent.
     */
    private String informantId;
    /**
     * Null until the Spinner reports a selection. It then holds the chosen type's id, or "-1" when
     * nothing is selected.
     */
    private String reportTypeId;
    /**
     * Written by the submit click just before submitReport reads it.
     */
    private String reportContent;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userreport);
        // Must come after setContentView, so the annotated fields are filled from the inflated
        // layout. Before this call they are null.
        ButterKnife.bind(this);
        informantId  = getIntent().getStringExtra("reportUserId");
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("举报");
        loadReportTypes();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy means no pending request delivers a callback to this
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }


    @OnClick({R.id.tv_back_topstyle, R.id.userreport_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.userreport_submit:
                reportContent = userreportResondetail.getText().toString().trim();
                // Only an empty or all-whitespace description is rejected here; the report type is
                // not checked.
                if(reportContent.equals("")){
                    AbToastUtil.showToast(this,"请输入违规描述");
                }else {
                    // Disabled to block repeat submits. It is enabled again only on a false status
                    // or an error, since success closes the screen.
                    userreportSubmit.setEnabled(false);
                    submitReport();
                }
                break;
        }
    }

    public UserReportApi getReportService(){
        // Creates a new service proxy from the shared Retrofit instance on every call.
        return RetrofitClient.getInstance().getRetrofit().create(UserReportApi.class);
    }

    public void loadReportTypes(){
        HashMap<String,String> params= new HashMap<>();
        getReportService().queryUserReport(ApiUrls.getReportType,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        showReportTypes((UserReortBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(UserReportActivity.this,"举报类型加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void showReportTypes(UserReortBean reortBean){
                        if(reortBean.status){
                            // The Spinner is filled only when status is true. Otherwise the
                            // server's info text is shown and reportTypeId stays null.
                            userreportResonselect.setAdapter(new UserReportTypeAdapter(reortBean.data,UserReportActivity.this));
                            userreportResonselect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Casts the Spinner's selected adapter item to DataBean and
                                    // turns its reportTypeId into a string by concatenation.
                                    UserReortBean.DataBean reportType = (UserReortBean.DataBean) adapterView.getSelectedItem();
                                    reportTypeId = reportType.reportTypeId+"";
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    reportTypeId = "-1";
                                }
                            });
                        }else {
                            AbToastUtil.showToast(UserReportActivity.this,reortBean.info);
                        }
                    }
                });
    }

    public void submitReport(){
        Map<String ,String> params = new HashMap<>();
        params.put("reportTypeId", reportTypeId);
        // The reporter's id comes from the "userId" key in shared preferences.
        params.put("userId",AbSharedUtil.getInt(this,"userId")+"");
        params.put("informantId", informantId);
        params.put("reportContent",reportContent);
        getReportService().submitReport(ApiUrls.addReportRecord,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // A false status re-enables the button and shows the server's info text
                        // instead of closing.
                        if(commonBean.status){
                            AbToastUtil.showToast(UserReportActivity.this,"举报信息提交成功");
                            finish();
                        }else {
                            userreportSubmit.setEnabled(true);
                            AbToastUtil.showToast(UserReportActivity.this,commonBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        userreportSubmit.setEnabled(true);
                        AbToastUtil.showToast(UserReportActivity.this,"举报信息提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
