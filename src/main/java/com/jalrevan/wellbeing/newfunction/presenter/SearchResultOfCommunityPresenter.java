/*
 * Backs the community search result screen with three requests on one SearchCommunityApi: a paged
 * search by address, a lookup of tower numbers for a community group, and an application to join
 * as a household. Each observer registers its Disposable with DisposableManagerImpl under its own
 * RequestType key when subscribed. Each one dismisses the view's dialog after a response or an
 * error. The search also sets the view's refreshing state to false in both paths, so that state is
 * reset even when the request fails.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.SearchResultOfCommunityActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.FindCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupOfTowerNumBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.SearchCommunityApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SearchResultOfCommunityPresenter extends BasePresenter<SearchResultOfCommunityActivity> {
    private SearchCommunityApi communityModel;

    public SearchResultOfCommunityPresenter() {
        communityModel = new SearchCommunityApi();
    }

    /**
     * pageNum is passed through unchanged; the presenter keeps no paging state, so the caller
     * decides which page to ask for.
     */
    public void loadNearbyCommunities(String address, int pageNum) {
        communityModel.findCommunities(address, pageNum, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.SELECT_NEARBY_COMMUNITY, d);
            }

            @Override
            public void onNext(Object o) {
                handleResult((FindCommunityBean) o);
            }

            public void handleResult(FindCommunityBean bean) {
                if (bean.status) {
                    view.showCommunities(bean.data);
                } else {
                    view.showToast(bean.info);
                }

                view.dismissDialog();
                // Runs after both branches, after the dialog is dismissed; the error path repeats
                // the same two calls.
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadTowerNumbers(int communityId, int groupNum) {
        communityModel.getGroupTowerNums(communityId, groupNum, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_TOWERNUM_OF_COMMUNITYGROUP, d);
            }

            @Override
            public void onNext(Object o) {
                handleResult((VillageCommunityGroupOfTowerNumBean) o);
            }

            public void handleResult(VillageCommunityGroupOfTowerNumBean bean) {
                if (bean.status) {
                    // A refused tower-number query shows nothing; only the dialog is dismissed.
                    view.showFloorChoices(bean.data);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void addHousehold(int communityId, int groupNum, int type, int userId,
                             String groupTowerNum, int houseId, int moveHouseUserId) {
        // All seven arguments are forwarded in this order without any check; the observer is typed
        // as CommonBean, so no cast is needed.
        communityModel.saveCommunityHouse(communityId, groupNum, type, userId, groupTowerNum,
                houseId, moveHouseUserId, new Observer<CommonBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_HUOSEHOLD, d);
            }

            @Override
            public void onNext(CommonBean o) {
                if (o.status) {
                    view.showApplySuccess();
                } else {
                    // Refusal text goes to showMessage rather than showToast, while a transport
                    // error shows a fixed toast text.
                    view.showMessage(o.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("加入村社操作失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
