/*
 * Sends grant requests for an AddGrantActivity through AuthorizationApi and turns each CommonBean
 * reply into view calls. Both public methods pass an anonymous Observer whose onSubscribe
 * registers the Disposable with DisposableManagerImpl under RequestType.ADD_USER_GRANT, so both
 * requests share one key. A reply with status true calls onGrantSucceeded, and status false toasts
 * the reply's info. A thrown error toasts a fixed failure message. dismissDialog follows on each
 * of these paths, so the activity can open a dialog before calling either method.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.AddGrantActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.AuthorizationApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddGrantPresenter extends BasePresenter<AddGrantActivity> {
    /**
     * One AuthorizationApi instance is created with the presenter and used by both requests.
     */
    private AuthorizationApi grantModel = new AuthorizationApi();

    /**
     * Forwards userId, type, etime and userIds unchanged to authorizeUsers.
     */
    public void addGrant(int userId, int type, String etime, int[] userIds) {
        grantModel.authorizeUsers(userId, type, etime, userIds, new Observer<CommonBean>() {
            @Override
            public void onError(Throwable e) {
                // The error path shows a fixed message instead of server info because no
                // CommonBean arrives; the dialog still closes next.
                view.showToast("授权失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_USER_GRANT, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // status decides the branch, and info is read only when status is false.
                if (commonBean.status) {
                    view.onGrantSucceeded();
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }
        });
    }

    /**
     * Sends etime to updateAuthorizationTime and handles the result the same way as addGrant.
     */
    public void updateGrantEndTime(int userAuthorizationId, String etime) {
        // Argument order differs from this method's own: etime comes before userAuthorizationId in
        // this call.
        grantModel.updateAuthorizationTime(etime, userAuthorizationId, new Observer<CommonBean>() {
            @Override
            public void onError(Throwable e) {
                view.showToast("授权失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_USER_GRANT, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.onGrantSucceeded();
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }
        });
    }
}
