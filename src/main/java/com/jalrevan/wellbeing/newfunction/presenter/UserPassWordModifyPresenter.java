/*
 * Changes the login password through PasswordRepository for UserPassWordModifyFragment. Both
 * outcomes show the server's info text. Only a true status then calls logout2 on the view, so the
 * toast is requested before the logout begins. A transport error shows a fixed network message and
 * does not log out.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.fragment.UserPassWordModifyFragment;
import com.jalrevan.wellbeing.newfunction.request.PasswordRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserPassWordModifyPresenter extends BasePresenter<UserPassWordModifyFragment> {

    private PasswordRepository passwordModel;

    public UserPassWordModifyPresenter() {
        passwordModel = new PasswordRepository();
    }

    public void changePassword(int userId, String oldPassword, String newPassword) {
        // The old and new passwords are passed as given. This presenter checks neither for empty
        // or matching values.
        passwordModel.updatePassword(userId, oldPassword, newPassword, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.showToast(commonBean.info);
                    view.logout2();
                } else {
                    view.showToast(commonBean.info);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.showToast("请检查网络链接");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
