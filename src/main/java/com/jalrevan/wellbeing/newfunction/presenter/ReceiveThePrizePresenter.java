/*
 * Claims a prize for a lucky-number entry and lists one day's lucky users, both through one
 * PrizeRequest for the ReceiveThePrizeActivity view. Each call dismisses the view's dialog after
 * any reply or error. The claim moves the view to its prize page on success and toasts otherwise,
 * using a fixed message when the request fails outright. The list load shows the users or toasts
 * the info text, and stays silent on error.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.request.PrizeRequest;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.ReceiveThePrizeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReceiveThePrizePresenter extends BasePresenter<ReceiveThePrizeActivity> {
    private PrizeRequest prizeModel = new PrizeRequest();

    /**
     * Same result handling as the happiest-people claim, but claimPrize also carries userId
     * and activityId.
     */
    public void receivePrize(int userId, int activityId, int userLuckyNumberId, String name, String phone, String address) {
        // As with the other claim, address is passed ahead of phone, the reverse of this method's
        // parameter order.
        prizeModel.claimPrize(userId, activityId, userLuckyNumberId, name, address, phone, new Observer<CommonBean>() {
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

    /**
     * day is passed as a String and page as an int, alongside activityId; the reply's data field
     * goes straight to showLuckyUsers.
     */
    public void loadLuckyUserOfDay(String day, int activityId, int page) {
        prizeModel.getPrizeDayUsers(day, activityId, page, new Observer<PrizeDayUserByIsLuckyBean>() {
            @Override
            public void onNext(PrizeDayUserByIsLuckyBean bean) {
                if (bean.getStatus()) {
                    view.showLuckyUsers(bean.data);
                } else {
                    view.showToast(bean.getInfo());
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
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
