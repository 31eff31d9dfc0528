/*
 * Serves the house number screen: it renames a house number and lists all members of a community.
 * updateHouseNumber reports success or shows the server's info. loadCommunityMembers flattens the
 * grouped member data from the server into one list before handing it to the activity. Both calls
 * register their subscriptions with DisposableManagerImpl under separate RequestType keys.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activityofcommunity.HouseNumberManagerActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.CommunityMemberApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HouseNumberManagerPresenter extends BasePresenter<HouseNumberManagerActivity> {

    private CommunityMemberApi model=new CommunityMemberApi();

    /**
     * houseNum is sent as the new value for houseId; the dialog is closed on both a response and
     * an error.
     */
    public void updateHouseNumber(int houseId,String houseNum){
        model.updateHouseNum(houseId, houseNum, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_HOUSE_NUMBER,disposable);
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.status){
                    view.updateSuccess();
                }else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors show a fixed failure toast rather than a server message.
                view.showToast("更新失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadCommunityMembers(int communityId){
        model.getCommunityMembers(communityId, new Observer<VillageCommunityMemberBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGE_ALLMEMBERS,disposable);
            }

            @Override
            public void onNext(VillageCommunityMemberBean bean) {
                handleMembers(bean);
            }

            public void handleMembers(VillageCommunityMemberBean bean){
                // A false status shows nothing, not even a toast, and the member list is left
                // unchanged.
                if (bean.getStatus()){
                    // Flattens the groups in order; for example, data [[A, B], [C]] becomes [A, B,
                    // C]. An empty outer list yields an empty list, which is still passed to
                    // showMembers.
                    List<VillageCommunityMemberBean.DataBean> dataBeanList=new ArrayList<>();
                    for (List<VillageCommunityMemberBean.DataBean> item:bean.getData()){
                        dataBeanList.addAll(item);
                    }
                    view.showMembers(dataBeanList);
                }
            }

            // Errors are ignored and nothing is shown.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
