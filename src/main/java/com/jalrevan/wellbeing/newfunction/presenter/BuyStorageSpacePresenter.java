/*
 * Drives the community storage-space purchase screen through SpaceRequest. It loads the community
 * ratio sets, the exchange ratio, and the community's total and remaining space, then exchanges
 * fortune for space. The three loads are independent, and each fills the view as it arrives. None
 * of the calls registers with DisposableManagerImpl. Only exchangeStorageSpace calls
 * dismissDialog, and it does so on every response.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.BuyStorageSpaceOfCommunityActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.request.SpaceRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   :购买存储空间Presenter
 * </pre>
 */
public class BuyStorageSpacePresenter extends BasePresenter<BuyStorageSpaceOfCommunityActivity> {

    /**
     * Created in the constructor and shared by all four calls.
     */
    private SpaceRequest storageSpaceModel;

    public BuyStorageSpacePresenter() {
        super();
        storageSpaceModel = new SpaceRequest();
    }

    /**
     * Loads the ratio sets offered to communities. A true status with null data shows nothing, and
     * a false status toasts getInfo().
     */
    public void loadRatioSet() {
        storageSpaceModel.getCommunityRatioSet(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Raw Observer: the Object is cast to RatioSetOfCommunityBean.
                handleRatioSet((RatioSetOfCommunityBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are printed only, and the view is not told.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }

            private void handleRatioSet(RatioSetOfCommunityBean bean) {
                // This bean is read through getters, unlike the public status and data fields used
                // by the other handlers in this class.
                if (bean.getStatus()) {
                    if (bean.getData() != null) {
                        view.showRatioSets(bean.getData());
                    }
                } else {
                    view.showToast(bean.getInfo());
                }
            }
        });
    }

    /**
     * Loads the coins-per-G ratio that prices a typed size. Errors are only printed.
     */
    public void loadExchangeRatio() {
        storageSpaceModel.getRatioSet(new Observer<RatioSetBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RatioSetBean bean) {
                // setExchangeRatio is skipped when data is null, even on a true status. A false
                // status shows no message.
                if (bean.status && bean.data != null) {
                    view.setExchangeRatio(bean.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads total and remaining space for communityId. Nothing reaches the view on a false status,
     * null data or an error.
     */
    public void selectCommunitySpaceint(int communityId) {
        storageSpaceModel.getCommunitySpaceStats(communityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleSpaceInfo((TatolAndRemindSpaceOfCommunityBean) o);
            }

            // Errors here are not even printed, unlike in the other two loads.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            private void handleSpaceInfo(TatolAndRemindSpaceOfCommunityBean bean) {
                if (bean.status) {
                    if (bean.data != null) {
                        view.showSpaceInfo(bean.data);
                    }
                }
            }
        });
    }

    /**
     * Exchanges fortuneNum for space. Success opens the result page and then
     * finishes this screen. A refusal keeps the screen open.
     */
    public void exchangeStorageSpace(int communityId, int space, double fortuneNum, int userId) {
        // space is an int and fortuneNum a double. Both are forwarded unchanged, with no check
        // here against the loaded ratio.
        storageSpaceModel.allocateSpace(communityId, space, fortuneNum, userId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    //兑换成功
                    view.showToast("兑换成功");
                    // The result page is opened before finish is called on this screen.
                    view.gotoResultPage();
                    view.finish();
                } else {
                    // On a refusal, showExchange is called before the server's info is toasted,
                    // and the screen stays open.
                    view.showExchange();
                    view.showToast(commonBean.info);
                }
                // Runs in both branches, so after a success it is called on a screen that has
                // already been asked to finish.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Errors print the trace and show a fixed message, but they do not call
                // showExchange.
                view.showToast("兑换出错");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
