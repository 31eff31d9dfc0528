/*
 * Shows a five-column grid of the members of the currently selected family whose isLost value is
 * nonzero. The family id comes from getSelectjiazuID. initView binds the views with ButterKnife,
 * attaches the adapter to the datas list and starts loadMembers. The response callback refills
 * that same list in place, filters and sorts it, and then notifies the adapter. The screen uses no
 * presenter, and it registers no requests for cancellation.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.adapter.TreeElementAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.util.TreeElementComparator;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 祠堂界面
 */
public class AncestralHallActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_familymember_list)
    RecyclerView rvFamilymemberList;
    /**
     * The adapter keeps this exact list instance, so the list is cleared and refilled rather than
     * replaced; the adapter would not see a new list.
     */
    private List<TreeElement> datas = new ArrayList<>();
    private TreeElementAdapter adapter;
    private AbHttpUtil abHttpUtil;
    private LoadingDialog loading;

    @Override
    protected int setupView() {
        return R.layout.activity_ancestralhall;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("祠堂");
        abHttpUtil = AbHttpUtil.getInstance(this);
        //设置超时时间
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(this);

        /**
         * 宫格显示
         */
        adapter = new TreeElementAdapter(R.layout.item_ancestralhall, datas);
        rvFamilymemberList.setAdapter(adapter);
        // Five spans per row, so the members are laid out five to a row.
        rvFamilymemberList.setLayoutManager(new GridLayoutManager(this, 5));
        // A vertical divider decoration draws the separator drawable between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.diliver));
        rvFamilymemberList.addItemDecoration(itemDecoration);
        // The selected family id is turned into a string for the form field.
        loadMembers(getSelectjiazuID() + "");
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Returns null: this screen registers no requests for the base class to cancel.
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取家族成员
     *
     * @param jiazuId
     */
    private void loadMembers(String jiazuId) {
        loading.show();
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", jiazuId);
        abHttpUtil.post(AppConstant.urlGetZupuInfo, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The list is cleared first, so it is rebuilt only from this response.
                datas.clear();
                TreeElement treeElement = AbJsonUtil.fromJson(content, TreeElement.class);
                if (treeElement.getStatus()) {
                    datas.addAll(treeElement.getData());
                    // Uses the iterator's own remove, so deleting during the loop does not throw
                    // ConcurrentModificationException. For example, members with isLost values 0,
                    // 1 and 2 leave the last two.
                    for (Iterator<TreeElement> it = datas.iterator(); it.hasNext(); ) {
                        if (it.next().getIsLost() == 0) {
                            it.remove();
                        }
                    }
                    //排序
                    Collections.sort(datas, new TreeElementComparator());
                    // The grid is refreshed only after both filtering and sorting are done.
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);

            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // On failure the list is not touched, so the grid keeps its earlier content.
                Toast.makeText(AncestralHallActivity.this, "获取家族成员失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the dialog always closes.
                loading.dismiss();
            }

        });
    }
}
