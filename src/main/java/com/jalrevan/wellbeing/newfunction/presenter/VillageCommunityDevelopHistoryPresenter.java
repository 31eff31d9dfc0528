/*
 * Reads and saves a community's and a family's development history through
 * DevelopHistoryRepository, and uploads media for it. Loads pass the data to the view on a true
 * status and always dismiss the loading dialog; an error shows a fixed toast. Saves call
 * updateSuccess on a true status, and otherwise show the server's info text or a fixed toast.
 * Every request except the upload stores its Disposable in the DisposableManagerImpl singleton.
 * The community and family versions of a request share one RequestType key: a GET key for loads
 * and an UPDATE key for saves.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDevelopHistoryActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.FamilyDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.DevelopHistoryRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityDevelopHistoryPresenter extends BasePresenter<VillageCommunityDevelopHistoryActivity> {
    /**
     * Made in the constructor; the load, save and upload calls all go through it.
     */
    private DevelopHistoryRepository model;

    public VillageCommunityDevelopHistoryPresenter() {
        model = new DevelopHistoryRepository();
    }

    /**
     * Each response calls exactly one of uploadMediaSuccess or uploadMediaFailed. An error calls
     * uploadMediaFailed.
     */
    public void uploadMedia(String fileName, int communityId, int type, long size, int userId) {
        model.uploadVideo(fileName, communityId, type, size, userId, new Observer<CommonBean>() {
            @Override
            public void onNext(CommonBean apiResponse) {
                if (apiResponse.status)
                    view.uploadMediaSuccess();
                else
                    view.uploadMediaFailed();
            }

            // The upload's Disposable is not stored, so the manager holds no key for this request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                view.uploadMediaFailed();
            }
        });
    }

    /**
     * id is passed as is to getVillageCommunityDevelopHistory, and the view gets data only on a
     * true status.
     */
    public void loadVillageDevelopHistory(int id) {
        model.getVillageCommunityDevelopHistory(id, new Observer<VillageCommunityDevelopHistoryBean>() {
            @Override
            public void onNext(VillageCommunityDevelopHistoryBean apiResponse) {
                if (apiResponse.status)
                    view.loadVillageHistory(apiResponse.data);
                // Runs for both statuses, so a false status just closes the dialog with no toast.
                // Only an error shows the fixed message.
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGEVOMMUNITY_DEVELOPHISTORY, d);
            }

            @Override
            public void onError(Throwable error) {
                view.showToast("获取村社发展史失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * updateSuccess runs only on a true status. A false status shows the server's info text and an
     * error a fixed message, so the edit stays open and the user knows it was not saved.
     */
    public void updateVillageDevelopHistory(int communityId, String content, int historyId) {
        model.updateCommunityDevelop(communityId, content, historyId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This is the same UPDATE key updateFamilyDevelopHistory uses, so both saves sit
                // under one entry in the manager.
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_VILLAGEVOMMUNITY_DEVELOPHISTORY, d);
            }

            @Override
            public void onNext(CommonBean apiResponse) {
                if (apiResponse.status)
                    view.updateSuccess();
                else
                    view.showToast(apiResponse.info);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                view.showToast("保存村社发展史失败");
            }
        });
    }

    /**
     * Family counterpart of loadVillageDevelopHistory. The flow is the same, but the data goes to
     * loadFamilyDevelopHistory and the error toast has its own text.
     */
    public void loadFamilyDevelopHistory(int id) {
        model.getFamilyDevelopHistory(id, new Observer<FamilyDevelopHistoryBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered under the community history key as well, so a community load and a
                // family load share one key in the manager.
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGEVOMMUNITY_DEVELOPHISTORY, d);
            }

            @Override
            public void onNext(FamilyDevelopHistoryBean apiResponse) {
                if (apiResponse.status)
                    view.loadFamilyDevelopHistory(apiResponse.data);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable error) {
                view.showToast("获取家族发展史失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Family counterpart of updateVillageDevelopHistory. jiazuId goes to updateFamilyDevelop, and
     * results are handled the same way, with this method's own error toast.
     */
    public void updateFamilyDevelopHistory(int jiazuId, String content, int historyId) {
        model.updateFamilyDevelop(jiazuId, content, historyId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_VILLAGEVOMMUNITY_DEVELOPHISTORY, d);
            }

            @Override
            public void onNext(CommonBean apiResponse) {
                if (apiResponse.status)
                    view.updateSuccess();
                else
                    view.showToast(apiResponse.info);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                view.showToast("保存家族发展史失败");
            }
        });
    }
}
