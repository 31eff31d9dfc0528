/*
 * Drives the village-community creation screen: each public method passes its input to one
 * CreateVillageCommunityRepository call with an anonymous RxJava Observer, and that observer's
 * onNext turns the response's status flag into a call on the CreateVillageCommunityActivity held
 * in view. A successful create or update passes the returned record's id to
 * view.submitUploadedFiles, and uploadMedia takes such a communityId as an argument. Most
 * responses and errors end by dismissing the view's dialog. Only the two create paths register
 * their Disposable with DisposableManagerImpl, and both use the same RequestType key.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.CreateVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunitySpaceintBean;
import com.jalrevan.wellbeing.newfunction.bean.CreateVillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.CreateVillageCommunityRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CreateVillageCommunityPresenter extends BasePresenter<CreateVillageCommunityActivity> {

    /**
     * Created once in the constructor and shared by every request this presenter makes.
     */
    private CreateVillageCommunityRepository communityModel;

    public CreateVillageCommunityPresenter() {
        communityModel = new CreateVillageCommunityRepository();
    }

    /**
     * 发送创建村社区的请求
     */
    public void createCommunity(String params) {
        // The whole request body arrives as one params string and goes to createVillageCommunity
        // as is.
        communityModel.createVillageCommunity(params, new Observer<CreateVillageCommunityBean>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                // A failed request only closes the dialog; onCreateFailed is reached only when a
                // response arrives with status false.
                view.dismissDialog();
            }

            @Override
            public void onNext(CreateVillageCommunityBean villageBean) {
                // With status true, the id comes from villageBean.data, so the success branch
                // relies on data being present in that response.
                if (villageBean.status) {
                    view.submitUploadedFiles(villageBean.data.getId());
                } else {
                    view.onCreateFailed();
                }
                // Placed after the branch so the dialog closes on both success and failure
                // responses.
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stores the subscription with DisposableManagerImpl under
                // RequestType.CREATE_VILLAGECOMMUNITY.
                DisposableManagerImpl.getInstance().add(RequestType.CREATE_VILLAGECOMMUNITY,d);
            }
        });
    }

    /**
     * Same flow as createCommunity but goes through updateVillageCommunity; the response handling
     * and the disposable key are identical, so both end in submitUploadedFiles with the returned
     * id.
     */
    public void createCommunityByCode(String params) {
        communityModel.updateVillageCommunity(params, new Observer<CreateVillageCommunityBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }

            @Override
            public void onNext(CreateVillageCommunityBean villageBean) {
                if (villageBean.status) {
                    view.submitUploadedFiles(villageBean.data.getId());
                } else {
                    view.onCreateFailed();
                }
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.CREATE_VILLAGECOMMUNITY,d);
            }
        });
    }
    /**
     * 上传媒体文件
     */
    public void uploadMedia(String filePath, int communityId, int type, long size, int userId) {
        // All arguments are passed to uploadVideoFile unchanged. Unlike the create calls, no
        // disposable is registered here.
        communityModel.uploadVideoFile(filePath, communityId, type, size, userId, new Observer<CommonBean>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // Status true calls uploadMediaSuccess and false calls uploadMediaFailed; an error
                // skips both and only dismisses the dialog.
                if (commonBean.status) {
                    view.uploadMediaSuccess();
                } else {
                    view.uploadMediaFailed();
                }
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    /**
     * 检测村社区是否存在
     */
    public void checkCommunityExists(String name) {
        // The name is sent to getVillageCommunityInfo, whose status flag reports whether a
        // community with that name exists.
        communityModel.getVillageCommunityInfo(name, new Observer<CommonBean>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // A true status means the name is taken, so a toast is shown and the position is
                // marked duplicated; false clears the mark, so a later check with a free name
                // undoes an earlier duplicate mark.
                if (commonBean.status) {
                    //查询结果为真
                    view.showToast("此村社已存在！");
                    view.markPositionDuplicated();
                } else {
                    view.clearPositionDuplicated();
                }
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    /**
     * 查询社区空间
     *
     * @param communityId
     */
    public void selectCommunitySpaceint(int communityId){
        // communityId goes to getCommunitySpace unchanged, and onNext hands the bean to the local
        // handleResult.
        communityModel.getCommunitySpace(communityId,new Observer<CommunitySpaceintBean>(){

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommunitySpaceintBean communitySpaceintBean) {
                handleResult(communitySpaceintBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(CommunitySpaceintBean communitySpaceintBean) {
                if (communitySpaceintBean.status) {

                }
            }
        });
    }

}
