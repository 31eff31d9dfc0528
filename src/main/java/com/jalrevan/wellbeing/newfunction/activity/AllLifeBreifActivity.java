/*
 * Shows one family member's life biography in a text box and, when the screen is opened for
 * editing, posts the edited text back to the server. onCreate runs initView, initData and
 * bindListeners in that order, because initData and bindListeners use the views that initView
 * finds. initData copies the member's fields from the serialized TreeElement in the Intent into a
 * FamilyMemberBean. onClick adds the typed memo to that bean, serializes it to JSON and passes it
 * to submitBiography. A reply with a true status closes the screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FamilyMemberBean;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

public class AllLifeBreifActivity extends Activity implements View.OnClickListener {
    private TextView title;
    private TextView backText;
    private Button saveButton;
    private FamilyMemberBean memberBean;
    private Intent intent;
    private TreeElement treeElement;
    private EditText biographyInput;
    /**
     * Read from the "which" extra and defaulting to 20 when the extra is absent; the save click
     * submits only when the value is 20.
     */
    private int which;
    private LoadingDialog loading;
    private int jiazuId = 0;
    /**
     * Sent as the isShangMen form field on every save; no code in this class changes it from 0.
     */
    private int isShangMen = 0;
    private AbHttpUtil abHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alllifebreif);
        initView();
        initData();
        bindListeners();
    }

    public void initView() {
        title = (TextView) findViewById(R.id.tv_title_topstyle);
        backText = (TextView) findViewById(R.id.tv_back_topstyle);
        biographyInput = (EditText) findViewById(R.id.input_biography);
        saveButton = (Button) findViewById(R.id.spouse_bt_save);
        // The dialog that the request listener's onStart shows and onFinish dismisses.
        loading = new LoadingDialog(this, R.style.HKDialog);


    }

    public void bindListeners() {
        backText.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        //设置超时时间
        abHttpUtil.setTimeout(10000);
        intent = getIntent();
        // Pre-fills the box with the "memo" extra, so opening the screen shows the stored
        // biography.
        biographyInput.setText(intent.getStringExtra("memo"));
        memberBean = new FamilyMemberBean();
        // The "bean" extra must hold a TreeElement, because its getters are called on the next
        // lines.
        treeElement = (TreeElement) intent.getSerializableExtra("bean");
        memberBean.setIsLiYi(treeElement.getIsLiYi());
        memberBean.setIsLost(treeElement.getIsLost());
        memberBean.setBirthday(treeElement.getBirthday());
        memberBean.setMuId(treeElement.getMuId());
        memberBean.setFuId(treeElement.getFuId());
        memberBean.setDieAddress(treeElement.getDieAddress());
        memberBean.setBureAddress(treeElement.getBureAddress());
        memberBean.setJiaZuId(treeElement.getJiaZuId());
        memberBean.setLostDatetime(treeElement.getLostDatetime());
        memberBean.setPanartId(treeElement.getPanartId());
        memberBean.setUserName(treeElement.getUserName());
        memberBean.setUserSex(treeElement.getUserSex());
        memberBean.setUserId(treeElement.getUserId());
        // Every member sent from this screen carries position 1.
        memberBean.setPosition(1);

        // Only with isModify true is the text editable and the save button shown; otherwise the
        // text is read-only and the button is GONE, so it takes no layout space.
        if (intent.getBooleanExtra("isModify", false)) {
            saveButton.setVisibility(View.VISIBLE);
            biographyInput.setEnabled(true);
        } else {
            biographyInput.setEnabled(false);
            saveButton.setVisibility(View.GONE);
        }

        which = intent.getIntExtra("which", 20);
        title.setText("生平简介");
        // Comes from the lowercase "jiazuid" extra and defaults to 0; on save it replaces the
        // family id that was copied from the tree element.
        jiazuId = intent.getIntExtra("jiazuid", 0);
        backText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Runs before the switch, so the keyboard closes for any click, whether saving or leaving.
        InputUtils.hideSoftInput(this, biographyInput);
        switch (view.getId()) {
            case R.id.spouse_bt_save:
                // The memo is read at click time, so it holds whatever the user typed last.
                memberBean.setMemo(InputUtils.getText(biographyInput));
                if (which == 20) {
                    // For example, if the "jiazuid" extra was 7, the bean is sent with 7 even when
                    // the tree element carried a different family id.
                    memberBean.setJiaZuId(jiazuId);
                    // The rename is a plain text replace over the whole JSON string, covering both
                    // key names and values.
                    submitBiography(AbJsonUtil.toJson(memberBean).replace("jiazuId",
                            "jiaZuId"), isShangMen);
                }
                break;
            case R.id.tv_back_topstyle:
                //关闭当前界面
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the JSON under gsonStr and the flag as a string. The screen closes only when the
     * parsed BaseBean reports a true status; a false status leaves it open with no message.
     */
    private void submitBiography(String json, int shangMen) {
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", json);
        params.put("isShangMen", "" + shangMen);
        abHttpUtil.post(AppConstant.urlUpdateJiazuMember, params, new AbStringHttpResponseListener() {

            @Override

            public void onSuccess(int statusCode, String content) {

                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean.getStatus()) {

                    //关闭
                    finish();

                }

            }


            public void onFinish() {
                loading.dismiss();
            }


            // A failed request leaves the screen open with the text intact, so the user can press
            // save again.
            public void onFailure(int statusCode, String content,
                                  Throwable error) {

            }


            public void onStart() {
                loading.show();
                // Touches outside the dialog do not dismiss it while the request is running.
                loading.setCanceledOnTouchOutside(false);
            }

        });
    }
}
