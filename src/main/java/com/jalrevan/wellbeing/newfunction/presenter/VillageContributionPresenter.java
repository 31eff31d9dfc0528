/*
 * Loads pages of a community's contributions through VillageContributionRepository and hands them
 * to VillageContributionActivity. The raw response is cast to VillageContributionBean. The
 * success, rejection and error paths all stop refreshing and close the dialog, and they differ
 * only in whether data is shown.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageContributionActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.VillageContributionRepository;
import com.jalrevan.wellbeing.newfunction.common.DisposableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageContributionPresenter extends BasePresenter<VillageContributionActivity>{

    private VillageContributionRepository contributionModel = new VillageContributionRepository();

    /**
     * Loads a page of the community's contributions under the SELECT_COMMUNITYACCOUNT key. A
     * false status leaves the shown data unchanged, but it still stops refreshing and closes the
     * dialog.
     */
    public void loadContributions(int communityId, int page) {
        // page is forwarded as given. This presenter does not track which page comes next.
        contributionModel.getContributions(communityId, page, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered under SELECT_COMMUNITYACCOUNT.
                DisposableManager.getInstance().add(RequestType.SELECT_COMMUNITYACCOUNT, d);
            }

            @Override
            public void onNext(Object o) {
                handleContributions((VillageContributionBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // An error closes the dialog and stops refreshing without a toast, so the user
                // gets no message.
                view.dismissDialog();
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {}

            public void handleContributions(VillageContributionBean bean) {
                if (bean.status) {
                    // bean.data replaces or extends the list as showContributionData decides. The
                    // presenter passes it through unchanged.
                    view.showContributionData(bean.data);
                }
                view.setRefreshing(false);
                view.dismissDialog();
            }
        });
    }
}
