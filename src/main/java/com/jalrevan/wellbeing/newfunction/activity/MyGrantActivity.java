/*
 * Lists the user's grants page by page, filtered by a search box, with a manage mode for deleting
 * several rows at once. initList wires load-more, pull-to-refresh, search-as-you-type and row
 * selection. onResume clears the list and fetches page 1 with the current keyword. Every getGrants
 * call passes searchKeyword, so later pages keep the filter. Switching manageMode turns the right
 * button from adding a grant into deleting the selected grants and disables pull-to-refresh. The
 * presenter answers through showGrantList, markItemDone, setRefreshing and resetState.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.MyGrantAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.MyGrantBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.GrantPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MyGrantActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.rv_mygrant)
    RecyclerView rvMygrant;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    /**
     * Starts empty; the search box replaces it on every text change and resetState clears it.
     */
    private String searchKeyword = "";
    private MyGrantAdapter adapter;
    /**
     * Page index starting at 1; every reload path sets it to 1, and load-more increments it before
     * requesting.
     */
    private int pageNum = 1;
    /**
     * Set true only by load-more; showGrantList reads it to append instead of replacing.
     */
    private boolean loadingMore;
    /**
     * When true, row select boxes are shown, tvRight deletes selected rows and pull-to-refresh is
     * off.
     */
    private boolean manageMode = false;


    @Override
    protected int setupView() {
        return R.layout.activity_mygrant;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("我的授权");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增授权");
        int mType = getIntent().getIntExtra("type", 0);
        // Type 1 hides the add button. The default type 0 and every other value leave it visible.
        if (mType == 1) {
            tvRight.setVisibility(View.GONE);
        }
        initList();
    }

    private void initList() {
        adapter = new MyGrantAdapter(R.layout.item_mygrant, null);
        rvMygrant.setAdapter(adapter);
        rvMygrant.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the response for appending; pageNum is increased before the call, so after
                // page 1 the request is for page 2.
                loadingMore = true;
                ++pageNum;
                ((GrantPresenter) mPresenter).getGrants(getID(), pageNum,searchKeyword);
            }
        }, rvMygrant);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows and ends the load-more footer until a non-empty page re-enables
                // it, then reloads page 1 with the current keyword.
                adapter.setNewData(null);
                loadingMore = false;
                adapter.loadMoreEnd(false);
                pageNum = 1;
                ((GrantPresenter) mPresenter).getGrants(getID(), pageNum, searchKeyword);
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, each time sending a page-1 request with the whole
                // current text, so typing "ab" sends one request for "a" and then one for "ab".
                // Each response replaces the list because loadingMore is reset here.
                adapter.setNewData(null);
                pageNum = 1;
                loadingMore = false;
                adapter.loadMoreEnd(false);
                searchKeyword = s.toString();
                ((GrantPresenter) mPresenter).getGrants(getID(), pageNum, searchKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter, View view, int position) {
                // Only the select icon toggles the row's isSelect flag, and only that row is
                // redrawn.
                if (view.getId() == R.id.iv_select) {
                    //选择删除项
                    if (MyGrantActivity.this.adapter.getItem(position).isSelect()) {
                        MyGrantActivity.this.adapter.getItem(position).setSelect(false);
                    } else {
                        MyGrantActivity.this.adapter.getItem(position).setSelect(true);
                    }
                    MyGrantActivity.this.adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the adapter's own list in place and redraws it. searchKeyword and manageMode are
        // kept, and load-more is not ended here as it is on refresh.
        List<MyGrantBean.DataBean> list = adapter.getData();
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        loadingMore = false;
        ((GrantPresenter) mPresenter).getGrants(getID(), pageNum, searchKeyword);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> strings = new ArrayList<>();
        // Only CANCLE_GRANT is listed; the getGrants and deleteGrants requests are not included.
        strings.add(RequestType.CANCLE_GRANT);
        return strings;
    }

    protected GrantPresenter createPresenter() {
        return new GrantPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right, R.id.tv_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                //退出当前页面
                finish();
                break;
            case R.id.tv_right:
                //新增授权  或者 删除所选记录
                if (manageMode) {
                    //删除所选记录
                    String ids = "";
                    for (MyGrantBean.DataBean dataBean : adapter.getData()) {
                        if (dataBean.isSelect()) {
                            ids += dataBean.getId() + ",";
                        }
                    }
                    if (!ids.equals("")) {
                        ids = ids.substring(0, ids.length() - 1);
                        showDialog();
                        ((GrantPresenter) mPresenter).deleteGrants(ids);
                    } else {
                        showToast("请选择要删除的记录!");
                    }
                } else {
                    // Outside manage mode, the add screen opens with no extras, unlike
                    // openGrantDetail.
                    startActivity(new Intent(this, AddGrantActivity.class));
                }
                break;
            case R.id.tv_manager:
                // Leaving manage mode hides the select boxes and restores pull-to-refresh; the
                // rows' isSelect flags are left as they are.
                if (manageMode) {
                    //原管理模式  点击改为恢复模式
                    tvManager.setText("管理");
                    manageMode = false;
                    tvRight.setText("新增授权");
                    swiperefresh.setEnabled(true);
                    for (MyGrantBean.DataBean dataBean : adapter.getData()) {
                        dataBean.setShowSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    //进入管理模式
                    tvManager.setText("取消管理");
                    tvRight.setText("删除");
                    // Pull-to-refresh is turned off while rows are being selected, so a pull
                    // cannot replace the list during selection.
                    swiperefresh.setEnabled(false);
                    for (MyGrantBean.DataBean dataBean : adapter.getData()) {
                        dataBean.setShowSelect(true);
                    }
                    manageMode = true;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * position is an adapter position. Only that row gets status 1 and is redrawn.
     */
    public void markItemDone(int position) {
        adapter.getItem(position).setStatus(1);
        adapter.notifyItemChanged(position);
    }

    /**
     * Same paging rule as the contribution list: a null or empty result ends load-more, and a
     * non-empty result is appended during load-more or replaces the list otherwise.
     */
    public void showGrantList(List<MyGrantBean.DataBean> list) {
        if (list == null) {
            adapter.loadMoreEnd();
        } else {
            if (list.size() > 0) {
                if (loadingMore) {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                } else {
                    adapter.setNewData(list);
                }
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    public void setRefreshing(boolean refreshing) {
        // Skips the update when the refresh view has already been cleared by unbinding.
        if (swiperefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Opens the same screen as the add button, but with type 2, the grant's id and the grant's
     * user name.
     */
    public void openGrantDetail(MyGrantBean.DataBean dataBean) {
        Intent i = new Intent(this, AddGrantActivity.class);
        i.putExtra("grantId", dataBean.getId());
        i.putExtra("grantUserName", dataBean.getAuthorizationUserName());
        i.putExtra("type", 2);
        startActivity(i);
    }

    public void revokeGrant(MyGrantBean.DataBean dataBean, int position) {
        // Shows the dialog before the request and passes the row position together with the grant
        // id.
        showDialog();
        ((GrantPresenter) mPresenter).cancelGrant(dataBean.getId(), position);
    }

    /**
     * Leaves manage mode and reloads page 1 with an empty keyword, which later pages use too; the
     * search box text is left unchanged.
     */
    public void resetState() {
        manageMode = false;
        tvRight.setText("新增授权");
        tvManager.setText("管理");
        // Turns pull-to-refresh back on, since manage mode may have turned it off.
        swiperefresh.setEnabled(true);
        adapter.setNewData(null);
        pageNum = 1;
        loadingMore = false;
        searchKeyword = "";
        ((GrantPresenter) mPresenter).getGrants(getID(), pageNum, searchKeyword);
    }
}
