/*
 * Shows the candidate list passed in the Intent extra "tempCandidate" as a six-column grid and
 * lets the user delete entries through each item's gray delete icon. When the user leaves, the
 * remaining list goes back to the caller under "datas". Both exits, the top back label and the
 * system back key, build the same result and then finish, so the caller receives the edited list
 * either way.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.parambean.TempCandidateBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.CandidateAdapter;

import java.util.ArrayList;

/**
 * 查看已经被选中的候选人
 */

public class CatCandidateActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_candidates)
    RecyclerView rvCandidates;

    /**
     * Never assigned in this class, so it stays at its default of 0, and that is the code
     * setResult sends.
     */
    private int resultCode;
    private ArrayList<TempCandidateBean> tempCandidateBeans;


    private CandidateAdapter adapter;

    @Override
    protected int setupView() {
        return R.layout.activity_cat_candidate;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because the @BindView fields stay null until it runs.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("已选候选人");

         tempCandidateBeans = getIntent().getParcelableArrayListExtra("tempCandidate");

        adapter = new CandidateAdapter(R.layout.item_candidate_one, tempCandidateBeans);

        rvCandidates.setAdapter(adapter);
        adapter.setEditable(true);
        rvCandidates.setLayoutManager(new GridLayoutManager(this, 6));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete_gray:
                        // The callback's adapter parameter shadows the field, hence the qualified
                        // name. remove() changes the adapter's own list, so deleted candidates are
                        // missing from the list returned under "datas".
                        CatCandidateActivity.this.adapter.remove(position);

                        break;
                }
            }
        });

    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }


    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {

        // The cast expects getData() to be an ArrayList, which putParcelableArrayListExtra
        // requires. This holds for the list taken from the Intent, because
        // getParcelableArrayListExtra returns an ArrayList.
        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) adapter.getData());
        //设置返回数据
        CatCandidateActivity.this.setResult(resultCode, intent);
        //关闭Activity
        CatCandidateActivity.this.finish();
    }

    /**
     * super is not called; finish() below closes the screen after the result has been set.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) adapter.getData());
        //设置返回数据
        CatCandidateActivity.this.setResult(resultCode, intent);
        //关闭Activity
        CatCandidateActivity.this.finish();
    }
}
