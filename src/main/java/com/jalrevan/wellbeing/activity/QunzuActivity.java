/*
 * Shows the members of a group in a grid and opens a member's profile when one is tapped. The
 * group id, name, type and super-admin id list are read from the intent extras, and the member
 * list is fetched from the server with the current user's stored id. A tap first posts for that
 * member's data, then starts PersonalDataActivity with the result. The list field and the grid
 * adapter are replaced together on each load, so tap positions index the same data the grid shows.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.GridViewAdapter;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.global.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class QunzuActivity extends Activity {
    private AbHttpUtil httpUtil;
    private GridViewAdapter adapter;
    //data
    public static ArrayList<String> superAdminUserIds=new ArrayList<>();
    private String groupId = "",groupName="";
    /**
     * Stays 1 when the intent has no "type" extra, and is handed to each new GridViewAdapter.
     */
    private int mType=1;
    /**
     * Item clicks look members up here by grid position, so it must hold the same list the adapter
     * was built with.
     */
    private List<GroupBean> list=new ArrayList<>();
    //view
    private GridView gvMembers;
    private TextView
            tvTitle,
            tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qunzu);
        httpUtil = AbHttpUtil.getInstance(this);
        httpUtil.setTimeout(10 * 1000);
        initView();
        // initView must run before initData, which attaches listeners to the views it finds.
        initData();
        // The extras are read after the listeners are attached; the item listener uses groupId
        // only when it fires later.
        Bundle extras=getIntent().getExtras();
        groupId=extras.getString("GroupId");
        groupName=extras.getString("groupName");
        superAdminUserIds=extras.getStringArrayList("superAdminUserId");
        mType=extras.getInt("type",1);
        tvTitle.setText(groupName);
        loadGroupMembers(AbSharedUtil.getInt(this,"userId")+"",groupId);
    }

    public void initView(){
        tvTitle= (TextView) findViewById(R.id.tv_title_topstyle);
        tvBack= (TextView) findViewById(R.id.tv_back_topstyle);
        gvMembers= (GridView) findViewById(R.id.gv_list_cy);
    }

    public void initData(){
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        gvMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position picks the member from list, whose user id is then looked up.
                openFriendInfo(list.get(i).getUserId());
            }

        });
    }


    private void openFriendInfo(int friendUserId) {
        AbRequestParams params=new AbRequestParams();
        params.put("userId", ""+ AbSharedUtil.getInt(this,"userId"));
        params.put("friendUserId", ""+friendUserId);
        httpUtil.post(AppConstant.urlGetUserDataV2, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {

                FriendBean bean = AbJsonUtil.fromJson(content, FriendBean.class);
                if (bean.getStatus()) {
                    // Only a true status opens PersonalDataActivity, passing the returned data
                    // under "info" along with the fixed extras "from" and "hei" and this group's
                    // id.
                    Intent intent = new Intent(QunzuActivity.this, PersonalDataActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("info", bean.getData());
                    intent.putExtra("hei", 1008);
                    intent.putExtra("groupId",groupId);
                    startActivity(intent);
                }
                // The server's info text is shown whether or not the status was true.
                AbToastUtil.showToast(QunzuActivity.this,bean.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(QunzuActivity.this, "获取成员资料失败");
            }

            @Override
            public void onFinish() {

            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the grid is reloaded on first display and on
        // every return to this screen.
        loadGroupMembers(AbSharedUtil.getInt(this,"userId")+"",groupId);
    }

    /**
     * 加载群成员
     */
    public void loadGroupMembers(String userId,String groupId){
        AbRequestParams params = new AbRequestParams();
        params.put("userId", userId);
        params.put("GroupId", groupId);
        httpUtil.post(AppConstant.urlGetUserByGroupId, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                GroupBean bean= AbJsonUtil.fromJson(content,GroupBean.class);
                if (bean.getStatus()){
                    // Each successful load swaps in both the new list and a new adapter, keeping
                    // click positions in step with what the grid shows.
                    list=bean.getData();
                    adapter=new GridViewAdapter(
                            QunzuActivity.this, list, groupId);
                    adapter.setmType(mType);
                    gvMembers.setAdapter(adapter);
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
