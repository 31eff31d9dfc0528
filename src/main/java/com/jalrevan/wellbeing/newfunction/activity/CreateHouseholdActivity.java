/*
 * Shows a household creation form with name, phone and age inputs, a back text and a create
 * button, using the layout that setupView returns. initView binds the annotated fields and the
 * click handler, and onViewClicked takes taps on the back text and the create button and branches
 * on the view id.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.util.ArrayList;

public class CreateHouseholdActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.et_createhuoseholdname)
    EditText etCreatehuoseholdname;
    @BindView(R.id.et_createhuoseholdphone)
    EditText etCreatehuoseholdphone;
    @BindView(R.id.et_createhuoseholdage)
    EditText etCreatehuoseholdage;
    @BindView(R.id.btn_createhuosehold)
    Button btnCreatehuosehold;

    @Override
    protected int setupView() {
        return R.layout.activity_create_huosehold;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind(this) looks views up in the window's decor view, so the layout must
        // already be set when initView runs.
        ButterKnife.bind(this);
    }

    /**
     * Both ids share one handler; the switch below picks the branch by the tapped view's id.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.btn_createhuosehold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:

                break;
            case R.id.btn_createhuosehold:
                break;
        }
    }
}
