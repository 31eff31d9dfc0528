/*
 * Sends three community-video requests through CommunityVideoRepository and turns their responses
 * into calls on the AddCommunityVideoActivity view held by BasePresenter. Each method passes an
 * anonymous RxJava Observer to the repository. The space check and the upload store their
 * Disposable in the shared DisposableManagerImpl singleton, each under its own RequestType key.
 * The view hears only about the space check and the upload: a true space status marks space as
 * enough, and an upload status picks between success and failure.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.AddCommunityVideoActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunitySpaceintBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.CommunityVideoRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddCommunityVideoPresenter extends BasePresenter<AddCommunityVideoActivity> {
    /**
     * Created once in the constructor and reused by every request this presenter sends.
     */
    private CommunityVideoRepository model;

    public AddCommunityVideoPresenter() {
        model = new CommunityVideoRepository();
    }

    public void selectCommunitySpaceint(int communityId) {
        model.getCommunitySpaceInfo(communityId, new Observer<CommunitySpaceintBean>() {
            @Override
            public void onNext(CommunitySpaceintBean apiResponse) {
                // Only the positive case reaches the view. A false status or an error leaves it
                // unchanged, so markSpaceEnough is the only signal that space is available.
                if (apiResponse.status)
                    view.markSpaceEnough();
            }


            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_COMMUNITY_SPACEINT, d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public void uploadMedia(String fileName, int communityId, int type, long size, int userId, String content) {
        model.uploadVideo(fileName, communityId, type, size, userId, content, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.UPLOAD_FILE, d);
            }

            @Override
            public void onNext(CommonBean apiResponse) {
                // A false status calls uploadMediaFailed, while a stream error calls neither view
                // method.
                if (apiResponse.status)
                    view.uploadMediaSuccess();
                else
                    view.uploadMediaFailed();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * Sends the look-count update without storing its Disposable, and it tells the view nothing
     * about the result.
     */
    public void addCommunityVideoLookCount(int mediaId) {
        model.addVideoLookCount(mediaId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean apiResponse) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }
}
