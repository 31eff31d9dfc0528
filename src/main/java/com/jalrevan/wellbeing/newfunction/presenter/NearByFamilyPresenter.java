/*
 * Loads nearby families through NearByFamilyRequest for NearByFamilyActivity and registers the
 * subscription with DisposableManagerImpl under RequestType.SELECT_NEARBYFAMILY. A true status
 * hands data to showFamilies, and a false one shows the server's info text. No path touches a
 * dialog or refresh indicator, and a transport error produces no visible feedback.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.NearByFamilyActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.NearByFamilyBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.NearByFamilyRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NearByFamilyPresenter extends BasePresenter<NearByFamilyActivity> {
    private NearByFamilyRequest familyModel;

    public NearByFamilyPresenter() {
        familyModel = new NearByFamilyRequest();
    }

    public void loadNearByFamily() {
        familyModel.getNearByFamily(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.SELECT_NEARBYFAMILY, disposable);
            }

            @Override
            public void onNext(Object o) {
                // The cast relies on getNearByFamily emitting a NearByFamilyBean. The request is
                // made without any user or location argument from this presenter.
                handleFamilies((NearByFamilyBean) o);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }

            public void handleFamilies(NearByFamilyBean nearByFamilyBean) {
                if (nearByFamilyBean.status) {
                    view.showFamilies(nearByFamilyBean.data);
                } else {
                    view.showToast(nearByFamilyBean.info);
                }
            }
        });
    }

}
