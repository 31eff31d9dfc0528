/*
 * Loads a space-usage bean for the family manager screen and passes its data to
 * FamilyManagerActivity.refreshRatio. The single request registers its subscription with
 * DisposableManagerImpl under RequestType.GET_SPACE_OF_COMMUNITY. The view is updated only when
 * the response reports success and carries data.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.FamilyManagerActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.FamilySpaceRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FamilyManagerPresenter extends BasePresenter<FamilyManagerActivity> {

    private FamilySpaceRepository familyModel;

    public FamilyManagerPresenter() {
        familyModel = new FamilySpaceRepository();
    }

    /**
     * 加载社区空间
     *
     * @param communityId
     */
    public void selectCommunitySpaceint(int communityId){
        // communityId is passed to selectFamilySpaceint unchanged.
        familyModel.selectFamilySpaceint(communityId, new Observer<TatolAndRemindSpaceOfFamilyBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_SPACE_OF_COMMUNITY,d);
            }

            @Override
            public void onComplete() {

            }

            // No view call is made on error, so no toast or dialog change happens here.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(TatolAndRemindSpaceOfFamilyBean tatolAndRemindSpaceOfFamilyBean) {
                // Both checks must pass: a true status with null data, or a false status, leaves
                // the view untouched.
                if (tatolAndRemindSpaceOfFamilyBean.status) {
                    if (tatolAndRemindSpaceOfFamilyBean.data != null) {
                        view.refreshRatio(tatolAndRemindSpaceOfFamilyBean.data);
                    }
                }
            }
        });
    }
}
