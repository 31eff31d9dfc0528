/*
 * Backs the pending household applications screen: it lists applications page by page and disposes
 * of one application. The list load ignores a false status and only ends the refresh. The dispose
 * call, on a false status, toasts the server info and asks the view to reload the list. Only the
 * dispose call registers a Disposable.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.HouseHoldApplyPendingActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldApplyPendingBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.HouseholdApplyApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HouseHoldApplyPendingPresenter extends BasePresenter<HouseHoldApplyPendingActivity> {

    private HouseholdApplyApi model=new HouseholdApplyApi();

    /**
     * communityId, userId and page go to getHouseholdApplyPending unchanged; the view receives
     * only bean.data.
     */
    public void loadHouseHoldApplies(int communityId,int userId,int page){
        model.getHouseholdApplyPending(communityId, userId, page, new Observer<HouseHoldApplyPendingBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(HouseHoldApplyPendingBean bean) {
                handleApplies(bean);
            }

            public void handleApplies(HouseHoldApplyPendingBean bean){
                // A false status shows nothing to the user, but the refresh indicator still stops.
                if (bean.status)
                    view.showHouseHoldApplies(bean.data);
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * status is passed to disposeHouseholdApply unchanged. Its meaning is decided by the API.
     */
    public void approveHouseHoldApply(int applyId,int disposeUserId,int status){
        model.disposeHouseholdApply(applyId, disposeUserId, status, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registers the subscription under OPERATE_COMMUNITY_APPLY, the only registration
                // in this presenter.
                DisposableManagerImpl.getInstance().add(RequestType.OPERATE_COMMUNITY_APPLY,disposable);
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.status){
                    view.onApplyFinished();
                }else {
                    view.showToast(bean.info);
                    // The reload follows the toast on the failure branch only; on success,
                    // onApplyFinished decides what the screen does next.
                    view.reloadApplies();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors close the dialog without a toast or a reload.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
