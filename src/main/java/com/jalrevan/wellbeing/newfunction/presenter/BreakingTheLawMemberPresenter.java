/*
 * Lists a community's breaking-the-law members and updates one record's end time through
 * BreakingLawRequest, reporting to BreakingTheLawMemberActivity. Both calls register their
 * subscriptions with DisposableManagerImpl under the same UPDATE_BREAKING_THE_LAW key. Each also
 * calls dismissDialog from onNext or onError and again from onComplete. If the source completes
 * after a response, the view's dismissDialog therefore runs twice and must tolerate repeat calls.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.BreakingTheLawMemberActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BreakingTheLawMemberBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.BreakingLawRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BreakingTheLawMemberPresenter extends BasePresenter<BreakingTheLawMemberActivity> {

    private BreakingLawRequest breakingTheLawModel;

    public BreakingTheLawMemberPresenter() {
        super();
        breakingTheLawModel = new BreakingLawRequest();
    }

    /**
     * Fetches one page of members for communityId, filtered by keyword. Both the result handler
     * and onError stop the refresh indicator.
     */
    public void loadBreakingTheLawMembers(int communityId, int page, String keyword) {
        breakingTheLawModel.getBreakingLawMembers(communityId, page, keyword, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // The list load uses the UPDATE_BREAKING_THE_LAW key, the same key the update call
                // uses.
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BREAKING_THE_LAW, d);
            }

            @Override
            public void onNext(Object o) {
                // Raw Observer: the Object is cast to BreakingTheLawMemberBean.
                handleMembers((BreakingTheLawMemberBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.setRefreshing(false);
                // A failed load shows a fixed message, while a false status shows the server's
                // info.
                view.showToast("列表加载失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }

            private void handleMembers(BreakingTheLawMemberBean bean) {
                if (bean.status) {
                    view.showMembers(bean.data);
                } else {
                    view.showToast(bean.info);
                }
                view.setRefreshing(false);
                view.dismissDialog();
            }
        });
    }

    /**
     * endTime is one string, forwarded unchanged to updateBreakingLawTime.
     */
    public void updateBreakingTheLaw(int recordId, String endTime) {
        // A true status calls updateSuccess, a false status toasts the server's info, and an error
        // shows a fixed failure message.
        breakingTheLawModel.updateBreakingLawTime(recordId, endTime, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BREAKING_THE_LAW, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.updateSuccess();
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("操作失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }
}
