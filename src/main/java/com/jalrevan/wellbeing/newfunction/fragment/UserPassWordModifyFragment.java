package com.jalrevan.wellbeing.newfunction.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.RegistActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.UserPassWordModifyPresenter;

import java.util.ArrayList;

/**
 * 描述：修改密码的fragment。
 */
public class UserPassWordModifyFragment  extends BaseFragment{

    @BindView(R.id.psw_tv_forgetpassword)
    TextView pswTvForgetpassword;
    @BindView(R.id.psw_btn_canclechangepsw)
    Button pswBtnCanclechangepsw;
    @BindView(R.id.psw_btn_changepsw)
    Button pswBtnChangepsw;

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }
    protected UserPassWordModifyPresenter newPresenter() {
        return new UserPassWordModifyPresenter();
    }
    Unbinder unbinder;
    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        // An empty or missing value under "psw" hides the old-password row, and the change button then
        // skips the old-password check.
        if (android.text.TextUtils.isEmpty(AbSharedUtil.getString(getActivity(),"psw"))){
            llOldPsw.setVisibility(View.GONE);
        }
    }
    /**
     * super runs before unbind here, the reverse of the order in FuluHomeFragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @BindView(R.id.psw_et_oldpassword)
    EditText pswEtOldpassword;
    @BindView(R.id.psw_et_newpassword)
    EditText pswEtNewpassword;
    @BindView(R.id.psw_et_confirmnewpassword)
    EditText pswEtConfirmnewpassword;

    /**原密码栏**/
    @BindView(R.id.ll_oldpsw)
    LinearLayout llOldPsw;
    @OnClick({R.id.psw_tv_forgetpassword, R.id.psw_btn_canclechangepsw, R.id.psw_btn_changepsw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.psw_tv_forgetpassword:
                //忘记密码
                Intent it = new Intent(getActivity(), RegistActivity.class);
                // The forgot-password link reuses RegistActivity, selected by the "which" extra.
                it.putExtra("which",2);
                startActivity(it);
                break;
            case R.id.psw_btn_canclechangepsw:
                // Cancel finishes the whole host activity, not just this fragment.
                getActivity().finish();
                //取消修改密码
                break;
            // The checks run in a fixed order: new password, old password (only while its row is
            // visible), confirmation, then match. The first failure shows a message and returns
            // without calling the presenter. The old password field is sent even when its row is
            // hidden. The new password is checked, compared and sent trimmed, as log-in trims it.
            case R.id.psw_btn_changepsw:
                //先判断密码是否输入正确
                if(pswEtNewpassword.getText().toString().trim().equals("")){
                    AbToastUtil.showToast(getContext(),"请输入新密码");
                    return;
                }

                //如果原密码栏显示
                if(llOldPsw.getVisibility()==View.VISIBLE){
                    if(pswEtOldpassword.getText().toString().equals("")){
                        AbToastUtil.showToast(getContext(),"请输入原密码");
                        return;
                    }
                }
                //判断两次密码输入是否一致
                if(pswEtConfirmnewpassword.getText().toString().equals("")){
                    AbToastUtil.showToast(getContext(),"请输入新密码");
                    return;
                }

                if(!pswEtConfirmnewpassword.getText().toString().trim().equals(pswEtNewpassword.getText().toString().trim())){
                    AbToastUtil.showToast(getContext(),"两次密码输入不一致");
                    return;
                }
                //修改密码
                ((UserPassWordModifyPresenter) mPresenter).changePassword(AbSharedUtil.getInt(getActivity(),"userId"),pswEtOldpassword.getText().toString(),pswEtNewpassword.getText().toString().trim());
                break;
        }
    }
    @Override
    protected int setupView() {
        return R.layout.fragment_userpassword;
    }
    @Override
    protected ArrayList<Object> cancelNetWork(){
        // There are no request tags to cancel; this returns null rather than an empty list.
        return null;
    }


    /**
     * Logout stops push, resets stored settings, signs out of the chat client with a callback
     * that ignores every result, then opens the login screen.
     */
    public void logout2(){

        JPushInterface.stopPush(getActivity().getApplicationContext());
        AbSharedUtil.putInt(getActivity(),"defaultSelectJiazu",0);
        AbSharedUtil.getDefaultSharedPreferences(getActivity()).edit().clear().commit();
        AbSharedUtil.putBoolean(getActivity(), "isFirst", false);

        //环信退出
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });

        Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
        // These flags clear every activity in the task, so Back cannot return to screens from the
        // signed-in session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }
}
