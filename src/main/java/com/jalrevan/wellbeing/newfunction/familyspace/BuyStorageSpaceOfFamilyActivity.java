/*
 * Lets the user buy storage space for the selected family with 福禄币, either by picking a preset
 * package from a three-column grid or by typing a size in G. On start it asks the presenter for
 * the package list, the family's current usage and the coins-per-G ratio. The answers come back
 * through redreshDataOfFamily, refreshRatio and setExchangeRatio. Picking a package and typing in
 * the field each clear the other, so userSpace, paymoney and payinfo describe one order.
 * Confirming opens a popup whose buy button sends that order through the presenter, which then
 * calls showExchange, or gotoResultPage and finish.
 */
package com.jalrevan.wellbeing.newfunction.familyspace;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.ExChangeActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyWalletActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfFamilyBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 兑换家庭空间
 */
public class BuyStorageSpaceOfFamilyActivity extends BaseActivity<BuyStorageSpaceOfFamilyPresenter> {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.top_tv_me)
    TextView topTvMe;
    @BindView(R.id.top_tv_family)
    TextView topTvFamily;
    @BindView(R.id.tv_title_topstyle1)
    LinearLayout tvTitleTopstyle1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.tvright1)
    ImageView tvright1;
    @BindView(R.id.buyspace_list)
    RecyclerView buyspaceList;
    @BindView(R.id.space_orther)
    TextView spaceOrther;
    @BindView(R.id.edt_buyspacenumber)
    EditText edtBuyspacenumber;
    @BindView(R.id.buyspace_sure)
    Button buyspaceSure;
    @BindView(R.id.tv_sace_yun_use)
    TextView tvSaceYunUse;
    @BindView(R.id.pb_update_progress1)
    ProgressBar pbUpdateProgress1;

    private BuySpaceOfFamilyAdapter adapter;
    private List<RatioSetOfFamilyBean.Data.ListBean> datas = new ArrayList<>();
    private int spaceSetID = -1;
    /**
     * Size in G of the pending order. -1 means no package is chosen, and the confirm button then
     * falls back to the typed field.
     */
    private int userSpace = -1;
    /**
     * Price text and description shown in the payment popup. paymoney is also parsed as a double
     * and sent as the coin amount.
     */
    private String paymoney, payinfo;
    /**
     * Whole coins per G, set by setExchangeRatio and used only to price a typed size.
     */
    private int changeNumber;//比例
    /**
     * Display values for the usage line; refreshRatio overwrites both.
     */
    private String totalSpace = "1";
    private String mCurrentSpace = "100";


    @Override
    protected int setupView() {
        return R.layout.activity_buystoragespaceoffamily;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("家族空间");

        // The adapter is given datas itself, so later updates change this list in place and then
        // notify the adapter.
        adapter = new BuySpaceOfFamilyAdapter(R.layout.item_incharge, datas, this);
        buyspaceList.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        buyspaceList.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is cleared first because this change fires the watcher below, which
                // deselects everything and resets userSpace. Setting the package fields afterwards
                // keeps them in place.
                edtBuyspacenumber.setText("");
                // Price and label come from the chosen item, e.g. a 10 G package priced 500 gives
                // paymoney "500" and payinfo "10G存储空间".
                paymoney = datas.get(position).getFortuneNum() + "";
                payinfo = datas.get(position).getSpace() + "G" + "存储空间";
                userSpace = datas.get(position).getSpace();
                updateView(position);
                adapter.notifyDataSetChanged();
            }
        });


        edtBuyspacenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // datas.size() + 1 matches no index, so updateView marks every package unselected.
                // Typing therefore cancels a preset choice and drops its userSpace.
                updateView(datas.size() + 1);
                adapter.notifyDataSetChanged();
                spaceSetID = -1;
                userSpace = -1;
            }
        });

        // Three independent requests; each answer calls back into this activity in whatever order
        // it arrives.
        mPresenter.selectFamilySpaceint();

        mPresenter.selectCommunitySpaceint(getSelectjiazuID());
        mPresenter.loadExchangeRatio();
    }


    /**
     * Sets isSelect true only at position and false everywhere else, so a position outside
     * 0..size-1 clears them all. Callers must notify the adapter afterwards for the grid to
     * repaint.
     */
    public void updateView(int position) {
        for (int i = 0; i < datas.size(); i++) {
            if (i != position) {
                datas.get(i).isSelect = false;
            } else {
                datas.get(i).isSelect = true;
            }
        }
    }


    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected BuyStorageSpaceOfFamilyPresenter bindPresenter() {
        return new BuyStorageSpaceOfFamilyPresenter();
    }

    /**
     * Handles the back arrow and the confirm button; the binding forwards both clicks here.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.buyspace_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.buyspace_sure:
                // A chosen package wins over the field. Otherwise the typed text is parsed as
                // whole G and priced at changeNumber coins per G, e.g. 5 at a ratio of 100 gives
                // paymoney "500".
                if (userSpace != -1) {
                    showPay(payinfo, paymoney);
                } else if (!edtBuyspacenumber.getText().toString().equals("")) {
                    // userSpace is set here too, so it becomes the size sent when the popup's buy
                    // button is pressed.
                    userSpace = Integer.parseInt(edtBuyspacenumber.getText().toString());
                    payinfo = edtBuyspacenumber.getText().toString() + "G" + "存储空间";
                    paymoney = Integer.parseInt(edtBuyspacenumber.getText().toString()) * changeNumber + "";
                    showPay(payinfo, paymoney);
                } else {
                    showToast("请输入或选择要兑换的商品");
                }
                break;
        }
    }







    /**
     * 显示支付界面
     */
    private void showPay(String info, final String paymoney) {
        // The first child of the content view is the anchor used to show the popup.
        final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.popwindow_confirmorder, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int high = getResources().getDisplayMetrics().heightPixels;
        // The popup covers the whole screen. It is focusable so it takes input, and touches
        // outside it do not close it.
        final PopupWindow popWindow = new PopupWindow(view, width, high);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        ImageView close = (ImageView) view.findViewById(R.id.popwindow_close);
        Button payconfirm = (Button) view.findViewById(R.id.confirm_buy);
        TextView moneytv = (TextView) view.findViewById(R.id.popwindow_money);
        TextView infotv = (TextView) view.findViewById(R.id.popwindow_orderinfo_detail);
        TextView huafeitv = (TextView) view.findViewById(R.id.popwindow_orderinfo_fuhao);
        moneytv.setText(paymoney);
        infotv.setText(info);
        huafeitv.setText("");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The popup stays open while the request runs. The presenter closes the
                    // loading dialog and, on success, finishes the activity.
                    case R.id.confirm_buy:
                        showDialog();
                        // userSpace is read when the button is pressed, while the coin amount is
                        // the paymoney passed in when the popup opened.
                        mPresenter.buyFamilySpace(getSelectjiazuID(), userSpace, Double.parseDouble(paymoney), getID());
                        break;

                    case R.id.popwindow_close:
                        popWindow.dismiss();
                        break;
                }
            }
        };
        close.setOnClickListener(onClickListener);
        payconfirm.setOnClickListener(onClickListener);
        // A semi-transparent black background dims the screen behind the order card.
        ColorDrawable dw = new ColorDrawable(0x55000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    public void refreshRatio(TatolAndRemindSpaceOfFamilyBean.DataBean items) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // Used bytes divided by 1048576 give MB with two decimals, e.g. 5242880 bytes shows as
        // "5.00".
        mCurrentSpace = df.format(items.getUseSpace() / 1048576.0);
        totalSpace = items.getTotalSpace() + "";
        tvSaceYunUse.setText("已使用" + mCurrentSpace + "MB/" + totalSpace + "G");
        // used MB as a percentage of the total (GB * 1024)
        int progress = (int) (items.getUseSpace() / 1048576 * 100 / (items.getTotalSpace() * 1024));
        // E.g. 536870912 bytes used of a 1 G total gives 512 * 100 / 1024 = 50.
        pbUpdateProgress1.setProgress(progress);
    }

    /** Coins per G: fortuneCoin buys userSpace G, so "100" for "1" gives 100. */
    public void setExchangeRatio(RatioSetBean.DataBean data) {
        // The quotient is truncated to a whole number, e.g. "250" for "3" gives 83. A non-numeric
        // string makes parseDouble throw.
        changeNumber = (int) (Double.parseDouble(data.fortuneCoin) / Double.parseDouble(data.userSpace));
    }

    //    余额不足
    public void showExchange() {
        // The positive button opens ExChangeActivity without finishing this screen, so this screen
        // stays on the back stack behind it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("福禄币余额不足！");
        builder.setPositiveButton("去兑换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(BuyStorageSpaceOfFamilyActivity.this, ExChangeActivity.class);
                startActivity(intent);
                dialog.dismiss();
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

    public void gotoResultPage() {
        // The presenter calls this after a successful purchase and then finishes this activity.
        startActivity(new Intent(this, MyWalletActivity.class));
    }

    public void redreshDataOfFamily(RatioSetOfFamilyBean.Data data) {
        // Clears and refills the same list object the adapter was built on, so the positions used
        // by the click handler and updateView match the grid. userSpace, paymoney and payinfo are
        // left unchanged.
        this.datas.clear();
        datas.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }
}
