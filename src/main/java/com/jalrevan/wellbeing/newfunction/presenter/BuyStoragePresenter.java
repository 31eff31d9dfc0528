/*
 * Drives the storage-space exchange screen. It fetches the list of spaces on offer and the
 * exchange ratio, sends an exchange order, and reports each outcome to the BuyStorageSpaceActivity
 * view. All three calls go through one SpaceRequest. The list and ratio replies are cast to their
 * bean types and passed to private handlers, while the exchange reply is handled inline. The three
 * requests do not depend on each other, so the caller decides when to load and when to exchange.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.BuyStorageSpaceActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BuySpaceBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.request.SpaceRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 存储空间兑换
 */
public class BuyStoragePresenter extends BasePresenter<BuyStorageSpaceActivity> {

    /**
     * One request object is shared by the list, ratio and exchange calls of this presenter.
     */
    private SpaceRequest buySpaceModel = new SpaceRequest();

    /**
     * 加载存储空间列表
     */
    public void buyStorageSpace() {
        buySpaceModel.getBuySpaceList(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                // The raw Observer delivers Object, so the reply is cast to BuySpaceBean here
                // before the handler reads its status and data.
                handleBuySpace((BuySpaceBean) value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("购买出错");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载兑换比例
     */
    public void loadRatioSet() {
        buySpaceModel.getRatioSet(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                handleRatioSet((RatioSetBean) value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("加载兑换比例出错");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 兑换存储空间
     */
    public void exchangeSpace(int userId, int spaceSetId, int userSpace) {
        buySpaceModel.exchangeSpace(userId, spaceSetId, userSpace, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean value) {
                // On success the view opens the result page and then finishes itself. On failure
                // the exchange control is shown again with the server's message. The dialog is
                // dismissed last in both branches.
                if (value.status) {
                    view.showToast("兑换成功");
                    view.gotoResultPage();
                    view.finish();
                } else {
                    view.showExchange();
                    view.showToast(value.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("兑换出错");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理购买存储空间结果
     */
    private void handleBuySpace(BuySpaceBean value) {
        if (value.status) {
            // A successful reply with null data leaves the current list untouched and shows no
            // message.
            if (value.data != null) {
                view.setSpaceList(value.data);
            }
        } else {
            view.showToast(value.info);
        }
    }

    /**
     * 处理兑换比例
     */
    private void handleRatioSet(RatioSetBean value) {
        // A false status or null data produces neither a toast nor a view update, so a failed
        // ratio load is silent.
        if (value.status && value.data != null) {
            view.setExchangeRatio(value.data);
        }
    }
}
