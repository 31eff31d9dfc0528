/*
 * Submits a prize claim for one record with the winner's name, phone and address, through a
 * PrizeRequest for the ReceiveThePrizeOfHappiestPeopleActivity view. A true status sends the view
 * to its prize page and a false one toasts the server's info text. An error toasts a fixed
 * message, and every outcome dismisses the dialog.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.request.PrizeRequest;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.ReceiveThePrizeOfHappiestPeopleActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReceiveThePrizeOfHappiestPeoplePresenter extends BasePresenter<ReceiveThePrizeOfHappiestPeopleActivity> {
    private PrizeRequest prizeModel = new PrizeRequest();

    public void receivePrize(int recordId, String name, String phone, String address) {
        // The arguments go out in the order name, address, phone, which differs from this method's
        // own order of name, phone, address.
        prizeModel.receivePrize(recordId, name, address, phone, new Observer<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.goToMyPrize();
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("领取失败!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
