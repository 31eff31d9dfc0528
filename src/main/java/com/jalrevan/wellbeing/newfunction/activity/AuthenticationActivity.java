/*
 * A confirmation screen that sets up the top bar and closes itself from either the back arrow or
 * the completion button. It binds no presenter and starts no network work. ButterKnife.bind in
 * initView fills the annotated fields before they are used.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.util.ArrayList;

public class AuthenticationActivity extends BaseActivity{
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.btn_authcomplete)
    Button btnAuthcomplete;

    @Override
    protected int setupView() {
        return R.layout.activity_authentication;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }



    @Override
    protected BasePresenter bindPresenter() {
        // Returns null because this screen loads no data.
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("认证成功");
    }

    @OnClick({R.id.tv_back_topstyle, R.id.btn_authcomplete})
    public void onViewClicked(View view) {
        // Both branches call finish, so the back arrow and the completion button behave the same.
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.btn_authcomplete:
                finish();
                break;
        }
    }
}
