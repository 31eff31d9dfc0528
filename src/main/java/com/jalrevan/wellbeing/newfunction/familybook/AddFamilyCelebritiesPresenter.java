/*
 * Drives the add-celebrity screen: each public method hands the work to AddFamilyCelebritiesModel
 * with an anonymous Observer. That Observer registers its subscription with DisposableManagerImpl
 * and then maps the reply onto the view. A true status flag leads to the matching success
 * callback, a false status or a thrown error leads to the failure callback, and completion does
 * nothing. Callbacks arrive on the main thread because the model observes there, so the view
 * methods can update the UI directly.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.familybook.bean.AddCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCelebritiesBean;

public class AddFamilyCelebritiesPresenter extends BasePresenter<AddFamilyCelebritiesActivity> {


    private AddFamilyCelebritiesModel model = new AddFamilyCelebritiesModel();


    public void addFamilyeCelebritie(FamilyBookCelebritiesBean bean) {
        model.addFamilyeCelebritie(bean, new Observer<AddCelebritiesBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Add, update and upload register their disposables under the same request key,
                // ADD_CELEBRITIES.
                DisposableManagerImpl.getInstance().add(RequestType.ADD_CELEBRITIES, d);
            }

            @Override
            public void onNext(AddCelebritiesBean value) {
                // For example, a reply with status true calls addCelebritiesSuccess with its data,
                // while status false calls addCelebritiesFailed and the data is ignored.
                if (value.getStatus()) {
                    view.addCelebritiesSuccess(value.getData());
                } else {
                    view.addCelebritiesFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or parse error is reported the same way as a false status, so the view
                // cannot tell the two apart.
                view.addCelebritiesFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Update has no failure callback of its own: a false status and an error both report through
     * addCelebritiesFailed, while success calls updateCelebritiesSuccess with no data.
     */
    public void updateFamilyCelebritie(FamilyBookCelebritiesBean bean) {
        model.updateFamilyCelebritie(bean, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_CELEBRITIES, d);
            }

            @Override
            public void onNext(CommonBean value) {
                if (value.status) {
                    view.updateCelebritiesSuccess();
                } else {
                    view.addCelebritiesFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.addCelebritiesFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Arguments pass straight through to the model, and only the view's upload callbacks are used
     * here, so upload results never reach the add or update callbacks.
     */
    public void uploadMediaFile(String address, int jiazuId, int type, long size) {


        model.uploadMediaFile(address, jiazuId, type, size, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_CELEBRITIES, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.uploadMediaSuccess();
                } else {
                    view.uploadMediaFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.uploadMediaFailed();
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
