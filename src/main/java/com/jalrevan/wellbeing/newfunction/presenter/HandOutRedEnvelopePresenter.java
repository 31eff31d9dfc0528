package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.HandOutRedEnvelopeActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.request.ActivityApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 发红包页面
 */
public class HandOutRedEnvelopePresenter extends BasePresenter<HandOutRedEnvelopeActivity> {

    private ActivityApi redEnvelopeModel;

    public HandOutRedEnvelopePresenter() {
        redEnvelopeModel = new ActivityApi();
    }

    /**
     * Each value keeps its own type (int, float, String) and is passed unchanged to sendRedBag.
     * Any conversion happens on the API side.
     */
    public void sendRedEnvelope(int userId, int actUserId, String actId, float num, String jiazuId) {
        redEnvelopeModel.sendRedBag(userId, actUserId, actId, num, jiazuId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.status) {
                    view.onSendSuccess();
                } else {
                    // A server refusal goes to showSendError, not showToast, so the page decides
                    // how to present it.
                    view.showSendError(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A network error is told with a toast, then the dialog is closed.
                view.showToast("请检查网络链接");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
