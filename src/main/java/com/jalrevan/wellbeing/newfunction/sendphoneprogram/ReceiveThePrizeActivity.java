/*
 * Collects a winner's name, phone and address to claim a prize, and shows a paged list of today's
 * lucky users below the form. initView takes luckyId and activityId either from intent extras (the
 * default path) or from a "prizeBean" sent by MyPrizeActivity. It locks the form when that bean's
 * isget is 1, then requests page 1 of lucky users. Later pages are requested when the adapter asks
 * for more, and the loadingMore flag tells showLuckyUsers whether to append or replace. The claim
 * button validates the three fields and, only if all pass, shows a dialog and sends them to
 * ReceiveThePrizePresenter.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.PrizeDayUserAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;
import com.jalrevan.wellbeing.newfunction.customview.calendarview.CalendarCustomView;
import com.jalrevan.wellbeing.newfunction.presenter.ReceiveThePrizePresenter;
import com.jalrevan.wellbeing.newfunction.util.GradientSpan;
import com.jalrevan.wellbeing.utils.EmojiUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 领取奖品
 */

public class ReceiveThePrizeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.et_receiver_address)
    EditText etReceiverAddress;
    @BindView(R.id.btn_receiver)
    TextView btnReceiver;
    @BindView(R.id.rv_lucky_list)
    RecyclerView rvLuckyList;
    @BindView(R.id.tv_recive_result)
    TextView tvReciveResult;


    /**
     * Page index sent with each lucky-user request. It starts at 1 and is pre-incremented before
     * every load-more request, so the first extra request asks for page 2. It is never reset.
     */
    private int pageNumber = 1;
    private PrizeDayUserAdapter luckyUserAdapter;
    /**
     * Set only when the screen opens with mIsFromPruzeList false; it stays null on the other path.
     */
    private UserPrizeBean.DataBean prize;
    //用户中奖表id
    private int luckyId;
    // 是否从中奖结果进入的
    private boolean fromPrizeList;
    // 中奖活动id
    private int activityId;
    // 是否正在加载更多
    private boolean loadingMore;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_receivetheprize;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Defaults to true when the extra is absent. Callers that omit it should therefore supply
        // userLuckyNumberId and activityId, because missing int extras fall back to 0.
        fromPrizeList = getIntent().getBooleanExtra("mIsFromPruzeList", true);
        if (fromPrizeList) {
            luckyId = getIntent().getIntExtra("userLuckyNumberId", 0);
            activityId = getIntent().getIntExtra("activityId", 0);

        } else {
            // This branch requires a prizeBean extra. MyPrizeActivity puts one whenever it passes
            // false.
            prize = (UserPrizeBean.DataBean) getIntent().getSerializableExtra("prizeBean");
            luckyId = prize.getLuckyId();
            activityId = prize.getActivityId();
            // An isget of 1 fills the form from the bean, disables every field and greys and
            // disables the button. Any other value leaves the form empty and editable.
            if (prize.getIsget() == 1) {
                etReceiverName.setText(prize.getName());
                etReceiverName.setEnabled(false);
                etReceiverAddress.setText(prize.getAddress());
                etReceiverAddress.setEnabled(false);
                etReceiverPhone.setText(prize.getPhone());
                etReceiverPhone.setEnabled(false);
                btnReceiver.setBackgroundResource(R.drawable.bg_concer_gray_6);
                btnReceiver.setEnabled(false);

            }
        }

        // Starts empty; showLuckyUsers sets the first page.
        luckyUserAdapter = new PrizeDayUserAdapter(R.layout.item_lucky_user, null);

        // The adapter calls this when it wants more rows for rvLuckyList.
        luckyUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so that showLuckyUsers appends the response instead of
                // replacing the list.
                loadingMore = true;
                ((ReceiveThePrizePresenter) mPresenter).loadLuckyUserOfDay(CalendarCustomView.dateFormat.format(new Date()), activityId, ++pageNumber);
            }
        }, rvLuckyList);

        rvLuckyList.setAdapter(luckyUserAdapter);
        // Both lucky-user requests send today's date, formatted by CalendarCustomView.dateFormat,
        // together with the activityId resolved above.
        rvLuckyList.setLayoutManager(new LinearLayoutManager(this));
        ((ReceiveThePrizePresenter) mPresenter).loadLuckyUserOfDay(CalendarCustomView.dateFormat.format(new Date()), activityId, pageNumber);
    }

    protected ReceiveThePrizePresenter createPresenter() {
        return new ReceiveThePrizePresenter();
    }

    /**
     * 给整个字符串设置 GradientSpan
     */
    public static SpannableStringBuilder createStyledText(String text, int gradientStart, int gradientEnd, boolean isGradientVertical) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The span covers the whole text from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE means text
        // inserted later at either end is not styled.
        spannable.setSpan(new GradientSpan(gradientStart, gradientEnd, isGradientVertical),
                0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Starts MyPrizeActivity on top of this screen without finishing it.
     */
    public void goToMyPrize() {
        startActivity(new Intent(this, MyPrizeActivity.class));
    }


    @OnClick({R.id.iv_back, R.id.btn_receiver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_receiver:
                // Checks run in the order name, phone, address and stop at the first failure, so
                // each tap shows at most one toast. For example, a blank name together with a bad
                // phone shows only the name toast. Name and address only need non-blank text,
                // while the phone must pass EmojiUtils.isValidPhone.
                if (etReceiverName.getText().toString().trim().equals("")) {
                    showToast("请输入姓名!");

                } else if (!EmojiUtils.isValidPhone(etReceiverPhone.getText().toString().trim())) {
                    showToast("请输入有效的电话!");

                } else if (etReceiverAddress.getText().toString().trim().equals("")) {
                    showToast("请输入地址!");

                } else {
                    // The request that follows sends the current user id, the activityId and
                    // luckyId chosen in initView, and the three trimmed entries.
                    showDialog();
                    ((ReceiveThePrizePresenter) mPresenter).receivePrize(getID(), activityId, luckyId, etReceiverName.getText().toString().trim(), etReceiverPhone.getText().toString().trim(), etReceiverAddress.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * While loadingMore is set, a non-empty page is appended and an empty or null page only
     * completes the load. Both branches then call loadMoreEnd, which tells the adapter there is
     * nothing further to load. Without loadingMore, the data replaces the list. The flag is
     * cleared after handling.
     */
    public void showLuckyUsers(List<PrizeDayUserByIsLuckyBean.DataBean> newData) {
        if (loadingMore) {
            if (newData != null && newData.size() > 0) {
                luckyUserAdapter.addData(newData);
                luckyUserAdapter.loadMoreEnd();
            } else {
                luckyUserAdapter.loadMoreComplete();
                luckyUserAdapter.loadMoreEnd();
            }
            loadingMore = false;
        } else {
            luckyUserAdapter.setNewData(newData);
        }

    }


    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

}
