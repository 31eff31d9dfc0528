/*
 * Lets the user claim a prize by entering name, phone and address, with a line above the form
 * saying when and in which activity it was won. MyPrizeActivity opens it for activity type 4.
 * initView reads the required "prizeBean" extra, writes that summary line and locks the form when
 * isget is 1. On the claim button the three fields are validated in order. Only a full pass shows
 * a dialog and sends the prize id with the entered values to
 * ReceiveThePrizeOfHappiestPeoplePresenter.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;
import com.jalrevan.wellbeing.newfunction.presenter.ReceiveThePrizeOfHappiestPeoplePresenter;
import com.jalrevan.wellbeing.utils.EmojiUtils;

import java.util.ArrayList;

/**
 * <p/>
 * 最幸福的人领取奖品
 */

public class ReceiveThePrizeOfHappiestPeopleActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_recive_result)
    TextView tvReciveResult;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.et_receiver_address)
    EditText etReceiverAddress;
    @BindView(R.id.btn_receiver)
    TextView btnReceiver;


    /**
     * Read in initView and again when claiming, where prize.getId() identifies the claim.
     */
    private UserPrizeBean.DataBean prize;

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_receivetheprizeofhappiest;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        prize = (UserPrizeBean.DataBean) getIntent().getSerializableExtra("prizeBean");

        // Keeps only the text of utime before its first space; if utime contains no space, the
        // whole value is shown. The activity name is wrapped in quotes, followed by the gift name.
        tvReciveResult.setText(prize.getUtime().split(" ")[0] + "在\"" + prize.getActivityName() + "\"活动中获得" + prize.getGiftName());
        // An isget of 1 fills all three fields from the bean, disables them, and greys and
        // disables the button. Any other value leaves the form editable and empty.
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

    protected ReceiveThePrizeOfHappiestPeoplePresenter createPresenter() {
        return new ReceiveThePrizeOfHappiestPeoplePresenter();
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
                // Validation stops at the first failing field, so each tap shows at most one
                // toast. Name and address need non-blank text, and the phone must pass
                // EmojiUtils.isValidPhone.
                if (etReceiverName.getText().toString().trim().equals("")) {
                    showToast("请输入姓名!");

                } else if (!EmojiUtils.isValidPhone(etReceiverPhone.getText().toString().trim())) {
                    showToast("请输入有效的电话!");

                } else if (etReceiverAddress.getText().toString().trim().equals("")) {
                    showToast("请输入地址!");

                } else {
                    // The request that follows sends prize.getId(), not a user id, activity id or
                    // lucky id, together with the three trimmed entries.
                    showDialog();
                    ((ReceiveThePrizeOfHappiestPeoplePresenter) mPresenter).receivePrize(prize.getId(),etReceiverName.getText().toString().trim(), etReceiverPhone.getText().toString().trim(), etReceiverAddress.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

}
