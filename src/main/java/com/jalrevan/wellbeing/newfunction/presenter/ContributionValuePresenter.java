/*
 * Sends contribution requests through one GsonRepository. One reads a user's contribution values
 * with getGsonData; the other posts a contribution with postGsonData. Each takes its request as a
 * ready-made params string, and both replies are typed as CommonBean. Each observer registers its
 * subscription with the shared DisposableManagerImpl, under GET_CONTRIBUTIONCALUES_LIST and
 * GO_CONTRIBUTION respectively.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.ContributionActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.GsonRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContributionValuePresenter extends BasePresenter<ContributionActivity> {

    private GsonRepository contributionModel = new GsonRepository();

    /**
     * 加载用户贡献值
     */
    public void loadContributionCalues(String params) {
        // params is passed through as is, so the caller builds the whole request content.
        contributionModel.getGsonData(params, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_CONTRIBUTIONCALUES_LIST, d);
            }

            @Override
            public void onNext(CommonBean value) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 上传贡献值
     */
    public void goContribution(String params) {
        // The same params string form is used as for the read, but here it goes to postGsonData
        // under its own key.
        contributionModel.postGsonData(params, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GO_CONTRIBUTION, d);
            }

            @Override
            public void onNext(CommonBean value) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
