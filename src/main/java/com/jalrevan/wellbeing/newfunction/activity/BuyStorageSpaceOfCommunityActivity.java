/*
 * Lets the user buy storage space for one community, either by picking a preset package from a
 * three-column grid or by typing a number of G that is priced with a coins-per-G ratio. initView
 * wires the views and then asks BuyStorageSpacePresenter for the community's current space, the
 * preset list and the ratio, and showSpaceInfo, showRatioSets and setExchangeRatio put those
 * results on screen or into fields. The chosen amount is shared state in userSpace, payinfo and
 * paymoney: a preset click sets all three, any edit of the text box resets userSpace to -1, and
 * the buy button reads whichever is current. Confirming in the payment popup sends communityId,
 * userSpace and the price to the presenter, and showExchange offers a jump to ExChangeActivity
 * when the balance is too low.
 */
package com.jalrevan.wellbeing.newfunction.activity;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.RatioSetOfCommunityAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.presenter.BuyStorageSpacePresenter;

import java.util.ArrayList;
import java.util.List;

public class BuyStorageSpaceOfCommunityActivity extends BaseActivity {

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
    @BindView(R.id.current_space)
    TextView currentSpace;
    @BindView(R.id.current_usespace)
    TextView currentUsespace;
    @BindView(R.id.buyspace_list)
    RecyclerView buyspaceList;
    @BindView(R.id.space_orther)
    TextView spaceOrther;
    @BindView(R.id.edt_buyspacenumber)
    EditText edtBuyspacenumber;
    @BindView(R.id.buyspace_sure)
    Button buyspaceSure;
    /**
     * Backing list for the grid adapter; it is refilled in place because the adapter was built
     * over this same list object.
     */
    private List<RatioSetOfCommunityBean.Data.ListBean> datas = new ArrayList<>();
    private RatioSetOfCommunityAdapter adapter;
    //兑换商品的id
    private int spaceSetID = -1;
    /**
     * Order text and price shown in the popup; paymoney is a decimal string that is parsed to a
     * double when the purchase is sent.
     */
    private String payinfo;
    private String paymoney;
    /**
     * Amount of space in G to buy, or -1 while nothing is chosen; the buy button uses this to tell
     * a ready choice from raw typed input.
     */
    private int userSpace = -1;
    //兑换空间的比例
    private int changeNumber;
    /**
     * Read from the launching intent's communityId extra, 0 if absent, and passed to both the
     * space query and the purchase.
     */
    private int communityId;

    protected BuyStorageSpacePresenter createPresenter() {
        return new BuyStorageSpacePresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_buystoragespace;
    }

