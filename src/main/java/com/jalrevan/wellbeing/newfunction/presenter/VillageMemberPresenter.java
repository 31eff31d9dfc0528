/*
 * Requests all members of one community and hands the list to MemberAllOfVillageActivity. The
 * request's Disposable is registered with DisposableManagerImpl under GET_VILLAGE_ALLMEMBERS, so
 * it can be tracked by that key. An answer and an error both stop the refresh indicator and
 * dismiss the loading dialog. A false status shows the server's info, and an error shows a fixed
 * failure message.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.MemberAllOfVillageActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberAllOfBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.CommunityMemberRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads every member of one community for MemberAllOfVillageActivity.
 */
public class VillageMemberPresenter extends BasePresenter<MemberAllOfVillageActivity> {
    private CommunityMemberRepository model = new CommunityMemberRepository();

    public void getVillageMembers(int communityId) {
        model.loadCommunityMembers(communityId, new Observer<VillageCommunityMemberAllOfBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered at subscription, before any result arrives.
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGE_ALLMEMBERS, d);
            }

            @Override
            public void onNext(VillageCommunityMemberAllOfBean bean) {
                if (bean.status) {
                    // bean.data replaces the view's members as a whole; this request has no
                    // paging.
                    view.setMembers(bean.data);
                } else {
                    view.showToast(bean.info);
                }
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("成员加载失败！");
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
