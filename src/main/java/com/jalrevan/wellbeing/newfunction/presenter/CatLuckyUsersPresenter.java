/*
 * Feeds the lucky-user screen with three kinds of data, all fetched through one PrizeLuckyRequest:
 * daily winner lists, a lucky-user list shown against a tapped view, and the winning days of a
 * month. Each public method starts a request whose raw Observer casts the reply to its bean. The
 * reply then goes to a private handler that either shows the data or toasts the server's info
 * message. Each onError only dismisses the dialog and shows no message. The first-page and reload
 * paths call different requests and hand their users to different view methods.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import android.view.View;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeMonthDayByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.PrizeLuckyRequest;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.CatLuckyUsersActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description: 中奖用户
 */
public class CatLuckyUsersPresenter extends BasePresenter<CatLuckyUsersActivity> {

    private PrizeLuckyRequest prizeModel = new PrizeLuckyRequest();

    /**
     * 加载奖品获奖记录
     */
    public void loadPrizeDayUsers(String day, int activityId, int page) {
        // This first-page load calls dismissDialog only in onError, not in
        // handleDayUsers.
        prizeModel.getDailyLuckyUsers(day, activityId, page, new Observer() {
            @Override
            public void onNext(Object value) {
                handleDayUsers(((PrizeDayUserByIsLuckyBean) value));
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

    /**
     * 加载奖品获奖记录
     */
    public void reloadPrizeDayUsers(String day, int activityId, int page) {
        // Uses the by-page request and routes the result to showReloadedPrizeDayUsers instead of
        // showPrizeDayUsers.
        prizeModel.getDailyLuckyUsersByPage(day, activityId, page, new Observer() {
            @Override
            public void onNext(Object value) {
                handleReloadedDayUsers(((PrizeDayUserByIsLuckyBean) value));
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

    /**
     * 处理抽奖结果
     */
    private void handleDayUsers(PrizeDayUserByIsLuckyBean value) {
        // Of the handlers here, only this one checks the view before touching it; with a null view
        // the reply is dropped.
        if (view != null) {
            if (value.getStatus()) {
                view.showPrizeDayUsers(value.data);
            } else {
                view.showToast(value.getInfo());
            }
        }
    }

    /**
     * 处理重新加载的抽奖结果
     */
    private void handleReloadedDayUsers(PrizeDayUserByIsLuckyBean value) {
        if (value.getStatus()) {
            view.showReloadedPrizeDayUsers(value.data);
        } else {
            view.showToast(value.getInfo());
        }
        // The dialog is dismissed whatever the status, after either the list or the toast.
        view.dismissDialog();
    }

    /**
     * 加载奖品运气爆棚用户列表
     */
    public void showLuckyUsersAt(String day, int activityId, View anchorView, int type) {
        // anchorView and type are not sent to the server. The callback captures them and passes
        // them, together with the users, to showLuckyUsers.
        prizeModel.getDailyLuckyUserList(day, activityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the shared DisposableManagerImpl under
                // GET_PRIZE_DAYUSERBY_ISLUCKY; the other requests in this presenter register
                // nothing.
                DisposableManagerImpl.getInstance().add(RequestType.GET_PRIZE_DAYUSERBY_ISLUCKY, d);
            }

            @Override
            public void onNext(Object value) {
                handleLuckyUsers((PrizeDayUserByIsLuckyBean) value, anchorView, type);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理运气爆棚用户
     */
    private void handleLuckyUsers(PrizeDayUserByIsLuckyBean value, View anchorView, int type) {
        if (value.getStatus()) {
            view.showLuckyUsers(value.data, anchorView, type);
        } else {
            view.showToast(value.getInfo());
        }
        view.dismissDialog();
    }

    /**
     * 加载获奖日期
     */
    public void loadPrizeMonthUsers(String month, int activityId) {
        prizeModel.getMonthlyLuckyDays(month, activityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                handleMonthDays((PrizeMonthDayByIsLuckyBean) value);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理月获奖日期
     */
    private void handleMonthDays(PrizeMonthDayByIsLuckyBean value) {
        if (value.getStatus()) {
            view.showPrizeMonthDays(value.getData());
        } else {
            view.showToast(value.getInfo());
        }
        // As in the other handlers, the dialog is dismissed after either the days are shown or the
        // message is toasted.
        view.dismissDialog();
    }
}
