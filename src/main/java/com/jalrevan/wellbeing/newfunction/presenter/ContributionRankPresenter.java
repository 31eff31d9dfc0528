/*
 * Loads one page of a community's contribution ranking for a user through
 * ContributionRankRepository and passes it to the ContriButionRankActivity view. The subscription
 * is registered with the shared DisposableManagerImpl under GET_CONTRUBUTION_RANK_LIST. The reply
 * is cast to CutriButionRankBean and handled in handleContributionRank. Both that handler and
 * onError dismiss the dialog and stop the refresh indicator.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.ContriButionRankActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CutriButionRankBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.ContributionRankRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContributionRankPresenter extends BasePresenter<ContriButionRankActivity> {

    private ContributionRankRepository contributionRankModel = new ContributionRankRepository();

    /**
     * 加载排行榜数据
     */
    public void loadContributionRank(int userId, int communityId, int page) {
        contributionRankModel.getContributionRank(userId, communityId, page, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_CONTRUBUTION_RANK_LIST, d);
            }

            @Override
            public void onNext(Object value) {
                handleContributionRank((CutriButionRankBean) value);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the ranking data on success or the server's info message otherwise. It then dismisses
     * the dialog and stops refreshing whatever the status.
     */
    private void handleContributionRank(CutriButionRankBean value) {
        if (value.status) {
            view.showContributionRank(value.data);
        } else {
            view.showToast(value.info);
        }
        view.dismissDialog();
        view.setRefreshing(false);
    }

}
