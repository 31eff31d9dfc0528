/*
 * Loads gift types, gifts and red-bag prices for the reward screen and submits rewards and gifts,
 * all through one GiftApi built in the constructor. The three load methods pass data to the view
 * only when the bean's status is true and do nothing otherwise. None of the observers touches a
 * dialog or registers its Disposable. submitReward and sendGift use Observer<CommonBean>, so they
 * need no cast; both toast the server's info text and pick a different view callback by status.
 * Every onError body is empty, so a failed request leaves the view unchanged.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.RewardActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.RewardRedBagBean;
import com.jalrevan.wellbeing.newfunction.request.GiftApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RewardPresenter extends BasePresenter<RewardActivity> {
    private GiftApi rewardModel;

    public RewardPresenter() {
        rewardModel = new GiftApi();
    }

    public void getGiftTypes() {
        // The raw Observer delivers Object, and the cast in onNext throws ClassCastException if
        // the emitted value is not a GiftTypeBean.
        rewardModel.getGiftTypes(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleResult((GiftTypeBean) o);
            }

            public void handleResult(GiftTypeBean bean) {
                if (bean.status) {
                    view.onGiftTypesLoaded(bean.data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getRewardRedBags() {
        rewardModel.getRewardRedBags(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleResult((RewardRedBagBean) o);
            }

            public void handleResult(RewardRedBagBean bean) {
                // This bean is read through getStatus() and getData() accessors, while the other
                // beans here expose public fields.
                if (bean.getStatus()) {
                    view.onRedBagPricesLoaded(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getGifts(int typeId) {
        rewardModel.getGiftsByType(typeId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleResult((GiftBean) o);
            }

            // typeId is forwarded unchanged; the loaded gifts reach the view only on a true
            // status.
            public void handleResult(GiftBean bean) {
                if (bean.status) {
                    view.onGiftsLoaded(bean.data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * money is forwarded as a float exactly as given; the presenter does no rounding or range
     * check.
     */
    public void submitReward(String productionId, int userId, float money) {
        rewardModel.purchaseProduction(productionId, userId, money, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean o) {
                // A refused reward goes to the view's error callback and then to a toast; a
                // success asks the view to refresh its data before the toast.
                if (!o.status) {
                    view.onRewardError(o.info);
                    view.showToast(o.info);
                } else {
                    view.onDataRefresh();
                    view.showToast(o.info);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void sendGift(String productionId, int userId, int giftId) {
        rewardModel.sendGift(productionId, userId, giftId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean o) {
                if (o.status) {
                    view.onGiftSent();
                    view.showToast(o.info);
                } else {
                    // When sending fails, the view is asked to show its exchange dialog before the
                    // toast, whatever info text the server returned.
                    view.showExchangeDialog();
                    view.showToast(o.info);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
