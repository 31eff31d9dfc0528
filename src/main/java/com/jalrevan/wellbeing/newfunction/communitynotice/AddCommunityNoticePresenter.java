/*
 * Presenter for the add-notice screen that sends two form requests, one to upload a media record
 * and one to create a notice, and turns each server reply into calls on the attached view. Both
 * calls go through one shared request object. Both register their subscription under the same
 * request tag, so cancelling that tag stops whichever is running. Every reply or error path closes
 * the progress dialog, while completion does nothing.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;

public class AddCommunityNoticePresenter extends BasePresenter<AddCommunityNoticeActivity> {

    /**
     * One request object serves both calls; it builds its Retrofit service once, when it is
     * constructed.
     */
    private AddCommunityNoticeRequest request = new AddCommunityNoticeRequest();

    public void uploadMedia(String vedioAddress, int communityId,
                            int type, long size, int userId) {
        request.uploadMediaFile(vedioAddress, communityId, type, size, userId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering under ADD_COMMUNITY_NOTICE lets code that cancels by this tag
                // dispose the upload while it is still running.
                DisposableManagerImpl.getInstance().add(RequestType.ADD_COMMUNITY_NOTICE, d);
            }

            @Override
            public void onNext(CommonBean version) {
                // A reply with status false is reported to the view as a failed upload, the same
                // as a network error; the dialog is dismissed in both branches.
                if (version.status) {
                    view.uploadMediaSuccess();
                }else {
                    view.uploadMediaFailed();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.uploadMediaFailed();
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void addNotice(int adminUserId, int communityId, String img, String text, int level) {
        // The request method takes img before communityId, so its argument order differs from this
        // method's parameters.
        request.addNotice(adminUserId, img, communityId, text, level, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_COMMUNITY_NOTICE, d);
            }

            @Override
            public void onNext(CommonBean version) {
                if (version.status) {
                    // On success the screen is closed. A rejected notice shows the server's info
                    // text instead and leaves the form open.
                    view.closeActivity();
                }else {
                    view.showToast(version.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A network or parse error carries no server message, so a fixed toast text is
                // shown.
                view.showToast("通知发送失败!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
