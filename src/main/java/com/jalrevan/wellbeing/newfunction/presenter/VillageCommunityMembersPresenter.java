/*
 * Loads a community's members, creates households, fetches tower-number choices, moves members
 * between groups and loads member statistics, each through one CommunityGroupRepository call whose
 * RxJava Observer reports back to the VillageCommunityMembersActivity held as view. Each call
 * registers its Disposable with DisposableManager under a RequestType key when it subscribes. The
 * response handlers then pick a view callback from the status flag. Most paths end with
 * view.dismissDialog(), but loadAllMembers never calls it.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityMembersActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityStatisticMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupOfTowerNumBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.CommunityGroupRepository;
import com.jalrevan.wellbeing.newfunction.common.DisposableManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityMembersPresenter extends BasePresenter<VillageCommunityMembersActivity>{

    /**
     * A single repository instance serves all five requests of this presenter.
     */
    private CommunityGroupRepository membersModel = new CommunityGroupRepository();

    public void loadAllMembers(int communityId) {
        // The Observer is raw, so onNext receives Object and casts it. A response of any type
        // other than VillageCommunityMemberBean would throw ClassCastException at that cast.
        membersModel.getGroupMembers(communityId, new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
                // Stores the subscription under the GET_VILLAGE_ALLMEMBERS key so
                // DisposableManager can reach it by that name.
                DisposableManager.getInstance().add(RequestType.GET_VILLAGE_ALLMEMBERS, d);
            }

            @Override
            public void onNext(Object o) {
                handleMembers((VillageCommunityMemberBean) o);
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}

            // Only a true status reaches the view. A false status returns without any view call,
            // so the list keeps what it showed before.
            public void handleMembers(VillageCommunityMemberBean bean) {
                if (bean.getStatus()) {
                    // Flatten the grouped member lists into one list
                    List<VillageCommunityMemberBean.DataBean> beans = new ArrayList<>();
                    // getData() holds one inner list per group, and concatenating them keeps group
                    // order and member order. For example, [[A, B], [C]] becomes [A, B, C], and an
                    // empty outer list binds an empty list.
                    for (List<VillageCommunityMemberBean.DataBean> sets: bean.getData()) {
                        beans.addAll(sets);
                    }
                    view.bindMembers(beans);
                }
            }
        });
    }

    public void addHousehold(int communityId, int groupNum, int type, int userId, String groupTowerNum, int houseId, int moveHouseUserId) {
        // Unlike the load calls, this Observer is typed to CommonBean, so onNext gets the response
        // without a cast.
        membersModel.addGroupMember(communityId, groupNum, type, userId, groupTowerNum, houseId, moveHouseUserId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // ADD_HUOSEHOLD is the same key that VillageRetailInvestorsPresenter.addMember
                // registers under.
                DisposableManager.getInstance().add(RequestType.ADD_HUOSEHOLD, d);
            }

            @Override
            public void onNext(CommonBean value) {
                // Success and rejection each get their own view callback. The server's info text
                // is not shown on this path.
                if (value.status) {
                    view.onCreateHouseholdSubmitted();
                } else {
                    view.onCreateHouseholdFailed();
                }
                // Runs after either branch, so the dialog closes whatever the status.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // An error shows a fixed toast instead of calling onCreateHouseholdFailed, so that
                // callback only follows a rejected response.
                view.showToast("创建户操作失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Fetches the tower numbers of one group of the community. The dialog closes on success,
     * rejection and error, but showFloorChoices is called only when status is true.
     */
    public void loadTowerNumbers(int communityId, int groupNum) {
        membersModel.getGroupOfTowerNum(communityId, groupNum, new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
                // Registered under GET_TOWERNUM_OF_COMMUNITYGROUP. The raw response is cast to
                // VillageCommunityGroupOfTowerNumBean in onNext.
                DisposableManager.getInstance().add(RequestType.GET_TOWERNUM_OF_COMMUNITYGROUP, d);
            }

            @Override
            public void onNext(Object o) {
                handleTowerNumbers((VillageCommunityGroupOfTowerNumBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}

            public void handleTowerNumbers(VillageCommunityGroupOfTowerNumBean bean) {
                if (bean.status) {
                    // bean.data is handed to the view as it arrived, with no filtering in this
                    // presenter.
                    view.showFloorChoices(bean.data);
                }
                view.dismissDialog();
            }
        });
    }

    /**
     * Moves a member to another group and tower number. On rejection the server's info text is
     * shown as a toast.
     */
    public void changeGroup(int communityId, int groupNum, String towerNum, int userId) {
        membersModel.setTowerNum(communityId, groupNum, towerNum, userId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered under the CHANGE_GROUP key.
                DisposableManager.getInstance().add(RequestType.CHANGE_GROUP, d);
            }

            @Override
            public void onNext(CommonBean value) {
                if (value.status) {
                    // Success shows no toast. The view's onMoveMemberSucceeded handles whatever
                    // follows.
                    view.onMoveMemberSucceeded();
                } else {
                    view.showToast(value.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("移动失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}
        });
    }

    public void loadStatistics(int communityId) {
        membersModel.getGroupStatisticMembers(communityId, new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
                // STARISTIC_COMMUNITY_MEMBERS is also the key that
                // VillageMemberStatisticsPresenter.loadMemberStatistics registers under.
                DisposableManager.getInstance().add(RequestType.STARISTIC_COMMUNITY_MEMBERS, d);
            }

            @Override
            public void onNext(Object o) {
                handleStatistics((CommunityStatisticMembersBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // An error shows a fixed toast rather than any server text, then closes the
                // dialog.
                view.showToast("统计信息获取失败!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}

            // This bean is read through getters (getStatus, getData, getInfo) rather than the
            // public fields the other responses use. A false status shows getInfo() as a toast,
            // and both branches close the dialog.
            public void handleStatistics(CommunityStatisticMembersBean bean) {
                if (bean.getStatus()) {
                    view.updateStatistics(bean.getData());
                } else {
                    view.showToast(bean.getInfo());
                }
                view.dismissDialog();
            }
        });
    }
}
