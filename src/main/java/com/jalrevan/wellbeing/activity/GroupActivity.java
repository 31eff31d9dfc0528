/*
 * Lists the user's groups and opens either a group chat or a group circle page, depending on the
 * type extra. onCreate binds the views, sets up the HTTP helper and header, wires the listeners,
 * and then reads type. Each onResume posts to the red-point endpoint and shows the group list from
 * its response; the adapter is created once and only updated afterwards. The plus icon is shown
 * only when type is 1 and opens a popup for joining or creating a group. Item clicks read the
 * group from the adapter.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.GroupListAdapter;
import com.jalrevan.wellbeing.bean.RedPointBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.GrounpCircleActivity;
import com.jalrevan.wellbeing.view.LoadingDialog;

public class GroupActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private TextView tvTitle, tvBack;

    private ImageView ivRight;
    private LoadingDialog loading;
    private AbHttpUtil abHttpUtil;

    private ListView listGroup;

    private GroupListAdapter groupAdapter;

    /**
     * Defaults to 1. Any other value from the intent switches item clicks to the circle page.
     */
    private int type = 1;//1环信群聊 2群友圈

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        initView();
        initData();
        bindClickListeners();
        // Read after initData has set the default title and icon, so a value other than 1
        // overrides them by hiding the icon and replacing the title.
        type = getIntent().getIntExtra("type", 1);
        if (type != 1) {
            ivRight.setVisibility(View.GONE);
            tvTitle.setText("群友圈");
        }
    }

    /**
     * 初始化布局
     */
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        ivRight = (ImageView) findViewById(R.id.tvright);
        listGroup = (ListView) findViewById(R.id.group_lv_list);
    }

    /**
     * 数据初始化
     */
    public void initData() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(this, R.style.HKDialog);
        tvTitle.setText("群组");
        tvBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(R.mipmap.plus));
    }

    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        tvBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        listGroup.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadGroups();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tvright:
                showJoinOrCreateDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 加入或创建群组对话框
     */
    public void showJoinOrCreateDialog() {
        // The window's content is replaced only after show(), because AlertDialog installs its own
        // layout when it is first shown. The popup is placed at the top-right corner.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.create_join_family);
        window.setGravity(Gravity.TOP | Gravity.RIGHT);

        Button btJoin = (Button) window.findViewById(R.id.family_bt_join);
        btJoin.setText("加入群组");
        btJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(GroupActivity.this, AddGuestsActivity.class);
                intent.putExtra("from", 4);
                startActivity(intent);
            }
        });

        Button btCreate = (Button) window.findViewById(R.id.family_bt_create);
        btCreate.setVisibility(View.VISIBLE);
        btCreate.setText("创建群组");
        btCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(GroupActivity.this, CreateGroupActivity.class));
            }
        });

    }

    private void loadGroups() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", AbSharedUtil.getInt(GroupActivity.this, "userId") + "");
        // The same endpoint serves other callers, and type 2 is what this screen sends. Only
        // data.group from the response is used.
        params.put("type", "2");

        abHttpUtil.post(AppConstant.urlRedPoint, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onFailure(int i, String content, Throwable error) {
                Toast.makeText(GroupActivity.this, "获取群组失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, String content) {
                RedPointBean response = (RedPointBean) AbJsonUtil.fromJson(content, RedPointBean.class);
                if (response.getStatus()) {
                    // The adapter is created on the first successful load and updated in place on
                    // later loads, so the ListView keeps a single adapter.
                    if (groupAdapter == null) {
                        groupAdapter = new GroupListAdapter(GroupActivity.this, response.getData().getGroup());
                        listGroup.setAdapter(groupAdapter);
                    } else {
                        groupAdapter.updateList(response.getData().getGroup());
                    }

                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In chat mode the group's groupId travels under the extra name userId and its userId
        // under user as a string, together with chatType 2. The result is requested with code 0.
        if (type == 1) {
            Intent intent = new Intent(GroupActivity.this, ChatActivity.class);
            intent.putExtra("chatType", 2);
            intent.putExtra("userId", ((RedPointBean.DataBean.Group) groupAdapter.getItem(position)).getGroupId());
            intent.putExtra("user", ((RedPointBean.DataBean.Group) groupAdapter.getItem(position)).getUserId() + "");
            startActivityForResult(intent, 0);
        } else {
            // Circle mode records the visit using the group's numeric id, then opens the circle
            // page keyed by groupId, which is a different field of the same group.
            recordGroupVisit(((RedPointBean.DataBean.Group) groupAdapter.getItem(position)).getId()+"");
            Intent intent = new Intent(this, GrounpCircleActivity.class);
            intent.putExtra("groupid", ((RedPointBean.DataBean.Group) groupAdapter.getItem(position)).getGroupId());
            startActivity(intent);
        }

    }

    //记录群友圈访问
    private void recordGroupVisit(String groupId) {
        // Sends type 4 with the group id. Every callback is empty, so the outcome never reaches
        // the user and navigation does not wait for it.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", AbSharedUtil.getInt(GroupActivity.this, "userId") + "");
        params.put("type", "4");
        params.put("groupId", groupId);

        abHttpUtil.post(AppConstant.urlAddUserCtimepointRecord, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int i, String content) {

            }

            @Override
            public void onFailure(int i, String content, Throwable throwable) {

            }
        });
    }
}
