/*
 * Screen for editing a book cover's author, name and time for one community. initView binds the
 * views and reads communityId from the launching intent. The save click checks the fields, shows a
 * progress dialog and passes the data to EditCoverPresenter, which posts it through EditCoverModel
 * and calls editSuccess when the server reports success. In this class only the date picker writes
 * the time field, and editSuccess hands the author and the chosen time back to the caller before
 * closing.
 */
package com.jalrevan.wellbeing.newfunction.book.editcover;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EditCoverActivity extends BaseActivity {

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

    private com.bigkoo.pickerview.view.TimePickerView timePickerView;
    private int communityId;//社区id

    @Override
    protected int setupView() {
        return R.layout.activity_editcover;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // If the extra is missing, communityId stays 0 and is still sent with the save request.
        communityId = getIntent().getIntExtra("communityId",0);
    }

    /**
     * Kept apart from bindPresenter so a subclass can supply its own presenter; its return type
     * keeps the cast in onViewClicked valid.
     */
    protected EditCoverPresenter createPresenter() {
        return new EditCoverPresenter();
    }

    /**
     * Runs only after the server reports success; setResult returns the trimmed author under the
     * name key and the picked date under time, then the screen finishes.
     */
    public void editSuccess() {
        dismissDialog();
        showToast("保存成功");
        Intent intent = new Intent();
        intent.putExtra("name", tvBookAuthor.getText().toString().trim());
        intent.putExtra("time", tvBookTime.getText().toString());
        setResult(10091, intent);
        finish();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_save, R.id.tv_book_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_book_time:
                showTimeSelect("选择时间");
                break;
            case R.id.tv_save:
                // The checks run in order: author, then name, then time. The first empty field
                // shows its toast and returns before showDialog, so no dialog is left open.
                if (tvBookAuthor.getText().toString().trim().equals("")) {
                    showToast("请输入作者");
                    return;
                }
                if (tvBookName.getText().toString().trim().equals("")) {
                    showToast("请输入名称");
                    return;
                }
                if(tvBookTime.getText().toString().equals("")) {
                    showToast("请选择时间");
                    return;
                }
                // The dialog stays up until the presenter's callback or editSuccess dismisses it;
                // only communityId, the time and the trimmed author are passed to the save.
                showDialog();
                ((EditCoverPresenter) mPresenter).saveEdit(communityId, tvBookTime.getText().toString(), tvBookAuthor.getText().toString().trim());
                break;
        }
    }


    /**
     * 时间选择
     */
    private void showTimeSelect(String title) {
        // Each tap builds a new picker that opens at the current date, shows only year, month and
        // day, and is limited to the fixed range; Calendar months count from zero.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        timePickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is stored as text, and that text is what the save check and the
                // request read.
                tvBookTime.setText(getTimes(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)
                .setTitleText(title)//标题文字
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)//当前选中时间
                .setRangDate(startDate, endDate)//时间区间
                .setLabel("年", "月", "日", "", "", "")//单位
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        //时间选择器

        timePickerView.show();
    }

    //获取时间字符串
    private String getTimes(Date date) {
        // Gives a four-digit year, a two-digit month and a two-digit day joined by hyphens, using
        // the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }
}
