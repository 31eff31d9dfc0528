/*
 * Lets the user exchange account balance for fortune coins, either by picking a preset from a
 * three-column grid or by typing an amount. Picking a preset clears the text field, and typing
 * clears the preset selection, so at most one source is active when the confirm button sends the
 * request through ExChangePresenter. initView wires the list and the text watcher, then asks the
 * presenter for options, ratio settings and account info. setDataList, showBalance and
 * showInsufficientBalanceDialog are the public ways to refresh the grid, refresh the balance text
 * and prompt a top-up.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.ExchangeAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ExChangeBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.presenter.ExChangePresenter;

import java.util.ArrayList;
import java.util.List;

public class ExChangeActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;

    @BindView(R.id.echange_money_list)
    RecyclerView echangeMoneyList;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.echange_yue)
    TextView echangeYue;

    @BindView(R.id.confirm_exchange)
    Button confirmExchange;
    @BindView(R.id.edt_exchangenumber)
    EditText edt_exchangenumber;
    @BindView(R.id.top_tv_me)
    TextView topTvMe;
    @BindView(R.id.top_tv_family)
    TextView topTvFamily;
    @BindView(R.id.tv_title_topstyle1)
    LinearLayout tvTitleTopstyle1;
    @BindView(R.id.space_orther_input)
    LinearLayout spaceOrtherInput;
    @BindView(R.id.tv_right)
    TextView tvRight;


    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.space_orther)
    TextView spaceOrther;
    @BindView(R.id.tvright1)
    ImageView tvright1;
    @BindView(R.id.space_orther_label)
    TextView spaceOrtherLabel;


    private ExchangeAdapter exchangeAdapter;

    /**
     * -1 means no preset is selected; otherwise it holds the fortuneSetId of the selected grid
     * item.
     */
    private int fortuneSetId = -1;
    /**
     * -1 means the request should use the selected preset id instead of a typed count.
     */
    private int exchangeAmount = -1; //要兑换的福禄币数

    /**
     * The backing list shared with exchangeAdapter; each item's isselect flag controls which cell
     * is highlighted.
     */
    private List<ExChangeBean.DataBean> datas = new ArrayList<>();

    /**
     * Set once in initView and sent unchanged with every exchange request.
     */
    private int sourceType;//isProgram 为 true 时为1，否则为2

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("兑换");
        // The balance passed in the launching intent is shown at once, and showBalance replaces it
        // when account info is delivered. The same number is printed as yuan and as exchangeable
        // coins, a one-to-one rate.
        String balanceMoney = getIntent().getStringExtra("balanceMoney");
        echangeYue.setText("当前账户余额为" + balanceMoney + "元，" + "可兑换" + balanceMoney + "福禄币");
        exchangeAdapter = new ExchangeAdapter(R.layout.item_incharge, datas, this);
        echangeMoneyList.setAdapter(exchangeAdapter);
        echangeMoneyList.setLayoutManager(new GridLayoutManager(this, 3));
        exchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the text must come before storing the id. setText fires
                // afterTextChanged, which resets fortuneSetId to -1 and deselects every item, so
                // the reverse order would throw the pick away.
                edt_exchangenumber.setText("");
                fortuneSetId = datas.get(position).fortuneSetId;
                updateView(position);
                // updateView only changes flags in datas, so the adapter has to be told to redraw
                // the grid.
                adapter.notifyDataSetChanged();
            }
        });
        //输入框文字变化监听事件
        edt_exchangenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including clearing the field, drops the preset selection, so a typed
                // amount always replaces an earlier pick.
                fortuneSetId = -1;
                updateView(-1);
                exchangeAdapter.notifyDataSetChanged();
            }
        });
        ((ExChangePresenter) mPresenter).loadRechargeOptions();
        ((ExChangePresenter) mPresenter).loadRatioSet();
        ((ExChangePresenter) mPresenter).loadAccountInfo(getID());
        // When the isProgram extra is true, sourceType is 1; when it is false or absent,
        // sourceType is 2.
        if (getIntent().getBooleanExtra("isProgram", false)) {
            sourceType = 1;
        } else {
            sourceType = 2;
        }
        spaceOrther.setVisibility(View.GONE);
        spaceOrtherInput.setVisibility(View.GONE);
        spaceOrtherLabel.setVisibility(View.GONE);
    }


    //标记选中项
    public void updateView(int position) {
        // Position -1, or any index outside the list, matches no item and deselects everything.
        // For example, position 2 in a list of five leaves only item 2 selected.
        for (int i = 0; i < datas.size(); i++) {
            if (i != position) {
                datas.get(i).isselect = false;
            } else {
                datas.get(i).isselect = true;
            }
        }
    }

    protected ExChangePresenter createPresenter() {
        return new ExChangePresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_exchange;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.confirm_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.confirm_exchange:
                // A typed amount takes precedence over any preset, because typing has already
                // cleared the selection.
                if (!(edt_exchangenumber.getText().toString()).equals("")) {//如果有输入数值，默认采用输入的数值
                    exchangeAmount = Integer.parseInt(edt_exchangenumber.getText().toString());
                    // A zero or negative amount falls through with no message and no request.
                    if (exchangeAmount > 0) {
                        // For example, 300 passes this check and is sent, while 250 shows the
                        // toast asking for a multiple of 100.
                        if ((exchangeAmount % 100) == 0) {
                            showDialog();
                            // fortuneSetId is forced to -1, so the request carries only the typed
                            // amount.
                            fortuneSetId = -1;
                            ((ExChangePresenter) mPresenter).exchangeCoins(AbSharedUtil.getInt(ExChangeActivity.this, "userId"),
                                    fortuneSetId, exchangeAmount,sourceType);
                        } else {
                            showToast("每次兑换的福禄币个数为100的整数倍");
                        }
                    }
                } else {//如果未输入数值，采用点击的数值
                    // With an empty field, a selected preset is sent with exchangeAmount -1. With
                    // neither a typed amount nor a selection, the user is asked to enter or pick
                    // one.
                    if (fortuneSetId != -1) {
                        showDialog();
                        exchangeAmount = -1;
                        ((ExChangePresenter) mPresenter).exchangeCoins(AbSharedUtil.getInt(ExChangeActivity.this, "userId"),
                                fortuneSetId, exchangeAmount,sourceType);
                    } else {
                        showToast("请输入或选择要兑换的福禄币数");
                    }
                }
                break;
        }
    }

    public void setDataList(List<ExChangeBean.DataBean> d) {
        // datas is refilled in place rather than reassigned, because the adapter was built around
        // this same list instance.
        datas.clear();
        datas.addAll(d);
        exchangeAdapter.notifyDataSetChanged();
    }

    /**
     * The positive button opens InChargeActivity and finishes this screen, so leaving the top-up
     * screen does not return here; the negative button only closes the dialog.
     */
    public void showInsufficientBalanceDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("余额不足！");
        builder.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(ExChangeActivity.this, InChargeActivity.class));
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

    /**
     * Both the yuan balance and the exchangeable coin count are taken from totalMoney.
     */
    public void showBalance(AcountInfoBean.DataBean data) {
        echangeYue.setText("当前账户余额为" + data.totalMoney + "元，"
                + "可兑换" + data.totalMoney + "福禄币");
    }

    public void showRatioSet(RatioSetBean.DataBean data) {
    }
}
