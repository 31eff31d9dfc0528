/*
 * Lists the users who liked a post, using PraiseAdapter on a ListView. The post arrives in one of
 * three intent extras of different types, and initData picks a loader from whichever is present.
 * Each loader posts that post's dynaId and the current user's stored id to the same praise-list
 * URL and installs a new adapter when the reply's status is true. Only the loader for the comment
 * bean reports a failed request to the user.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.PraiseAdapter;
import com.jalrevan.wellbeing.bean.CommentPraiseBean;
import com.jalrevan.wellbeing.bean.PraiseBean;
import com.jalrevan.wellbeing.bean.PublishBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;

public class PraiseActivity extends Activity {

    private AbHttpUtil abHttpUtil;
    private ListView lvPraise;
    /**
     * Only one of these three fields is expected per launch; initData checks publishBean first,
     * then commentPraiseBean, and otherwise uses dynamicData.
     */
    private PublishBean publishBean;
    private CommentPraiseBean commentPraiseBean;
    private CurrentDynamicBean.DataBean dynamicData;
    private Intent intent;
    private TextView
            tvTitle,
            tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise);

        initView();
        initData();
    }

    private void initView() {
        lvPraise= (ListView) findViewById(R.id.praise_lv_redfavour);
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
    }

    private void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10 * 1000);

        tvTitle.setText("点赞");
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        intent=getIntent();
        // All three reads share one try block, so an exception on an earlier cast skips the later
        // reads and leaves those fields null.
        try {
            publishBean= (PublishBean) intent.getSerializableExtra("favourList");
            commentPraiseBean=(CommentPraiseBean) intent.getSerializableExtra("favourList1");
            dynamicData= (CurrentDynamicBean.DataBean) intent
                    .getSerializableExtra("favourListNew");
        }catch (Exception e){}

        // Choice order, e.g. an intent carrying both "favourList" and "favourList1" loads by the
        // PublishBean's dynaId.
        if (publishBean!=null){
            loadPublishPraises();
        }else if (commentPraiseBean!=null){
            loadCommentPraises();
        }else {
            loadDynamicPraises();
        }
    }

    private void loadCommentPraises() {
        AbRequestParams params=new AbRequestParams();
        // The dynaId comes from the comment bean; the userId is the int stored under "userId"
        // through AbSharedUtil.
        params.put("dynaId",""+commentPraiseBean.getDynaId());
        params.put("userId",""+AbSharedUtil.getInt(this,"userId"));
        abHttpUtil.post(AppConstant.urlGetUserDynaPraiseList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                PraiseBean praiseBean=AbJsonUtil.fromJson(content,PraiseBean.class);
                if (praiseBean.getStatus()){
                    // A fresh adapter replaces any earlier one, so the list shows exactly the
                    // returned data.
                    lvPraise.setAdapter(new PraiseAdapter(PraiseActivity.this,praiseBean.getData()));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // The comment-bean path is the only one of the three that shows a toast when the
                // request fails.
                Toast.makeText(PraiseActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void loadDynamicPraises() {
        AbRequestParams params=new AbRequestParams();
        // The dynamic bean exposes dynaId as a field, read directly here.
        params.put("dynaId",""+dynamicData.dynaId);
        params.put("userId",""+AbSharedUtil.getInt(this,"userId"));
        abHttpUtil.post(AppConstant.urlGetUserDynaPraiseList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {

                PraiseBean praiseBean=AbJsonUtil.fromJson(content,PraiseBean.class);
                // When the status is false, no adapter is set and the list stays empty.
                if (praiseBean.getStatus()){
                    lvPraise.setAdapter(new PraiseAdapter(PraiseActivity.this,praiseBean.getData()));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void loadPublishPraises() {
        AbRequestParams params=new AbRequestParams();
        params.put("dynaId",""+publishBean.getDynaId());
        params.put("userId",""+AbSharedUtil.getInt(this,"userId"));
        abHttpUtil.post(AppConstant.urlGetUserDynaPraiseList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {

                PraiseBean praiseBean=AbJsonUtil.fromJson(content,PraiseBean.class);
                // Same handling as the other loaders: a true status installs a new adapter, a
                // false one leaves the list unchanged.
                if (praiseBean.getStatus()){
                    lvPraise.setAdapter(new PraiseAdapter(PraiseActivity.this,praiseBean.getData()));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
