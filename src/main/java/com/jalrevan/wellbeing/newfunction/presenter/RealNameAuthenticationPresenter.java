/*
 * Requests common data through MiscRequest and passes the reply's data string to the
 * RealNameAuthenticationOfIDCardActivity view's setToken, whatever the reply's status flag says.
 * The method takes no arguments, so the request itself carries nothing from the screen. Errors and
 * completion are ignored.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.RealNameAuthenticationOfIDCardActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.request.MiscRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RealNameAuthenticationPresenter extends BasePresenter<RealNameAuthenticationOfIDCardActivity> {

    private MiscRequest idCardAuthModel = new MiscRequest();

    public void submitIdCardAuth() {
        idCardAuthModel.getCommonData(new Observer<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.setToken(commonBean.data);
                } else view.setToken(commonBean.data);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
