/*
 * Lets the user create a grant for chosen users with an end date, or change the end date of an
 * existing grant. The "type" extra picks the mode: 2 edits grantId with the user name preset, and
 * 3 also shows a button to the user's grant list. Users come back from SelectGrantUsersActivity
 * through onActivityResult, and the date comes from a year-month-day picker formatted as
 * yyyy-MM-dd. The tv_grant click validates these inputs and calls the presenter, and
 * onGrantSucceeded closes the screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.AddGrantPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 新增授权
 */
public class AddGrantActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_select_grant_totype)
    TextView tvSelectGrantTotype;
    @BindView(R.id.et_select_grant_tousers)
    TextView etSelectGrantTousers;
    @BindView(R.id.et_select_grant_endtime)
    TextView etSelectGrantEndtime;
    @BindView(R.id.tv_grant)
    TextView tvGrant;
    /**
     * Request code for SelectGrantUsersActivity. onActivityResult compares it with the result
     * code, not the request code.
     */
    private static int REQUEST_CODE = 1000;
    private TimePickerView timePickerView;
    /**
     * Defaults to 1 when the extra is absent; only 2 and 3 change the setup in initView.
     */
    private int mType;
    //编辑授权ID
    private int grantId;
    /**
     * Filled only from the selection result; it stays null until users are picked.
     */
    private int[] selectedUserIds;

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Returns null, unlike screens that list their request types.
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_addgrant;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("新增授权");
        mType = getIntent().getIntExtra("type", 1);
        // Edit mode shows the existing grantee and stops clicks on the user field, so only the end
        // date can change.
        if (mType == 2) {
            grantId = getIntent().getIntExtra("grantId", 0);
            etSelectGrantTousers.setText(getIntent().getStringExtra("grantUserName"));
            etSelectGrantTousers.setClickable(false);
        } else if (mType == 3) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("我的授权");
        }
    }

    protected AddGrantPresenter createPresenter() {
        return new AddGrantPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.et_select_grant_tousers, R.id.et_select_grant_endtime, R.id.tv_grant, R.id.tv_right, R.id.tv_select_grant_totype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.et_select_grant_tousers:
                //选择授权用户
                startActivityForResult(new Intent(this, SelectGrantUsersActivity.class), REQUEST_CODE);
                break;
            case R.id.et_select_grant_endtime:
                showTimeSelect("选择授权截止时间");
                break;
            case R.id.tv_grant:
                // Types 1 and 3 grant the selected users; type 2 renews grantId through
                // updateGrantEndTime.
                if (mType != 2) {
                    if (etSelectGrantTousers.getText().toString().trim().equals("")) {
                        showToast("请选择授权用户");
                    } else if (etSelectGrantEndtime.getText().toString().trim().equals("")) {
                        showToast("请选择授权截至时间");
                    } else {
                        showDialog();
                        ((AddGrantPresenter) mPresenter).addGrant(getID(), 1, etSelectGrantEndtime.getText().toString().trim(), selectedUserIds);
                    }
                } else {
                    if (etSelectGrantEndtime.getText().toString().trim().equals("")) {
                        showToast("请选择授权截至时间");
                    } else {
                        showDialog();
                        ((AddGrantPresenter) mPresenter).updateGrantEndTime(grantId, etSelectGrantEndtime.getText().toString().trim());
                    }
                }
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, MyGrantActivity.class);
                // Opens MyGrantActivity with type -1; only mode 3 shows this button.
                intent.putExtra("type", -1);
                startActivity(intent);
                break;
        }
    }

    /**
     * 授权成功
     */
    public void onGrantSucceeded() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加授权人
        if (resultCode == REQUEST_CODE && data != null) {
            etSelectGrantTousers.setText(data.getStringExtra("selectGrantUserNames"));
            selectedUserIds = data.getIntArrayExtra("selectGrantUserIds");
        }
    }

    /**
     * Builds a new picker on every call, limited to dates from today through the same day ten
     * years ahead.
     */
    private void showTimeSelect(String title) {

        Calendar startDate = Calendar.getInstance();
        // Setting the year, month and day from the same Calendar keeps today's date; the time of
        // day is not changed.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 10, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                etSelectGrantEndtime.setText(getTimes(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .setDate(startDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        timePickerView.show();
    }

    /**
     * Formats the picked date as a zero-padded yyyy-MM-dd string; this is the text the grant calls
     * send.
     */
    private String getTimes(Date date) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
