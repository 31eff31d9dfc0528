/*
 * Runs the daily lucky number flow for SendPhoneLuckDrawActivity through one LuckyNumberApi. It
 * reads the user's own lucky number, reads the activity's lucky numbers and claims a reward. Each
 * reply is checked on status: the bean or its data goes to the view on true, and info is toasted
 * on false. Every path the observers handle, errors included, ends with dismissDialog. The two
 * read requests both register their Disposable under RequestType.GET_EVERYDAY_LUCKYNUMBER, while
 * the reward claim registers none.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.EveryDayLuckyNumberBean;
import com.jalrevan.wellbeing.newfunction.bean.UserEveryDayLuckyNumberBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.LuckyNumberApi;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.SendPhoneLuckDrawActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SendPhoneLuckDrawPresenter extends BasePresenter<SendPhoneLuckDrawActivity> {
    private LuckyNumberApi luckDrawModel = new LuckyNumberApi();

    /**
     * The whole UserEveryDayLuckyNumberBean goes to onLuckyNumberLoaded, not only its data.
     */
    public void loadUserLuckyNumber(int activityId, int userId) {
        luckDrawModel.getUserLuckyNumber(activityId, userId, new Observer<UserEveryDayLuckyNumberBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_EVERYDAY_LUCKYNUMBER, d);
            }

            @Override
            public void onNext(UserEveryDayLuckyNumberBean userEveryDayLuckyNumberBean) {
                handleUserLuckyNumber(userEveryDayLuckyNumberBean);
            }
        });
    }

    private void handleUserLuckyNumber(UserEveryDayLuckyNumberBean everyDayLuckyNumberBean) {
        if (everyDayLuckyNumberBean.status) {
            view.onLuckyNumberLoaded(everyDayLuckyNumberBean);
        } else {
            view.showToast(everyDayLuckyNumberBean.info);
        }
        view.dismissDialog();
    }

    /**
     * Only activityId is sent, so this list is not tied to one user, unlike loadUserLuckyNumber.
     */
    public void loadLuckyNumbers(int activityId) {
        luckDrawModel.getEveryDayLuckyNumbers(activityId, new Observer<EveryDayLuckyNumberBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_EVERYDAY_LUCKYNUMBER, d);
            }

            @Override
            public void onNext(EveryDayLuckyNumberBean everyDayLuckyNumberBean) {
                handleLuckyNumbers(everyDayLuckyNumberBean);
            }
        });
    }

    /**
     * A refusal does two things in order: markLuckyNumberUsed updates the view, and then info is
     * toasted.
     */
    private void handleLuckyNumbers(EveryDayLuckyNumberBean everyDayLuckyNumberBean) {
        if (everyDayLuckyNumberBean.status) {
            view.showLuckyNumber(everyDayLuckyNumberBean.data);
        } else {
            view.markLuckyNumberUsed();
            view.showToast(everyDayLuckyNumberBean.info);
        }
        view.dismissDialog();
    }

    /**
     * userLuckyNumberId comes first and activityId second, matching the argument order of
     * receiveLuckyNumberReward.
     */
    public void submitLuckyNumber(int userLuckyNumberId, int activityId) {
        luckDrawModel.receiveLuckyNumberReward(userLuckyNumberId, activityId, new Observer<CommonBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    // Success does not reload the numbers here; only onLuckyDrawReset is called.
                    view.onLuckyDrawReset();
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }
        });
    }
}
