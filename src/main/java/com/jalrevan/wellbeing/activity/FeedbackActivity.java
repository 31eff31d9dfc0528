/*
 * Collects free-text feedback and posts it to the server together with the stored user id. The
 * send button checks that the trimmed text is non-empty before calling commit. commit sends the
 * request through the HTTP helper set up in onCreate. A reply with a true status shows a
 * confirmation and closes the screen, while a failed request shows the failure content as a toast.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.jalrevan.wellbeing.global.AppConstant;

public class FeedbackActivity extends Activity {

    private TextView tvTitle;
    private TextView tvBack;

    private EditText feedbackText;
    private AbHttpUtil abHttpUtil = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        //初始化网络请求框架
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        tvTitle.setText("意见反馈");
        tvBack.setVisibility(View.VISIBLE);

        feedbackText = (EditText) findViewById(R.id.et_feedback);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.finish();
            }
        });
        ((Button) findViewById(R.id.more_bt_feedback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, so for example "   " shows the toast
                // instead of being sent.
                if(!feedbackText.getText().toString().trim().equals("") && feedbackText.getText().toString().trim() != null){
                    commit();
                }else{
                    AbToastUtil.showToast(FeedbackActivity.this, "您还未填写任何内容");
                }
            }
        });
    }

    /**
     * Sends the trimmed text under the key context and the user id read from shared preferences as
     * a string. abHttpUtil must already be set up by onCreate.
     */
    private void commit() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("context", feedbackText.getText().toString().trim());
        abHttpUtil.post(AppConstant.urlFeedback, params, new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean mBaseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                // When the status is false nothing is shown and the screen stays open with the
                // text still in place.
                if(mBaseBean.getStatus()){
                    AbToastUtil.showToast(FeedbackActivity.this,"提交成功!");
                    FeedbackActivity.this.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // The toast shows whatever content the failure callback passes.
                AbToastUtil.showToast(FeedbackActivity.this, content);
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
