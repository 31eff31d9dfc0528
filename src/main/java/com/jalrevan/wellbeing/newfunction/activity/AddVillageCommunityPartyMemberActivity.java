/*
 * Lets the user pick a community member and a date, then sends that member's party status to the
 * server. initView binds the views, creates the Retrofit API if none exists and reads communityId
 * from the launching intent. Tapping the name field opens SelectCommunityMembersActivity with that
 * id, and onActivityResult stores the returned userId and name. The date field opens a
 * year-month-day picker that rejects future dates. The add button sets memberStatus from the radio
 * buttons and calls submitPartyMember, which checks the input, sends the request and registers its
 * Disposable under the tag that cancelNetWork returns.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.api.PartyMemberApi;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加党员
 */
public class AddVillageCommunityPartyMemberActivity extends BaseActivity {

  @BindView(R.id.tv_back_topstyle)
  TextView tvBackTopstyle;
  @BindView(R.id.tv_title_topstyle)
  TextView tvTitleTopstyle;
  @BindView(R.id.rb_party_member)
  RadioButton rbPartyMember;
  @BindView(R.id.rb_probationary_party_member)
  RadioButton rbProbationaryPartyMember;
  @BindView(R.id.tv_party_member_name)
  TextView tvPartyMemberName;
  @BindView(R.id.tv_party_member_time)
  TextView tvPartyMemberTime;
  @BindView(R.id.ll_add_party_time)
  LinearLayout llAddPartyTime;
  @BindView(R.id.tv_add_party_member)
  TextView tvAddPartyMember;
  @BindView(R.id.tv_label)
  TextView tvLabel;
  /* 时间选择器 */
  private TimePickerView timePickerView;
  /**
   * Request code used when opening the member-selection screen.
   */
  private int REQUEST_CODE = 1000;
  /**
   * 党员的请求参数
   */
  private int memberStatus = 0;// 入党状态，1为预备党员，2为正式党员
  /**
   * Stays 0 until a result supplies a nonzero userId; submitPartyMember treats 0 as no member
   * selected.
   */
  private int selectedUserId;// 选择的用户的ID，必传
  /* 接口使用 */
  private PartyMemberApi partyMemberApi;
  /**
   * Read from the launching intent with a default of 0 and passed on unchanged to the selection
   * screen.
   */
  private int communityId;

  @Override
  protected int setupView() {
    return R.layout.activity_add_village_community_party_member;
  }

