/*
 * Loads the work type data from OpusTypeRequest.getOpusTypesFirstAndSecond and passes it to
 * OpusActivity.showOpusTypes when the response status is true. A false status or an error changes
 * nothing on screen. No dialog, toast or subscription registration is involved.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.OpusActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.request.OpusTypeRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OpusPresenter extends BasePresenter<OpusActivity> {
    private OpusTypeRequest opusTypeModel;

    public OpusPresenter() {
        opusTypeModel = new OpusTypeRequest();
    }

    public void loadOpusTypes() {
        opusTypeModel.getOpusTypesFirstAndSecond(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                // The cast relies on getOpusTypesFirstAndSecond emitting an
                // OpusTypeFirstAndSecondBean.
                handleOpusTypes((OpusTypeFirstAndSecondBean) o);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }


            public void handleOpusTypes(OpusTypeFirstAndSecondBean opusTypeBean) {
                if (opusTypeBean.status) {
                    view.showOpusTypes(opusTypeBean.data);
                }
            }
        });
    }

}
