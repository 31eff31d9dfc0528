/*
 * Uploads a user's real-name details for PortraitCollectionActivity through RealNameRequest in one
 * call: card files, name, identity, a portrait file and several integer codes, all passed
 * unchanged. The subscription is registered with DisposableManagerImpl under
 * RequestType.UP_USERINFO. A true status finishes the view with the server's info text, and a
 * false one shows that text as a toast. An error shows a fixed network message. The dialog is
 * dismissed on every path.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.PortraitCollectionActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.RealNameRequest;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PortraitCollectionPresenter extends BasePresenter<PortraitCollectionActivity> {
    private RealNameRequest portraitModel;

    public PortraitCollectionPresenter() {
        portraitModel = new RealNameRequest();

    }

    public void uploadPortrait(int userId, int politicsStatus, File[] cardFiles, String realName,
                               String identity, int type, int sex, int photoType,
                               final File userIcon) {
        portraitModel.uploadRealName(userId, politicsStatus, cardFiles, realName,
                identity, type, sex, photoType, userIcon,
                new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        DisposableManagerImpl.getInstance().add(RequestType.UP_USERINFO, disposable);

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.status) {
                            view.finishWithMessage(commonBean.info);
                        } else {
                            view.showToast(commonBean.info);
                        }
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showToast("网络异常，请检查你的网络");
                        view.dismissDialog();

                    }

                    @Override
                    public void onComplete() {
                        // On success onNext has already dismissed the dialog, so this repeats it.
                        // It is the only dismissal if the stream completes without a value.
                        view.dismissDialog();
                    }
                });
    }
}
