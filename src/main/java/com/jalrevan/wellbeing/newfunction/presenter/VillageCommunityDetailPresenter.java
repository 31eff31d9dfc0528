/*
 * Backs the community detail screen with two reads through CommunityAccountRepository.
 * loadRedPoint sets the view's red point from a status flag. loadPartnerInfo fills the partner
 * view and closes the loading dialog. Both store their Disposable in the shared
 * DisposableManagerImpl under their own RequestType key.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.CommunityAccountRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityDetailPresenter extends BasePresenter<VillageCommunityDetailActivity> {
    private CommunityAccountRepository model;

    public VillageCommunityDetailPresenter() {
        model = new CommunityAccountRepository();
    }

    /**
     * The status from getRedPoint drives the red point: true shows it and false hides it. An
     * error changes neither.
     */
    public void loadRedPoint(int userId, int communityId) {
        model.getRedPoint(userId, communityId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // GET_REDPOINT is the same key VillageCommunityManagerPresenter uses for its
                // red-point read.
                DisposableManagerImpl.getInstance().add(RequestType.GET_REDPOINT, d);
            }

            @Override
            public void onNext(CommonBean apiResponse) {
                if (apiResponse.status)
                    view.showRedPoint();
                else
                    view.hideRedPoint();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * id goes to getPartnerAccountInfo as is, and a true status hands the response data to
     * updatePartnerView.
     */
    public void loadPartnerInfo(int id) {
        model.getPartnerAccountInfo(id, new Observer<PartnerAccountInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_PARTNER_INFO, d);
            }

            @Override
            public void onNext(PartnerAccountInfoBean apiResponse) {
                if (apiResponse.status)
                    view.updatePartnerView(apiResponse.data);
                else
                    view.showToast("");
                // Called after both branches. onComplete and onError call it too, so the dialog
                // closes however the request ends, and a normal run calls it twice.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable error) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }
}
