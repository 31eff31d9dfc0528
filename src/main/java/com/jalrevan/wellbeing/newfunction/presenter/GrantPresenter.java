/*
 * Works with MyGrantActivity through three requests: load a page of grants, revoke one grant, and
 * delete several at once. All three register their subscriptions under the same CANCLE_GRANT key,
 * the load included. The load switches the refresh indicator on itself and off again on any
 * outcome. Revoke and delete instead close the view's dialog on every outcome. Revoke updates one
 * row by position, while delete calls resetState.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.MyGrantActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.MyGrantBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.GrantRepository;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads, revokes and deletes the grants shown by MyGrantActivity.
 */
public class GrantPresenter extends BasePresenter<MyGrantActivity> {
    private GrantRepository grantModel = new GrantRepository();

    /** Page page of the grants given by or to userId whose user name holds name ("" for all). */
    public void getGrants(int userId, int page, String name) {
        // The indicator is switched on before the request is sent, and both onNext and onError
        // switch it off again.
        view.setRefreshing(true);
        grantModel.loadGrants(userId, page, name, new Observer<MyGrantBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The load shares this key with revoke and delete; it has no key of its own.
                DisposableManagerImpl.getInstance().add(RequestType.CANCLE_GRANT, d);
            }

            @Override
            public void onNext(MyGrantBean myGrantBean) {
                if (myGrantBean.status) {
                    view.showGrantList(myGrantBean.data);
                } else {
                    // A failed reply passes null, letting the view show an empty list.
                    view.showGrantList(null);
                }
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // An error shows a fixed message and leaves the current list on screen.
                view.showToast("授权列表获取失败");
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Revokes one grant; its row at position then shows as done. */
    public void cancelGrant(int userAuthorizationId, final int position) {
        // position is captured now and used when the reply arrives, so it should still point at
        // the same row then.
        grantModel.cancelGrant(userAuthorizationId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.CANCLE_GRANT, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    // The row is marked only on success; the server's info text is shown either
                    // way.
                    view.markItemDone(position);
                }
                view.showToast(commonBean.info);
                // The dialog is closed on every reply, good or failed.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("取消授权失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Deletes the grants whose ids are listed (comma separated), then reloads the list. */
    public void deleteGrants(String userAuthorizationIds) {
        // The ids go in one comma-separated string, such as "3,7,9", in a single request.
        grantModel.cancelGrants(userAuthorizationIds, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.CANCLE_GRANT, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    // resetState runs only on success; a failed reply just shows the server's
                    // text.
                    view.resetState();
                }
                view.showToast(commonBean.info);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // An error shows a fixed message and closes the dialog without resetting the view.
                view.showToast("删除失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
