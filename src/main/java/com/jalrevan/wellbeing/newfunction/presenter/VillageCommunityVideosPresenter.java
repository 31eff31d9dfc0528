/*
 * Pages a community's videos, checks its space to decide whether uploads are allowed, raises a
 * video's look count and deletes videos. All of these go through CommunityVideoRepository and
 * report to VillageCommunityVideosActivity. Only the list load registers its Disposable with
 * DisposableManager, under GET_VILLAGEVOMMUNITY_VIDEOS. The load and the space check use raw
 * Observers and cast their responses to VillageCommunityVideosBean and CommunitySpaceintBean. The
 * look-count and delete calls read CommonBean directly.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityVideosActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunitySpaceintBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityVideosBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.CommunityVideoRepository;
import com.jalrevan.wellbeing.newfunction.common.DisposableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityVideosPresenter extends BasePresenter<VillageCommunityVideosActivity>{

    private CommunityVideoRepository videosModel = new CommunityVideoRepository();

    public void loadVideos(int communityId, int page) {
        // The raw Observer means handleVideos receives the response only after a cast in onNext.
        videosModel.getCommunityVideos(communityId, page, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManager.getInstance().add(RequestType.GET_VILLAGEVOMMUNITY_VIDEOS, d);
            }

            @Override
            public void onNext(Object o) {
                handleVideos((VillageCommunityVideosBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // An error stops the refresh indicator and closes the dialog, with no toast.
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onComplete() {view.setRefreshing(false);}

            public void handleVideos(VillageCommunityVideosBean bean) {
                if (bean.status) {
                    view.showVideos(bean.data);
                } else {
                    view.showToast(bean.info);
                }
                // Both branches reach these two calls, so refreshing stops and the dialog closes
                // whatever the status.
                view.setRefreshing(false);
                view.dismissDialog();
            }
        });
    }

    /**
     * Checks the space of the given community. Upload stays allowed on a true status
     * and is refused on a false one. On an error the upload state is left as it is.
     */
    public void selectCommunitySpaceint(int communityId) {
        videosModel.getCommunitySpaceInfo(communityId, new Observer() {

            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(Object o) {
                handleSpaceInfo((CommunitySpaceintBean) o);
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}

            public void handleSpaceInfo(CommunitySpaceintBean bean) {
                // The status flag is passed straight through. A refusal comes with no toast or
                // info text.
                view.setUploadAllowed(bean.status);
            }
        });
    }

    public void addCommunityVideoLookCount(int id) {
        // The response is not read. Only sending the request for video id matters to this
        // presenter.
        videosModel.addVideoLookCount(id, new Observer<CommonBean>() {

            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(CommonBean value) {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        });
    }

    /**
     * position is final so the anonymous Observer can capture it. It is the list index the view
     * removes on success, separate from the video id sent to the server.
     */
    public void deleteVideo(int id, final int position) {
        videosModel.deleteVideo(id, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(CommonBean value) {
                if (value.status) {
                    view.removeVideo(position);
                } else {
                    // A rejection shows the same fixed toast as an error, without the server's
                    // info text.
                    view.showToast("删除失败");
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("删除失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}
        });
    }
}
