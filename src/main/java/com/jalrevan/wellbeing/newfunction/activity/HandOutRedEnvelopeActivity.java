/*
 * Lets the user send a red envelope of a typed amount for an activity. initView reads actUserId,
 * actId and familyId from the intent, and the send button parses the amount and passes it with
 * getID() and those values to the presenter. The presenter reports back through onSendSuccess,
 * which toasts and closes the screen, or showSendError, which shows the message or an
 * insufficient-balance dialog linking to InChargeActivity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.HandOutRedEnvelopePresenter;

import java.util.ArrayList;

public class HandOutRedEnvelopeActivity extends BaseActivity {

    @BindView(R.id.et_handout_mark)
    EditText etHandoutMark;
    @BindView(R.id.et_handout_redenvelopemoney)
    EditText etHandoutRedenvelopemoney;
    @BindView(R.id.btn_handoutred_envelope)
    Button btnHandoutredEnvelope;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;

    private int actUserId;//活动用户id
    private String actId;//活动id
    private String familyId;//家庭id

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("送红包");

        Intent intent = getIntent();
        // actUserId defaults to 0 when the extra is absent; the two string extras are null in that
        // case.
        actUserId = intent.getIntExtra("actUserId",0);
        actId = intent.getStringExtra("actId");
        familyId = intent.getStringExtra("familyId");
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    protected HandOutRedEnvelopePresenter createPresenter() {
        return new HandOutRedEnvelopePresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_handout_redenvelopes;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.btn_handoutred_envelope})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.btn_handoutred_envelope:
                try {
                    // Empty or non-numeric text throws and is caught into the toast; amounts of 0
                    // or below are ignored without a message. The text is parsed again for the
                    // call, giving the same value.
                    float money = Float.parseFloat(etHandoutRedenvelopemoney.getText().toString());
                    if (money > 0){
                        showDialog();
                        ((HandOutRedEnvelopePresenter) mPresenter).sendRedEnvelope(getID(), actUserId, actId, Float.parseFloat(etHandoutRedenvelopemoney.getText().toString())
                                , familyId);
                    }
                }catch (Exception e){
                    showToast("输入金额有误！");
                }
                break;
        }
    }

    public void showSendError(String msg){
        // Messages containing "自己" are shown as they are; every other error message is treated as
        // a lack of balance.
        if (msg.contains("自己")){
            showToast(msg);
        }else {
            showInsufficientBalanceDialog();
        }
    }

    public void onSendSuccess(){
        showToast("红包发送成功");
        finish();
    }

    public void showInsufficientBalanceDialog(){
        AlertDialog.Builder builder  = new AlertDialog.Builder(this) ;
        builder.setMessage("余额不足！") ;
        // Choosing to recharge also finishes this screen, so returning from InChargeActivity goes
        // past it.
        builder.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(HandOutRedEnvelopeActivity.this, InChargeActivity.class));
                finish();
            }
        });
        // Cancel only dismisses the dialog and leaves the entered amount in place for another
        // attempt.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

}
