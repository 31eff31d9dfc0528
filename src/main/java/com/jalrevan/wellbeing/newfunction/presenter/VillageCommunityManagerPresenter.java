/*
 * Drives the community-management screen through CommunityAdminRepository. It reads the
 * community's space usage, reads and records the red point, and fetches the admin list. The space
 * read, the red-point read and the admin list reach the view. addRedPoint sends its record and
 * ignores the result. Each request stores its Disposable in the DisposableManagerImpl singleton
 * under its own RequestType key, and no handler here touches a loading dialog.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AdminBeanBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.CommunityAdminRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityManagerPresenter extends BasePresenter<VillageCommunityManagerActivity> {
    private CommunityAdminRepository model;

    public VillageCommunityManagerPresenter() {
        model = new CommunityAdminRepository();
    }

    /**
     * Updates the view only when the status is true and the data is non-null. Any other response,
     * or an error, leaves the shown usage as it was.
     */
    public void selectCommunitySpaceint(int id) {
        model.getCommunitySpace(id, new Observer<TatolAndRemindSpaceOfCommunityBean>() {
            @Override
            public void onNext(TatolAndRemindSpaceOfCommunityBean apiResponse) {
                // Because of the nested check, a true status with null data skips
                // updateSpaceUsage, so that method never gets null from here.
                if (apiResponse.status)
                    if (apiResponse.data != null) {
                        view.updateSpaceUsage(apiResponse.data);
                    }
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_SPACE_OF_COMMUNITY, d);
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
     * Handles results the same way as VillageCommunityDetailPresenter.loadRedPoint, but checks
     * view for null first, so a response that arrives with no view attached is dropped.
     */
    public void loadRedPoint(int userId, int communityId) {
        model.getRedPoint(userId, communityId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_REDPOINT, d);
            }

            @Override
            public void onNext(CommonBean apiResponse) {
                if (view != null) {
                    if (apiResponse.status)
                        view.showRedPoint();
                    else
                        view.hideRedPoint();
                }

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
     * Records the point through addTimePointRecord under ADD_REDPOINT. onNext is empty, so neither
     * the status nor an error reaches the view.
     */
    public void addRedPoint(int userId, int communityId) {
        model.addTimePointRecord(userId, communityId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_REDPOINT, d);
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

    /**
     * A true status passes the data to setSuperAdminUserIds, and a false one shows the server's
     * info text. An error is not reported to the view.
     */
    public void loadAdmin(int id) {
        model.getAdminList(id, new Observer<AdminBeanBean>() {
            @Override
            public void onNext(AdminBeanBean apiResponse) {
                if (apiResponse.status)
                    view.setSuperAdminUserIds(apiResponse.data);
                else
                    view.showToast(apiResponse.info);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_ADMIN, d);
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
