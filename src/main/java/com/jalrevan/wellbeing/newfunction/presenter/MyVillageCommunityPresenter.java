/*
 * Backs MyVillageCommunityActivity with five CommunityRepository calls: the user's communities,
 * communities inside a longitude and latitude box, the tower numbers of a community group, a
 * household change request, and a community login. Each call registers its subscription with the
 * DisposableManagerImpl singleton, under its own RequestType key, as soon as it subscribes. A true
 * status is passed to the matching view method. Every call except the nearby lookup then dismisses
 * the view's dialog, so callers can show one first. The nearby lookup never touches the dialog.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityGroupOfTowerNumBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOfLatLngBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.CommunityRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyVillageCommunityPresenter extends BasePresenter<MyVillageCommunityActivity> {
    /**
     * A single repository instance, shared by all five requests.
     */
    private CommunityRepository communityModel;

    public MyVillageCommunityPresenter() {
        communityModel = new CommunityRepository();
    }

    /**
     * Fetches the communities for userId. The dialog and the refresh indicator are cleared in the
     * handler, on error and on completion.
     */
    public void loadVillageCommunities(int userId) {
        communityModel.loadCommunity(userId, new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGECOMMUNITYS, disposable);
            }

            @Override
            public void onNext(Object o) {
                // The cast relies on loadCommunity emitting a VillageCommunityBean through this
                // raw Observer.
                handleCommunities((VillageCommunityBean) o);
            }

            @Override
            public void onError(Throwable throwable) {
                // Nothing is shown to the user on error; only the busy indicators are cleared.
                view.dismissDialog();
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                // After a normal emission, handleCommunities has already cleared both indicators,
                // so this repeats them. This is the only clearing if the stream completes without
                // emitting.
                view.dismissDialog();
                view.setRefreshing(false);
            }

            public void handleCommunities(VillageCommunityBean villageCommunityBean) {
                // A false status skips showMyCommunities, so whatever list the view already shows
                // stays.
                if (villageCommunityBean.status) {
                    view.showMyCommunities(villageCommunityBean);
                }
                view.dismissDialog();
                view.setRefreshing(false);
            }
        });
    }

    /**
     * The longitudes come before the latitudes, matching loadCommunitiesByLatLng; swapping them
     * queries a different area. All four are passed unchanged.
     */
    public void loadNearbyCommunity(double maxLongitude, double minLongitude, double maxLatitude,
                                    double minLatitude) {
        communityModel.loadCommunitiesByLatLng(maxLongitude,minLongitude,maxLatitude,minLatitude, new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_NEARVILLAGEVOMMUNITY_OFLOCATION, disposable);
            }

            @Override
            public void onNext(Object o) {
                // The cast relies on loadCommunitiesByLatLng emitting a
                // VillageCommunityOfLatLngBean.
                handleNearby((VillageCommunityOfLatLngBean) o);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }

            public void handleNearby(VillageCommunityOfLatLngBean villageCommunityOfLatLngBean) {
                // A false status, like an error, leaves the view unchanged. This request shows no
                // toast and closes no dialog.
                if (villageCommunityOfLatLngBean.status) {
                    view.showNearbyCommunities(villageCommunityOfLatLngBean.data);
                }
            }
        });
    }

    /**
     * Requests the tower numbers of group groupNum in community communityId. A true status opens
     * the building number picker with the returned data.
     */
    public void loadTowerNums(int communityId, int groupNum) {
        communityModel.loadGroupTowers(communityId, groupNum, new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_TOWERNUM_OF_COMMUNITYGROUP, disposable);
            }

            @Override
            public void onNext(Object o) {
                // The cast relies on loadGroupTowers emitting a
                // VillageCommunityGroupOfTowerNumBean.
                handleTowerNums((VillageCommunityGroupOfTowerNumBean) o);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            public void handleTowerNums(VillageCommunityGroupOfTowerNumBean villageCommunityGroupOfTowerNumBean) {
                if (villageCommunityGroupOfTowerNumBean.status) {
                    view.showBuildingNumberPicker(villageCommunityGroupOfTowerNumBean.data);
                }
                view.dismissDialog();

            }
        });
    }

    /**
     * The seven arguments go unchanged and in order to submitHouseChange. A true status tells the
     * view the application was submitted. A false status shows info through showTip rather than as
     * a toast, and a transport error shows a fixed toast.
     */
    public void addHousehold(int communityId, int groupNum, int type,
                             int userId, String groupTowerNum, int houseId, int moveHouseUserId) {
        communityModel.submitHouseChange(communityId, groupNum, type, userId,
                groupTowerNum, houseId, moveHouseUserId, new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        DisposableManagerImpl.getInstance().add(RequestType.ADD_HUOSEHOLD,disposable);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.status) {
                            view.showApplySubmitted();
                        } else {
                            view.showTip(commonBean.info);
                        }
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showToast("加入村社操作失败！");
                        view.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls communityModel.loginCommunity and registers under RequestType.LOGIN_COMMUNITY. The
     * response content is ignored; only the dialog is closed.
     */
    public void loginCommunity(int communityId, int userId) {
        communityModel.loginCommunity(communityId, userId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.LOGIN_COMMUNITY, disposable);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
