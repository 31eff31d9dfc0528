/*
 * Loads the user's families from the server, removes duplicates by group id and lists them;
 * tapping a row opens that family's group chat. The list field is shared by the loader, the row
 * click, the back button and the adapter's switch listener, and all of them index it by list
 * position. Pressing back first posts an update for any family flagged isshow 1 and closes only
 * when that request answers; with none flagged it closes at once. Chosen families are recorded in
 * shared preferences under defaultSelectJiazu and zhuxiangId for other screens to read.
 */
package com.jalrevan.wellbeing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.FamilyGroupAdapter;
import com.jalrevan.wellbeing.adapter.SortAdapter;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.view.MyListView;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class FamilyListActivity extends BaseActivity implements
        OnClickListener {
    private AbHttpUtil abHttpUtil;
    private FamilyGroupAdapter familyAdapter;
    /**
     * Families in display order. Rows and this list must stay aligned, because clicks and the
     * switch listener look up entries by position.
     */
    private List<FamilyBean> list = new ArrayList<>();
    private TextView backText, tvTitle;
    private ImageView ivRight;
    private SortAdapter sortAdapter;
    private LoadingDialog loading;
    private MyListView familyListView;
    private MyListView contactListView;
    private TextView dialog;


    /**
     * Group id of the family whose jiazuId matches the one saved at login. It stays empty until
     * loading finds a match.
     */
    private String groupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familynamelist);
        initView();
        initData();
        bindListeners();
    }

    //初始化
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        backText = (TextView) findViewById(R.id.tv_back_topstyle);

        ivRight = (ImageView) findViewById(R.id.tvright);

        dialog = (TextView) findViewById(R.id.dialog);

        contactListView = (MyListView) findViewById(R.id.lv_contact1);
        familyListView = (MyListView) findViewById(R.id.family_lv_familyList1);
        // This listener does nothing and is replaced in bindListeners, since a ListView keeps only
        // one item click listener.
        familyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(this, R.style.HKDialog);
        tvTitle.setText("家族");
        backText.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(R.mipmap.plus));
        // Called once from initData, so the list is loaded a single time for each activity
        // instance.
        loadFamilies();
    }

    private void loadFamilies() {
        AbRequestParams params = new AbRequestParams();
        // Sends the user id saved at login as a string.
        params.put("userId", AbSharedUtil.getInt(this, "userId") + "");

        abHttpUtil.post(AppConstant.urlGetJiazuInfo, params,
                new AbStringHttpResponseListener() {
                    public void onSuccess(int statusCode, String content) {
                        // The response is parsed straight into FamilyBean. The list changes only
                        // when status is true and data is nonempty; otherwise the list stays
                        // empty.
                        final FamilyBean bean = (FamilyBean) AbJsonUtil.fromJson(content,
                                FamilyBean.class);
                        if (bean.getStatus() && bean.getData().size() > 0) {
                            // Appends the data, so anything already in the list is kept.
                            list.addAll(bean.getData());

                            // 去掉重复的群
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = list.size() - 1; j > i; j--) {
                                    if (TextUtils.equals(list.get(i).getGroupId(), list.get(j).getGroupId()) && j != i) {
                                        list.remove(j);
                                    }
                                }
                            }
                            // The adapter is built only after deduplication, so its rows match the
                            // list indexes the click handlers use.
                            familyAdapter = new FamilyGroupAdapter(FamilyListActivity.this, list);
                            familyAdapter.setAfterSwitchClickListener(switchListener);

                            familyListView
                                    .setAdapter(familyAdapter);

                            for (int i = 0; i < list.size(); i++) {
                                // Matches on jiazuIdnewnochange, which login stores. The matching
                                // family's group id is saved as zhuxiangId and kept in groupId; if
                                // several entries match, the last one wins.
                                if (list.get(i).getJiazuId() == AbSharedUtil.getInt(FamilyListActivity.this, "jiazuIdnewnochange")) {
                                    AbSharedUtil.putString(FamilyListActivity.this,
                                            "zhuxiangId", list.get(i)
                                                    .getGroupId());

                                    groupId = list.get(i).getGroupId();
                                }
                            }

                        }
                    }

                    // A failed request leaves the list empty. The loading dialog is still closed
                    // in onFinish.
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                    }

                    @Override
                    public void onFinish() {
                        loading.dismiss();

                    }

                    @Override
                    public void onStart() {
                        loading.show();
                        // The dialog can't be dismissed by tapping outside while the request runs.
                        loading.setCanceledOnTouchOutside(false);
                    }
                });
    }

    private void bindListeners() {
        backText.setOnClickListener(this);

        familyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(FamilyListActivity.this, ChatActivity.class);
                // Opens a group chat: chatType 2, with the family's group id passed as userId and
                // its name as userName.
                intent.putExtra("chatType", 2);
                intent.putExtra("userId", list.get(position).getGroupId());
                intent.putExtra("userName", list.get(position).getJiazuName());
                startActivity(intent);
            }
        });
    }

    // 监听点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                // For each family flagged isshow 1, selectFamily is posted, and the screen closes
                // when that request's response arrives. If no family is flagged, or the list is
                // empty, the screen closes right away.
                if (list.size() > 0) {
                    boolean shown = false;
                    for (int z = 0; z < list.size(); z++) {
                        if (list.get(z).getIsshow() == 1) {
                            shown = true;
                            selectFamily(list.get(z).getJiazuId());
                        }
                    }
                    if (!shown) {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Posts the family id with the user id. When status is true, it saves the id as
     * defaultSelectJiazu and writes the isclicktree marker. A successful response finishes the
     * screen whatever the status. On a network failure a toast appears and the screen stays open.
     */
    private void selectFamily(final int id) {
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", id + "");
        params.put("userId", AbSharedUtil.getInt(FamilyListActivity.this, "userId")
                + "");

        abHttpUtil.post(AppConstant.urlUpdateShowJiazu, params,
                new AbStringHttpResponseListener() {
                    public void onSuccess(int statusCode, String content) {
                        FamilyBean bean = (FamilyBean) AbJsonUtil.fromJson(content,
                                FamilyBean.class);
                        if (bean.getStatus()) {
                            AbSharedUtil.putInt(FamilyListActivity.this, "defaultSelectJiazu", id);

                            AbSharedUtil.putInt(FamilyListActivity.this, "isclicktree", 10087);

                        }
                        finish();
                    }

                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                        Toast.makeText(FamilyListActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        loading.dismiss();
                    }

                    @Override
                    public void onStart() {
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }
                });
    }

    /**
     * Called by the adapter for a row's switch. It saves that row's jiazuId as defaultSelectJiazu,
     * which WhoCanLookActivity checks, and refreshes the adapter so its rows are redrawn.
     */
    private FamilyGroupAdapter.AfterSwitchClickListener switchListener = new FamilyGroupAdapter.AfterSwitchClickListener() {
        @Override
        public void onItemClick(List<FriendBean> friendBeen, final View v, final int position) {

            AbSharedUtil.putInt(FamilyListActivity.this, "defaultSelectJiazu", list.get(position).getJiazuId());
            familyAdapter.notifyDataSetChanged();
        }
    };
}
