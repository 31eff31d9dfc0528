/*
 * Shows how many users liked one work and lists their names. Its only input is the "opusId" extra,
 * which is passed to the presenter as soon as the view is built, with the progress dialog shown.
 * The presenter answers through showPraise.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusDetailBean;
import com.jalrevan.wellbeing.newfunction.presenter.OpusPraisePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品的点赞：点赞人数和点赞的用户（作品详情里带回）
 */
public class OpusPraiseActivity extends BaseActivity {

    private TextView tvPraiseNum;
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected BasePresenter bindPresenter() {
        return new OpusPraisePresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_opus_praise;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_back_topstyle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("点赞");
        tvPraiseNum = (TextView) findViewById(R.id.tv_praise_num);
        // The adapter shares the names list, so showPraise refills that list in place and then
        // notifies the adapter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ((ListView) findViewById(R.id.lv_praise_users)).setAdapter(adapter);
        showDialog();
        ((OpusPraisePresenter) mPresenter).loadPraise(getIntent().getStringExtra("opusId"));
    }

    public void showPraise(OpusDetailBean.Data data) {
        // The count comes from getPraiseNum and is shown even when no users are returned.
        tvPraiseNum.setText(data.getPraiseNum() + "人点赞");
        names.clear();
        // A null user list leaves the name list empty.
        if (data.getPraiseUsers() != null) {
            for (OpusDetailBean.PraiseUser user : data.getPraiseUsers()) {
                names.add(user.getUserName());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
