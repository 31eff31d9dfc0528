/*
 * Lets the user edit one piece of text and either hands it back to the calling screen through
 * setResult or, in the password case, sends it to the server itself. onCreate reads "what" and
 * calls setUp, which picks the title, hint, result code and result key. save reads those fields
 * later, so the choice made in onCreate decides what a save returns. The save button checks the
 * trimmed text, then either returns it to the caller or goes through alterPassword, which posts
 * both passwords and closes the screen only when the server reports success.
 */
package com.jalrevan.wellbeing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

/**
 * The one-field text editor. Extras: "what" (int, which text), "data" (String, the current text,
 * optional). The edited text goes back under the result code and key the caller reads:
 * 1 name (2010 "userName"), 2 sign (2011 "sign"), 13 and 23 phone (2018 "mobile"),
 * 5/6/7/12 a relative's name (2017 "name"), 8 family name (2019 "familyName"),
 * 10 family notice (2020 "familyNotice"), 11 family motto (2021 "familySign"),
 * 15 a friend's remark (RESULT_OK "nickName", for the friend in "uId").
 * 4 changes the login password on the server (old and new password) and returns nothing.
 */
public class AlterTextActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvBack;
    private TextView tvSave;
    private EditText etOld;
    private EditText etText;
    private int what;
    /**
     * Stays RESULT_OK unless setUp replaces it.
     */
    private int resultCode = RESULT_OK;
    /**
     * Left null for what 4 and for any value the switch does not list; in the password case save
     * returns before this is read.
     */
    private String resultKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_altertext);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        tvSave = (TextView) findViewById(R.id.tv_right_topstyle);
        etOld = (EditText) findViewById(R.id.et_altertext_old);
        etText = (EditText) findViewById(R.id.et_altertext);
        tvBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("保存");
        // Defaults to 0 when the caller passed no "what"; 0 matches no case, so the layout's title
        // stays and the result code stays RESULT_OK. Example: what 13 calls setUp with 2018 and
        // "mobile", then switches the field to a phone keypad.
        what = getIntent().getIntExtra("what", 0);
        switch (what) {
            case 1:
                setUp("修改名字", 2010, "userName");
                break;
            case 2:
                setUp("个性签名", 2011, "sign");
                break;
            case 13:
            case 23:
                setUp("手机号码", 2018, "mobile");
                etText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 5:
            case 6:
            case 7:
            case 12:
                setUp("姓名", 2017, "name");
                break;
            case 8:
                setUp("家族名", 2019, "familyName");
                break;
            case 10:
                setUp("家族公告", 2020, "familyNotice");
                break;
            case 11:
                setUp("家训", 2021, "familySign");
                break;
            case 15:
                setUp("备注", RESULT_OK, "nickName");
                break;
            // The password case skips setUp: it makes the old-password field visible, which only
            // this case does, and masks the new password.
            case 4:
                tvTitle.setText("修改密码");
                etOld.setVisibility(View.VISIBLE);
                etText.setHint("新密码");
                etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
        // Prefills the current value and puts the cursor after its last character, so typing
        // appends to it.
        if (getIntent().getStringExtra("data") != null) {
            etText.setText(getIntent().getStringExtra("data"));
            etText.setSelection(etText.getText().length());
        }
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * The title is used as both the heading and the hint, and the code and key are kept for save
     * to return.
     */
    private void setUp(String title, int code, String key) {
        tvTitle.setText(title);
        etText.setHint(title);
        resultCode = code;
        resultKey = key;
    }

    private void save() {
        // Trimmed, so blank or space-only input is refused with a toast, and surrounding spaces
        // never reach the caller or the server.
        String text = etText.getText().toString().trim();
        if (text.equals("")) {
            AbToastUtil.showToast(this, "请输入内容");
            return;
        }
        // Only the new password is checked for emptiness; the old one is sent trimmed as typed,
        // even if empty.
        if (what == 4) {
            alterPassword(etOld.getText().toString().trim(), text);
            return;
        }
        Intent data = new Intent();
        data.putExtra(resultKey, text);
        setResult(resultCode, data);
        finish();
    }

    private void alterPassword(String oldPassword, String newPassword) {
        AbHttpUtil abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        AbRequestParams params = new AbRequestParams();
        // The user id comes from shared preferences and is sent as a decimal string.
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("oldPassword", oldPassword);
        params.put("userPwd", newPassword);
        abHttpUtil.post(ApiUrls.BASE_URL + ApiUrls.updateUserPassword, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // A reply that does not parse gives null and the screen stays open with no
                // message; otherwise the server's info is toasted whether or not the change
                // worked, and only status true closes the screen.
                BaseBean bean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (bean == null) {
                    return;
                }
                AbToastUtil.showToast(AlterTextActivity.this, bean.getInfo());
                if (bean.getStatus()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(AlterTextActivity.this, content);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
