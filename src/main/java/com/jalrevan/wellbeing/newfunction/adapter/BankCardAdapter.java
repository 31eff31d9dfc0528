/*
 * Binds bank-card list rows for a RecyclerView through BaseQuickAdapter: convert hands each item
 * to convertBankCardItem. Only items whose cashType equals the type fixed at construction are
 * shown, and all others are hidden. A shown row gets a label, icon, name and number chosen by that
 * type. Every row, shown or hidden, has its checkbox set from isDefault.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.util.BankCardUtil;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardListBean.DataBean,BaseViewHolder> {

    /**
     * Card kind this adapter shows. Each item's cashType is compared against it, and the value 1
     * selects the savings-card label and icon.
     */
    private int type;

    public BankCardAdapter(int layoutResId, @Nullable List<BankCardListBean.DataBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.DataBean item) {
        convertBankCardItem(helper, item);
    }

    /**
     * 银行卡列表item数据绑定
     */
    protected void convertBankCardItem(BaseViewHolder helper, BankCardListBean.DataBean data){

        // A non-matching item stays in the data list, but its row is set GONE, so adapter
        // positions still line up with the full list.
        if(data.cashType == type) {
            helper.getView(R.id.item_bankcard).setVisibility(View.VISIBLE);
            //判断是支付宝还是储蓄卡列表
            if (type == 1) {
                helper.setText(R.id.type, "储蓄卡");
                ((ImageView)helper.getView(R.id.bankcard_img)).setImageResource(R.mipmap.bankcard);

                // If looking up the bank name from the card number throws, the raw number goes
                // into both the name and number fields, so the row still renders.
                try {
                    helper.setText(R.id.bankcard_name, BankCardUtil.getBankName(data.bankCardNumber));
                    helper.setText(R.id.bankcard_number, data.bankCardNumber);
                } catch (Exception e) {
                    helper.setText(R.id.bankcard_name, data.bankCardNumber);
                    helper.setText(R.id.bankcard_number, data.bankCardNumber);
                }
            } else {
                helper.setText(R.id.type, "支付宝");
                ((ImageView)helper.getView(R.id.bankcard_img)).setImageResource(R.mipmap.ic_ali_pay);
                helper.setText(R.id.bankcard_name, data.cardHolder);
                helper.setText(R.id.bankcard_number, data.bankCardNumber);
            }
        } else {
            helper.getView(R.id.item_bankcard).setVisibility(View.GONE);
        }

        // This runs for hidden rows too. The field is compared with "1", so any other value, such
        // as "0", unchecks the box. Both branches are needed because recycled views keep their
        // last checked state.
        if(data.isDefault.equals("1")) {
            ((CheckBox)helper.getView(R.id.bankcard_isselect)).setChecked(true);
        } else {
            ((CheckBox)helper.getView(R.id.bankcard_isselect)).setChecked(false);
        }

    }

}
