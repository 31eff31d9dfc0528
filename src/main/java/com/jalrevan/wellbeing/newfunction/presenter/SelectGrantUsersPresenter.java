/*
 * Loads the users that the given user can grant to, via a CanGrantUsersApi made in the
 * constructor, and registers the subscription with DisposableManagerImpl under
 * GET_CAN_GRANT_USERS. A true status sends the data to showUsers, a false one sends the server's
 * info to a toast, and an error shows a fixed toast. The dialog is dismissed in each case.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.SelectGrantUsersActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CanGrantUsersBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.CanGrantUsersApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectGrantUsersPresenter extends BasePresenter<SelectGrantUsersActivity> {
    private CanGrantUsersApi grantUsersModel;

    public SelectGrantUsersPresenter() {
        grantUsersModel = new CanGrantUsersApi();
    }

    public void loadGrantUsers(int userId) {
        grantUsersModel.getCanGrantUsers(userId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_CAN_GRANT_USERS, d);
            }

            @Override
            public void onNext(Object o) {
                // Raw Observer: the cast throws ClassCastException if the emitted value is not a
                // CanGrantUsersBean.
                handleResult((CanGrantUsersBean) o);
            }

            public void handleResult(CanGrantUsersBean bean) {
                if (bean.status) {
                    view.showUsers(bean.data);
                } else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("数据列表获取失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                // Completion dismisses again after handleResult did, so one successful request
                // calls dismissDialog twice.
                view.dismissDialog();
            }
        });
    }
}
