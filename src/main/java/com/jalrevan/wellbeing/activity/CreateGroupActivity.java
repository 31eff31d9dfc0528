/*
 * Creates a group. onClick handles both the back button and the create button; for create, it
 * validates the trimmed name and posts it with the user id. When the server answers with status
 * true and at least one group, the app joins the first group's id through Hyphenate on a separate
 * thread and closes the screen.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.chat.EMClient;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

/**
 * 创建群组：填写群名称，服务器建群后当前用户加入该群的聊天。
 */
public class CreateGroupActivity extends Activity implements View.OnClickListener {
    private EditText etName;
    private AbHttpUtil httpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        httpUtil = AbHttpUtil.getInstance(this);
        httpUtil.setTimeout(10 * 1000);
        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("创建群组");
        etName = (EditText) findViewById(R.id.et_group_name);
        findViewById(R.id.bt_create_group).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button is told apart by its id; every other view registered here is treated as
        // the create button.
        if (v.getId() == R.id.tv_back_topstyle) {
            finish();
            return;
        }
        String name = etName.getText().toString().trim();
        // TextUtils.isEmpty after trim rejects both empty and space-only names.
        if (TextUtils.isEmpty(name)) {
            AbToastUtil.showToast(this, "请输入群名称");
            return;
        }
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("name", name);
        httpUtil.post(ApiUrls.BASE_URL + "fulu/creatGroup", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                GroupBean bean = AbJsonUtil.fromJson(content, GroupBean.class);
                if (bean == null) {
                    return;
                }
                // The server's info is toasted for success and refusal alike; a reply that does
                // not parse shows nothing.
                AbToastUtil.showToast(CreateGroupActivity.this, bean.getInfo());
                // Only the first entry in data is used; status true with an empty or missing list
                // leaves the screen open.
                if (bean.getStatus() && bean.getData() != null && bean.getData().size() > 0) {
                    final String groupId = bean.getData().get(0).getGroupId();
                    // The join runs on its own thread and finish is called without waiting for it;
                    // a failed join is only printed to the log, so the user is not told.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().groupManager().joinGroup(groupId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Transport failures get a fixed message; the response text is dropped.
                AbToastUtil.showToast(CreateGroupActivity.this, "创建失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
