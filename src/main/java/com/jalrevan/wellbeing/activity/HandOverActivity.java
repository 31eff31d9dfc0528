/*
 * Lets the current clan head pick another member and hand the default family tree over to them.
 * The member list arrives in the launching intent as a serialized FriendBean list under "list".
 * buildMemberList copies each entry into a SortableFriend with a sort letter, the list is ordered
 * by PinyinComparator, and SortAdapter shows it. Tapping a row stores that member in
 * selectedMember and marks it checked. The top-right icon then posts the transfer; on success the
 * stored "creatorId" is replaced and the screen closes.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.SortAdapter;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.view.PinyinComparator;
import com.jalrevan.wellbeing.view.PinyinHelper;
import com.jalrevan.wellbeing.view.SortableFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 任命族长与移交族谱界面
 */
public class HandOverActivity extends Activity {

    private TextView tvTitle;
    private TextView backButton;
    private ListView memberList;
    private AbHttpUtil abHttpUtil;
    /**
     * Member last tapped in the list; it stays null until a row is clicked, and while it is null
     * the top-right icon does nothing.
     */
    private SortableFriend selectedMember;
    private ImageView ivRight;
    private SortAdapter adapter;
    /**
     * Sorted members backing the adapter; the same list is handed to SortAdapter, so its order is
     * the order on screen.
     */
    private List<SortableFriend> friends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_over);
        // Views must be looked up before initData, which sets their text, visibility and
        // listeners.
        initView();
        initData();
    }

    private void initView() {
        memberList = (ListView) findViewById(R.id.hand_lv_member);
        backButton = (TextView) findViewById(R.id.tv_back_topstyle);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        ivRight = (ImageView) findViewById(R.id.tvright);
    }

    private void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        // Timeout of 10000 for requests sent through this AbHttpUtil instance, which carries the
        // transfer request.
        abHttpUtil.setTimeout(10000);
        tvTitle.setText("任命新族长");
        backButton.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a selected member's id is passed on; transferDefaultFamily still rejects
                // the id of the current head.
                if (selectedMember != null)
                    transferDefaultFamily(selectedMember.getUserId());
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 获取成员集合并排序
        List<FriendBean> data = (List<FriendBean>) getIntent().getSerializableExtra("list");
        friends = buildMemberList(data);
        // Sorting happens once, on the fully built list, and the adapter keeps this order.
        Collections.sort(friends, new PinyinComparator());
        adapter = new SortAdapter(this, friends, false, true);
        // Row clicks reach switchClickListener, a field initialized when the activity object is
        // constructed, so it is already non-null here.
        adapter.setAfterSwitchClickListener(switchClickListener);
        memberList.setAdapter(adapter);
    }

    /**
     * 整理成员集合
     *
     * @param data 未处理的成员集合
     * @return 成员集合
     */
    private List<SortableFriend> buildMemberList(List<FriendBean> data) {
        // data must not be null; null entries are skipped, so the result can be shorter than the
        // input.
        List<SortableFriend> sortableFriends = new ArrayList<>();
        List<String> indexString = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null) {
                SortableFriend bean = new SortableFriend();
                bean.setUserName(data.get(i).getUserName());
                bean.setUserPhoto(data.get(i).getUserPhoto());
                bean.setUserId(data.get(i).getUserId());
                bean.setUserAccount(data.get(i).getUserAccount());
                bean.setIsBlack(data.get(i).getIsBlack());
                bean.setIsVip(data.get(i).getIsVip());
                bean.setNickName(data.get(i).getNickName());
                bean.setSign(data.get(i).getSign());
                bean.setItemImages(data.get(i).getItemImages());
                bean.setUserAccount(data.get(i).getUserAccount());
                String pinyin;
                // Each user name must be non-null. Names that start with a digit get one letter
                // put in front before pinyin conversion, so a letter is the first character
                // converted; for example "3Li" is passed on as "s3Li". Other names are converted
                // unchanged.
                if (data.get(i).getUserName().startsWith("1"))
                    pinyin = PinyinHelper.getPinyin("y" + data.get(i).getUserName());
                else if (data.get(i).getUserName().startsWith("2"))
                    pinyin = PinyinHelper.getPinyin("e" + data.get(i).getUserName());
                else if (data.get(i).getUserName().startsWith("3"))
                    pinyin = PinyinHelper.getPinyin("s" + data.get(i).getUserName());
                else if (data.get(i).getUserName().startsWith("4"))
                    pinyin = PinyinHelper.getPinyin("s" + data.get(i).getUserName());
                else if (data.get(i).getUserName().startsWith("5"))
                    pinyin = PinyinHelper.getPinyin("w" + data.get(i).getUserName());
                else if (data.get(i).getUserName().startsWith("6"))
                    pinyin = PinyinHelper.getPinyin("l" + data.get(i).getUserName());
                else if (data.get(i).getUserName().startsWith("7"))
                    pinyin = PinyinHelper.getPinyin("q" + data.get(i).getUserName());
                else if (data.get(i).getUserName().startsWith("8"))
                    pinyin = PinyinHelper.getPinyin("b" + data.get(i).getUserName());
                else if (data.get(i).getUserName().startsWith("9"))
                    pinyin = PinyinHelper.getPinyin("j" + data.get(i).getUserName());
                else if (data.get(i).getUserName().startsWith("0"))
                    pinyin = PinyinHelper.getPinyin("l" + data.get(i).getUserName());
                else
                    pinyin = PinyinHelper.getPinyin(data.get(i).getUserName());
                // Only the first character of the pinyin decides the group, upper-cased; for
                // example "zhang" gives "Z".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // A member whose first character is not A to Z gets no sort letter but is still
                // added to the list.
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                    if (!indexString.contains(sortString)) {
                        indexString.add(sortString);
                    }
                }
                sortableFriends.add(bean);
            }
        }
        Collections.sort(indexString);
        return sortableFriends;
    }

    /**
     * 选择成员监听
     */
    private SortAdapter.AfterSwitchClickListener switchClickListener = new SortAdapter.AfterSwitchClickListener() {
        @Override
        public void onItemClick(SortableFriend item, FrameLayout switchView, int position) {
            // The icon click reads the item saved here. The adapter is told which position is
            // checked and then redrawn so the checked state shows.
            selectedMember = item;
            adapter.setCheckedAtPosition(position);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 移交默认族谱
     *
     * @param userId 选择的成员ID
     */
    private void transferDefaultFamily(final int userId) {
        // The current head is read from the "creatorId" preference; choosing that same id shows a
        // toast and sends no request.
        int currentUserId = AbSharedUtil.getInt(this, "creatorId");
        if (userId == currentUserId) {
            AbToastUtil.showToast(this, "你已经是族长，不能移交给自己");
            return;
        }
        AbRequestParams params = new AbRequestParams();
        // The family id comes from "defaultSelectJiazu", which LoginActivity stores at login; both
        // ids are sent as strings.
        params.put("jiazuId", AbSharedUtil.getInt(this, "defaultSelectJiazu") + "");
        params.put("userId", userId + "");
        abHttpUtil.post(AppConstant.urlUpdateJiaPu, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // A reply counts only if its BaseBean status is true. The local "creatorId" then
                // becomes the new head, so later self-transfer checks compare against them. A
                // false status shows nothing and leaves the screen open.
                if (AbJsonUtil.fromJson(content, BaseBean.class).getStatus()) {
                    AbSharedUtil.putInt(HandOverActivity.this, "creatorId", userId);
                    AbToastUtil.showToast(HandOverActivity.this, "族谱移交成功");
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed request shows the throwable's message as a toast.
                AbToastUtil.showToast(HandOverActivity.this, error.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 移交族谱
     *
     * @param userId 成员ID
     */
    private void transferFamily(final int userId) {
        // Works like transferDefaultFamily, but takes the family id from "familyId", posts to
        // urlReplaceZuZhang and closes without a toast on success.
        int currentUserId = AbSharedUtil.getInt(this, "creatorId");
        if (userId == currentUserId) {
            AbToastUtil.showToast(this, "你已经是族长，不能移交给自己");
            return;
        }
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", AbSharedUtil.getInt(this, "familyId") + "");
        params.put("userId", userId + "");
        abHttpUtil.post(AppConstant.urlReplaceZuZhang, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                if (AbJsonUtil.fromJson(content, BaseBean.class).getStatus()) {
                    AbSharedUtil.putInt(HandOverActivity.this, "creatorId", userId);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(HandOverActivity.this, error.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
