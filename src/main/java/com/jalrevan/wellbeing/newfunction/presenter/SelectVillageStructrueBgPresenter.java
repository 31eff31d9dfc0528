/*
 * Fetches background types from the store endpoint of OpusBgStoreApi for
 * SelectVillageStructrueBgActivity and passes them to showBgTypes when status is true. It reuses
 * OpusBgTypeBean, the same reply type as the plain background type list. Refusals and errors
 * produce no view call, and no dialog is touched.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.SelectVillageStructrueBgActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgTypeBean;
import com.jalrevan.wellbeing.newfunction.request.OpusBgStoreApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectVillageStructrueBgPresenter extends BasePresenter<SelectVillageStructrueBgActivity> {
    private OpusBgStoreApi villageBgModel = new OpusBgStoreApi();

    public void loadVillageBgTypes() {
        villageBgModel.getStoreOpusBgTypes(new Observer<OpusBgTypeBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OpusBgTypeBean opusBgTypeBean) {
                handleTypes(opusBgTypeBean);
            }
        });
    }

    /**
     * There is no else branch, so a status false reply is dropped without a toast.
     */
    private void handleTypes(OpusBgTypeBean opusBgTypeBean) {
        if (opusBgTypeBean.status) {
            view.showBgTypes(opusBgTypeBean.data);
        }
    }
}
