/*
 * Forwards bank card operations from AddBankCardActivity to a BankCardRequest, passing an RxJava
 * Observer for each call. When a card is added, a true response status shows a success toast and
 * finishes the activity. A false status shows the server's info text and keeps the screen open.
 * Transport errors are only printed. The view field comes from BasePresenter and must be set
 * before a response arrives, because these callbacks use it without a null check.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import android.util.Log;

import com.jalrevan.wellbeing.newfunction.activity.AddBankCardActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.request.BankCardRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddBankCardPresenter extends BasePresenter<AddBankCardActivity> {

    /**
     * Created once in the constructor and reused by every method of this presenter.
     */
    private BankCardRequest bankCardModel;

    public AddBankCardPresenter() {
        bankCardModel = new BankCardRequest();
    }

    /**
     * All eight arguments pass unchanged and in the same order to BankCardRequest.addBankCard. The
     * outcome comes back only through the observer below, never as a return value.
     */
    public void addBankCard(int userId, String accountRealName, String accountNo,
                            String bankSource, String bankBranch, String mobile, int cardType, int status) {
        Log.i("DEBUG","addBankCardin");

        bankCardModel.addBankCard(userId, accountRealName, accountNo, bankSource, bankBranch, mobile, cardType, status, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                Log.i("BBB","KKKKKAA");

                // status alone decides the branch. With true, the toast is requested first and the
                // activity is then finished. With false, the activity stays open and info gives
                // the server's reason.
                if (commonBean.status) {
                    view.showToast("添加成功");
                    view.finish();
                } else {
                    view.showToast(commonBean.info);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // An error is only printed to the log. The user sees no toast, and the activity
                // stays open.
                throwable.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void queryBankCard() {
        bankCardModel.getBankCardList("", new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void deleteBankCard() {
        bankCardModel.deleteBankCard("", new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setDefaultBankCard() {
        bankCardModel.setDefaultBankCard("", new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
