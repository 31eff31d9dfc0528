/*
 * A form where the current user confirms name, phone and relationship before joining a family.
 * initView fills in the name and phone from shared preferences, reads the ids passed in the Intent
 * and tracks the chosen spinner row in type. Pressing the right title text first checks that a
 * relationship was picked. With a non-empty groupId it posts a group join request, and only on
 * success does it ask the presenter to edit the family info. Without one it calls the presenter
 * directly.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.RequestBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.ApplyAddFamilyEditPresenter;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;

public class ApplyAddFamilyEditInfoActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.apply_et_username)
    EditText applyEtUsername;
    @BindView(R.id.apply_et_userPhone)
    EditText applyEtUserPhone;
    @BindView(R.id.apply_et_relative)
    Spinner applyEtRelative;
    /**
     * Starts at 1 so that the check in the click handler can tell no selection has been made;
     * afterwards it is always the spinner position times 2.
     */
    private int type = 1;
    private int jiazuId;
    private int joinUserId;
    private int fuId;
    private int muId;
    private ProgressDialog progressDialog;
    private AbHttpUtil abHttpUtil;
    private LoadingDialog loading;
    private String groupId = "";

    /**
     * The click handler casts mPresenter back to this presenter type before calling
     * editFamilyInfo.
     */
    protected ApplyAddFamilyEditPresenter createPresenter() {
        return new ApplyAddFamilyEditPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_applyfamilyeditinfo;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("申请加入");
        tvTitleTopstyle.setText("填写信息");
        progressDialog = new ProgressDialog(this);
        // Null when the extra is absent; the click handler checks for both null and empty.
        groupId = getIntent().getStringExtra("groupId");
        abHttpUtil = AbHttpUtil.getInstance(this);
        //设置超时时间
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(this, R.style.HKDialog);
        applyEtUsername.setText(AbSharedUtil.getString(this, "userName"));
        applyEtUserPhone.setText(AbSharedUtil.getString(this, "phone"));
        applyEtRelative.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 0 gives 0, which is rejected, position 1 gives 2 and
                // position 3 gives 6, so after a selection the value is always even.
                type = position * 2;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Any id extra that is absent becomes -1 and is passed on unchanged to the presenter.
        joinUserId = getIntent().getIntExtra("joinUserId", -1);
        fuId = getIntent().getIntExtra("fuId", -1);
        muId = getIntent().getIntExtra("muId", -1);
        jiazuId = getIntent().getIntExtra("jiazuId", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // Rejects the initial value 1 and the 0 from the first spinner row.
                if (type == 1 || type == 0) {
                    showToast("请选择关系");
                    return;
                }
                if (groupId != null && !groupId.equals("")) {
                    // The request carries the groupId, the userId stored in preferences and the
                    // fixed value 1.
                    submitApply(AbJsonUtil.toJson(
                            new RequestBean(groupId, AbSharedUtil.getInt(this, "userId"), 1)));
                } else {
                    ((ApplyAddFamilyEditPresenter) mPresenter).editFamilyInfo(jiazuId, type, joinUserId, getID(), fuId, muId);
                }
                break;
        }
    }

    private void submitApply(String json) {
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", json);
        abHttpUtil.post(AppConstant.urlAddGroupRequest, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                progressDialog.dismiss();
                // A true status leads to the family edit and a success toast; a false status shows
                // the server's info text instead.
                BaseBean bean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (bean.getStatus()) {
                    ((ApplyAddFamilyEditPresenter) mPresenter).editFamilyInfo(jiazuId, type, joinUserId, getID(), fuId, muId);
                    String info = getResources().getString(R.string.send_successful);
                    AbToastUtil.showToast(ApplyAddFamilyEditInfoActivity.this, info);
                } else {
                    AbToastUtil.showToast(ApplyAddFamilyEditInfoActivity.this, bean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // On failure no family edit is made, and the user is asked to retry.
                AbToastUtil.showToast(ApplyAddFamilyEditInfoActivity.this, "申请发送失败，请重试");
            }

            @Override
            public void onFinish() {
                // Checked first so that dismissing an already closed dialog is skipped.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
