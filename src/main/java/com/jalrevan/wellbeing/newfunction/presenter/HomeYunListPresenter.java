/*
 * Fetches one page of recent dynamics for the list activity and shows either the page or the
 * server's info text. The observer does not register its Disposable and uses view without a null
 * check. Every terminal path ends both the loading dialog and the refresh indicator.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.HomeYunListActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.request.DynaApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomeYunListPresenter extends BasePresenter<HomeYunListActivity> {

    /**
     * Package-private API instance, created once per presenter.
     */
    DynaApi model=new DynaApi();

    /**
     * Loads a page of dynamics. userId, releaseType and page go to the API unchanged.
     */
    public void loadCurrentDynamics(int userId,int releaseType,int page){
        model.getNewUserDynaList(userId, releaseType, page, new Observer<CurrentDynamicBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CurrentDynamicBean bean) {
                handleCurrentDynamics(bean);
            }

            public void handleCurrentDynamics(CurrentDynamicBean bean){
                if (bean.status)
                    view.showCurrentDynamics(bean);
                else
                    view.showToast(bean.info);
                // Runs after both branches and again in onComplete, so a successful load resets
                // the dialog and refresh state twice.
                view.dismissDialog();
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // Logs the stack trace before clearing UI state; no toast is shown for errors.
                e.printStackTrace();
                view.dismissDialog();
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
                view.setRefreshing(false);
            }
        });
    }
}
