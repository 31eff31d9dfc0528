/*
 * Lists the comments and likes on the user's posts, fetched once when the screen opens.
 * loadMessages posts the user id and parses the answer into CommentPraiseList. On status true, it
 * stores the entries in list and builds the adapter from them. Tapping a row opens
 * RecordDetailActivity with that entry and from 2.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.CommentPraiseAdapter;
import com.jalrevan.wellbeing.bean.CommentPraiseBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

import java.util.List;

/**
 * 消息：别人对我的动态的评论和点赞，点开进入该动态的详情（来源 2）。
 */
public class MessageActivity extends Activity {
    private ListView listView;
    private CommentPraiseAdapter adapter;
    /**
     * Set together with the adapter, so before a successful load the list shows no rows and no tap
     * can reach a null list.
     */
    private List<CommentPraiseBean> list;

    /** The answer: {status, info, data: [comment or praise]}. */
    static class CommentPraiseList {
        boolean status;
        String info;
        List<CommentPraiseBean> data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("消息");
        listView = (ListView) findViewById(R.id.lv_message);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MessageActivity.this, RecordDetailActivity.class);
                intent.putExtra("from", 2);
                // The position indexes list directly, which is the same list the adapter was built
                // from, so the tapped row and the passed entry match; the entry is passed whole as
                // the "info" extra.
                intent.putExtra("info", list.get(position));
                startActivity(intent);
            }
        });
        // Loaded once per creation; nothing refreshes the list while the screen stays open.
        loadMessages();
    }

    private void loadMessages() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        AbHttpUtil httpUtil = AbHttpUtil.getInstance(this);
        httpUtil.setTimeout(10 * 1000);
        httpUtil.post(ApiUrls.BASE_URL + "fulu/getUserDynaMessageList", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // A reply that does not parse shows nothing; status false shows the server's info
                // and leaves the list empty.
                CommentPraiseList bean = AbJsonUtil.fromJson(content, CommentPraiseList.class);
                if (bean != null && bean.status) {
                    list = bean.data;
                    adapter = new CommentPraiseAdapter(MessageActivity.this, list);
                    listView.setAdapter(adapter);
                } else if (bean != null) {
                    AbToastUtil.showToast(MessageActivity.this, bean.info);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Transport failures show a fixed message and leave the list empty.
                AbToastUtil.showToast(MessageActivity.this, "消息加载失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
