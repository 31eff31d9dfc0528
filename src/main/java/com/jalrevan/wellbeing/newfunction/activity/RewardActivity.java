/*
 * Reward screen with two panels switched by tabs: a red-bag panel that sends a money amount, and a
 * gift panel with gift types on the left and the chosen type's gifts on the right. initView gets a
 * RewardPresenter through bindPresenter and asks it for red-bag prices and gift types.
 * onGiftTypesLoaded then requests the gifts of the first type, and tapping a type requests that
 * type's gifts. The amount in rewardAmount, or the gift in giftId, is sent with opusId from the
 * intent after a confirmation dialog. onRewardError, onGiftSent and the dialog methods handle the
 * outcome, either closing the screen or offering a top-up.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.GiftAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.GiftTypeAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.RedBagAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.RewardRedBagMidBean;
import com.jalrevan.wellbeing.newfunction.presenter.RewardPresenter;

import java.util.ArrayList;
import java.util.List;

public class RewardActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_send_redbag)
    TextView tvSendRedbag;
    @BindView(R.id.tv_send_gift)
    TextView tvSendGift;
    @BindView(R.id.reward_money_list)
    RecyclerView rewardMoneyList;
    @BindView(R.id.edt_rewardnumber)
    EditText edtRewardnumber;
    @BindView(R.id.confirm_reward_redbag)
    Button confirmRewardRedBag;
    @BindView(R.id.rec_left)
    RecyclerView recLeft;
    @BindView(R.id.rec_right)
    RecyclerView recRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.confirm_reward_gift)
    Button confirmRewardGift;
    @BindView(R.id.ll_rebbag)
    LinearLayout llRebbag;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;

    private GridLayoutManager gridLayoutManager;
    private RedBagAdapter redBagAdapter;
    /**
     * Read from the "opusId" intent extra in initView and passed with both the reward request and
     * the gift request.
     */
    private String opusId;
    /**
     * Amount sent by the red-bag confirm. A preset tap sets it, and any edit to the text field
     * resets it to 0 so that confirm parses the typed value instead.
     */
    private float rewardAmount = 0f;
    private List<Boolean> selectedFlags = new ArrayList<>();
    private View selectedView;
    private GiftTypeAdapter leftAdapter;
    private GiftAdapter rightAdapter;
    private List<GiftTypeBean.DataBean> giftTypes;
    private List<GiftBean.DataBean> gifts;
    /**
     * Id of the last tapped gift; stays 0 until a gift is tapped.
     */
    private int giftId;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("打赏");
        opusId=getIntent().getStringExtra("opusId");
        // The price grid starts without data; onRedBagPricesLoaded fills it.
        redBagAdapter = new RedBagAdapter(R.layout.item_opusredbag,null);

        rewardMoneyList.setAdapter(redBagAdapter);
        rewardMoneyList.setLayoutManager(new GridLayoutManager(this,3));

        redBagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every item is cleared before the tapped one is flagged and the
                // grid is redrawn.
                for (RewardRedBagMidBean t : redBagAdapter.getData()){
                    t.isSelect = false;
                }
                redBagAdapter.getItem(position).isSelect=true;
                redBagAdapter.notifyDataSetChanged();
                // Clearing the field fires the watcher below, which sets rewardAmount to 0, so the
                // price has to be assigned after this line. For example, tapping "10" leaves
                // rewardAmount at 10.0.
                edtRewardnumber.setText("");
                rewardAmount=Float.parseFloat(redBagAdapter.getItem(position).price);
            }
        });
        edtRewardnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the typed amount drops a preset choice, so confirm falls back to
                // parsing the text.
                rewardAmount = 0.0f;
                if (selectedView != null) {
                    rewardAmount = 0.0f;
                    selectedView.setBackgroundResource(R.drawable.bg_white);
                    selectedView = null;
                }
            }
        });

        ((RewardPresenter) mPresenter).getRewardRedBags();

        // setupGiftTypeList also starts the gift-type request, and onGiftTypesLoaded then requests
        // the first type's gifts.
        setupGiftTypeList();
        setupGiftList();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_reward;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    public void onDataRefresh() {

    }

    protected RewardPresenter createPresenter() {
        return new RewardPresenter();
    }

    @OnClick({R.id.confirm_reward_gift, R.id.confirm_reward_redbag, R.id.tv_back_topstyle, R.id.tv_send_gift, R.id.tv_send_redbag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_reward_gift:
                // The gift is sent with opusId, getID() and giftId only from the dialog's positive
                // button; the negative button just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确认送礼？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("送礼", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((RewardPresenter) mPresenter).sendGift(opusId, getID(), giftId);
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                break;
            case R.id.confirm_reward_redbag:
                // A preset amount is kept as it is; otherwise the typed text is parsed. Blank or
                // non-numeric text throws and becomes 0: "" gives 0 and the toast, while "12.5"
                // gives 12.5 and the dialog. A zero or negative amount also gets the toast.
                try {
                    //如果没有设置则获取输入的值
                    if (rewardAmount==0) {
                        rewardAmount = Float.parseFloat(edtRewardnumber.getText().toString());
                    }
                }catch (Exception e){
                    rewardAmount = 0;
                }
                //打赏判断
                if (rewardAmount>0) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(RewardActivity.this);
                    builder1.setMessage("确认打赏？");
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // rewardAmount is read when the button is pressed, not when the dialog is
                    // built.
                    builder1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((RewardPresenter) mPresenter).submitReward(opusId, getID(), rewardAmount);
                            dialog.dismiss();
                        }
                    });
                    builder1.show();
                }else {
                    showToast("请输入或选择要打赏的金额");
                }
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
            // Tab switch: the gift panel is shown and the red-bag panel hidden. The selected tab
            // turns white with base_color text and the other turns color_e with black4 text;
            // tv_send_redbag does the reverse.
            case R.id.tv_send_gift:
                llGift.setVisibility(View.VISIBLE);
                llRebbag.setVisibility(View.GONE);
                tvSendRedbag.setBackgroundColor(getResources().getColor(R.color.color_e));
                tvSendRedbag.setTextColor(getResources().getColor(R.color.black4));
                tvSendGift.setBackgroundColor(getResources().getColor(R.color.white));
                tvSendGift.setTextColor(getResources().getColor(R.color.base_color));
                break;
            case R.id.tv_send_redbag:
                llGift.setVisibility(View.GONE);
                llRebbag.setVisibility(View.VISIBLE);
                tvSendRedbag.setBackgroundColor(getResources().getColor(R.color.white));
                tvSendRedbag.setTextColor(getResources().getColor(R.color.base_color));
                tvSendGift.setBackgroundColor(getResources().getColor(R.color.color_e));
                tvSendGift.setTextColor(getResources().getColor(R.color.black4));
                break;
            default:
                break;
        }
    }

    /**
     * On the first call this builds the adapter on a three-column grid; on a later call only the
     * data and click listener are replaced. The grid's items arrive through onGiftsLoaded.
     */
    private void setupGiftList() {
        gridLayoutManager = new GridLayoutManager(this, 3);
        if (rightAdapter == null) {
            rightAdapter = new GiftAdapter(R.layout.item_gift, null);
            recRight.setLayoutManager(gridLayoutManager);
            recRight.setAdapter(rightAdapter);
        } else {
            rightAdapter.notifyDataSetChanged();
        }
        rightAdapter.setNewData(gifts);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection as in the price grid; the tapped gift's id becomes giftId for
                // the gift confirm.
                for (GiftBean.DataBean t : rightAdapter.getData()){
                    t.isselect = false;
                }
                rightAdapter.getItem(position).isselect = true;
                giftId = rightAdapter.getItem(position).id;
                rightAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Builds the vertical type list with dividers once, then requests the gift types. Tapping a
     * row's child with id item selects that row, retitles the right panel with the type name plus
     * 礼物, and requests that type's gifts.
     */
    private void setupGiftTypeList() {
        if (leftAdapter == null) {
            leftAdapter = new GiftTypeAdapter(R.layout.scroll_left, null);
            recLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recLeft.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recLeft.setAdapter(leftAdapter);
        } else {
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setNewData(giftTypes);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        leftAdapter.selectItem(position);
                        rightTitle.setText(leftAdapter.getItem(position).giftTypeName + "礼物");
                        ((RewardPresenter) mPresenter).getGifts(leftAdapter.getItem(position).id);
                        break;
                }
            }
        });
        ((RewardPresenter) mPresenter).getGiftTypes();
    }

    /**
     * The first type's gifts are requested and its name titles the right panel. An empty list
     * leaves no type selected.
     */
    public void onGiftTypesLoaded(List<GiftTypeBean.DataBean> types) {
        leftAdapter.setNewData(types);
        leftAdapter.notifyDataSetChanged();
        if (types.isEmpty()) return;
        ((RewardPresenter) mPresenter).getGifts(types.get(0).id);
        rightTitle.setText(leftAdapter.getItem(0).giftTypeName + "礼物");
    }

    /**
     * Replaces the gift grid's items. giftId keeps the last tapped gift even if that gift is not
     * in the new list.
     */
    public void onGiftsLoaded(List<GiftBean.DataBean> gifts) {
        rightAdapter.setNewData(gifts);
        rightAdapter.notifyDataSetChanged();
    }

    public void onRewardError(String message) {
        // A message containing 余额 opens the top-up dialog and keeps this screen open; any other
        // message closes the screen.
        if (message.contains("余额")){
            showBalanceDialog();
            return;
        }else {
            finish();
        }
    }

    public void onGiftSent() {
        showToast("礼物已送出！");
        finish();
    }

    /**
     * The positive button opens ExChangeActivity with balanceMoney set to "0"; the negative button
     * only dismisses the dialog.
     */
    public void showExchangeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RewardActivity.this);
        builder.setMessage("福禄币余额不足，去兑换？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("兑换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(RewardActivity.this, ExChangeActivity.class);
                intent.putExtra("balanceMoney", "0");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Wraps each price string, in order, in an unselected item, so an empty list empties the grid.
     * Each string is parsed as a float only when its item is tapped.
     */
    public void onRedBagPricesLoaded(List<String> prices){

        List<RewardRedBagMidBean> customdata = new ArrayList<>();
        for (String s:prices) {
            RewardRedBagMidBean t = new RewardRedBagMidBean();
            t.price = s;
            t.isSelect = false;
            customdata.add(t);
        }
        redBagAdapter.setNewData(customdata);

        redBagAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the cancel button, 去充值 also finishes this screen after starting InChargeActivity.
     */
    public void showBalanceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RewardActivity.this);
        builder.setMessage("余额不足！");
        builder.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(RewardActivity.this, InChargeActivity.class));
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
