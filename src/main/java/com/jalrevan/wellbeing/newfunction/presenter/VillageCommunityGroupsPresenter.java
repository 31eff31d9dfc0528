/*
 * Loads a village community's heads, groups and full member list through
 * VillageCommunityRepository. Each list goes to the matching view method only when the response
 * status is true. The head and group loads dismiss the loading dialog after any response or error.
 * The member load leaves the dialog alone and ignores errors. Each request stores its Disposable
 * in the DisposableManagerImpl singleton under its own RequestType key.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityGroupsActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupsBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.VillageCommunityRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityGroupsPresenter extends BasePresenter<VillageCommunityGroupsActivity> {
    private VillageCommunityRepository model;

    public VillageCommunityGroupsPresenter() {
        model = new VillageCommunityRepository();
    }

    /**
     * id goes to getVillageCommunityHead unchanged. A false status only closes the dialog, so the
     * view keeps whatever heads it showed before.
     */
    public void loadVillageHead(int id) {
        model.getVillageCommunityHead(id, new Observer<VillageCommunityHeadBean>() {
            @Override
            public void onNext(VillageCommunityHeadBean apiResponse) {
                if (apiResponse.status)
                    view.showVillageHeads(apiResponse.data);
                // Sits outside the if, so the dialog closes on both statuses; onError closes it
                // too.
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

    /**
     * userId is passed through to getVillageCommunityGroups unchanged. Dialog handling is the same
     * as in loadVillageHead.
     */
    public void loadVillageGroups(int communityId, int userId) {
        model.getVillageCommunityGroups(communityId, userId, new Observer<VillageCommunityGroupsBean>() {
            @Override
            public void onNext(VillageCommunityGroupsBean apiResponse) {
                if (apiResponse.status)
                    view.showGroups(apiResponse.data);
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGE_GROUPS, d);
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
     * Unlike the other two loads, this one never calls dismissDialog. A false status or an error
     * changes nothing on screen.
     */
    public void loadAllMembers(int id) {
        model.getVillageCommunityMembers(id, new Observer<VillageCommunityMemberAllOfBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // GET_VILLAGE_ALLMEMBERS is also the key
                // VillageCommunityManagerMembersPresenter.loadAllMembers uses.
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGE_ALLMEMBERS, d);
            }

            @Override
            public void onNext(VillageCommunityMemberAllOfBean apiResponse) {
                if (apiResponse.status)
                    view.showMembers(apiResponse.data);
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
