/*
 * Feeds MyWalletActivity with the account summary and paged coin records from
 * FortuneCoinRepository, passing the integer user id as its decimal string. Account info is shown
 * only when status is true and data is non-null; any other response shows nothing. A record load
 * clears the refresh indicator and the dialog after showing either the records or info. A
 * transport error in either call prints the stack trace and shows a fixed toast.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.MyWalletActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.UserFortuneCoinRecordBean;
import com.jalrevan.wellbeing.newfunction.request.FortuneCoinRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyWalletPresenter extends BasePresenter<MyWalletActivity> {
    private FortuneCoinRepository accountModel;

    public MyWalletPresenter() {
        accountModel = new FortuneCoinRepository();
    }

    public void loadAccountInfo(int userId) {
        // userId + "" gives the decimal text, for example 42 becomes "42".
        accountModel.loadAccountInfo(userId + "", new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                // The cast relies on loadAccountInfo emitting an AcountInfoBean through this raw
                // Observer.
                handleAccountInfo((AcountInfoBean) o);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                view.showToast("加载出错");
            }

            @Override
            public void onComplete() {

            }

            public void handleAccountInfo(AcountInfoBean acountInfoBean) {
                // Both checks must pass. Any other response leaves the account view as it was and,
                // unlike the record load, clears no dialog or refresh indicator.
                if (acountInfoBean.status && (acountInfoBean.data != null)) {
                    view.showAccountInfo(acountInfoBean.data);
                }
            }
        });
    }

    public void loadCoinRecords(int userId, int pageNum, int recordSymbol) {
        // The user id is converted to a string the same way. pageNum and recordSymbol are passed
        // as given.
        accountModel.loadFortuneCoinRecords(userId + "", pageNum, recordSymbol, new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                handleCoinRecords((UserFortuneCoinRecordBean) o);
            }

            @Override
            public void onError(Throwable throwable) {
                view.setRefreshing(false);
                throwable.printStackTrace();
                view.showToast("加载出错");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            public void handleCoinRecords(UserFortuneCoinRecordBean userFortuneCoinRecordBean) {
                if (userFortuneCoinRecordBean.status) {
                    view.showFortuneRecords(userFortuneCoinRecordBean.data);
                } else {
                    view.showToast(userFortuneCoinRecordBean.info);
                }
                view.setRefreshing(false);
                view.dismissDialog();

            }
        });
    }

}
