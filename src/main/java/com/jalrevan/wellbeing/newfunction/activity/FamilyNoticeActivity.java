/*
 * Shows a list of notices in a RecyclerView, either for the selected family or public ones.
 * initView sets up the title and back action and asks the presenter for one kind of list based on
 * the launching intent's "type" extra. showNotices and showPublicNotices take the results and fill
 * the list. Both create the adapter on the first non-empty result and hand later results to the
 * same adapter.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.FamilyNoticeAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.presenter.FamilyNoticePresenter;

import java.util.ArrayList;

public class FamilyNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_bir_notice)
    RecyclerView tvBirNotice;
    private FamilyNoticeAdapter adapter;

    @Override
    protected BasePresenter bindPresenter() {
        return createFamilyNoticePresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("公告");
        tvBackTopstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FamilyNoticeActivity.this.finish();
            }
        });
        // A missing extra counts as 2, so the default is the family's notices for the current user
        // and selected family.
        int type = getIntent().getIntExtra("type", 2);
        if (type == 2) {
            ((FamilyNoticePresenter) mPresenter).loadNotices(getID(), getSelectjiazuID());
        } else {
            ((FamilyNoticePresenter) mPresenter).loadPublicNotices();
        }

    }

    /**
     * Returns null rather than a list, naming no requests for the base class to cancel.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    protected FamilyNoticePresenter createFamilyNoticePresenter() {
        return new FamilyNoticePresenter();
    }

    /**
     * Returns early when the list view is not bound or the result is null or empty, so empty
     * results leave the list as it was.
     */
    public void showPublicNotices(PublicNoticesBean publicNoticesBean) {
        if (tvBirNotice == null) {
            return;
        }
        if (publicNoticesBean.data == null || publicNoticesBean.data.size() <= 0) {
            return;
        }
        if (adapter == null) {
            adapter = new FamilyNoticeAdapter();
            // Passes 1 for public notices and 2 for family notices, telling the adapter which kind
            // of item it holds.
            adapter.addDatas(publicNoticesBean.data, 1);
            tvBirNotice.setAdapter(adapter);
            tvBirNotice.setLayoutManager(new LinearLayoutManager(this));
        } else {
            // Later results go to the existing adapter, and notifyDataSetChanged redraws every
            // row.
            adapter.addDatas(publicNoticesBean.data, 1);
            adapter.notifyDataSetChanged();
        }
    }

    public void showNotices(NoticesBean noticesBean) {
        if (tvBirNotice == null) {
            return;
        }
        if (noticesBean.data == null || noticesBean.data.size() <= 0) {
            return;
        }
        if (adapter == null) {
            adapter = new FamilyNoticeAdapter();
            adapter.addDatas(noticesBean.data, 2);
            tvBirNotice.setAdapter(adapter);
            tvBirNotice.setLayoutManager(new LinearLayoutManager(this));
        } else {
            adapter.addDatas(noticesBean.data, 2);
            adapter.notifyDataSetChanged();
        }
    }


}
