/*
 * Sends a family-join edit through FamilyJoinRequest.joinFamily. On success it returns result code
 * 10000 to the caller and closes ApplyAddFamilyEditInfoActivity.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.ApplyAddFamilyEditInfoActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.request.FamilyJoinRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ApplyAddFamilyEditPresenter extends BasePresenter<ApplyAddFamilyEditInfoActivity> {

    private FamilyJoinRequest editFamilyModel;

    public ApplyAddFamilyEditPresenter() {
        super();
        editFamilyModel = new FamilyJoinRequest();
    }

    /**
     * All six ids go to joinFamily unchanged. The subscription is not registered anywhere, and no
     * path calls dismissDialog.
     */
    public void editFamilyInfo(int jiaZuId, int joinType, int userId, int joinUserId, int fuId, int muId) {
        editFamilyModel.joinFamily(jiaZuId, joinType, userId, joinUserId, fuId, muId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    // The toast text comes from commonBean.data on both success and failure, never
                    // from info.
                    view.showToast(commonBean.data);
                    // setResult comes before finish so that 10000 is set as this activity's result
                    // when it closes.
                    view.setResult(10000);
                    view.finish();
                } else {
                    view.showToast(commonBean.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("请检查网络链接");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
