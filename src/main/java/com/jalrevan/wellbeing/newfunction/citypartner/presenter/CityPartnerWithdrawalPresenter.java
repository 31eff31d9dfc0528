/*
 * Backs the city partner withdrawal screen: it loads the user's bank cards, loads the withdrawal
 * settings, and submits a withdrawal through PartnerWithdrawService. Each call subscribes an
 * Observer whose onNext hands the response to the view; errors show a toast and dismiss the
 * dialog. None of these Observers store their Disposable, since every onSubscribe is empty. The
 * first two Observers are raw and cast in onNext, while withdraw uses a typed
 * Observer<CommonBean>.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.WithDrawalPartnerSetBean;
import com.jalrevan.wellbeing.newfunction.citypartner.service.PartnerWithdrawService;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerWithDrawalActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

public class CityPartnerWithdrawalPresenter extends BasePresenter<CityPartnerWithDrawalActivity> {

    /**
     * One service instance serves all three requests for this presenter's lifetime.
     */
    private PartnerWithdrawService withdrawalModel=new PartnerWithdrawService();

    public void loadBankCards(int userID){
        // Only onNext and onError act here; this request has no RequestType registration and no
        // onComplete work.
        withdrawalModel.getBankCards(userID, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleBankCards((BankCardListBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // Failure is logged, a toast is shown and the dialog is dismissed.
                e.printStackTrace();
                // This message is shown for any stream error, not only for network problems.
                view.showToast("请检查网络链接");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void handleBankCards(BankCardListBean bankCardListBean) {
        // Both a true status and non-null data are needed before the cards are shown; otherwise
        // this handler makes no view call at all, so it neither shows a toast nor dismisses the
        // dialog.
        if (bankCardListBean.status && bankCardListBean.data != null) {
            view.showBankCards(bankCardListBean.data);
        }
    }
    
    public void loadWithdrawalSettings(int userId, int activityId){
        withdrawalModel.getWithdrawSettings(userId, activityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The cast requires the service to emit a WithDrawalPartnerSetBean; a true status
                // sends the data to showAmounts.
                handleWithdrawSettings((WithDrawalPartnerSetBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("\u63d0\u73b0\u5931\u8d25!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void handleWithdrawSettings(WithDrawalPartnerSetBean withDrawalPartnerSetBean) {
        if (withDrawalPartnerSetBean.status) {
            view.showAmounts(withDrawalPartnerSetBean.data);
        } else {
            view.showToast(withDrawalPartnerSetBean.info);
        }
        view.dismissDialog();
    }

    /**
     * The amount, card number and password are passed to the service exactly as received, with no
     * checks here.
     */
    public void withdraw(int userID, double totalPrice, String cardNum, String password){
        // The typed Observer<CommonBean> lets onNext read the status directly, with no cast.
        withdrawalModel.withdraw(userID, totalPrice, cardNum, password, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                // On success the view is told the withdrawal finished; otherwise the server's info
                // text is shown. The dialog is dismissed in both cases.
                if (commonBean.status){
                    view.onWithdrawSuccess();
                }else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("\u63d0\u73b0\u5931\u8d25!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
