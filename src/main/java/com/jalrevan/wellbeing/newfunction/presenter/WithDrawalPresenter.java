/*
 * Each of the three calls is independent, uses its own anonymous Observer and registers nothing
 * with DisposableManagerImpl. None of them calls dismissDialog. The card-list and password loads
 * use raw Observers and cast the delivered Object. Errors and false statuses appear as toasts,
 * except a false status on the card list, which is silent.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.WithDrawalActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PayPassWordBean;
import com.jalrevan.wellbeing.newfunction.request.BankCardWithdrawalRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Drives the withdrawal screen through BankCardWithdrawalRequest: the bank card list, the pay password and
 * the withdrawal submission.
 */
public class WithDrawalPresenter extends BasePresenter<WithDrawalActivity> {

    /**
     * Created in the constructor and shared by all three calls.
     */
    private BankCardWithdrawalRequest withDrawalModel;

    public WithDrawalPresenter() {
        super();
        withDrawalModel = new BankCardWithdrawalRequest();
    }

    /**
     * Submits a withdrawal to bankCardId with the entered pay password. Only a true status closes
     * this screen.
     */
    public void submitWithdrawal(int userId, int bankCardId, double amount, String payPassword) {
        // amount is a double, and it and payPassword are passed to withdrawCash unchanged. Neither
        // is checked here.
        withDrawalModel.withdrawCash(userId, bankCardId, amount, payPassword, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {

                if (commonBean.status) {
                    //提交成功
                    view.showToast("提现申请已提交");
                    // The complete page is opened before this screen finishes.
                    view.openCompleteActivity();
                    view.finish();
                } else {
                    // A refusal keeps the screen open and shows the server's info.
                    view.showToast(commonBean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors print the trace and show a fixed message, and the screen stays open.
                e.printStackTrace();
                view.showToast("提现申请时出现异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches currentUserId's bank cards. Only a true status with non-null data reaches
     * setDefaultCards.
     */
    public void loadBankCards(int currentUserId) {
        withDrawalModel.getBankCards(currentUserId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleBankCards((BankCardListBean) o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Unlike a false status, a transport error does reach the user, as a network hint.
                view.showToast("请检查网络链接");
            }

            @Override
            public void onComplete() {

            }

            private void handleBankCards(BankCardListBean bean) {
                if (bean.status) {
                    if (bean.data != null) {
                        view.setDefaultCards(bean.data);
                    }
                }
            }
        });
    }

    /**
     * Fetches the pay password for userID. An error shows only a network hint and prints nothing.
     */
    public void loadPayPassword(int userID) {
        withDrawalModel.getPayPassword(userID, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Raw Observer: the Object is cast to PayPassWordBean and handled on the
                // presenter.
                handlePayPassword((PayPassWordBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("请检查网络链接");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Result handler for loadPayPassword. bean.data is passed to showPayPasswordPopup with no null
     * check, unlike the card-list handler.
     */
    private void handlePayPassword(PayPassWordBean bean) {
        if (bean.status) {
            //获取密码成功
            view.showPayPasswordPopup(bean.data);
        } else {
            view.showToast(bean.info);
        }
    }
}