  @Override
  protected BasePresenter bindPresenter() {
    // No presenter; the request is made directly from this activity.
    return null;
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);
    tvBackTopstyle.setVisibility(View.VISIBLE);
    tvTitleTopstyle.setText("添加党员");
    /* 创建接口操作 */
    if (partyMemberApi == null) {
      createApi();
    }
    communityId = getIntent().getIntExtra("communityId", 0);
    /* 选择预备党员 */
    rbProbationaryPartyMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          // 预备时间
          tvLabel.setText("预备时间:");
          tvPartyMemberTime.setHint("请选择预备时间");
        } else {
          // 入党时间
          tvLabel.setText("入党时间:");
          tvPartyMemberTime.setHint("请选择入党时间");
        }
      }
    });

  }

  @Override
  protected ArrayList<Object> cancelNetWork() {
    ArrayList<Object> objects = new ArrayList<>();
    // This is the same tag under which onSubscribe registers the submit request's Disposable.
    objects.add(RequestType.UPDATE_PARTY_MEMBER);
    return objects;
  }

  @OnClick({R.id.tv_back_topstyle, R.id.tv_party_member_name, R.id.tv_party_member_time, R.id.tv_add_party_member})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back_topstyle:
        finish();
        break;
      case R.id.tv_party_member_name:
        // The chosen member comes back through onActivityResult.
        Intent intent = new Intent(this, SelectCommunityMembersActivity.class);
        intent.putExtra("communityId", communityId);
        startActivityForResult(intent, REQUEST_CODE);
        break;
      case R.id.tv_party_member_time:
        showTimeSelect(1, "选择入党时间");
        break;
      case R.id.tv_add_party_member:
        // 添加党员的操作
        if (rbPartyMember.isChecked()) {
          memberStatus = 2; // 正式党员
        } else {
          memberStatus = 1; // 预备党员
        }
        submitPartyMember();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result with no intent, or with a missing or 0 userId, leaves the previous selection and
    // the displayed name unchanged.
    if (data != null) {
      if (data.getIntExtra("userId", 0) != 0) {
        selectedUserId = data.getIntExtra("userId", 0);
        tvPartyMemberName.setText(data.getStringExtra("userName"));
      }
    }
  }


  private void showTimeSelect(final int type, String title) {
    Calendar currentDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    // Calendar.set takes zero-based months. These two bounds limit the picker's scroll range,
    // while setDate opens it on the current day.
    startDate.set(2013, 0, 23); // 起始时间
    Calendar endDate = Calendar.getInstance();
    endDate.set(2029, 11, 28); // 结束时间

    // The type array shows only the year, month and day wheels. Taps outside do not dismiss the
    // picker, and the wheels wrap around.
    timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        // A pick later than the current instant is refused with a toast, and the field keeps its
        // previous text.
        if (date.getTime() > System.currentTimeMillis()) { // 在当前时间之后
          showToast("不能超过当前时间！");
        } else {
          tvPartyMemberTime.setText(getTimes(date));
        }
      }
    }).setType(new boolean[]{true, true, true, false, false, false})
        .setCancelText("取消").setSubmitText("确定").setTitleSize(20).setTitleText(title)
        .setOutSideCancelable(false).isCyclic(true).setTitleColor(getResources().getColor(R.color.black4))
        .setSubmitColor(getResources().getColor(R.color.base_color))
        .setCancelColor(getResources().getColor(R.color.base_color))
        .setTextColorCenter(getResources().getColor(R.color.base_color))
        .setTextColorOut(getResources().getColor(R.color.black4))
        .setTitleBgColor(0xFFFFFFFF)
        .setBgColor(0xFFFFFFFF)
        .setDate(currentDate)//当前时间
        .setRangDate(startDate, endDate)//起始终止年月日设定
        .setLabel("年", "月", "日", "", "", "")
        .isCenterLabel(false)
        .isDialog(false)
        .build();
    timePickerView.show();
  }
  private String getTimes(Date date) {
    // Formats in the default time zone with zero padding; month 3, day 9 becomes "-03-09" after
    // the year.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    return sdf.format(date);
  }

  /*===============================================接口请求的方法========================================*/
  public void createApi() {
    // Retrofit builds the PartyMemberApi implementation from the client's shared Retrofit
    // instance.
    partyMemberApi = RetrofitClient.getInstance().getRetrofit().create(PartyMemberApi.class);
  }

  /*  提交党员信息 */
  private void submitPartyMember() {
    // The checks run in order: a missing member stops the submit first, then a formal member
    // without a date. A probationary member may be sent with an empty date.
    if (selectedUserId == 0) {
      showToast("请选择要添加的用户！");
      return;
    }
    if (memberStatus == 2 && tvPartyMemberTime.getText().toString().equals("")) {
      showToast("请选择入党时间！");
      return;
    }
    Map<String, String> params = new HashMap<>();
    // All values are sent as strings. For example, a formal member with id 37 sends status "2",
    // userId "37" and the picked date text; a probationary member without a date sends
    // joinPartyTime "".
    params.put("status", memberStatus + "");
    params.put("userId", selectedUserId + "");
    params.put("joinPartyTime", tvPartyMemberTime.getText().toString() + "");
    // The request runs on the io scheduler and its callbacks arrive on the main thread, so the
    // toasts and finish() below run on the UI thread.
    partyMemberApi.updatePartyMember(ApiUrls.updateUserStatusAltSecond, params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CommonBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            DisposableManagerImpl.getInstance().add(RequestType.UPDATE_PARTY_MEMBER, d);
          }

          @Override
          public void onNext(CommonBean commonBean) {
            // If the server refuses, status is false and its info text is shown; the screen stays
            // open so the user can try again.
            if (commonBean.status) {
              // 成功
              showToast("添加成功！");
              finish();
            } else {
              showToast(commonBean.info);
            }
            dismissDialog();
          }

          @Override
          public void onError(Throwable e) {
            // Network and parsing failures end here, and no onComplete follows, so dismissDialog
            // is also called here.
            showToast("添加失败！");
            dismissDialog();
          }

          @Override
          public void onComplete() {
            // onComplete comes after a successful onNext, so on that path dismissDialog runs
            // twice.
            dismissDialog();
          }
        });
  }

}
