/*
 * Sets up a contribution screen with a back button, a title, a balance text, a list and a
 * contribution button, and creates a ContributionValuePresenter for it. initView() binds the
 * views, shows the back button and sets the title. Clicks on the back button close the screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.ContributionValuePresenter;

import java.util.ArrayList;

public class ContributionActivity extends BaseActivity {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_contribution_banlace)
    TextView tvContributionBanlace;
    @BindView(R.id.rv_contribution_value_list)
    RecyclerView rvContributionValueList;
    @BindView(R.id.btn_contribution)
    Button btnContribution;

    @Override
    protected BasePresenter bindPresenter() {
        // Delegates to the protected createPresenter(), which a subclass can override to supply
        // another ContributionValuePresenter.
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("贡献");
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Lists both request types this screen is tied to, for the base class to act on through
        // cancelNetWork().
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.GET_CONTRIBUTIONCALUES_LIST);
        list.add(RequestType.GO_CONTRIBUTION);
        return list;
    }

    protected ContributionValuePresenter createPresenter() {
        return new ContributionValuePresenter();
    }


    @Override
    protected int setupView() {
        return R.layout.activity_contribution;
    }


    @OnClick({R.id.tv_back_topstyle, R.id.btn_contribution})
    public void onViewClicked(View view) {
        // The shared handler tells the two bound views apart by id.
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.btn_contribution:
                break;
        }
    }
}
