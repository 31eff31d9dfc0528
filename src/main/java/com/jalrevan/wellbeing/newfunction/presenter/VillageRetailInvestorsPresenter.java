/*
 * Fetches retail investor members for a tower and group, moves a user into a household, and
 * creates a household from selected members. All three go through VillageRetailInvestorRequest and
 * report to VillageRetailInvestorsActivity. Only addMember registers its Disposable, under
 * ADD_HUOSEHOLD, a key it shares with VillageCommunityMembersPresenter.addHousehold. The two write
 * calls read CommonBean directly and close the dialog on every outcome. The member load touches
 * only the member list.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageRetailInvestorsActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageRetailInvestorsMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.VillageRetailInvestorRequest;
import com.jalrevan.wellbeing.newfunction.common.DisposableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for retail investors. It lists them and puts them into an existing or a new household.
 */
public class VillageRetailInvestorsPresenter extends BasePresenter<VillageRetailInvestorsActivity>{

    /**
     * Repository shared by all three requests.
     */
    private VillageRetailInvestorRequest investorsModel = new VillageRetailInvestorRequest();

    /**
     * Loads investor members filtered by tower number, community, group and type. Only a true
     * status updates the view. No toast, refresh or dialog change happens here.
     */
    public void loadInvestorMembers(String towerNum, int communityId, int groupNum, int type) {
        // The raw Observer means onNext receives Object, which is cast to
        // VillageRetailInvestorsMemberBean before handleInvestors reads it.
        investorsModel.getRetailInvestorMembers(towerNum, communityId, groupNum, type, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(Object o) {
                handleInvestors((VillageRetailInvestorsMemberBean) o);
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}

            public void handleInvestors(VillageRetailInvestorsMemberBean bean) {
                if (bean.status) {
                    view.setMemberList(bean.data);
                }
            }
        });
    }

    public void addMember(int communityId, int groupNum, int type, int adminId, String groupTowerNum, int houseId, int moveHouseUserId) {
        // Goes to the repository's moveHouseUser. adminId sits in the argument position that
        // VillageCommunityMembersPresenter.addHousehold fills with userId.
        investorsModel.moveHouseUser(communityId, groupNum, type, adminId, groupTowerNum, houseId, moveHouseUserId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManager.getInstance().add(RequestType.ADD_HUOSEHOLD, d);
            }

            @Override
            public void onNext(CommonBean value) {
                if (value.status) {
                    view.onAddMemberSubmitted();
                } else {
                    view.showToast(value.info);
                    view.onCreateHouseFailed();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // An error shows a fixed toast rather than server text, then closes the dialog.
                view.showToast("添加成员操作失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}
        });
    }

    public void createHouseWithMembers(int houseUserId, int communityId, int[] memberIds) {
        // memberIds is forwarded as given, with houseUserId naming the household. The subscription
        // is not registered with DisposableManager.
        investorsModel.updateRetailInvestors(houseUserId, communityId, memberIds, new Observer<CommonBean>() {

            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(CommonBean value) {
                if (value.status) {
                    view.onCreateHouseSuccess();
                } else {
                    // A rejection shows the server's info text but calls no failure callback on
                    // the view.
                    view.showToast(value.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // An error only closes the dialog, with no toast.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}
        });
    }
}
