/*
 * Manages the members of one household: loading the member list, adding a member and updating a
 * member. Each call goes through HouseholdApi with an anonymous Observer whose callbacks show or
 * toast the result and close the dialog in both onNext and onError. The load and add calls
 * register their Disposables with DisposableManagerImpl; the update call does not. The callbacks
 * use view without null checks, so the activity must be attached when results arrive.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.HouseHoldManagerActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.HouseholdApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HouseHoldManagerPresenter extends BasePresenter<HouseHoldManagerActivity> {

    private HouseholdApi model=new HouseholdApi();

    public void loadHouseHoldMembers(int houseId){
        model.getHouseDetail(houseId, new Observer<HouseHoldBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_MEMBERS_OF_HUOSE,disposable);
            }

            @Override
            public void onNext(HouseHoldBean bean) {
                handleMembers(bean);
            }

            // A false status leaves the existing list in place and only closes the dialog.
            public void handleMembers(HouseHoldBean bean){
                if (bean.status)
                    view.setMemberList(bean.data);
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
     * All seven arguments, including groupTowerNum and moveHouseUserId, pass to addHouseholdMember
     * in the same order.
     */
    public void addHouseHold(int communityId,int groupNum,int type,int userId,String groupTowerNum,int houseId,int moveHouseUserId){
        model.addHouseholdMember(communityId, groupNum, type, userId, groupTowerNum, houseId, moveHouseUserId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_HUOSEHOLD,disposable);
            }

            @Override
            public void onNext(CommonBean bean) {
                // Success closes the page through finishPage. A false status calls onLoadingStart
                // instead and shows no server info.
                if (bean.status)
                    view.finishPage();
                else
                    view.onLoadingStart();
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors get a fixed failure toast, since there is no bean info to show.
                view.showToast("操作失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike addHouseHold, both outcomes toast the server info, and success closes the activity
     * with finish() after the dialog is dismissed.
     */
    public void updateHouseHold(int communityId,int houseId,int userId,int type,String houseUserId){
        // the second and third arguments are passed in swapped order
        model.updateHouseholdMember(communityId, userId, houseId, type, houseUserId, new Observer<CommonBean>() {
            // No Disposable is registered for this call.
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.status){
                    view.showToast(bean.info);
                    view.dismissDialog();
                    view.finish();
                }else {
                    view.showToast(bean.info);
                    view.dismissDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("操作异常！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
