/*
 * Backs the member-management screen with four requests through
 * VillageCommunityManagerMembersRepository. Each request stores its Disposable in the
 * DisposableManagerImpl singleton under its own key. Each onNext and onError handler ends by
 * calling dismissDialog, so the loading dialog closes on every response or error. The member list
 * arrives grouped and is flattened before display. A successful admin change asks the view to
 * reload rather than editing the shown list.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerMembersActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityStatisticMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.VillageCommunityManagerMembersRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for VillageCommunityManagerMembersActivity. It covers heads, members, admin
 * rights and member statistics.
 */
public class VillageCommunityManagerMembersPresenter extends BasePresenter<VillageCommunityManagerMembersActivity> {
    /**
     * Created in the constructor and shared by all four requests.
     */
    private VillageCommunityManagerMembersRepository model;

    public VillageCommunityManagerMembersPresenter() {
        model = new VillageCommunityManagerMembersRepository();
    }

    /**
     * Same flow as VillageCommunityGroupsPresenter.loadVillageHead, but it calls getCommunityHead
     * and sends the data to showHeads.
     */
    public void loadVillageHead(int id) {
        model.getCommunityHead(id, new Observer<VillageCommunityHeadBean>() {
            @Override
            public void onNext(VillageCommunityHeadBean apiResponse) {
                if (apiResponse.status)
                    view.showHeads(apiResponse.data);
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGE_HEAD, d);
            }

            @Override
            public void onError(Throwable error) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadAllMembers(int id) {
        model.getCommunityMembers(id, new Observer<VillageCommunityMemberBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGE_ALLMEMBERS, d);
            }

            @Override
            public void onNext(VillageCommunityMemberBean apiResponse) {
                // This bean is read through getters rather than the public status field the other
                // beans here expose.
                if (apiResponse.getStatus()) {
                    // getData holds the members as a list of lists. Copying each inner list in
                    // order gives one flat list: inner lists of sizes 2 and 3 become one list of
                    // 5, with the first group's members first. A new list is built for each
                    // response, so the bean's own lists are left as they are.
                    List<VillageCommunityMemberBean.DataBean> list = new ArrayList<>();
                    for (List<VillageCommunityMemberBean.DataBean> l : apiResponse.getData()) {
                        list.addAll(l);
                    }
                    view.showMembers(list);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable error) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * type is passed to updateCommunityMember as is. Success triggers reloadData. A false status
     * first calls showEmpty, then shows the server's info text.
     */
    public void setCommunityAdmin(int communityId, int memberId, int type) {
        model.updateCommunityMember(communityId, memberId, type, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_HUOSEHOLD, d);
            }

            @Override
            public void onNext(CommonBean apiResponse) {
                if (apiResponse.status)
                    view.reloadData();
                else {
                    view.showEmpty();
                    view.showToast(apiResponse.info);
                }
                // Closes the dialog after either branch, so on success it runs after reloadData
                // has been called.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable error) {
                view.showToast("操作失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * id goes to getCommunityStatisticMembers. A true status shows the statistics, a false one the
     * server's info text, and an error a fixed toast. The dialog is dismissed in all three cases.
     */
    public void loadStatisticMembers(int id) {
        model.getCommunityStatisticMembers(id, new Observer<CommunityStatisticMembersBean>() {
            @Override
            public void onNext(CommunityStatisticMembersBean apiResponse) {
                if (apiResponse.getStatus()) {
                    view.showStatistics(apiResponse.getData());
                } else {
                    view.showToast(apiResponse.getInfo());
                }
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.STARISTIC_COMMUNITY_MEMBERS, d);
            }

            @Override
            public void onError(Throwable error) {
                view.showToast("统计信息获取失败!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
