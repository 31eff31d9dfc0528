/*
 * Requests the winner list for one period of an activity and spreads it over the view: the
 * expiration date plus the first, second and third prize tiers, each sent to its own show method.
 * A false status or a missing data part becomes a toast of the server's info. The loading dialog
 * is dismissed after either outcome and after a network error.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ListOfHappiestPeoplesBean;
import com.jalrevan.wellbeing.newfunction.request.HappiestPeopleRepository;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.ListOfWinnersHappiestPepleActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 最开心的人：某一期的获奖名单（一、二、三等奖）
 */
public class ListOfWinnersHappiestPeoplePresenter extends BasePresenter<ListOfWinnersHappiestPepleActivity> {

    private HappiestPeopleRepository model = new HappiestPeopleRepository();

    public void requestWinnerList(String periods, int activityId) {
        model.loadHappiestPeoples(periods, activityId, new Observer<ListOfHappiestPeoplesBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(ListOfHappiestPeoplesBean bean) {
                // Both conditions are needed: a true status with null data still takes the toast
                // branch, so getData() is never dereferenced while null.
                if (bean.getStatus() && bean.getData() != null) {
                    // getOne, getTwo and getThree feed showCarGifts, showHappiestThingGifts and
                    // showPhoneGifts in that order, so tier one is shown as the car gifts.
                    view.setExpirationDate(bean.getData().getExpirationDate());
                    view.showCarGifts(bean.getData().getOne());
                    view.showHappiestThingGifts(bean.getData().getTwo());
                    view.showPhoneGifts(bean.getData().getThree());
                } else {
                    view.showToast(bean.getInfo());
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // An error only closes the dialog; no message is shown.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
