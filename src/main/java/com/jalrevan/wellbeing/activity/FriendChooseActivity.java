/*
 * Shows a checkable list of people for a group and either adds the checked ones to it or removes
 * them from it, depending on the type extra. In add mode the list is the user's friends, and the
 * selection is limited by the remaining capacity fetched for the group. Otherwise the list is the
 * group's members without its admins. Each load rebuilds the adapter over the shared friends list,
 * whose beans carry the check flags that item clicks toggle and the confirm button reads. Add and
 * remove send one request per checked person, and a successful add also refreshes the chat contact
 * cache from the group's member list.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.FriendChooseAdapter;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.chatui.ChatHelper;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GroupPeopleNumberBean;
import com.jalrevan.wellbeing.utils.ImageUrlResolver;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendChooseActivity extends Activity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    protected EaseChatMessageList messageList;
    private TextView tvBack;

    private TextView tvTitle;
    private ListView friendListView;
    private FriendChooseAdapter friendAdapter;
    private TextView tvRight;
    /**
     * "add" selects add mode and any other value selects remove mode; it is set from the intent
     * extras in onCreate.
     */
    private String type = "";
    private String groupId = "";
    /**
     * The backing list shared with the adapter. It is cleared and refilled in place on each
     * successful load, and its beans hold the check state.
     */
    private List<FriendListBean> friends = new ArrayList<FriendListBean>();
    private EMGroup group;
    private LoadingDialog loading;

    private AbHttpUtil abHttpUtil = null;
    /**
     * Remaining number of members the group can take. It stays 0 until loadSurplusUserNum
     * succeeds, so in add mode any non-empty selection is refused until then.
     */
    private int surplusUserNum = 0;
    /**
     * User ids of the group's admins, as strings. It may be null when the extra is absent, in
     * which case no one is filtered out.
     */
    private ArrayList<String> adminIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_choose);
        //初始化网络请求框架
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        // initView must run before any request below, since it creates the loading dialog that the
        // request callbacks show and dismiss.
        initView();
        bindClickListeners();
        tvTitle.setText("选择联系人");
        tvRight.setText("确定");
        Bundle bundle = getIntent().getExtras();
        // type has to be present in the extras, because it is compared with equals directly here,
        // in onResume and in onClick.
        type = bundle.getString("type");
        groupId = bundle.getString("GroupId");
        adminIds = bundle.getStringArrayList("admins");
        if (type.equals("add")) {
            getFriendList();
        } else {
            loadGroupFriends("" + AbSharedUtil.getInt(this, "userId"), groupId);
        }
        // Capacity is requested in both modes but only read by the add branch of onClick.
        loadSurplusUserNum(groupId);
    }

    //获取群用户
    public void loadGroupFriends(String userId, String groupId) {
        // Asks the server for the group's members and, on a true status, replaces the list with
        // them minus the admins. For example, members 1, 2 and 3 with adminIds ["2"] leave 1 and 3
        // to choose from. A failed request leaves the current list as it is.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", userId);
        params.put("GroupId", groupId);

        abHttpUtil.post(AppConstant.urlGetUserByGroupId, params, new AbStringHttpResponseListener() {

            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                FriendListBean bean = (FriendListBean) AbJsonUtil.fromJson(
                        content,
                        FriendListBean.class);
                if (bean.getStatus()) {
                    friends.clear();
                    friends.addAll(bean.getData());
                    //筛选出管理员
                    List<FriendListBean> admins = new ArrayList<FriendListBean>();
                    // Admins are matched by turning the member's numeric id into a string and
                    // comparing it with each admin id. The inner break stops after the first
                    // match, so each member is collected at most once.
                    if (adminIds != null) {
                        for (FriendListBean friend : friends) {
                            for (String adminid : adminIds) {
                                if (("" + friend.getUserId()).equals(adminid)) {
                                    admins.add(friend);
                                    break;
                                }
                            }
                        }
                        friends.removeAll(admins);
                    }
                    friendAdapter = new FriendChooseAdapter(
                            FriendChooseActivity.this, friends);
                    friendListView.setAdapter(friendAdapter);
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {

            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
            }

        });
    }

    //获取群剩余可加人数
    public void loadSurplusUserNum(String groupId) {
        // Fetches how many more members the group can take and stores it in surplusUserNum on a
        // true status. On failure or a false status the previous value, initially 0, stays.
        AbRequestParams params = new AbRequestParams();
        params.put("groupId", groupId);

        abHttpUtil.post(AppConstant.urlSelectGroupSurplusAddibleUserNum, params, new AbStringHttpResponseListener() {

            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                GroupPeopleNumberBean bean = (GroupPeopleNumberBean) AbJsonUtil.fromJson(
                        content,
                        GroupPeopleNumberBean.class);
                if (bean.getStatus()) {
                    surplusUserNum = bean.getData().getSurplusUserNum();
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {

            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
            }

        });
    }

    /**
     * Loads the current user's friends for add mode. The loading dialog is shown while the request
     * runs and cannot be closed by touching outside it.
     */
    private void getFriendList() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        abHttpUtil.post(AppConstant.urlGetFriendList, params, new AbStringHttpResponseListener() {

            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                FriendListBean bean = (FriendListBean) AbJsonUtil.fromJson(content,
                        FriendListBean.class);
                if (bean.getStatus()) {
                    friends.clear();
                    friends.addAll(bean.getData());
                    friendAdapter = new FriendChooseAdapter(FriendChooseActivity.this, friends);
                    friendListView.setAdapter(friendAdapter);
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
                // 显示进度框
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
            }

        });
    }

    /**
     * Looks up the views, makes the back and confirm texts visible, creates the loading dialog and
     * makes this activity handle item clicks. bindClickListeners then routes back and confirm
     * clicks to onClick.
     */
    public void initView() {
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        friendListView = (ListView) findViewById(R.id.li_friend_chooses);
        tvBack.setVisibility(View.VISIBLE);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        loading = new LoadingDialog(this, R.style.HKDialog);
        friendListView.setOnItemClickListener(this);
    }

    public void bindClickListeners() {
        tvBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * Dismissing a still-showing loading dialog before destruction keeps it from outliving the
     * activity.
     */
    @Override
    protected void onDestroy() {
        // 移除进度框
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the list request is sent again each time the
        // screen comes to the front, including its first appearance.
        super.onResume();
        if (type.equals("add")) {
            getFriendList();
        } else {
            loadGroupFriends("" + AbSharedUtil.getInt(this, "userId"), groupId);
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; confirm adds the checked people in add mode and removes them
        // otherwise.
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                if (type.equals("add")) {
                    // The number of checked friends is compared with the remaining capacity. For
                    // example, 5 checked with capacity 5 go ahead, while 6 checked with capacity 5
                    // show the toast.
                    int checkedCount = 0;
                    for (FriendListBean friend : friends) {
                        if (friend.isCheck()) {
                            checkedCount++;
                        }
                    }
                    if (checkedCount <= surplusUserNum) {
                        // One insert request is sent per checked friend, in list order.
                        for (int i = 0; i < friends.size(); i++) {
                            if (friends.get(i).isCheck()) {
                                addGroupMember("" + friends.get(i).getUserId());
                            }
                        }
                    } else {
                        Toast.makeText(FriendChooseActivity.this, "该群可加人数容量不足", Toast.LENGTH_LONG).show();
                    }
                } else {
                    removeCheckedFriends();
                }
                break;
        }
    }

    //刷新群用户
    public void refreshGroupUsers(String userId, String groupId) {
        // Called from addGroupMember after a successful insert. It posts to the same endpoint as
        // loadGroupFriends but parses the reply into GroupBean and feeds ChatHelper instead of the
        // list.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", userId);
        params.put("GroupId", groupId);

        abHttpUtil.post(AppConstant.urlGetUserByGroupId, params, new AbStringHttpResponseListener() {

            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                GroupBean bean = (GroupBean) AbJsonUtil.fromJson(
                        content,
                        GroupBean.class);
                if (bean.getStatus()) {

                    // A member is collected when it is missing from the contact list, or when its
                    // avatar or nickname differs from the stored contact; the collected ones are
                    // saved into the contacts.
                    Map<String, EaseUser> contacts = ChatHelper.getInstance().getContactList();
                    List<EaseUser> users = new ArrayList<EaseUser>();
                    for (GroupBean userBean : bean.getData()) {
                        // The contact key is the numeric user id as a string, which matches the
                        // lookup in contacts below.
                        EaseUser user = new EaseUser(String.valueOf(userBean.getUserId()));
                        EaseCommonUtils.setUserInitialLetter(user);
                        // The avatar is stored in resolved form, and the comparison below also
                        // resolves the server photo, so both sides are compared in the same form.
                        // For example, if member 7's nickname on the server differs from the
                        // cached one, a new entry for 7 is saved.
                        user.setAvatar(ImageUrlResolver.resolveImageUrl(userBean.getUserPhoto()));
                        user.setNickname(userBean.getUserName());
                        if (contacts.get(String.valueOf(userBean.getUserId())) == null
                                || !contacts.get(String.valueOf(userBean.getUserId())).getAvatar().equals(ImageUrlResolver.resolveImageUrl(userBean.getUserPhoto()))
                                || !contacts.get(String.valueOf(userBean.getUserId())).getNickname().equals(userBean.getUserName())) {
                            users.add(user);
                        }
                    }
                    // Only the collected entries are passed, so an empty list is passed when
                    // nothing changed.
                    ChatHelper.getInstance().updateContactList(users);
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {

            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
            }

        });
    }

    public void removeCheckedFriends() {
        // The stored isCommunity flag, false when absent, decides whether each removal goes to the
        // community endpoint or the group endpoint.
        boolean isCommunity = AbSharedUtil.getBoolean(this, "isCommunity",
                false);
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).isCheck()) {
                if (isCommunity) {
                    removeCommunityMember("" + friends.get(i).getUserId());
                } else {
                    removeGroupMember("" + friends.get(i).getUserId());
                }
            }
        }
        // The screen closes right after the requests are sent, without waiting for their results.
        // The success toasts come later from the callbacks.
        finish();
    }

    //群删除用户
    public void removeGroupMember(String userId) {
        // Removes one user from the group. A true status shows a toast, and the loading dialog
        // covers the request.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", userId);
        // The key casing differs between requests: GroupId for loading members, groupId for
        // removal and capacity, and groupid for insertion. Each key is sent exactly as written.
        params.put("groupId", groupId);

        abHttpUtil.post(AppConstant.urlDelGroupUser, params,
                new AbStringHttpResponseListener() {

                    // 获取数据成功会调用这里
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        CommonBean bean = (CommonBean) AbJsonUtil.fromJson(
                                content,
                                CommonBean.class);
                        if (bean.status) {
                            AbToastUtil.showToast(FriendChooseActivity.this, "删除成功");
                        }
                    }

                    // 开始执行前
                    @Override
                    public void onStart() {
                        // 显示进度框
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }

                    // 完成后调用，失败，成功
                    @Override
                    public void onFinish() {
                        // 移除进度框
                        loading.dismiss();
                    }

                    // 失败，调用
                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                    }

                });
    }

    //社区删除用户
    public void removeCommunityMember(String userId) {
        // Works the same way as removeGroupMember but posts to the community member endpoint.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", userId);
        params.put("groupId", groupId);

        abHttpUtil.post(AppConstant.urlDelCommunityMember, params,
                new AbStringHttpResponseListener() {

                    // 获取数据成功会调用这里
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        CommonBean bean = (CommonBean) AbJsonUtil.fromJson(
                                content,
                                CommonBean.class);
                        if (bean.status) {
                            AbToastUtil.showToast(FriendChooseActivity.this, "删除成功");
                        }
                    }

                    // 开始执行前
                    @Override
                    public void onStart() {
                        // 显示进度框
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }

                    // 完成后调用，失败，成功
                    @Override
                    public void onFinish() {
                        // 移除进度框
                        loading.dismiss();
                    }

                    // 失败，调用
                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                    }

                });
    }

    //群添加人
    public void addGroupMember(String userId) {
        // Adds one user to the group. On a true status it shows a toast, refreshes the contact
        // cache from the group's members and closes the screen.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", userId);
        params.put("groupid", groupId);

        abHttpUtil.post(AppConstant.urlInsertMember, params,
                new AbStringHttpResponseListener() {

                    // 获取数据成功会调用这里
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        FriendListBean bean = (FriendListBean) AbJsonUtil
                                .fromJson(content, FriendListBean.class);
                        if (bean.getStatus()) {
                            AbToastUtil.showToast(FriendChooseActivity.this, "添加成功");

                            // The refresh is sent before finish. Its success callback only writes
                            // to ChatHelper, not to this screen's views.
                            refreshGroupUsers("" + AbSharedUtil.getInt(FriendChooseActivity.this, "userId"), groupId);
                            finish();

                        }
                    }

                    // 开始执行前
                    @Override
                    public void onStart() {
                        // 显示进度框
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }

                    // 完成后调用，失败，成功
                    @Override
                    public void onFinish() {
                        // 移除进度框
                        loading.dismiss();
                    }

                    // 失败，调用
                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                    }

                });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Tapping a row flips that bean's check flag, so tapping an unchecked friend twice leaves
        // it unchecked. The list is then passed to the adapter's updateList.
        if (friends.get(position).isCheck()) {
            friends.get(position).setCheck(false);
        } else {
            friends.get(position).setCheck(true);
        }
        friendAdapter.updateList(friends);
    }
}
