/*
 * Runs a form for recording a community member's violation: the user picks a member in
 * SelectCommunityMembersActivity, picks a date, toggles the political-rights switch and chooses or
 * types a reason, then submits it all to the server. All clicks arrive through onViewClicked, and
 * member selection comes back through onActivityResult. The form state lives in fields that later
 * steps read: memberId, politicsPower and communityId, plus the text of the date and reason views.
 * The reason list and the submit call both show the progress dialog first, run on an IO thread,
 * deliver on the main thread, and dismiss the dialog when they finish.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.MailTitleAdapter;
import com.jalrevan.wellbeing.newfunction.api.BreakingTheLawApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BreakingTheLawOfResonseBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBreakingTheLawMemberActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_break_the_law_member)
    TextView tvBreakTheLawMember;
    @BindView(R.id.tv_break_the_law_time)
    TextView tvBreakTheLawTime;
    @BindView(R.id.tv_break_the_law_is_cancel_political_rights)
    ImageView tvBreakTheLawIsCancelPoliticalRights;
    @BindView(R.id.tv_break_the_law_of_reason)
    EditText tvBreakTheLawOfReason;
    @BindView(R.id.tv_add_break_the_law_member)
    TextView tvAddBreakTheLawMember;
    @BindView(R.id.tv_break_the_law_of_reason_to_select)
    ImageView tv_break_the_law_of_reason_to_select;
    /**
     * Kept in step with politicsPower by the toggle: false pairs with 1 and true pairs with 2.
     */
    private boolean mIsCancel;
    private AlertDialog reasonDialog;
    private TimePickerView timePickerView;
    /**
     * Zero means no member has been chosen yet, and submit refuses to proceed while it is zero;
     * only onActivityResult sets it.
     */
    private int memberId;
    private String selectedReason;
    /**
     * The value sent as "politicsPower" on submit; it starts at 1 to match the switch's initial
     * off state.
     */
    private int politicsPower = 1;
    private BreakingTheLawApi apiService;
    /**
     * Read from the launching intent, defaulting to 0 when the extra is absent; it is both
     * forwarded to the member picker and sent on submit.
     */
    private int communityId;
    /**
     * Passed to startActivityForResult when opening the member picker.
     */
    private int REQUEST_CODE = 1000;

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_add_break_law_member;
    }

    @Override
    protected void initView() {
        // Binding must happen before any bound view is touched below.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("添加违法人员");
        communityId = getIntent().getIntExtra("communityId", 0);
        // Creates the Retrofit service once, so both request methods can rely on it being non-null
        // after initView.
        if (apiService == null){
            initApiService();
        }
    }

    @OnClick({R.id.tv_break_the_law_member, R.id.tv_break_the_law_time, R.id.tv_break_the_law_is_cancel_political_rights, R.id.tv_break_the_law_of_reason_to_select, R.id.tv_add_break_the_law_member, R.id.tv_back_topstyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_break_the_law_member:
                Intent intent = new Intent(AddBreakingTheLawMemberActivity.this, SelectCommunityMembersActivity.class);
                intent.putExtra("communityId", communityId);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_break_the_law_time:
                showTimeSelect(1, "选择违法时间");
                break;
            case R.id.tv_break_the_law_of_reason_to_select:
                showDialog();
                // The progress dialog shown just before this is dismissed in the request
                // callbacks; the reason picker opens only when the response reports success.
                loadBreakingReasons();
                break;
            case R.id.tv_break_the_law_is_cancel_political_rights:
                // Flips the icon, the flag and the submitted value together, so off sends 1 and on
                // sends 2.
                if (mIsCancel) {
                    tvBreakTheLawIsCancelPoliticalRights.setImageResource(R.mipmap.close);
                    mIsCancel = false;
                    politicsPower = 1;
                } else {
                    tvBreakTheLawIsCancelPoliticalRights.setImageResource(R.mipmap.open);
                    mIsCancel = true;
                    politicsPower = 2;
                }
                break;
            case R.id.tv_add_break_the_law_member:
                // Checks run in order and stop at the first failure: member, then date, then
                // reason text; politicsPower needs no check because it always holds 1 or 2.
                if (memberId == 0) {
                    showToast("请选择违法人员！");
                    return;
                }
                if (tvBreakTheLawTime.getText().toString().equals("")) {
                    showToast("请选择违法时间员！");
                    return;
                }
                // The reason field is an EditText, so hand-typed text passes this check just as a
                // picked reason does.
                if (tvBreakTheLawOfReason.getText().toString().equals("")) {
                    showToast("请选择或填写违法原因！");
                    return;
                }
                showDialog();
                submitBreakingTheLaw();
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
        }
    }

    /**
     * 初始化网络请求service
     */
    public void initApiService() {
        // Builds the typed service from the app-wide Retrofit instance.
        apiService = RetrofitClient.getInstance()
                .getRetrofit().create(BreakingTheLawApi.class);
    }

    /**
     * 显示时间选择框
     */
    private void showTimeSelect(final int type, String title) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December in these range
        // bounds.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);

        timePickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A date after the current moment is rejected with a toast, and the field keeps
                // its previous value, so a future date never reaches submit.
                if (date.getTime() > System.currentTimeMillis()) {
                    showToast("不能超过当前时间！");
                } else {
                    tvBreakTheLawTime.setText(getTimes(date));
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)
                .setTitleText(title)//标题
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)// 时间默认选中
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        timePickerView.show();
    }

    /**
     * Formats as four-digit year, two-digit month and two-digit day joined by hyphens; this text
     * is what submit sends as "stime".
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Sends every field as a string, with ints converted by concatenation: the member id,
     * community id, politicsPower, the date text, a fixed status of "0", and the reason text under
     * "remake".
     */
    private void submitBreakingTheLaw() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", memberId + "");
        map.put("communityId", communityId + "");
        map.put("politicsPower", politicsPower + "");
        map.put("stime", tvBreakTheLawTime.getText().toString() + "");
        map.put("status", "0");
        map.put("remake", tvBreakTheLawOfReason.getText().toString() + "");
        apiService.submitBreakingTheLawHandling(ApiUrls.creatCommunityMemberIllegalRecord, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription under the same request type as the reason
                        // lookup.
                        DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BREAKING_THE_LAW, d);
                    }

                    @Override
                    public void onNext(CommonBean s) {
                        // Closes the screen only on a success status; otherwise it shows the
                        // server's info message and keeps the form as filled in.
                        if (s.status) {
                            showToast("添加成功！");
                            finish();
                        } else {
                            showToast(s.info);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("添加失败！");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    /**
     * Sends an empty parameter map, so the server returns the full reason list.
     */
    private void loadBreakingReasons() {
        HashMap<String, String> map = new HashMap<>();
        apiService.queryBreakingTheLawResponse(ApiUrls.getAllCommunityMemberIllegalRemake, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BreakingTheLawOfResonseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BREAKING_THE_LAW, d);
                    }

                    @Override
                    public void onNext(BreakingTheLawOfResonseBean response) {
                        if (response.status) {
                            showReasonDialog(response.data);
                        } else {
                            showToast(response.info);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("获取违法原因失败！");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            if (data.getIntExtra("userId",0) != 0){
                memberId = data.getIntExtra("userId", 0);
                tvBreakTheLawMember.setText(data.getStringExtra("userName"));
            }
        }

    }

    /**
     * Builds a new dialog on each call and stores it in reasonDialog; the click handlers read that
     * field, which is assigned before the user can tap anything.
     */
    private void showReasonDialog(List<BreakingTheLawOfResonseBean.DataBean> data) {
        View reasonView = View.inflate(this, R.layout.dialog_select_break_law_reason, null);
        RecyclerView recyclerView = (RecyclerView) reasonView.findViewById(R.id.rv_breaking_law_reason);
        MailTitleAdapter reasonAdapter = new MailTitleAdapter(R.layout.item_mail_title, data);
        recyclerView.setAdapter(reasonAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ImageView close = (ImageView) reasonView.findViewById(R.id.iv_close);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped item's remake into the reason field, where the user can still
                // edit it before submitting.
                selectedReason = reasonAdapter.getItem(position).remake;
                tvBreakTheLawOfReason.setText(selectedReason);
                reasonDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        reasonDialog.dismiss();
                        break;
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(reasonView);
        reasonDialog = builder.show();
    }

}
