/*
 * Screen that takes a jiazuId and jiazuName from its Intent, prefills the name, and lets the user
 * type an author and pick a date. Save checks that all three are filled, shows a progress dialog
 * and sends them through EditCoverPresenter. On a successful reply the presenter calls
 * editSuccess, which returns result code 10091 and closes the screen. The date field is filled
 * only by the year-month-day picker.
 */
package com.jalrevan.wellbeing.newfunction.familybook.editcover;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Edits the cover's author, name and time and, on a successful save, hands them back to the caller
 * as a result.
 */
public class EditCoverActivity extends BaseActivity<EditCoverPresenter> {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_book_name)
    EditText tvBookName;
    @BindView(R.id.tv_book_author)
    EditText tvBookAuthor;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    /**
     * Rebuilt on each tap of the time field; this field only keeps the picker shown last.
     */
    private TimePickerView timePickerView;
    private int mJiazuId;
    private String mJiazuName;

    @Override
    protected int setupView() {
        return R.layout.activity_editcover;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A missing extra yields 0, which is then sent unchanged as the jiazuId of the save
        // request.
        mJiazuId = getIntent().getIntExtra("jiazuId", 0);
        mJiazuName = getIntent().getStringExtra("jiazuName");
        tvBookName.setText(mJiazuName);
    }

    @Override
    protected EditCoverPresenter bindPresenter() {
        return new EditCoverPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    /**
     * Called by the presenter when the reply's status is true. The extras hold the current field
     * text, with author and name trimmed, under the keys name, time and bookName; the caller must
     * check for result code 10091 to read them.
     */
    public void editSuccess() {
        dismissDialog();
        showToast("保存成功");
        Intent intent = new Intent();
        intent.putExtra("name", tvBookAuthor.getText().toString().trim());
        intent.putExtra("time", tvBookTime.getText().toString());
        intent.putExtra("bookName", tvBookName.getText().toString().trim());
        setResult(10091, intent);
        finish();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_save, R.id.tv_book_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_save:
                // Checks run in the order author, name, time, and the first empty one shows its
                // toast and stops before any request; a whitespace-only author or name counts as
                // empty because the text is trimmed first.
                if (tvBookAuthor.getText().toString().trim().equals("")) {
                    showToast("请输入作者");
                    return;
                }
                if (tvBookName.getText().toString().trim().equals("")) {
                    showToast("请输入名称");
                    return;
                }
                if (tvBookTime.getText().toString().equals("")) {
                    showToast("请选择时间");
                    return;
                }
                // The presenter dismisses this dialog on every reply and on error, so it is not
                // left open after a failed save.
                showDialog();
                // The author and name are sent trimmed, and the time is sent in the picker's
                // yyyy-MM-dd form.
                mPresenter.setJiazuPedigreeEditor(mJiazuId, tvBookTime.getText().toString(), tvBookAuthor.getText().toString().trim(), tvBookName.getText().toString().trim());
                break;
            case R.id.tv_book_time:
                showTimeSelect("选择时间");
                break;
        }
    }

    private void showTimeSelect(String text) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the pickable range runs from 23 January 2013 to 28
        // December 2029.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The only place in this class that writes the time field, always in yyyy-MM-dd
                // form.
                tvBookTime.setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText(text)//标题文字
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        timePickerView.show();
    }

    private String getTimes(Date date) {
        // Uses the device's default time zone; for example a date on 5 March 2020 becomes
        // "2020-03-05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
}
