/*
 * Lists the user's saved payout accounts of one kind and hands the chosen one back to the caller.
 * The intent extra "type" picks the kind: 1 means bank cards, anything else means Alipay accounts.
 * onResume asks SelectBankCardPresenter to load every card for the userId kept in AbSharedUtil.
 * showBankCards then keeps only entries whose cashType equals type, in the datas list that the
 * adapter displays. A tap asks the presenter to check the card, puts its name, number and id into
 * a result Intent and finishes. A long press confirms, then asks the presenter to delete the card.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.BankCardAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.presenter.SelectBankCardPresenter;
import com.jalrevan.wellbeing.newfunction.util.BankCardUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectBankCardActivity extends BaseActivity {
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
    @BindView(R.id.bankcrad_list)
    RecyclerView bankcradList;
    @BindView(R.id.bankcard_addnew)
    LinearLayout bankcardAddnew;
    @BindView(R.id.add_tip)
    TextView addTip;
    @BindView(R.id.notice_tip)
    TextView noticeTip;

    /**
     * Built in initView around the datas list itself, so showBankCards and refreshBankCards change
     * what it shows by editing datas in place and then notifying it.
     */
    private BankCardAdapter bankCardAdapter;



    /**
     * Passed to startActivityForResult when opening AddBankCardActivity; onActivityResult compares
     * against it.
     */
    private int REQUEST_CODE = 10087;
    private int type = 1;//type 1,银行卡；type 2,支付宝
    /**
     * Holds only the entries matching type, so adapter positions in the click and long-click
     * listeners index straight into it.
     */
    private List<BankCardListBean.DataBean> datas = new ArrayList<>();



    /**
     * Returns a SelectBankCardPresenter; every use of mPresenter in this class casts to that type.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_selectbankcard;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        // Defaults to 1 when the extra is absent. Any other value takes the Alipay branch for the
        // titles, while showBankCards still compares cashType to the exact value.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvTitleTopstyle.setText("选择银行卡");
        } else {
            addTip.setText("添加支付宝账户");
            tvTitleTopstyle.setText("选择支付宝账户");
            noticeTip.setVisibility(View.GONE);

        }
        // The adapter gets type too, so it can render the entries for the current mode.
        bankCardAdapter = new BankCardAdapter(R.layout.item_bankcardinfo, datas, type);
        bankcradList.setAdapter(bankCardAdapter);
        bankcradList.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SelectBankCardPresenter) mPresenter).checkBankCard(getID(), datas.get(position).bankCardId);
                // The check request is sent before the result is built; both branches then set a
                // result and finish, so the caller receives the entry that was tapped.
                if (type == 1) {
                Intent intent = new Intent(SelectBankCardActivity.this,WithDrawalActivity.class);
                    try {
                        // If BankCardUtil.getBankName throws for this number, the catch puts the
                        // raw card number under the same key, so the extra is always present.
                        intent.putExtra("bankcardname",BankCardUtil.getBankName(datas.get(position).bankCardNumber));
                    }catch (Exception e){
                        intent.putExtra("bankcardname",datas.get(position).bankCardNumber);
                    }
                    intent.putExtra("bankcardnunber",datas.get(position).bankCardNumber);
                    // Concatenating with "" sends the id as a String, not an int.
                    intent.putExtra("bankcardid",""+datas.get(position).bankCardId);
                    // 10000: bank card, 10001: Alipay account
                    setResult(10000,intent);
                    SelectBankCardActivity.this.finish();
                }else{
                    Intent intent = new Intent(SelectBankCardActivity.this,WithDrawalActivity.class);
                    // In Alipay mode the holder name goes under the same "bankcardname" key, so
                    // the receiving screen reads the same keys in both modes.
                    intent.putExtra("bankcardname",datas.get(position).cardHolder);
                    intent.putExtra("bankcardnunber",datas.get(position).bankCardNumber);
                    intent.putExtra("bankcardid",""+datas.get(position).bankCardId);
                    setResult(10001,intent);
                    SelectBankCardActivity.this.finish();
                }
            }
        });
        bankCardAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // This branch and the type == 2 branch differ only in the message text. For any
                // other type no dialog is shown, but the press is still consumed.
                if (type == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectBankCardActivity.this);
                    builder.setMessage("是否删除该银行卡！");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position is captured as final, so the confirm button deletes the
                            // entry that was long-pressed.
                            showDialog();
                            ((SelectBankCardPresenter) mPresenter).deleteBankCard(getID(), datas.get(position).bankCardId);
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
                if (type == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectBankCardActivity.this);
                    builder.setMessage("是否删除该支付宝账户！");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showDialog();
                            ((SelectBankCardPresenter) mPresenter).deleteBankCard(getID(), datas.get(position).bankCardId);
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
                // Returns true, so the long press is reported as consumed.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the return from AddBankCardActivity, so a newly added
        // card shows up without any work in onActivityResult.
        super.onResume();
        ((SelectBankCardPresenter) mPresenter).loadBankCards(AbSharedUtil.getInt(this, "userId"));
    }



    /**
     * Returns null, naming no request types for the base class to cancel.
     */
    @Override protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    protected SelectBankCardPresenter createPresenter(){
        return new SelectBankCardPresenter();
    }

    /**
     * Both views share this handler; the switch on the view id decides what happens.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.bankcard_addnew})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
               finish();
                break;
            case R.id.bankcard_addnew:
                intent = new Intent(SelectBankCardActivity.this, AddBankCardActivity.class);
                // Forwards the current type so the add screen creates the same kind of account.
                intent.putExtra("type", type);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE) {
        }
    }

    /**
     * The parameter shadows the field, hence this.datas for the displayed list. Example: incoming
     * cashType values 1, 2, 1 with type 1 leave two entries, in their original order.
     */
    public void showBankCards(List<BankCardListBean.DataBean> datas) {
        this.datas.clear();
        for (BankCardListBean.DataBean d :
                datas) {
            if (d.cashType==type){
                this.datas.add(d);
            }
        }
        bankCardAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the list and notifies first, so stale entries disappear at once while the new load is
     * in flight.
     */
    public void refreshBankCards() {
        datas.clear();
        bankCardAdapter.notifyDataSetChanged();
        ((SelectBankCardPresenter) mPresenter).loadBankCards(AbSharedUtil.getInt(this, "userId"));
    }
}
