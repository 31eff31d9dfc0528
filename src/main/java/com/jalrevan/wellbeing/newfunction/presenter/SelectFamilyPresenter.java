/*
 * Requests the family list for a village, identified by a string id, through a VillageJiaZuApi
 * built in the constructor, and registers the subscription under FIND_VILLAGELIST. Unlike the
 * other presenters here it passes the whole bean to showFamilyList rather than only its data. It
 * dismisses no dialog and shows no message on refusal or on error.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.SelectFamilyActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageJiaZuListBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.VillageJiaZuApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectFamilyPresenter extends BasePresenter<SelectFamilyActivity> {
    private VillageJiaZuApi familyModel;

    public SelectFamilyPresenter() {
        familyModel = new VillageJiaZuApi();
    }

    public void loadVillageFamilies(String villageId) {
        familyModel.getJiaZuList(villageId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.FIND_VILLAGELIST, d);
            }

            @Override
            public void onNext(Object o) {
                handleResult((VillageJiaZuListBean) o);
            }

            public void handleResult(VillageJiaZuListBean bean) {
                if (bean.status) {
                    // The view receives the full bean, so it reads the data itself.
                    view.showFamilyList(bean);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
