/*
 * Runs the create-village-community flow for the CreateCommunityActivity view through one
 * CreateVillageCommunityRepository. Creating or submitting a community returns its id, which the
 * handler passes to view.submitUploadedFiles. A duplicate check tells the view whether the chosen
 * location already has a community, and uploadMedia sends one file with its size and owner ids.
 * Create and submit register their subscriptions with the shared DisposableManagerImpl under the
 * same CREATE_VILLAGECOMMUNITY key. Every request except the space query dismisses the dialog on
 * error.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.CreateCommunityActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunitySpaceintBean;
import com.jalrevan.wellbeing.newfunction.bean.CreateVillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.CreateVillageCommunityRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description: 创建村社
 */
public class CreateCommunityPresenter extends BasePresenter<CreateCommunityActivity> {

    private CreateVillageCommunityRepository communityModel = new CreateVillageCommunityRepository();

    /**
     * 创建村社
     */
    public void createVillageCommunity(String params) {
        // params is passed through unchanged, so the caller builds the whole request content.
        communityModel.createVillageCommunity(params, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // submitVillageCommunity registers under this same key.
                DisposableManagerImpl.getInstance().add(RequestType.CREATE_VILLAGECOMMUNITY, d);
            }

            @Override
            public void onNext(Object value) {
                handleVillageCreated(((CreateVillageCommunityBean) value));
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理村社创建
     */
    private void handleVillageCreated(CreateVillageCommunityBean value) {
        if (value.status) {
            // On success, the id of the community returned in data goes to the view for the file
            // submission step. On failure, the view's failure handler runs and no message is
            // shown.
            view.submitUploadedFiles(value.data.getId());
        } else {
            view.onCreateVillageFailed();
        }
        view.dismissDialog();
    }

    /**
     * 提交村社信息
     */
    public void submitVillageCommunity(String params) {
        communityModel.updateVillageCommunity(params, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.CREATE_VILLAGECOMMUNITY, d);
            }

            @Override
            public void onNext(Object value) {
                handleVillageSubmitted((CreateVillageCommunityBean) value);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理村社提交
     */
    private void handleVillageSubmitted(CreateVillageCommunityBean value) {
        if (value.status) {
            view.showToast("提交成功！");
            // Handled like a create reply, except that a confirmation toast is shown before the id
            // goes to the view.
            view.submitUploadedFiles(value.data.getId());
        } else {
            view.onCreateVillageFailed();
        }
        view.dismissDialog();
    }

    /**
     * 上传媒体文件
     */
    public void uploadMedia(String videoPath, int communityId, int type, long size, int userId) {
        // size is a long, while the other numbers here are ints. All arguments are passed on
        // unchanged.
        communityModel.uploadVideoFile(videoPath, communityId, type, size, userId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean value) {
                // The upload outcome reaches the view only through uploadMediaSuccess or
                // uploadMediaFailed; the server's info text is not shown.
                if (value.status) {
                    view.uploadMediaSuccess();
                } else {
                    view.uploadMediaFailed();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查询是否已经存在
     */
    public void checkVillageCommunityExists(String params) {
        // params is passed through unchanged, so the caller decides how the location is identified
        // in it.
        communityModel.getVillageCommunityInfo(params, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean value) {
                // Here a true status means a community already exists at this location, so a
                // successful query marks a duplicate rather than reporting a problem.
                if (value.status) {
                    view.markLocationDuplicate();
                    view.showToast("此村社已存在");
                } else {
                    // A false status means no match, so any earlier duplicate mark is cleared.
                    view.clearLocationDuplicate();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载社区存储空间
     */
    public void selectCommunitySpaceint(int communityId) {
        communityModel.getCommunitySpace(communityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                handleSpaceint((CommunitySpaceintBean) value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理文件存储空间
     */
    private void handleSpaceint(CommunitySpaceintBean value) {
        if (value.status) {

        }
    }

}
