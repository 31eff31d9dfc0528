/*
 * Drives the partner withdrawal screen: it fetches the partner's bank card, applies for a
 * withdrawal and loads the withdrawal settings. Each goes through the WithDrawalRequest model with
 * an anonymous RxJava observer. Unlike the account presenter, none of these observers stores its
 * disposable, so these requests are not registered under any request-type key. Responses branch on
 * the bean's status flag, showing data or the server's info text. The withdrawal and settings
 * calls close the loading dialog after every reply or error.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.WithDrawalPartnerSetBean;
import com.jalrevan.wellbeing.newfunction.communitypartner.model.WithDrawalRequest;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerWithDrawalActivity;

public class CommunityPartnerWithdrawalPresenter extends BasePresenter<CommunityPartnerWithDrawalActivity> {
    private WithDrawalRequest service = new WithDrawalRequest(); //model 层

    /**
     * The view is updated only when status is true and data is non-null. A false status or empty
     * data is dropped without any toast, and the dialog is never touched on this path.
     */
    public void loadBankCards(int id) {
        service.getBankCardList(id, new Observer<BankCardListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankCardListBean bean) {
                onBankCards(bean);
            }

            private void onBankCards(BankCardListBean bean){
                if (bean.status && bean.data != null){
                    view.setDefaultBankCard(bean.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed card load prints the stack trace and shows a toast. No dialog is
                // dismissed, so callers should not open a loading dialog for this request.
                e.printStackTrace();
                view.showToast("请检查网络链接");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The amount and the account details are passed to the model as given, with no range or format
     * check here. On success the view's onWithdrawSuccess runs. On a false status the server's
     * info is shown and the form stays on screen. In both cases the dialog is then dismissed.
     */
    public void withdraw(int partnerId, double applyAmount, String name, String account) {
        service.applyWithdrawal(partnerId, applyAmount, name, account, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.status){
                    view.onWithdrawSuccess();
                }else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("提现失败!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * userId, communityId and partnerId are passed straight to the model.
     */
    public void loadWithdrawalSettings(int userId, int communityId, int partnerId) {
        service.getWithdrawalSettings(userId, communityId, partnerId, new Observer<WithDrawalPartnerSetBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WithDrawalPartnerSetBean bean) {
                onWithdrawalSettings(bean);
            }

            // Settings reach the view only when status is true. Otherwise the server's message is
            // shown, and the dialog is closed on both branches.
            private void onWithdrawalSettings(WithDrawalPartnerSetBean bean){
                if (bean.status){
                    view.showWithdrawSets(bean.data);
                }else {

                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The settings error path shows the same toast text as a failed withdrawal.
                view.showToast("提现失败!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
