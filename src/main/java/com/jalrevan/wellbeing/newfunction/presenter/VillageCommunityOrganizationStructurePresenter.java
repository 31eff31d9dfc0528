/*
 * Loads and updates a community's organization structure through OrganizationRepository and
 * reports to VillageCommunityOrganizationStructureActivity. The load registers its Disposable
 * under GET_VILLAGE_RECONGNIZE_STRUCTURE, casts the raw response to
 * VillageCommunityOrganizationStructureInfoBean and shows its data only on a true status. Both
 * requests close the dialog on a response and on an error. On a normal single-item response,
 * dismissDialog is reached twice: once from onNext and once from onComplete.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityOrganizationStructureActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOrganizationStructureInfoBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.OrganizationRepository;
import com.jalrevan.wellbeing.newfunction.common.DisposableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityOrganizationStructurePresenter extends BasePresenter<VillageCommunityOrganizationStructureActivity>{

    private OrganizationRepository structureModel = new OrganizationRepository();

    public void loadStructure(int communityId, int userId){
        // The raw Observer hands onNext an Object, which is cast before handleStructure reads
        // status and data.
        structureModel.getOrganizationStructure(communityId, userId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManager.getInstance().add(RequestType.GET_VILLAGE_RECONGNIZE_STRUCTURE, d);
            }

            @Override
            public void onNext(Object o) {
                handleStructure((VillageCommunityOrganizationStructureInfoBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // An error shows nothing and only closes the dialog.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {view.dismissDialog();}

            public void handleStructure(VillageCommunityOrganizationStructureInfoBean bean) {
                // A false status leaves the currently shown structure in place.
                if (bean.status) {view.showStructure(bean.data);}
                view.dismissDialog();
            }
        });
    }

    /**
     * Assigns all given member ids to one position, with one status, in a single request. This
     * subscription is not registered with DisposableManager. As with the load, dismissDialog runs
     * in onNext and again in onComplete.
     */
    public void updateStructure(int communityId, int[] memberIds, int positionId, int status) {
        structureModel.updateOrganizationStructure(communityId, memberIds, positionId, status, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(CommonBean value) {
                // The two outcomes map to onSetPositionSuccess and onSetPositionFailed. The
                // server's info text is not shown.
                if (value.status) {
                    view.onSetPositionSuccess();
                } else {
                    view.onSetPositionFailed();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {view.dismissDialog();}
        });
    }
}
