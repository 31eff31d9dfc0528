/*
 * Creates a celebrity record and uploads media for it through CelebrityRequest, reporting each
 * outcome to AddVillageCelebritiesActivity. The two calls are independent but share one request
 * object and one DisposableManagerImpl key. Neither handler calls dismissDialog. Outcomes reach
 * the view only through its success and failure callbacks.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.AddVillageCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.CreateCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.CelebrityRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddVillageCelebritiesPresenter extends BasePresenter<AddVillageCelebritiesActivity> {

    /**
     * Built in the constructor and used by both addCelebrities and uploadMedia.
     */
    private CelebrityRequest addCelebritiesModel;

    public AddVillageCelebritiesPresenter() {
        super();
        addCelebritiesModel = new CelebrityRequest();
    }

    /**
     * Sends celebritiesBean as given to createCelebrity. onComplete does nothing, so only onNext
     * or onError produce feedback.
     */
    public void addCelebrities(CreateCelebritiesBean celebritiesBean) {
        addCelebritiesModel.createCelebrity(celebritiesBean, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered under ADD_CELEBRITIES, as is the subscription in uploadMedia.
                DisposableManagerImpl.getInstance().add(RequestType.ADD_CELEBRITIES, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // A false status and a transport error both call addCelebritiesFailed, so the view
                // cannot tell them apart. The server's info is not shown.
                if (commonBean.status) {
                    view.onAddSucceeded();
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
     * Uploads one media file. size is a long and is forwarded unchanged. A false status and
     * an error both call uploadMediaFailed.
     */
    public void uploadMedia(String mediaUrl, int communityId, int type, long size, int userId) {
        // The request goes through uploadVideo for whatever type is passed. communityId, type and
        // userId are forwarded unchanged.
        addCelebritiesModel.uploadVideo(mediaUrl, communityId, type, size, userId, new Observer<CommonBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_CELEBRITIES, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // Only a true status counts as success. No server message reaches the view on
                // failure.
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
