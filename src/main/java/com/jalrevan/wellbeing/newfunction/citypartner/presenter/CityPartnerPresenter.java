/*
 * Loads the two data sets shown on the city partner page: account information, and the list of
 * partners invited through it. Each public method calls PartnerQueryService with an Observer whose
 * onNext casts the result to the expected bean and hands it to a private handler. Each
 * subscription is registered with DisposableManagerImpl under its own RequestType key. The
 * handlers pass the data to the view when status is true and show the server's info text
 * otherwise.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.bean.CityPartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.citypartner.service.PartnerQueryService;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

public class CityPartnerPresenter extends BasePresenter<CityPartnerActivity> {
    /**
     * The service is created once per presenter and serves both queries.
     */
    private PartnerQueryService cityPartnerModel = new PartnerQueryService();

    public void getCityPartnerAccountInfo(int cityPartnerId, int userId) {
        cityPartnerModel.getAccountInfo(cityPartnerId, userId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_PARTNER_INFO,d);
            }

            @Override
            public void onNext(Object o) {
                handleAccountInfo((CityPartnerAccountInfoBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("\u8d26\u6237\u4fe1\u606f\u83b7\u53d6\u5931\u8d25\uff01");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                // This runs only after a normal finish, when onNext has already shown data or a
                // toast; RxJava ends a stream with either onComplete or onError, so it never runs
                // after a failure.
                view.reloadIfEmpty();
            }
        });
    }

    private void handleAccountInfo(CityPartnerAccountInfoBean cityPartnerAccountInfoBean) {
        // This bean exposes getters (getStatus, getData, getInfo), while the invitation bean is
        // read through its public fields.
        if (cityPartnerAccountInfoBean.getStatus()) {
            view.showAccountInfo(cityPartnerAccountInfoBean.getData());
        } else {
            view.showToast(cityPartnerAccountInfoBean.getInfo());
        }
        view.dismissDialog();
    }

    public void getInvitationPartnerList(int cityPartnerId, int userId) {
        cityPartnerModel.getInvitationRecords(cityPartnerId, userId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_INVITATION_PARTNER_LIST,d);
            }

            @Override
            public void onNext(Object o) {
                handleInvitationList((InvitationPartnerBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("\u8d26\u6237\u660e\u7ec6\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff01");
                // Refreshing is turned off here as well as in the handler, so the refresh spinner
                // stops whether the request fails or succeeds.
                view.setRefreshing(false);
                view.dismissDialog();

            }

            @Override
            public void onComplete() {
                 // handleInvitationList has already dismissed the dialog, so after a normal stream
                 // dismissDialog is called twice.
                 view.dismissDialog();
            }
        });
    }

    private void handleInvitationList(InvitationPartnerBean invitationPartnerBean) {
        if (invitationPartnerBean.status) {
            view.onInvitationListLoaded(invitationPartnerBean.data);
        } else {
            view.showToast(invitationPartnerBean.info);
        }
        // Runs for both true and false status, so a server-side rejection also ends the
        // pull-to-refresh state.
        view.setRefreshing(false);
        view.dismissDialog();
    }
}
