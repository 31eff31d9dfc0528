/*
 * Lists the people on one community's offence list, filtered by the name typed in the search box,
 * and lets the user clear a person's offence status or open the screen for adding one. Every load
 * goes through loadMembers, which hands the community id, the page and the current search text to
 * the presenter; the presenter answers through showMembers, updateSuccess and setRefreshing. The
 * list is reloaded on each resume, search, pull to refresh and successful clearing, and rows are
 * only ever replaced as a whole.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.BreakingTheLawMemberAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BreakingTheLawMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.BreakingTheLawMemberPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 村社违法人员管理：按姓名查找违法记录，解除违法身份，添加违法人员
 */
public class BreakingTheLawMemberActivity extends BaseActivity {

    private TextView tvRight;
    private EditText etSearch;
    private SwipeRefreshLayout swiperefresh;
    private BreakingTheLawMemberAdapter adapter;
    /**
     * communityId and checkStatus come from the intent extras and are 0 when an extra is missing;
     * page starts at 1 and nothing in this class changes it.
     */
    private int communityId, checkStatus, page = 1;

    @Override
    protected BasePresenter bindPresenter() {
        return new BreakingTheLawMemberPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_breaking_the_law_member;
    }

    @Override
    protected void initView() {
        TextView tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("违法人员");
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        communityId = getIntent().getIntExtra("communityId", 0);
        checkStatus = getIntent().getIntExtra("checkStatus", 0);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 5 is the only one checked here: adding is refused and the toast tells the
                // user the community has been merged. Any other status, including the default 0,
                // opens the add screen.
                if (checkStatus == 5) {
                    showToast("此村社已撤并！不能添加");
                    return;
                }
                Intent intent = new Intent(BreakingTheLawMemberActivity.this, AddBreakingTheLawMemberActivity.class);
                intent.putExtra("communityId", communityId);
                startActivity(intent);
            }
        });
        etSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search shows the progress dialog before loading. A pull to refresh calls
                // loadMembers without it.
                showDialog();
                loadMembers();
            }
        });
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_breaking_law_list);
        // The adapter starts with no rows; they arrive through showMembers.
        adapter = new BreakingTheLawMemberAdapter(R.layout.item_breaking_law_member, null, this);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row is read from the adapter at click time, so it is the one currently shown
                // at that position. Its name goes into the confirmation message and its id into
                // the request.
                final BreakingTheLawMemberBean.DataBean bean = (BreakingTheLawMemberBean.DataBean) adapter.getItem(position);
                new AlertDialog.Builder(BreakingTheLawMemberActivity.this)
                        .setMessage("确定解除" + bean.getRealName() + "的违法身份？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The release date is today, formatted as year-month-day in the
                                // device's default time zone. Once the request succeeds,
                                // updateSuccess shows a toast and reloads the list.
                                showDialog();
                                ((BreakingTheLawMemberPresenter) mPresenter).updateBreakingTheLaw(bean.getId(),
                                        new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                            }
                        })
                        .show();
            }
        });
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMembers();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns, e.g. after adding a member.
        loadMembers();
    }

    /**
     * Reads the search box on every call, so a reload after clearing someone or a pull to refresh
     * keeps the current name filter. An empty box sends an empty string.
     */
    private void loadMembers() {
        ((BreakingTheLawMemberPresenter) mPresenter).loadBreakingTheLawMembers(communityId, page, etSearch.getText().toString());
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Only the update request type is listed here, not the list load.
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(RequestType.UPDATE_BREAKING_THE_LAW);
        return objects;
    }

    public void showMembers(List<BreakingTheLawMemberBean.DataBean> data) {
        // setNewData replaces every row with the new list.
        adapter.setNewData(data);
    }

    public void updateSuccess() {
        showToast("违法身份已解除");
        loadMembers();
    }

    public void setRefreshing(boolean refreshing) {
        // Guarded because swiperefresh is assigned only at the end of initView. Starting goes
        // through RefreshUtils, while stopping calls the view directly.
        if (swiperefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }
}
