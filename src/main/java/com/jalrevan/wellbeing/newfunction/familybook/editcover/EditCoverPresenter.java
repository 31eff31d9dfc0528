/*
 * Forwards a cover edit to EditCoverModel and turns the reply into view calls: a true status leads
 * to editSuccess, any other status to a toast of the reply's info, and an error to a toast of its
 * message.
 */
package com.jalrevan.wellbeing.newfunction.familybook.editcover;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

public class EditCoverPresenter extends BasePresenter<EditCoverActivity> {
    private EditCoverModel model;

    public EditCoverPresenter() {
        model = new EditCoverModel();
    }

    public void setJiazuPedigreeEditor(int jiazuId, String stime, String pedigreeEditor, String pedigreeName) {
        model.setJiazuPedigreeEditor(jiazuId, stime, pedigreeEditor, pedigreeName, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.editSuccess();
                } else {
                    view.showToast(commonBean.info);
                }
                // Runs after either branch, so on success the dialog is dismissed again after
                // editSuccess has already dismissed it.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString when the exception has no message, so the toast never
                // gets null text.
                view.showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
