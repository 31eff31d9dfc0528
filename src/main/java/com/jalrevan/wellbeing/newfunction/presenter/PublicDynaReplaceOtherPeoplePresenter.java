/*
 * Fetches the list of granted users for one user id and hands it to the
 * PublicDynaReplaceOtherPeopleActivity view, toasting the server's info text when the status is
 * false. Any reply or error ends by dismissing the view's dialog, and a failed request also toasts
 * a fixed message.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.PublicDynaReplaceOtherPeopleActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.GrantedUserBean;
import com.jalrevan.wellbeing.newfunction.request.GrantedUserRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublicDynaReplaceOtherPeoplePresenter extends BasePresenter<PublicDynaReplaceOtherPeopleActivity> {
    private GrantedUserRequest grantedUserModel = new GrantedUserRequest();

    /**
     * userId arrives as a String here and passes unchanged to getGrantedUsers.
     */
    public void loadGrantedUsers(String userId) {
        grantedUserModel.getGrantedUsers(userId, new Observer<GrantedUserBean>() {
            @Override
            public void onNext(GrantedUserBean bean) {
                if (bean.status) {
                    view.setGrantedUsers(bean.data);
                } else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("可代发用户列表加载失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
