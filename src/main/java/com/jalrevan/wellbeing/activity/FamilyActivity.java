/*
 * Shows the user's families, the pinned members (isVip == 1) and a letter-indexed member list for
 * the current default family, and lets the user switch the default family, open a family chat or
 * member profile, or create or join a family. Each onResume calls loadFamilyList, which rebuilds
 * `list` with the default family moved to index 0 and saves its id under "defaultSelectJiazu" in
 * shared preferences. The member and pinned lists are filled from that family. Choosing another
 * family in familyGroupAdapter runs afterSwitchListener, which reorders `list`, rebuilds the
 * member list and admin string, then posts the new default to the server.
 */
package com.jalrevan.wellbeing.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.FamilyGroupAdapter;
import com.jalrevan.wellbeing.adapter.SortAdapter;
import com.jalrevan.wellbeing.adapter.ZdAdapter;
import com.jalrevan.wellbeing.bean.ConfirmedMemberBean;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.view.LoadingDialog;
import com.jalrevan.wellbeing.view.MyListView;
import com.jalrevan.wellbeing.view.PinyinComparator;
import com.jalrevan.wellbeing.view.PinyinHelper;
import com.jalrevan.wellbeing.view.SortableFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description 家族
 */

public class FamilyActivity extends BaseActivity implements View.OnClickListener {

    /*------------------------------ 控件 ------------------------------------*/
    private TextView tvTitle, tvBack;
    private TextView dialog;                                                // 显示首字母的文本框
    private ImageView ivRight;                                              // 右侧图标
    private MyListView contactListView;                                     // 好友列表
    private MyListView familyListView, zdListView;                          // 家族列表、置顶好友列表
    private RelativeLayout addFamilyLayout;                                 // 添加家族布局

    /*------------------------------ 工具变量 ------------------------------------*/
    private AbHttpUtil abHttpUtil;                                                       // http请求

