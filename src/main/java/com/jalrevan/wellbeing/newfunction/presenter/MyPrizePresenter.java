/*
 * Loads the user's prizes through PrizeRepository for MyPrizeActivity. A true status hands the
 * prize data to showPrizes, and a false one shows the server's info text. The dialog is dismissed
 * on success, on a false status and on error, so a caller can show it before calling
 * loadUserPrize.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserPrizeBean;
import com.jalrevan.wellbeing.newfunction.request.PrizeRepository;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.MyPrizeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyPrizePresenter extends BasePresenter<MyPrizeActivity> {
    private PrizeRepository prizeModel;

    public MyPrizePresenter() {
        prizeModel = new PrizeRepository();
    }

    public void loadUserPrize(String userId) {
        prizeModel.loadUserPrizes(userId, new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                // The cast relies on loadUserPrizes emitting a UserPrizeBean through this raw
                // Observer.
                handlePrize((UserPrizeBean) o);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            public void handlePrize(UserPrizeBean userPrizeBean) {
                if (userPrizeBean.status) {
                    view.showPrizes(userPrizeBean.data);
                } else {
                    view.showToast(userPrizeBean.info);
                }
                view.dismissDialog();

            }
        });
    }

}
