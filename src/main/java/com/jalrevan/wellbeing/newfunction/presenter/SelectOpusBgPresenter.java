/*
 * Fetches the list of background types for SelectOpusBgActivity from OpusBgApi and passes the type
 * data to showTypes when status is true. A false status or an error produces no view call. The
 * Disposable is not registered with any manager.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.SelectOpusBgActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgTypeBean;
import com.jalrevan.wellbeing.newfunction.request.OpusBgApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectOpusBgPresenter extends BasePresenter<SelectOpusBgActivity> {
    private OpusBgApi opusBgModel = new OpusBgApi();

    public void loadOpusBgTypes() {
        opusBgModel.getOpusBgTypes(new Observer<OpusBgTypeBean>() {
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
     * Unlike the list handlers that toast info, this one has no else branch, so a refusal produces
     * no view call.
     */
    private void handleTypes(OpusBgTypeBean opusBgTypeBean) {
        if (opusBgTypeBean.status) {
            view.showTypes(opusBgTypeBean.data);
        }
    }
}