    /*------------------------------ 对象 ------------------------------------*/
    private FamilyGroupAdapter familyGroupAdapter;                              // 家族列表适配器，支持切换家族
    private SortAdapter sortAdapter;                                            // 排序列表适配器
    /**
     * Members of the default family, built by buildSortedContacts and sorted with
     * PinyinComparator; row positions in contactListView match its indexes, so click handling and
     * onActivityResult index straight into it. Null until a load reaches the default family.
     */
    private List<SortableFriend> sortedContacts;                                // 好友列表
    private ZdAdapter zdAdapter;                                                // 置顶好友列表适配器
    /**
     * Families from the latest load, kept so that index 0 is the current default family; the
     * family adapter and afterSwitchListener both rely on that order.
     */
    private List<FamilyBean> list = new ArrayList<>();                          // 全部家族在使用的集合
    /**
     * Same instance across loads, cleared and refilled with members of list.get(0) whose isVip is
     * 1, so zdAdapter rows line up with its indexes.
     */
    private List<FriendBean> vipFriends = new ArrayList<>();                    // 置顶好友
    private LoadingDialog loading;
    private boolean go = true;
    /**
     * Group id of the family whose jiazuId equals the stored "jiazuIdnewnochange"; stays empty
     * until a load finds that family, and the add-member row refuses to open while it is empty.
     */
    private String groupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        // Views must be looked up first, because initData and bindClickListeners use them right
        // away.
        initView();
        initData();
        bindClickListeners();
    }

    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        ivRight = (ImageView) findViewById(R.id.tvright);
        dialog = (TextView) findViewById(R.id.dialog);
        contactListView = (MyListView) findViewById(R.id.lv_contact1);
        familyListView = (MyListView) findViewById(R.id.family_lv_familyList1);
        zdListView = (MyListView) findViewById(R.id.family_lv_zdList);

        addFamilyLayout = (RelativeLayout) findViewById(R.id.rl_new1_addjiazu);
        addFamilyLayout.setVisibility(View.GONE);

        zdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position maps directly onto vipFriends, since zdAdapter is built from that
                // same list.
                openPersonalData(vipFriends.get(position).getUserId());
            }
        });
    }

    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        // One loading dialog is shared by loadFamilyList and saveDefaultJiazu; each shows it in
        // onStart and dismisses it in onFinish.
        loading = new LoadingDialog(this, R.style.HKDialog);
        tvTitle.setText("家族");
        tvBack.setVisibility(View.VISIBLE);

        ivRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.plus);
        ivRight.setImageDrawable(drawable);
    }

    private void bindClickListeners() {
        tvBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        addFamilyLayout.setOnClickListener(this);

        familyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the family's group chat: chatType 2, with the family's group id passed
                // under the "userId" key and its name under "userName". The position is valid for
                // `list` because familyGroupAdapter displays that same list.
                Intent intent = new Intent(FamilyActivity.this, ChatActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("userId", list.get(position).getGroupId());
                intent.putExtra("userName", list.get(position).getJiazuName());
                startActivity(intent);
            }
        });

        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes sortedContacts, the list sortAdapter displays.
                openPersonalData(sortedContacts.get(position).getUserId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume lets families created or joined on other screens appear when
        // the user comes back.
        loadFamilyList();
    }

    /*------------------------------ 获取个人数据 ------------------------------------*/
    private void openPersonalData(final int friendUserId) {
        // Sends the current user's id and the tapped member's id; a true status opens
        // PersonalDataActivity with the returned data, and failures are silent.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("friendUserId", "" + friendUserId);
        abHttpUtil.post(AppConstant.urlGetUserDataV2, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                FriendBean bean = (FriendBean) AbJsonUtil.fromJson(content, FriendBean.class);
                if (bean.getStatus()) {
                    Intent intent = new Intent(FamilyActivity.this, PersonalDataActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("info", bean.getData());
                    intent.putExtra("hei", 1008);
                    startActivity(intent);
                }
                // The toast runs whatever the status, so the server's info text shows both when
                // the profile opens and when it is refused.
                AbToastUtil.showToast(FamilyActivity.this, bean.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /*------------------------------ 返回值 ------------------------------------*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 1 carries the index of a removed friend; 10086 is only the default
        // for a missing "position" extra and means nothing to remove. Otherwise that entry is
        // dropped from sortedContacts and the adapter is refreshed.
        if (requestCode == 1 && data != null) {
            int serializableExtra = data.getIntExtra("position", 10086);
            if (serializableExtra != 10086) {
                AbToastUtil.showToast(FamilyActivity.this, "已删除好友:" + sortedContacts.get(serializableExtra).getUserName());
                sortedContacts.remove(serializableExtra);
                sortAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies each FriendBean into a SortableFriend and sets its sort letter. The result keeps
     * input order; callers sort it afterwards with PinyinComparator.
     */
    private List<SortableFriend> buildSortedContacts(List<FriendBean> datas) {

        // 返回值
        List<SortableFriend> friends = new ArrayList<>();
        SortableFriend friend;
        /**对字母数组排序**/
        ArrayList<String> indexString = new ArrayList<>();

        for (int i = 0; i < datas.size(); i++) {
            friend = new SortableFriend();

            friend.setUserName(datas.get(i).getUserName());
            friend.setUserPhoto(datas.get(i).getUserPhoto());
            friend.setUserId(datas.get(i).getUserId());
            friend.setUserAccount(datas.get(i).getUserAccount());
            friend.setIsBlack(datas.get(i).getIsBlack());
            friend.setIsVip(datas.get(i).getIsVip());
            friend.setNickName(datas.get(i).getNickName());
            friend.setSign(datas.get(i).getSign());
            friend.setItemImages(datas.get(i).getItemImages());
            friend.setUserAccount(datas.get(i).getUserAccount());
            friend.setUserAccount(datas.get(i).getUserAccount());

            String pinyin;
            // A name starting with a digit gets a fixed letter placed before it ahead of pinyin
            // conversion; for example "8abc" is converted as "b8abc". Any other name is converted
            // as it stands.
            if (datas.get(i).getUserName().startsWith("1")) {
                pinyin = PinyinHelper.toPinyin("y" + datas.get(i).getUserName());
            } else if (datas.get(i).getUserName().startsWith("2")) {
                pinyin = PinyinHelper.toPinyin("e" + datas.get(i).getUserName());
            } else if (datas.get(i).getUserName().startsWith("3")) {
                pinyin = PinyinHelper.toPinyin("s" + datas.get(i).getUserName());
            } else if (datas.get(i).getUserName().startsWith("4")) {
                pinyin = PinyinHelper.toPinyin("s" + datas.get(i).getUserName());
            } else if (datas.get(i).getUserName().startsWith("5")) {
                pinyin = PinyinHelper.toPinyin("w" + datas.get(i).getUserName());
            } else if (datas.get(i).getUserName().startsWith("6")) {
                pinyin = PinyinHelper.toPinyin("l" + datas.get(i).getUserName());
            } else if (datas.get(i).getUserName().startsWith("7")) {
                pinyin = PinyinHelper.toPinyin("q" + datas.get(i).getUserName());
            } else if (datas.get(i).getUserName().startsWith("8")) {
                pinyin = PinyinHelper.toPinyin("b" + datas.get(i).getUserName());
            } else if (datas.get(i).getUserName().startsWith("9")) {
                pinyin = PinyinHelper.toPinyin("j" + datas.get(i).getUserName());
            } else if (datas.get(i).getUserName().startsWith("0")) {
                pinyin = PinyinHelper.toPinyin("l" + datas.get(i).getUserName());
            } else {
                pinyin = PinyinHelper.toPinyin(datas.get(i).getUserName());
            }

            // 取拼音首字母
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                friend.setSortLetters(sortString.toUpperCase());
                // Each letter is recorded once in indexString.
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            }
            friends.add(friend);
        }
        Collections.sort(indexString);
        return friends;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tvright:
                showCreateJoinDialog();
                break;
            case R.id.rl_new1_addjiazu:
                // groupId is filled only by loadFamilyList when it finds the user's own family, so
                // before that this row only shows a toast.
                if (!groupId.equals("")) {
                    Intent intent = new Intent(FamilyActivity.this, NewCyActivity.class);
                    intent.putExtra("GroupId", groupId);
                    startActivity(intent);
                } else {
                    AbToastUtil.showToast(FamilyActivity.this, "未创建家族");
                }

                break;
            default:
                break;
        }
    }

    // 创建加入
    public void showCreateJoinDialog() {
        // 创建对话框
        final AlertDialog createJoinDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        createJoinDialog.show();
        createJoinDialog.setCanceledOnTouchOutside(true);

        Window window = createJoinDialog.getWindow();
        // The custom layout replaces the dialog's content after show(), so the buttons are found
        // in the window's view.
        window.setContentView(R.layout.create_join_family);// 添加自己的窗体视图
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        Button joinBtn = (Button) window.findViewById(R.id.family_bt_join);
        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                createJoinDialog.dismiss();
                Intent intent = new Intent(FamilyActivity.this, AddGuestsActivity.class);
                intent.putExtra("from", 5);
                startActivity(intent);
            }
        });

        Button createBtn = (Button) window.findViewById(R.id.family_bt_create);
        createBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A non-zero "jiazuIdnewnochange" means an id for the user's own family is stored,
                // so the server is asked about it first; with 0 the creation screen (type 2) opens
                // at once.
                if (AbSharedUtil.getInt(FamilyActivity.this, "jiazuIdnewnochange") != 0) {
                    createFamily(AbSharedUtil.getInt(FamilyActivity.this, "jiazuIdnewnochange") + "");
                    createJoinDialog.dismiss();
                } else {
                    createJoinDialog.dismiss();
                    Intent intent = new Intent(FamilyActivity.this, CreateFamilyAcitvity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 发起请求
     */
    private void createFamily(String jiazuId) {
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", jiazuId);
        abHttpUtil.post(AppConstant.urlGetZupuInfo, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                TreeElement bean = (TreeElement) AbJsonUtil.fromJson(content, TreeElement.class);
                if (bean.getStatus()) {
                    AbToastUtil.showToast(FamilyActivity.this, "家族已创建");
                } else {
                    Intent intent = new Intent(FamilyActivity.this, CreateFamilyAcitvity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Intent intent = new Intent(FamilyActivity.this, CreateFamilyAcitvity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 更改默认家族
     */
    private void saveDefaultJiazu(final int id) {
        // afterSwitchListener has already saved this id locally before calling here, so a
        // successful reply writes the same value again and a failed one leaves the local switch in
        // place.
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", "" + id);
        params.put("userId", "" + AbSharedUtil.getInt(FamilyActivity.this, "userId"));
        abHttpUtil.post(AppConstant.urlUpdateShowJiazu, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                FamilyBean bean = (FamilyBean) AbJsonUtil.fromJson(content, FamilyBean.class);
                if (bean.getStatus()) {
                    AbSharedUtil.putInt(FamilyActivity.this, "defaultSelectJiazu", id);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }


    /*------------------------------ 以下内容为请求家族列表 ------------------------------------*/

    private void loadFamilyList() {
        // Fetches all families of the current user and rebuilds `list`, the family, pinned and
        // member lists, and the preference keys tied to the default family.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        abHttpUtil.post(AppConstant.urlGetJiazuInfo, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                FamilyBean bean = (FamilyBean) AbJsonUtil.fromJson(content, FamilyBean.class);
                if (bean.getStatus()) {

                    // An empty family list changes nothing: `list` and every adapter keep their
                    // previous contents.
                    if (bean.getData().size() > 0) {// 有家族
                        list.clear();// 先清空
                        // Finds the index of the stored default family, keeping the last match;
                        // with a stored id of 7 and server ids [3, 7, 9], location is 1 and `list`
                        // becomes [7, 3, 9].
                        int location = -1;
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (bean.getData().get(i).getJiazuId() == AbSharedUtil.getInt(FamilyActivity.this, "defaultSelectJiazu")) {//当前默认家族不变
                                location = i;
                            }
                        }

                        if (location != -1) {//默认家族还是本次数据的家族
                            list.addAll(bean.getData());
                            FamilyBean firstLocationFbean = list.remove(location);
                            list.add(0, firstLocationFbean);
                        } else {//默认家族不在本次数据中
                            list.addAll(bean.getData());
                            FamilyBean firstLocationFbean = list.remove(0);
                            AbSharedUtil.putInt(FamilyActivity.this, "defaultSelectJiazu", firstLocationFbean.getJiazuId());
                            list.add(0, firstLocationFbean);
                        }

                        // A new adapter is built on each load over the same `list` instance, and
                        // the switch callback is attached before it is shown.
                        familyGroupAdapter = new FamilyGroupAdapter(FamilyActivity.this, list);
                        familyGroupAdapter.setAfterSwitchClickListener(afterSwitchListener);
                        familyListView.setAdapter(familyGroupAdapter);

                        // Finds the user's own family (id "jiazuIdnewnochange") and saves its
                        // group id under "zhuxiangId" and in groupId; if no family matches, the
                        // previous groupId stays.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getJiazuId() == AbSharedUtil.getInt(FamilyActivity.this, "jiazuIdnewnochange")) {
                                AbSharedUtil.putString(FamilyActivity.this, "zhuxiangId", list.get(i).getGroupId());
                                groupId = list.get(i).getGroupId();
                            }
                        }

                        try {
                            List<FamilyBean> beans = bean.getData();
                            for (FamilyBean b : beans) {
                                // By now "defaultSelectJiazu" always equals list.get(0)'s id, so
                                // the member list comes from the default family. Any exception is
                                // swallowed here, and sortedContacts keeps its earlier value or
                                // stays null.
                                if (b.getJiazuId() == AbSharedUtil.getInt(FamilyActivity.this, "defaultSelectJiazu")) {
                                    sortedContacts = buildSortedContacts(b.getUserData());
                                }
                            }
                        } catch (Exception e) {
                        }

                        List<FriendBean> vips = new ArrayList<>();
                        // Pinned members are also taken from the default family at index 0.
                        List<FriendBean> friends = list.get(0).getUserData();

                        try {
                            vipFriends.clear();
                            for (int i = 0; i < friends.size(); i++) {
                                if (friends.get(i).getIsVip() == 1) {
                                    FriendBean vipFriend = new FriendBean();
                                    vipFriend = friends.get(i);
                                    vipFriends.add(vipFriend);
                                }
                            }

                            if (vipFriends.size() > 0) {
                                zdListView.setVisibility(View.VISIBLE);
                                zdAdapter = new ZdAdapter(FamilyActivity.this, vipFriends);
                                zdListView.setAdapter(zdAdapter);
                            } else {
                                zdListView.setVisibility(View.GONE);
                            }

                            // With sortedContacts still null, sorting throws and the "加载失败" toast
                            // appears; by then the pinned list has already been updated.
                            Collections.sort(sortedContacts, new PinyinComparator());
                            sortAdapter = new SortAdapter(FamilyActivity.this, sortedContacts, true, false);
                            contactListView.setAdapter(sortAdapter);
                        } catch (Exception e) {
                            AbToastUtil.showToast(FamilyActivity.this, "加载失败");
                        }

                    }
                } else {//无家族
                    // A false status resets the admin list to empty and both stored family ids to
                    // 0, but leaves the on-screen lists as they were.
                    AbSharedUtil.putString(FamilyActivity.this, "currentAdminList", "");
                    AbSharedUtil.putInt(FamilyActivity.this, "defaultSelectJiazu", 0);
                    AbSharedUtil.putInt(FamilyActivity.this, "jiazuIdnewnochange", 0);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(FamilyActivity.this, "网络错误");
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the loading dialog is always
                // dismissed.
                loading.dismiss();
            }
        });
    }


    /**
     * Called by familyGroupAdapter when the user picks another family; data1 holds that family's
     * members and position is its index in `list`.
     */
    private FamilyGroupAdapter.AfterSwitchClickListener afterSwitchListener = new FamilyGroupAdapter.AfterSwitchClickListener() {

        @Override
        public void onItemClick(List<FriendBean> data1, View v1, int position) {
            sortedContacts = buildSortedContacts(data1);
            Collections.sort(sortedContacts, new PinyinComparator());
            sortAdapter.updateListView(sortedContacts);

            // Moving the chosen family to index 0 keeps the default-first order; for example [A,
            // B, C] with position 2 becomes [C, A, B].
            FamilyBean firstLocationFbean = list.remove(position);
            list.add(0, firstLocationFbean);
            AbSharedUtil.putInt(FamilyActivity.this, "defaultSelectJiazu", list.get(0).getJiazuId());

            // Builds a comma-separated string of admin user ids; admins 5 and 8 give "5,8,". If
            // the chosen family is the user's own, the user's id is appended, giving "5,8,12" for
            // user 12.
            String currentAdminList = "";
            if (list.get(0).getAdminList() != null && list.get(0).getAdminList().size() > 0) {
                List<ConfirmedMemberBean> aList = list.get(0).getAdminList();
                for (ConfirmedMemberBean b : aList) {
                    currentAdminList += b.getUserId() + ",";
                }
            }

            if (AbSharedUtil.getInt(FamilyActivity.this, "defaultSelectJiazu") == AbSharedUtil.getInt(FamilyActivity.this, "jiazuIdnewnochange")) {
                currentAdminList += AbSharedUtil.getInt(FamilyActivity.this, "userId");
            }
            AbSharedUtil.putString(FamilyActivity.this, "currentAdminList", currentAdminList);//当前家族管理员

            familyGroupAdapter.notifyDataSetChanged();

            // The server is told last, after the lists, adapters and preferences are already
            // updated locally.
            saveDefaultJiazu(Integer.parseInt(list.get(0).getJiazuId() + ""));
        }
    };
}
