/*
 * Lists the user's bank cards, sets a default card and deletes a card, all through one BankCardApi
 * built in the constructor. None of the observers registers its Disposable, and only the delete
 * path dismisses the view's dialog. Errors print the stack trace and show a fixed toast for each
 * operation. The listing error also writes an info-level log entry.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import android.util.Log;

import com.jalrevan.wellbeing.newfunction.activity.SelectBankCardActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.request.BankCardApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectBankCardPresenter extends BasePresenter<SelectBankCardActivity> {
    private BankCardApi bankCardModel;

    public SelectBankCardPresenter() {
        bankCardModel = new BankCardApi();
    }

    public void loadBankCards(int userId) {
        // The raw Observer hands onNext an Object, and the cast in it throws ClassCastException if
        // the value is not a BankCardListBean.
        bankCardModel.getBankCards(userId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleResult((BankCardListBean) o);
            }

            public void handleResult(BankCardListBean bean) {
                if (bean.status) {
                    // A successful response with null data is skipped, so the view keeps whatever
                    // list it already shows and gets no message.
                    if (bean.data != null)
                    view.showBankCards(bean.data);
                } else {
                    view.showToast(bean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("银行卡列表加载失败");
                Log.i("AAA","KKKKKE");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void checkBankCard(int userId, int cardId) {
        // Feedback to the view comes only from onError, as a fixed toast.
        bankCardModel.setDefaultBankCard(userId, cardId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("设置默认银行卡失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void deleteBankCard(int userId, int cardId) {
        bankCardModel.deleteBankCard(userId, cardId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    // After a successful delete the view reloads its list and then toasts the
                    // server's text; the dialog closes after either branch.
                    view.refreshBankCards();
                    view.showToast(commonBean.info);
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("删除失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
