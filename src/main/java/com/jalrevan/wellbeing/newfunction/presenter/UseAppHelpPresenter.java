/*
 * Fetches the in-app help list for UseAppHelpActivity from HelpApi and passes its data to
 * showHelpList when status is true. A status false reply or an error produces no view call, and no
 * Disposable is registered.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.UseAppHelpActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HelpBean;
import com.jalrevan.wellbeing.newfunction.request.HelpApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UseAppHelpPresenter extends BasePresenter<UseAppHelpActivity> {
    private HelpApi helpModel = new HelpApi();

    public void loadHelp() {
        helpModel.getUseHelpList(new Observer<HelpBean>() {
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
            public void onNext(HelpBean helpBean) {
                handleHelp(helpBean);
            }
        });
    }

    /**
     * Only the data list is passed, not the whole HelpBean. There is no dialog call on any path.
     */
    private void handleHelp(HelpBean helpBean) {
        if (helpBean.status) {
            view.showHelpList(helpBean.data);
        }
    }
}
