/*
 * Changes the payment password through PasswordRepository for UserPayPassWordModifyFragment. The
 * server's info text is shown for both outcomes. A true status then finishes the activity hosting
 * the fragment instead of logging out, unlike the login-password presenter. A transport error
 * shows a fixed network message and keeps the screen open.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.fragment.UserPayPassWordModifyFragment;
import com.jalrevan.wellbeing.newfunction.request.PasswordRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserPayPassWordModifyPresenter extends BasePresenter<UserPayPassWordModifyFragment> {

    private PasswordRepository passwordModel;

    public UserPayPassWordModifyPresenter() {
        passwordModel = new PasswordRepository();
    }

    public void changePayPassword(int userId, String oldPassword, String newPassword) {
        passwordModel.updatePayPassword(userId, oldPassword, newPassword, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.showToast(commonBean.info);
                    // The view is a fragment, so its host activity is finished, which closes the
                    // whole screen rather than just the fragment.
                    view.getActivity().finish();
                } else {
                    view.showToast(commonBean.info);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.showToast("请检查网络链接!");

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
