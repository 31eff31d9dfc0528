/*
 * Loads a user's balance with a page of money records, and checks whether cash can be taken out.
 * Each outcome goes to the AcountBalanceActivity view. Both requests use one UserAmountApi made in
 * the constructor. Each answer arrives in an RxJava Observer that updates the view, and neither
 * subscription is kept for later disposal.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.AcountBalanceActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserAmountRecordBean;
import com.jalrevan.wellbeing.newfunction.request.UserAmountApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 账户余额 Presenter
 */
public class AccountBalancePresenter extends BasePresenter<AcountBalanceActivity> {

    private UserAmountApi userAmountModel;

    public AccountBalancePresenter() {
        userAmountModel = new UserAmountApi();
    }


    /**
     * 请求余额和明细
     *
     * @param userId   用户id
     * @param pageNum  页码
     * @param recordSymbol kind of record; -1 sends none
     */
    public void loadRecords(String userId, int pageNum, int recordSymbol) {
        // Raw Observer: onNext receives Object and casts it, so the API must emit a
        // UserAmountRecordBean or a ClassCastException is thrown.
        userAmountModel.getUserAmountRecord(userId, pageNum, recordSymbol, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                UserAmountRecordBean bean = (UserAmountRecordBean) o;
                this.handleRecords(bean);
            }

            public void handleRecords(UserAmountRecordBean bean) {
                // With a good status the total is shown as text, e.g. 12.5 becomes "12.5". An
                // empty or a null record list both reach showRecords as null.
                if(bean.status){
                    view.updateBalance(bean.data.totalMoney+"");
                    if(bean.data.recordList!=null&&bean.data.recordList.size()>0){
                        view.showRecords(bean.data.recordList);
                    }else {
                        view.showRecords(null);
                    }
                }else {
                    view.showToast(bean.info);
                }
                // Refresh and dialog are reset after both status outcomes, so a failed status
                // still stops the spinner.
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A failure ends like a reply: refresh stops and the dialog closes, then the
                // network toast is shown.
                e.printStackTrace();
                view.setRefreshing(false);
                view.dismissDialog();
                view.showToast("请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks whether withdrawal is allowed. A true status opens the withdrawal screen and a false
     * one toasts the server's info text. No dialog or refresh state is touched here.
     */
    public void requestBalanceAction() {
        userAmountModel.queryCashStatus(new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean bean) {
                if(bean.status){
                    view.openWithdrawal();
                }else {
                    view.showToast(bean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
