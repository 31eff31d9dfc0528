/*
 * Serves the list of requests to join a family. loadJoinFamilyList fetches one page through
 * JiaZuJoinRequest, and handleJoinRequest updates a single request's status. The list result goes
 * to showRequests, and a status update asks the view to reloadRequests. Neither call registers its
 * subscription with DisposableManagerImpl.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.ApplyAddFamilyRequestActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.FindJoinJiaZuListBean;
import com.jalrevan.wellbeing.newfunction.request.JiaZuJoinRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   :申请加入我的家族请求列表Presenter
 * </pre>
 */
public class ApplyAddFamilyRequestPresenter extends BasePresenter<ApplyAddFamilyRequestActivity> {

    /**
     * Created in the constructor and shared by the list and update calls.
     */
    private JiaZuJoinRequest joinFamilyModel;

    public ApplyAddFamilyRequestPresenter() {
        super();
        joinFamilyModel = new JiaZuJoinRequest();
    }

    /**
     * Loads join requests for one family, with page forwarded unchanged. The refresh indicator
     * stops on success, on a false status and on error.
     */
    public void loadJoinFamilyList(int jiaZuId, int userId, int page) {
        joinFamilyModel.getJoinJiaZuList(jiaZuId, userId, page, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Raw Observer, so the delivered Object is cast to FindJoinJiaZuListBean here.
                handleJoinList((FindJoinJiaZuListBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // No message is shown for a failed load.
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {

            }

            private void handleJoinList(FindJoinJiaZuListBean bean) {
                if (bean.status) {
                    view.showRequests(bean.data);
                } else {
                    view.showToast(bean.info);
                }
                view.setRefreshing(false);
            }
        });
    }

    /**
     * Updates request recordId with status. On success the view reloads the list. On a false
     * status it shows the server's info.
     */
    public void handleJoinRequest(int recordId, int status) {
        // recordId and status are forwarded to updateJoinStatus unchanged.
        joinFamilyModel.updateJoinStatus(recordId, status, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.reloadRequests();
                } else {
                    view.showToast(commonBean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error toasts the exception's toString(), then still calls reloadRequests, the
                // same call a success makes.
                view.showToast(e.toString());
                view.reloadRequests();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
