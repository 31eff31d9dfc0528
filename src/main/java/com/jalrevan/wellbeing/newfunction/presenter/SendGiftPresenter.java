/*
 * Drives the gift flow of SendGiftActivity through one GiftActivityApi: loading gift types,
 * loading the gifts of one type, sending a gift and joining an activity. The two loaders forward
 * data to the view only on status true and ignore refusals and errors. sendGift and joinActivity
 * react to CommonBean replies. sendGift closes the dialog on every path it handles. None of the
 * observers register their Disposable with DisposableManagerImpl.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.SendGiftActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;
import com.jalrevan.wellbeing.newfunction.request.GiftActivityApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SendGiftPresenter extends BasePresenter<SendGiftActivity> {
    private GiftActivityApi giftModel = new GiftActivityApi();

    public void loadGiftTypes() {
        giftModel.getActivityGiftTypes(new Observer<GiftTypeBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GiftTypeBean giftTypeBean) {
                handleTypes(giftTypeBean);
            }
        });
    }

    /**
     * Only the data list is passed on. A status false reply produces no view call.
     */
    private void handleTypes(GiftTypeBean giftTypeBean) {
        if (giftTypeBean.status) {
            view.showGiftTypes(giftTypeBean.data);
        }
    }

    /**
     * typeId is not checked here; any value goes straight to getActivityGifts.
     */
    public void loadGifts(int typeId) {
        giftModel.getActivityGifts(typeId, new Observer<GiftBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GiftBean giftBean) {
                handleGifts(giftBean);
            }
        });
    }

    /**
     * Same pattern as handleTypes: data is shown on status true, and nothing happens otherwise.
     */
    private void handleGifts(GiftBean giftBean) {
        if (giftBean.status) {
            view.showGifts(giftBean.data);
        }
    }

    /**
     * actId and jiazuId are Strings here. All five values go to sendActivityGift unchanged.
     */
    public void sendGift(int giftId, int userId, String actId, int actUserId, String jiazuId) {
        giftModel.sendActivityGift(giftId, userId, actId, actUserId, jiazuId, new Observer<CommonBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors close the dialog silently, with no toast.
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean giftBean) {
                // A status false reply opens showExchangeDialog with no arguments instead of
                // toasting info, so the server's message is not shown on this path.
                if (giftBean.status) {
                    view.showGiftSentToast();
                } else {
                    view.showExchangeDialog();
                }
                view.dismissDialog();
            }
        });
    }

    /**
     * Forwards gsonStr to joinActivity. Success calls onJoinSuccess and refusal toasts info. No
     * dialog is dismissed on any path.
     */
    public void joinActivity(String gsonStr) {
        giftModel.joinActivity(gsonStr, new Observer<CommonBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                // Success and refusal are the only handled outcomes; onError is empty, so a failed
                // request gives no view call.
                if (commonBean.status) {
                    view.onJoinSuccess();
                } else {
                    view.showToast(commonBean.info);
                }
            }
        });
    }
}
