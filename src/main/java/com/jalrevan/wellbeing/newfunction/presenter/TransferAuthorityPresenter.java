/*
 * Loads a community's members and submits a change of manager through
 * VillageCommunityMemberRequest, reporting to TransferAuthorityActivity. Member data arrives as a
 * list of lists and is flattened into one list before showMembers. The two subscriptions are
 * registered with DisposableManagerImpl under separate keys. Only changeManager calls
 * dismissDialog.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.TransferAuthorityActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.VillageCommunityMemberRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TransferAuthorityPresenter extends BasePresenter<TransferAuthorityActivity> {

    private VillageCommunityMemberRequest transferModel;

    public TransferAuthorityPresenter() {
        super();
        transferModel = new VillageCommunityMemberRequest();
    }

    public void loadVillageMembers(int communityId) {
        // Fetches all members of communityId.
        transferModel.getCommunityMembers(communityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGE_ALLMEMBERS, d);
            }

            @Override
            public void onNext(Object o) {
                // The raw Observer delivers Object, cast here to VillageCommunityMemberBean.
                VillageCommunityMemberBean bean = (VillageCommunityMemberBean) o;
                handleMembers(bean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Concatenates each inner list of getData() in order, so [[a,b],[c]] becomes [a,b,c].
     * getData() must not be null on a true status because the for-each loop dereferences it. On a
     * false status the view is not called.
     */
    private void handleMembers(VillageCommunityMemberBean bean) {
        if (bean.getStatus()) {
            List<VillageCommunityMemberBean.DataBean> memberBeans = new ArrayList<>();
            for (List<VillageCommunityMemberBean.DataBean> beans : bean.getData()) {
                memberBeans.addAll(beans);
            }
            view.showMembers(memberBeans);
        }
    }

    public void changeManager(int communityId, int userId, int removeUserId, int type) {
        // communityId, userId, removeUserId and type go to removeCommunityMember unchanged.
        // Success calls onTransferSuccess, a false status toasts info, and an error shows a fixed
        // failure toast.
        transferModel.removeCommunityMember(communityId, userId, removeUserId, type, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                  DisposableManagerImpl.getInstance().add(RequestType.CHANGE_MANAGER, d);
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.status) {
                    view.onTransferSuccess();
                } else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("转移失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
