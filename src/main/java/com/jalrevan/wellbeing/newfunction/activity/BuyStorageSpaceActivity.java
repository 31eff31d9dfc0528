/*
 * Lets the user buy more personal cloud storage with fortune coins, either by picking a package
 * from a three-column grid or by typing a size in gigabytes. The two inputs exclude each other:
 * picking a package clears the typed text, and any change to the text deselects every package and
 * resets selected to -1. On confirm, onViewClicked sends either the chosen package id or the typed
 * size to the presenter, with -1 in the unused argument. When the balance is too low, showExchange
 * offers the exchange screen or a friend-pays screen, which receives chosenSpace.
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.BuySpaceAdapter;
import com.jalrevan.wellbeing.newfunction.agentbuyspace.SelectAgentPeopleActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BuySpaceBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.presenter.BuyStoragePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人云空间升级：选一个空间套餐或输入大小，用福禄币兑换；福禄币不足时可去兑换，或请好友代付。
 * 调用方传入 "totalspace"（G）和 "currentspace"（已用 MB）。
 */
public class BuyStorageSpaceActivity extends BaseActivity {

    TextView tvBackTopstyle;
    TextView tvTitleTopstyle;
    TextView topTvMe;
    TextView topTvFamily;
    LinearLayout tvTitleTopstyle1;
    TextView tvRight;
    ImageView tvright;
    ImageView tvright1;
    TextView currentSpace;
    TextView currentUsespace;
    RecyclerView buyspaceList;
    TextView spaceOrther;
    EditText edtBuyspacenumber;
    Button buyspaceSure;

    private List<BuySpaceBean.DataBean> datas = new ArrayList<>();
    private BuySpaceAdapter adapter;
    /** 选中的套餐位置，-1 为未选 */
    private int selected = -1;

    @Override
    protected BasePresenter bindPresenter() {
        return new BuyStoragePresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_buystoragespace;
    }

    @Override
    protected void initView() {
        // None of the view fields below are assigned anywhere else in this class, so this bind has
        // to run before any of them is read.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("升级空间");
        currentSpace.setText("当前共" + getIntent().getStringExtra("totalspace") + "G");
        currentUsespace.setText("已使用" + getIntent().getStringExtra("currentspace") + "MB");
        // The adapter holds the same datas list that setSpaceList refills and that selected
        // indexes into.
        adapter = new BuySpaceAdapter(R.layout.item_incharge, datas, this);
        buyspaceList.setAdapter(adapter);
        buyspaceList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the typed size first: its watcher deselects every package.
                edtBuyspacenumber.setText("");
                // Only this row's flag is set here. The other rows were already cleared by the
                // watcher, which fired during setText.
                selected = position;
                datas.get(position).isselect = true;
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
                // Runs on every edit, including the clearing done by a package click, so a typed
                // size and a chosen package never stay active together.
                selected = -1;
                for (BuySpaceBean.DataBean bean : datas) {
                    bean.isselect = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
        ((BuyStoragePresenter) mPresenter).buyStorageSpace();
        ((BuyStoragePresenter) mPresenter).loadRatioSet();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.buyspace_sure:
                // A chosen package takes priority, and -1 is passed in the size argument.
                // Otherwise the typed text must match [1-9][0-9]{0,3}, a whole number from 1 to
                // 9999 with no leading zero: "50" is sent as 50 with -1 as the package id, while
                // "0", "050" and "10000" lead to the toast.
                if (selected != -1) {
                    showDialog();
                    ((BuyStoragePresenter) mPresenter).exchangeSpace(getID(), datas.get(selected).spaceSetId, -1);
                } else if (edtBuyspacenumber.getText().toString().matches("[1-9][0-9]{0,3}")) {
                    showDialog();
                    ((BuyStoragePresenter) mPresenter).exchangeSpace(getID(), -1, Integer.parseInt(edtBuyspacenumber.getText().toString()));
                } else {
                    showToast("请输入或选择要兑换的商品");
                }
                break;
        }
    }

    /** 兑换的空间大小（G），未选也未输入时为 0 */
    private int chosenSpace() {
        // A package's userSpace string is parsed as a double and truncated, so "2.5" gives 2.
        if (selected != -1) {
            return (int) Double.parseDouble(datas.get(selected).userSpace);
        }
        String typed = edtBuyspacenumber.getText().toString();
        // The typed text accepts one to four digits here, "0" included, which gives 0. Any other
        // text, an empty box among it, also gives 0.
        return typed.matches("[0-9]{1,4}") ? Integer.parseInt(typed) : 0;
    }

    public void setSpaceList(List<BuySpaceBean.DataBean> list) {
        datas.clear();
        datas.addAll(list);
        // selected is reset because a position from the old list would point into the new one.
        selected = -1;
        adapter.notifyDataSetChanged();
    }

    public void setExchangeRatio(RatioSetBean.DataBean data) {
        // Shows the exchange rate: the number of fortune coins that buy the given number of
        // gigabytes.
        spaceOrther.setText("其他（" + data.fortuneCoin + "福禄币兑换" + data.userSpace + "G）");
    }

    /**
     * 福禄币不足：去兑换福禄币，或请好友代付这份空间。
     */
    public void showExchange() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("福禄币余额不足！");
        builder.setPositiveButton("去兑换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(BuyStorageSpaceActivity.this, ExChangeActivity.class));
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("好友代付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The friend is asked to pay for chosenSpace gigabytes, read when this button is
                // pressed.
                startActivity(new Intent(BuyStorageSpaceActivity.this, SelectAgentPeopleActivity.class)
                        .putExtra("space", chosenSpace()));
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
    }
}
