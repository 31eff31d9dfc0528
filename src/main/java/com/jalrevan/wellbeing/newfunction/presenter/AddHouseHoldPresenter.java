/*
 * Backs the add-to-household screen. It fetches candidate households through HouseholdRequest and
 * posts a join request, then reports each result to the AddHouseHoldActivity view. Each call
 * passes its own anonymous Observer. Every success, refusal and error path ends with
 * view.dismissDialog(). Only the join call hands its Disposable to DisposableManagerImpl.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.AddHouseHoldActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.HouseholdRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   :加入户Presenter
 * </pre>
 */
public class AddHouseHoldPresenter extends BasePresenter<AddHouseHoldActivity> {

    /**
     * Created once in the constructor and shared by all three calls.
     */
    private HouseholdRequest addHouseHoldModel;

    public AddHouseHoldPresenter() {
        super();
        addHouseHoldModel = new HouseholdRequest();
    }

    /**
     * Fetches households for a tower within a community and group, and forwards type unchanged. On
     * a false status the view shows nothing and only the dialog is dismissed. searchHouseHold
     * differs here: it toasts the server's info.
     */
    public void loadHouseHold(String towerNum, int communityId, int groupNum, int type) {
        addHouseHoldModel.getHouseholds(towerNum, communityId, groupNum, type, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The raw Observer delivers Object, so the compiler does not check this cast to
                // HouseHoldBean. Any other response type fails here at runtime.
                handleHouseHold((HouseHoldBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the dialog. No message is shown and the household list is not
                // touched.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            private void handleHouseHold(HouseHoldBean bean) {
                if (bean.status) {
                    view.showHouseholds(bean.data);
                }
                view.dismissDialog();
            }
        });
    }

    /**
     * Takes the same inputs as loadHouseHold but queries getHouseholdsByTower. A result goes to
     * refreshHouseholds instead of showHouseholds.
     */
    public void searchHouseHold(String towerNum, int communityId, int groupNum, int type) {
        addHouseHoldModel.getHouseholdsByTower(towerNum, communityId, groupNum, type, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleHouseHold((HouseHoldBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
            private void handleHouseHold(HouseHoldBean bean) {
                if (bean.status) {
                    view.refreshHouseholds(bean.data);
                } else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }
        });
    }

    /**
     * All seven ids and the tower number are forwarded unchanged to moveHouseUser. Success
     * finishes the activity. A false status calls onHouseholdsEmpty without showing the server's
     * info, and an error shows a fixed failure toast.
     */
    public void joinHouseHold(int communityId, int groupNum, int type, int adminId, String groupTowerNum, int houseId, int moveHouseUserId) {
        addHouseHoldModel.moveHouseUser(communityId, groupNum, type, adminId, groupTowerNum, houseId, moveHouseUserId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Unlike the two loads, whose onSubscribe is empty, this subscription is
                // registered with DisposableManagerImpl under ADD_HUOSEHOLD.
                DisposableManagerImpl.getInstance().add(RequestType.ADD_HUOSEHOLD, d);
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.status) {
                    view.finishActivity();
                } else {
                    view.onHouseholdsEmpty();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("加入户操作失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
