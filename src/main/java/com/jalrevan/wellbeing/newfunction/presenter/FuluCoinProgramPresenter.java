/*
 * Loads coin history for a user and an activity through CoinHistoryRepository and passes the
 * result to FuluCoinProgramActivity. On success the view gets the data, and otherwise it shows the
 * info text as a toast. The view's dialog is dismissed after either response outcome and on error.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.FuluCoinProgramActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.FuluCoinHistoryBean;
import com.jalrevan.wellbeing.newfunction.request.CoinHistoryRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FuluCoinProgramPresenter extends BasePresenter<FuluCoinProgramActivity> {

    /**
     * Created once in the constructor; it is the only repository this presenter uses.
     */
    private CoinHistoryRepository fuluCoinModel;

    public FuluCoinProgramPresenter() {
        fuluCoinModel = new CoinHistoryRepository();
    }

    /**
     * userId and activityId are passed to getCoinHistory as given; nothing here parses or checks
     * them.
     */
    public void loadFuluCoinHistory(String userId, String activityId) {
        fuluCoinModel.getCoinHistory(userId, activityId, new Observer<FuluCoinHistoryBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FuluCoinHistoryBean fuluCoinHistoryBean) {
                handResult(fuluCoinHistoryBean);
            }

            @Override
            public void onError(Throwable e) {
                // An error only dismisses the dialog; no toast is shown on this path.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            public void handResult(FuluCoinHistoryBean fuluCoinHistoryBean) {
                // Status true sends only the data part to showActivityData, while false shows
                // info; dismissDialog follows both branches.
                if (fuluCoinHistoryBean.status) {
                    view.showActivityData(fuluCoinHistoryBean.data);
                } else {
                    view.showToast(fuluCoinHistoryBean.info);
                }
                view.dismissDialog();
            }
        });
    }
}
