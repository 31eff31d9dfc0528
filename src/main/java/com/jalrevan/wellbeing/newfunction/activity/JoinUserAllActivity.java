/*
 * Shows everyone who joined a program as a grid with five people per row. initView binds the
 * views, shows the back button, reads a ProgramDetailInfoBean.Data from the intent extra "data"
 * and hands its join list to a JoinUserAdapter. The back button finishes the activity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.JoinUserAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;

import java.util.ArrayList;

public class JoinUserAllActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_joinuserall)
    RecyclerView rvJoinuserall;
    /**
     * The caller passes this in as a Serializable extra. initView dereferences it without a check,
     * so the extra must be present.
     */
    private ProgramDetailInfoBean.Data data;
    @Override
    protected int setupView() {
        return R.layout.activity_joinuserall;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("参加人员");
        data = (ProgramDetailInfoBean.Data) getIntent().getSerializableExtra("data");
        JoinUserAdapter jureUserAdapter = new JoinUserAdapter(R.layout.item_joinuser, data.getJoinActivityInfo());
        rvJoinuserall.setAdapter(jureUserAdapter);
        // A span count of 5 puts five members on each row: 12 members fill two full rows plus two
        // on a third.
        rvJoinuserall.setLayoutManager(new GridLayoutManager(JoinUserAllActivity.this, 5));
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // This screen only renders data handed to it, so it has no requests to cancel and no
        // presenter.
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
}
