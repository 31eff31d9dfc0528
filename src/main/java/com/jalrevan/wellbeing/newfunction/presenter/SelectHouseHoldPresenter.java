/*
 * Loads the member list of one community for SelectHouseHoldActivity and cancels a member from it,
 * both through one HouseholdRequest. Each reply is checked for status: true passes the result to
 * the view, and false toasts its info. Every path, including errors, ends in dismissDialog, so the
 * activity can show a dialog before calling either method. Only cancelCommunityMember registers
 * its Disposable, under RequestType.CANCLE_COMMUNITY.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.SelectHouseHoldActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.HouseholdRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectHouseHoldPresenter extends BasePresenter<SelectHouseHoldActivity> {
    private HouseholdRequest houseHoldModel = new HouseholdRequest();


    public void loadMembers(int communityId) {
        houseHoldModel.getCommunityMemberList(communityId, new Observer<VillageCommunityMemberBean>() {
            @Override
            public void onError(Throwable e) {
                // Errors close the dialog without a toast.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VillageCommunityMemberBean villageCommunityMemberBean) {
                handleMembers(villageCommunityMemberBean);
            }
        });
    }

    /**
     * This bean is read through getStatus and getInfo rather than public fields, as the CommonBean
     * replies are. The whole bean, not just a data list, goes to showMembers.
     */
    private void handleMembers(VillageCommunityMemberBean villageCommunityMemberBean) {
        if (villageCommunityMemberBean.getStatus()) {
            view.showMembers(villageCommunityMemberBean);
        } else {
            view.showToast(villageCommunityMemberBean.getInfo());
        }
        view.dismissDialog();
    }

    /**
     * Passes communityId and userId to revokeCommunity. onCommunityCancelled runs only when the
     * server reports status true.
     */
    public void cancelCommunityMember(int communityId, int userId) {
        houseHoldModel.revokeCommunity(communityId, userId, new Observer<CommonBean>() {
            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.CANCLE_COMMUNITY, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.onCommunityCancelled();
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }
        });
    }
}
