/*
 * Shows one chat group's members in a grid and links to its member, mute-list and capacity-upgrade
 * screens, plus a clear-history action. onCreate reads the launch extras, builds the static
 * adminUserIds list and binds the click handlers. onResume then posts the member request each time
 * the screen comes forward, and the response callback fills the grid. The group id, name,
 * super-admin list and grid mode are passed on to the screens opened from onClick.
 */
package com.jalrevan.wellbeing.chatui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.chat.EMClient;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.QunzuActivity;
import com.jalrevan.wellbeing.activity.QunzuBanPeopleActivity;
import com.jalrevan.wellbeing.adapter.GridViewAdapter;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.chatui.db.ChatHistoryHelper;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.GroupPeopleUpgradeActivity;

import java.util.ArrayList;

/**
 * 群详情：群成员（可添加、删除），全部成员、禁言名单、群扩容，清空聊天记录。
 * Extras: groupId, groupName, userId, superAdminUserId (管理员), type (成员格子的模式，默认 1),
 * user (群主 userId)。adminUserIds 是本群的管理员，成员页和禁言页据此判断权限。
 */
public class GroupDetailsActivity extends Activity implements View.OnClickListener {

    /**
     * Static, so it outlives this screen and is replaced wholesale by each onCreate with the
     * admins of the group being opened.
     */
    public static ArrayList<String> adminUserIds = new ArrayList<>();

    private String groupId;
    private String groupName;
    private int userId;
    private int mType;
    private ArrayList<String> superAdminUserIds;
    private GridView gvMembers;
    private AbHttpUtil httpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        // Assumes the intent carries extras; missing int extras read as 0 for userId and 1 for
        // type.
        Bundle extras = getIntent().getExtras();
        groupId = extras.getString("groupId");
        groupName = extras.getString("groupName");
        userId = extras.getInt("userId");
        mType = extras.getInt("type", 1);
        superAdminUserIds = extras.getStringArrayList("superAdminUserId");
        // A missing list becomes empty, so the copy below and the list passed on to other screens
        // are not null.
        if (superAdminUserIds == null) {
            superAdminUserIds = new ArrayList<>();
        }
        // Copies the super admins and adds the owner once. Example: superAdminUserId ["7"] with
        // user "12" gives ["7", "12"]; with user "7" it stays ["7"].
        adminUserIds = new ArrayList<>(superAdminUserIds);
        String owner = extras.getString("user");
        if (owner != null && !adminUserIds.contains(owner)) {
            adminUserIds.add(owner);
        }
        httpUtil = AbHttpUtil.getInstance(this);
        // Ten seconds, given in milliseconds.
        httpUtil.setTimeout(10 * 1000);

        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText(groupName);
        gvMembers = (GridView) findViewById(R.id.gv_group_members);
        findViewById(R.id.tv_group_all_members).setOnClickListener(this);
        findViewById(R.id.tv_group_ban_people).setOnClickListener(this);
        findViewById(R.id.tv_group_upgrade).setOnClickListener(this);
        findViewById(R.id.tv_group_clear_history).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the grid every time the screen returns
        // to the front.
        loadGroupMembers();
    }

    private void loadGroupMembers() {
        AbRequestParams params = new AbRequestParams();
        // The server takes the numeric user id as a string; the group key is spelled GroupId.
        params.put("userId", "" + userId);
        params.put("GroupId", groupId);
        httpUtil.post(AppConstant.urlGetUserByGroupId, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // An unparseable body gives null and leaves the grid unchanged with no message; a
                // false status shows the server's info text instead.
                GroupBean bean = AbJsonUtil.fromJson(content, GroupBean.class);
                if (bean != null && bean.getStatus()) {
                    GridViewAdapter adapter = new GridViewAdapter(GroupDetailsActivity.this, bean.getData(), groupId);
                    // The launch mode is handed to the adapter before it is attached to the grid.
                    adapter.setmType(mType);
                    gvMembers.setAdapter(adapter);
                } else if (bean != null) {
                    AbToastUtil.showToast(GroupDetailsActivity.this, bean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(GroupDetailsActivity.this, "加载群成员失败，请稍后重试");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_group_all_members:
            case R.id.tv_group_ban_people:
                intent = new Intent(this, v.getId() == R.id.tv_group_all_members
                        ? QunzuActivity.class : QunzuBanPeopleActivity.class);
                // The member and mute screens get identical extras; this key is GroupId, while the
                // upgrade screen below reads groupId.
                intent.putExtra("GroupId", groupId);
                intent.putExtra("groupName", groupName);
                intent.putStringArrayListExtra("superAdminUserId", superAdminUserIds);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
            case R.id.tv_group_upgrade:
                intent = new Intent(this, GroupPeopleUpgradeActivity.class);
                intent.putExtra("groupId", groupId);
                // A community's group (opened from the hub's group management, mode 3) is upgraded
                // from the community's account.
                intent.putExtra("type", mType == 3 ? 3 : 1);
                // Only in mode 3 is the community id added, read from the hub screen's static
                // current village, which must be set by then.
                if (mType == 3) intent.putExtra("communityId", VillageCommunityManagerActivity.currentVillageData.getId().intValue());
                startActivity(intent);
                break;
            case R.id.tv_group_clear_history:
                // Clears the chat SDK's conversation together with its stored messages, then this
                // app's local copy in ChatHistoryHelper, both keyed by the group id.
                EMClient.getInstance().chatManager().deleteConversation(groupId, true);
                new ChatHistoryHelper(this).deleteConversation(groupId);
                AbToastUtil.showToast(this, "聊天记录已清空");
                break;
        }
    }
}
