/*
 * Loads a program's detail and submits a signup for the ProgramDetailInfoActivity view, both
 * through one ProgramDetailRequest. The detail load dismisses the view's dialog after any reply
 * and on error. Joining neither dismisses a dialog nor reacts to errors.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.ProgramDetailInfoActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;
import com.jalrevan.wellbeing.newfunction.request.ProgramDetailRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProgramDetailInfoPresenter extends BasePresenter<ProgramDetailInfoActivity> {
    private ProgramDetailRequest programDetailModel = new ProgramDetailRequest();

    /**
     * actId and type go to getProgramDetail as given; a false status toasts the reply's info
     * instead of showing data.
     */
    public void loadProgramDetail(String actId, int type) {
        programDetailModel.getProgramDetail(actId, type, new Observer<ProgramDetailInfoBean>() {
            @Override
            public void onNext(ProgramDetailInfoBean bean) {
                if (bean.getStatus()) {
                    view.showProgramDetail(bean.getData());
                } else {
                    view.showToast(bean.getInfo());
                }
                // This sits after the branch so the dialog closes for both outcomes.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * gsonStr is passed through to submitProgram as it is; the presenter neither builds nor checks
     * it.
     */
    public void joinProgram(String gsonStr) {
        programDetailModel.submitProgram(gsonStr, new Observer<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.onSignupSuccess();
                } else {
                    view.showToast(commonBean.info);
                }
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