    /**
     * The casts of mPresenter in this class expect the BuyStorageSpacePresenter built here.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社空间");
        communityId = getIntent().getIntExtra("communityId", 0);
        adapter = new RatioSetOfCommunityAdapter(R.layout.item_incharge, datas, this);
        buyspaceList.setAdapter(adapter);
        buyspaceList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the box must come first: setText fires the text watcher, which resets
                // userSpace and deselects every item, so the preset's values are written after it
                // or they would be wiped.
                edtBuyspacenumber.setText("");
                // For example, an item with fortuneNum 300 and space 3 gives paymoney "300",
                // payinfo "3G存储空间" and userSpace 3.
                paymoney = datas.get(position).getFortuneNum() + "";
                payinfo = datas.get(position).getSpace() + "G存储空间";
                userSpace = datas.get(position).getSpace();
                updateView(position);
                // Rebinds every cell, so each one picks up its new isSelect flag and not only the
                // tapped one.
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
                // datas.size()+1 matches no index, so every item is deselected. With 6 items,
                // position 7 clears all. spaceSetID and userSpace are reset here.
                updateView(datas.size() + 1);
                adapter.notifyDataSetChanged();
                spaceSetID = -1;
                userSpace = -1;
            }
        });
        ((BuyStorageSpacePresenter) mPresenter).selectCommunitySpaceint(communityId);
        ((BuyStorageSpacePresenter) mPresenter).loadRatioSet();
        ((BuyStorageSpacePresenter) mPresenter).loadExchangeRatio();
    }


    /**
     * Sets isSelect true for the item at position and false for all others; position 1 in a list
     * of three leaves items 0 and 2 unselected, and any position outside 0 to size-1 selects
     * nothing.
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

    @OnClick({R.id.tv_back_topstyle, R.id.buyspace_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.buyspace_sure:
                //判断edit是否有输入

                if (userSpace != -1) {
                    showPay(payinfo, paymoney);
                } else {
                    if (!edtBuyspacenumber.getText().toString().equals("")) {
                        try {
                            // Text that is not a whole number, or is too large for an int, throws;
                            // the toast is shown and break leaves the switch without opening the
                            // popup. An accepted value stays in userSpace until the text changes.
                            userSpace = Integer.parseInt(edtBuyspacenumber.getText().toString());
                        } catch (NumberFormatException e) {
                            showToast("请输入或选择要兑换的商品");
                            break;
                        }
                        payinfo = edtBuyspacenumber.getText().toString() + "G存储空间";
                        // Price is amount times coins per G, so typing 5 with changeNumber 100
                        // gives paymoney "500".
                        paymoney = Integer.parseInt(edtBuyspacenumber.getText().toString()) * changeNumber + "";
                        showPay(payinfo, paymoney);
                    } else {
                        showToast("请输入或选择要兑换的商品");
                    }
                }

                break;

        }
    }

    private void showPay(String payinfo, final String paymoney) {
        // The first child of the content frame is this activity's layout root and serves only as
        // the anchor for showAtLocation.
        ViewGroup tagView = (ViewGroup) findViewById(android.R.id.content);
        final View payView = tagView.getChildAt(0);

        final View inflate = View.inflate(this, R.layout.popwindow_confirmorder, null);
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The popup covers the whole screen, sized from the display metrics; outside touches are
        // off, only the close icon dismisses it, and confirming leaves it open.
        final PopupWindow popWindow = new PopupWindow(inflate, widthPixels, heightPixels);
        popWindow.setFocusable(true);// 获取焦点
        popWindow.setOutsideTouchable(false);
        ImageView popClose = (ImageView) inflate.findViewById(R.id.popwindow_close);
        Button confirmBuy = (Button) inflate.findViewById(R.id.confirm_buy);
        TextView popMoney = (TextView) inflate.findViewById(R.id.popwindow_money);
        popMoney.setText(paymoney);
        TextView popUserName = (TextView) inflate.findViewById(R.id.popwindow_orderinfo_detail);
        popUserName.setText(payinfo);
        TextView popFuhao = (TextView) inflate.findViewById(R.id.popwindow_orderinfo_fuhao);
        popFuhao.setText("");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.confirm_buy:
                        showDialog();
                        ((BuyStorageSpacePresenter) mPresenter).exchangeStorageSpace(communityId,userSpace, Double.parseDouble(paymoney),getID());
                        break;
                    case R.id.popwindow_close:
                        popWindow.dismiss();
                        break;
                }
            }
        };
        popClose.setOnClickListener(listener);
        confirmBuy.setOnClickListener(listener);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        popWindow.showAtLocation(payView, Gravity.CENTER, 0, 0);
    }

    public void showSpaceInfo(TatolAndRemindSpaceOfCommunityBean.DataBean dataBean) {
        // Total is shown as given in G, while used space is divided by 1048576.0 and labelled MB;
        // a useSpace of 3145728 shows "已使用3.0MB" and 1572864 shows 1.5.
        currentSpace.setText("当前共"+dataBean.getTotalSpace()+"G");
        currentUsespace.setText("已使用"+(dataBean.getUseSpace()/1048576.0)+"MB");
    }

    public void showExchange() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("福禄币余额不足！");
        builder.setPositiveButton("去兑换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //做页面跳转
                Intent intent=new Intent(BuyStorageSpaceOfCommunityActivity.this,ExChangeActivity.class);
                // Started without flags or finish, so this screen stays under ExChangeActivity and
                // is shown again on return.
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

    public void showRatioSets(RatioSetOfCommunityBean.Data data) {
        // Clears and refills the existing list rather than replacing the field, because the
        // adapter reads this list; the isSelect flags now come from the new items.
        datas.clear();
        datas.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }

    /** Coins per G: fortuneCoin buys userSpace G, so "100" for "1" gives 100. */
    public void setExchangeRatio(RatioSetBean.DataBean data) {
        // The int cast truncates, so fortuneCoin "250" over userSpace "3" is 83.33 and becomes 83;
        // a string that is not a number throws NumberFormatException.
        changeNumber = (int) (Double.parseDouble(data.fortuneCoin) / Double.parseDouble(data.userSpace));
    }

    public void gotoResultPage() {
    }
}
