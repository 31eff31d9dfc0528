/*
 * Runs a three-wheel lucky draw screen. On start it sets up three vertical digit wheels and asks
 * the presenter for the day's lucky numbers. When a logged-in user taps start and a number is
 * ready, it asks for the user's own number. onLuckyNumberLoaded starts all three wheels and queues
 * handler message 1; each handler step stops one wheel, shows its digit and queues the next step.
 * The final step shows a win or no-win popup chosen by luckyStatus, while stopRolling and
 * onDestroy cancel any pending steps.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserEveryDayLuckyNumberBean;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;
import com.jalrevan.wellbeing.newfunction.presenter.SendPhoneLuckDrawPresenter;
import com.jalrevan.wellbeing.newfunction.tree.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SendPhoneLuckDrawActivity extends BaseActivity {
    @BindView(R.id.tv_sendphone_luckdraw_lucknumbers)
    TextView tvSendphoneLuckdrawLucknumbers;
    @BindView(R.id.rv_sendphone_luckdraw_number_1)
    AutoPollRecyclerView rvSendphoneLuckdrawNumber1;
    @BindView(R.id.rv_sendphone_luckdraw_number_2)
    AutoPollRecyclerView rvSendphoneLuckdrawNumber2;
    @BindView(R.id.rv_sendphone_luckdraw_number_3)
    AutoPollRecyclerView rvSendphoneLuckdrawNumber3;
    @BindView(R.id.tv_sendphone_luckdraw_start)
    TextView tvSendphoneLuckdrawStart;
    /**
     * Each adapter starts with the digits 0 to 9 and is cut down to a single digit when its wheel
     * stops.
     */
    private LuckyNumberAdapter firstDigitAdapter;
    private LuckyNumberAdapter secondDigitAdapter;
    private LuckyNumberAdapter thirdDigitAdapter;
    @BindView(R.id.tv_sendphone_luckdraw_cat_winners)
    TextView tvSendphoneLuckdrawCatWinners;
    private int activityId;
    /**
     * Must hold at least three characters, because the handler reads the characters at indexes 0,
     * 1 and 2.
     */
    private String luckyNumber;
    @BindView(R.id.ll_luckdraw_bottom)
    LinearLayout llLuckdrawBottom;
    /**
     * Any value other than 1 makes the handler show the no-win popup.
     */
    private int luckyStatus = 0;//0未中奖，1中奖
    @BindView(R.id.tv_sendphone_luckdraw_ruledetail)
    TextView tvSendphoneLuckdrawRuledetail;
    @BindView(R.id.iv_share_sendphone)
    ImageView iv_share_sendphone;
    /**
     * Gates the start button; showLuckyNumber sets it and markLuckyNumberUsed clears it.
     */
    private boolean luckyNumberReady;
    /**
     * Identifies the user's drawn number; it is passed to the prize screen and to
     * submitLuckyNumber.
     */
    private int userLuckyNumberId;

    @Override
    protected int setupView() {
        return R.layout.activity_sendphone_luckdraw;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//第一个数
                rvSendphoneLuckdrawNumber1.stop();
                // Throws StringIndexOutOfBoundsException if luckyNumber is shorter than three
                // characters, and fails if it is null.
                String rs = String.valueOf(luckyNumber.substring(0,1));
                // Replacing the list with one item leaves the stopped wheel showing only the drawn
                // digit. Any later spin of this wheel then runs over that single item.
                firstDigitAdapter.getItems().clear();
                firstDigitAdapter.getItems().add(rs);
                firstDigitAdapter.notifyDataSetChanged();
                handler.sendEmptyMessageDelayed(2, 600);
            } else if (msg.what == 2) {//第二个数
                rvSendphoneLuckdrawNumber2.stop();
                String rs = String.valueOf(luckyNumber.substring(1,2));
                secondDigitAdapter.getItems().clear();
                secondDigitAdapter.getItems().add(rs);
                secondDigitAdapter.notifyDataSetChanged();
                handler.sendEmptyMessageDelayed(3, 600);
            } else if (msg.what == 3) {//第三个数
                rvSendphoneLuckdrawNumber3.stop();
                String rs = String.valueOf(luckyNumber.substring(2,3));
                thirdDigitAdapter.getItems().clear();
                thirdDigitAdapter.getItems().add(rs);
                thirdDigitAdapter.notifyDataSetChanged();
                // The result popup follows 300 ms after the last digit, half the 600 ms gap
                // between digits.
                handler.sendEmptyMessageDelayed(4, 300);
            } else {
                if (luckyStatus == 0) {
                    showNoLuckyPopup();
                } else if (luckyStatus == 1) {
                    showLuckyPopup();
                } else {
                    showNoLuckyPopup();
                }
            }
        }
    };

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        firstDigitAdapter = new LuckyNumberAdapter();
        secondDigitAdapter = new LuckyNumberAdapter();
        thirdDigitAdapter = new LuckyNumberAdapter();
        firstDigitAdapter.addItems(createNumberList());
        // Defaults to 0 when the launching intent carries no activityId.
        activityId = getIntent().getIntExtra("activityId", 0);
        tvSendphoneLuckdrawRuledetail.setText(getIntent().getStringExtra("activityRule"));
        rvSendphoneLuckdrawNumber1.setAdapter(firstDigitAdapter);
        // Each wheel gets a different pollInterval (6, 10, 14), so the wheels scroll at different
        // paces. All three use the same 60 dp step, one digit row per step.
        rvSendphoneLuckdrawNumber1.pollInterval = 6;
        rvSendphoneLuckdrawNumber1.scrollStep = DensityUtil.dip2px(60);
        rvSendphoneLuckdrawNumber1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        secondDigitAdapter.addItems(createNumberList());
        rvSendphoneLuckdrawNumber2.setAdapter(secondDigitAdapter);
        rvSendphoneLuckdrawNumber2.pollInterval = 10;
        rvSendphoneLuckdrawNumber2.scrollStep = DensityUtil.dip2px(60);
        rvSendphoneLuckdrawNumber2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        thirdDigitAdapter.addItems(createNumberList());
        rvSendphoneLuckdrawNumber3.setAdapter(thirdDigitAdapter);
        rvSendphoneLuckdrawNumber3.pollInterval = 14;
        rvSendphoneLuckdrawNumber3.scrollStep = DensityUtil.dip2px(60);
        rvSendphoneLuckdrawNumber3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((SendPhoneLuckDrawPresenter) mPresenter).loadLuckyNumbers(activityId);


    }


    /**
     * Builds a fresh list of "0" to "9" on each call, so each adapter is given its own list
     * instance.
     */
    public List<String> createNumberList() {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            numbers.add(String.valueOf(i));
        }
        return numbers;
    }

    protected SendPhoneLuckDrawPresenter newPresenter() {
        return new SendPhoneLuckDrawPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.tv_sendphone_luckdraw_cat_winners, R.id.tv_sendphone_luckdraw_start, R.id.iv_share_sendphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendphone_luckdraw_cat_winners: {
                //查看幸运获奖用户
                stopRolling();
                Intent intent = new Intent(this, CatLuckyUsersActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            case R.id.tv_sendphone_luckdraw_start: {
                //开始抽奖
                boolean isLogin = AbSharedUtil.getBoolean(this, "isLogin", false);
                if (isLogin) {
                    // A draw is only requested after showLuckyNumber has marked a lucky number as
                    // available.
                    if (luckyNumberReady) {
                        ((SendPhoneLuckDrawPresenter) mPresenter).loadUserLuckyNumber(activityId, getID());
                    } else {
                        showToast("幸运号未产生，无法抽奖！");
                    }
                } else {
                    AbToastUtil.showToast(this, "注册登录后，可使用更多功能哦！");
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                }
                break;
            }
            case R.id.iv_share_sendphone: {
                //分享活动
                Intent intent = new Intent(this, SendPhoneShareActivity.class);
                intent.putExtra("activityId", activityId);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * 未中奖
     */
    private void showNoLuckyPopup() {
        // 一个自定义的布局，作为显示的内容
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        View view = contentView.getChildAt(0);
        @SuppressLint("InflateParams") View contentViews = View.inflate(this, R.layout.popwindow_luckdraw_result_noluck, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The popup covers the whole screen, so its content layout is laid out over the full
        // display size.
        final PopupWindow popupWindow = new PopupWindow(contentViews, screenWidth, screenHeight);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        TextView label1 = contentViews.findViewById(R.id.tv_nolucky_label1);
        TextView label2 = contentViews.findViewById(R.id.tv_nolucky_label2);
        TextView catLuckyUser = contentViews.findViewById(R.id.tv_nolucky_catluckyUser);
        ImageView cancelPop = contentViews.findViewById(R.id.pop_close);
        cancelPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        catLuckyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SendPhoneLuckDrawActivity.this,CatLuckyUsersActivity.class);
                // Type 2 here versus type 1 from the main button tells CatLuckyUsersActivity where
                // it was opened from.
                intent.putExtra("activityId",activityId);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        // Since the handler only opens this popup when luckyStatus is not 1, the else branch runs
        // for values other than 0 and 1.
        if (luckyStatus == 0) {
            label2.setText("很遗憾，您与大奖擦肩而过！");
        } else {
            label1.setText("此号已中奖");
            label2.setText("很遗憾，您与大奖擦肩而过！");
        }
        // Fills the full-screen popup with a translucent black dim behind its content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        // Any view in the activity's window serves as the anchor; the first child of the content
        // frame is used.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * 中奖
     */
    private void showLuckyPopup() {
        // 一个自定义的布局，作为显示的内容
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        View view = contentView.getChildAt(0);
        @SuppressLint("InflateParams") View contentViews = View.inflate(this, R.layout.popwindow_luckdraw_result_lucky, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Sized to the full screen like the no-win popup, with the same focus and outside-touch
        // setup.
        final PopupWindow popupWindow = new PopupWindow(contentViews, screenWidth, screenHeight);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        TextView gotoReceive = contentViews.findViewById(R.id.tv_lucky_gotoreceiver);
        TextView label1 = contentViews.findViewById(R.id.tv_lucky_label1);
        TextView label2 = contentViews.findViewById(R.id.tv_lucky_label2);
        ImageView cancelPop = contentViews.findViewById(R.id.iv_close);
        gotoReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SendPhoneLuckDrawActivity.this, ReceiveThePrizeActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("userLuckyNumberId", userLuckyNumberId);
                startActivity(intent);
            }
        });
        cancelPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the win popup asks for confirmation. Giving up submits the number
                // through the presenter, while the neutral button opens the prize screen instead.
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(SendPhoneLuckDrawActivity.this);
                alertDialog2.setMessage("确定放弃领奖吗？");
                alertDialog2.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Shows the base activity's dialog before the presenter call, so the user
                        // sees progress while the submission runs.
                        showDialog();
                        ((SendPhoneLuckDrawPresenter) mPresenter).submitLuckyNumber(userLuckyNumberId, activityId);
                    }
                });

                alertDialog2.setNeutralButton("去领奖", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //去领奖
                        Intent intent = new Intent(SendPhoneLuckDrawActivity.this, ReceiveThePrizeActivity.class);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("userLuckyNumberId", userLuckyNumberId);
                        startActivity(intent);
                    }

                });
                alertDialog2.show();
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 显示今日幸运号
     */
    public void showLuckyNumber(String order_number) {
        // Enables the start button's draw path in onViewClicked.
        luckyNumberReady = true;
        tvSendphoneLuckdrawLucknumbers.setText("今日幸运号:" + order_number);
    }

    public void onLuckyNumberLoaded(UserEveryDayLuckyNumberBean bean) {
        // Assumes bean.data is non-null; its number becomes the three digits the handler reveals.
        luckyNumber = bean.data.getNumber();
        userLuckyNumberId = bean.data.getId();
        luckyStatus = bean.data.getIsLucky();
        rvSendphoneLuckdrawNumber1.start();
        rvSendphoneLuckdrawNumber2.start();
        rvSendphoneLuckdrawNumber3.start();
        // The first wheel stops after 2000 ms, and the handler chain takes over from there.
        handler.sendEmptyMessageDelayed(1, 2000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps delayed digit steps and the result popup (step 4) from running after the activity
        // is gone.
        stopRolling();//停止滚动数字
        handler.removeMessages(4);
    }

    public void stopRolling() {
        // Removes only messages 1 to 3, so once the third digit has stopped, the queued message 4
        // still opens the result popup.
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            rvSendphoneLuckdrawNumber1.stop();
            rvSendphoneLuckdrawNumber2.stop();
            rvSendphoneLuckdrawNumber3.stop();
        }
    }

    /**
     * Makes the next tap on start show the "no lucky number" toast until showLuckyNumber runs
     * again.
     */
    public void markLuckyNumberUsed() {
        luckyNumberReady = false;
    }

    public void onLuckyDrawReset() {
    }
}
