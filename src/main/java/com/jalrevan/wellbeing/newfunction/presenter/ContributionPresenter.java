/*
 * Loads contribution records and totals for the user, either overall or within one community, page
 * by page. Both public methods create a new observer through one factory, so the two loads handle
 * replies the same way. Each subscription is registered under the same request key. A good reply
 * updates the summary and the list; a failed reply clears the list; an error only stops the
 * refresh indicator.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.MyContributionActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ContributionBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.ContributionRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的贡献：用户自己的贡献记录，或在某个社区的贡献记录（分页），以及累计的福禄币、余额和贡献值
 */
public class ContributionPresenter extends BasePresenter<MyContributionActivity> {

    private ContributionRepository contributionModel = new ContributionRepository();

    public void getContributions(int userId, int page) {
        contributionModel.loadContributions(userId, page, newObserver());
    }

    public void getCommunityContributions(int userId, int page, int communityId) {
        contributionModel.loadCommunityContributions(userId, page, communityId, newObserver());
    }

    /**
     * A new observer is made for each call, so two loads in progress never share one.
     */
    private Observer<ContributionBean> newObserver() {
        return new Observer<ContributionBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_MYCONTRIBUTIONS, d);
            }

            @Override
            public void onNext(ContributionBean bean) {
                // Both the status flag and a non-null data block are required; then the summary
                // and its list are shown together.
                if (bean.status && bean.data != null) {
                    view.showSummary(bean.data);
                    view.showContributionList(bean.data.list);
                } else {
                    // Passing null tells the view there are no rows; the summary shown earlier is
                    // left as it is.
                    view.showContributionList(null);
                }
                // The refresh indicator stops after every reply, good or failed.
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // An error only stops the refresh indicator; the user sees no message.
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
