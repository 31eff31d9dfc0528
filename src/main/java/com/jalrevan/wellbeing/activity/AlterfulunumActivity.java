/*
 * Edits the user's account number. The field starts with the cached value, the save button refuses
 * a blank entry, and save posts the user id and the new number to the server. On a successful
 * answer, the account and "Fulu" values returned by the server are written back to shared
 * preferences before the screen closes. The typed text itself is not what gets cached.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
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
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.global.AppConstant;

/**
 * Sets the user's 福禄号 (account number). It can be set only once: the server refuses a second
 * change, and "Fulu" is cached as 1 so the edit screen stops offering it.
 */
public class AlterfulunumActivity extends Activity {

    private EditText numberEdit;
    private AbHttpUtil httpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterfulunum);
        // One HTTP helper with a 10-second timeout serves every save attempt from this screen.
        httpUtil = AbHttpUtil.getInstance(this);
        httpUtil.setTimeout(10000);
        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("设置福禄号");
        back.setVisibility(View.VISIBLE);
        numberEdit = (EditText) findViewById(R.id.et_fulunum);
        // Shows the last cached account, or whatever AbSharedUtil returns when none is stored.
        numberEdit.setText(AbSharedUtil.getString(this, "userAccount"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_fulunum_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = numberEdit.getText().toString().trim();
                if (number.equals("")) {
                    AbToastUtil.showToast(AlterfulunumActivity.this, "请输入福禄号");
                    return;
                }
                save(number);
            }
        });
    }

    private void save(String number) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("userAccount", number);
        httpUtil.post(AppConstant.urlModifyInfoAd, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                UserBean bean = AbJsonUtil.fromJson(content, UserBean.class);
                // Three outcomes: a reply that does not parse shows nothing, status false toasts
                // the server's info and keeps the screen open for another try, and status true
                // caches the result and closes.
                if (bean != null && bean.getStatus()) {
                    // Caching the server's copy keeps the stored account equal to what the server
                    // accepted.
                    AbSharedUtil.putString(AlterfulunumActivity.this, "userAccount", bean.getData().getUserAccount());
                    AbSharedUtil.putInt(AlterfulunumActivity.this, "Fulu", bean.getData().getFulu());
                    finish();
                } else if (bean != null) {
                    AbToastUtil.showToast(AlterfulunumActivity.this, bean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Every transport failure gets the same network message; the server's own text is
                // not shown.
                AbToastUtil.showToast(AlterfulunumActivity.this, "网络异常，请检查你的网络");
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
