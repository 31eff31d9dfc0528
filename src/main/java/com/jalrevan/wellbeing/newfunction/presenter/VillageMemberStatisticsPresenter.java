/*
 * Runs a filtered, paged member-statistics query through MemberStatisticsRepository and shows the
 * result in VillageMemberStatisticsActivity. The raw response is cast to
 * VillageMemberStatisticsBean and read through getters. Its Disposable is registered under
 * STARISTIC_COMMUNITY_MEMBERS, the key that VillageCommunityMembersPresenter.loadStatistics also
 * uses.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageMemberStatisticsActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageMemberStatisticsBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.MemberStatisticsRepository;
import com.jalrevan.wellbeing.newfunction.common.DisposableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageMemberStatisticsPresenter extends BasePresenter<VillageMemberStatisticsActivity>{

    private MemberStatisticsRepository statisticsModel = new MemberStatisticsRepository();

    public void loadMemberStatistics(int communityId, String groupNum, int userSex, String minAge, String maxAge, int isIllegal, int die, int politicsStatus, int page) {
        // All nine filters pass through unchanged. groupNum, minAge and maxAge stay strings, so no
        // parsing or range check of the ages happens here.
        statisticsModel.getMemberStatistics(communityId, groupNum, userSex, minAge, maxAge, isIllegal, die, politicsStatus, page, new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManager.getInstance().add(RequestType.STARISTIC_COMMUNITY_MEMBERS, d);
            }

            @Override
            public void onNext(Object o) {
                handleStatistics((VillageMemberStatisticsBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // An error shows a fixed toast, then stops refreshing and closes the dialog like
                // the response path.
                view.showToast("查询失败！");
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onComplete() {view.dismissDialog();}

            public void handleStatistics(VillageMemberStatisticsBean bean){
                if (bean.getStatus()) {
                    view.showMembers(bean.getData());
                } else {
                    // A rejection shows the server's info text and leaves the shown members
                    // unchanged.
                    view.showToast(bean.getInfo());
                }
                view.setRefreshing(false);
                view.dismissDialog();
            }
        });
    }
}
