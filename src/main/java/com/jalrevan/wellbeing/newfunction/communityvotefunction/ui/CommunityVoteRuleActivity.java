/*
 * Shows a fixed vote-rules screen: initView binds the views, shows the back label and sets the
 * title, and a tap on the back label finishes the activity.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 投票规则
 */

public class CommunityVoteRuleActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_community_vote_rule_content)
    TextView rvCommunityVoteRuleContent;

    @Override
    protected int setupView() {
        return R.layout.activity_community_vote_rule;
    }

    @Override
    protected void initView() {
        // Binding comes first because the @BindView fields are null until it runs.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("投票规则");
    }

    /**
     * No presenter is supplied for this screen.
     */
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
        finish();
    }
}
