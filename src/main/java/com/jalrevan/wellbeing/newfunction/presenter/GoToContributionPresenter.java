/*
 * Handles donations through one ContributionApi. It covers two submit paths that send an amount to
 * a community, plus loading the donation config and the account info. The two submit calls and the
 * config call register their subscriptions with DisposableManagerImpl under separate RequestType
 * keys; account info keeps none. In the submit and config paths an error only closes the dialog,
 * with no toast. Account info errors are dropped.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.GoToContributionActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ContributionConfigBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.ContributionApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 捐赠
 */
public class GoToContributionPresenter extends BasePresenter<GoToContributionActivity> {

   /**
    * Public and non-final, so other code can read or replace it.
    */
   public  ContributionApi contributionModel;

    public GoToContributionPresenter() {
        contributionModel = new ContributionApi();
    }

    /**
     * Sends the amount through reduceContribution. A true status calls onMoneyDonated. Otherwise
     * the server text is toasted and markFortuneSubmitted is called. The dialog closes in both
     * cases.
     */
    public void purchaseFortune(int userId, int communityId, double amount) {
        contributionModel.reduceContribution(userId, communityId, amount, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.CONTRIBUTION_FORTUNE,d);
            }

            @Override
            public void onNext(CommonBean bean) {
                if(bean.status){
                    view.onMoneyDonated();
                }else {
                    view.showToast(bean.info);
                    view.markFortuneSubmitted();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the amount through addContribution. A true status calls onFortuneDonated, while a
     * false one toasts and calls markMoneySubmitted. The dialog then closes.
     */
    public void purchaseMoney(int userId, int communityId, double amount) {
        contributionModel.addContribution(userId, communityId, amount, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.CONTRIBUTION_MONEY,d);
            }

            @Override
            public void onNext(CommonBean bean) {
                if(bean.status){
                    view.onFortuneDonated();
                }else {
                    view.showToast(bean.info);
                    view.markMoneySubmitted();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A failed config status is not reported; only the dialog is closed, as on error.
     */
    public void loadContributionConfig() {
        contributionModel.getContributionConfig(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_CONTRIBUTION_CONFIG,d);
            }

            @Override
            public void onNext(Object o) {
                ContributionConfigBean bean = (ContributionConfigBean) o;
                this.handleConfig(bean);
            }

            public void handleConfig(ContributionConfigBean bean) {
                if (bean.status) {
                    view.showContributionConfig(bean.data);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fills in the account shown on the donation screen. A failed status, null data or an error
     * changes nothing, and no dialog is closed here.
     */
    public void loadAccountInfo(int userId) {
        contributionModel.getAccountInfo(userId + "", new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                AcountInfoBean bean = (AcountInfoBean) o;
                this.handleAccountInfo(bean);
            }

            public void handleAccountInfo(AcountInfoBean bean) {
                if (bean.status) {
                    if (bean.data != null) {
                        view.showAccountInfo(bean.data);
                    }
                }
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
