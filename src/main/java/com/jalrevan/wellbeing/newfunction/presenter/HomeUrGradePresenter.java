/*
 * Drives the home grade fragment: banner, entry visibility, the entry red point, dynamic-type
 * lists, family notices and public notices. Each method calls one HomeContentApi endpoint with an
 * anonymous Observer. Most of them register their Disposable with DisposableManagerImpl under a
 * RequestType key; then onNext routes the bean to a handler that checks status and either passes
 * data to the fragment or toasts the server info. Most callbacks do nothing when view is null, so
 * responses arriving after detach are dropped. The banner and public-notice callbacks both end the
 * pull-to-refresh state, so whichever of them answers first stops the indicator.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import android.view.View;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BannerBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.fragment.home.HomeUrGradeFragment;
import com.jalrevan.wellbeing.newfunction.request.HomeContentApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomeUrGradePresenter extends BasePresenter<HomeUrGradeFragment> {

    private HomeContentApi model = new HomeContentApi();

    /**
     * On success, setup is left to onBannerLoaded with the whole bean. On a false status or an
     * error, the fragment's initBanner and startBanner run directly.
     */
    public void loadBanner() {
        model.getBannerList(new Observer<BannerBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registers the subscription with the shared DisposableManagerImpl under the
                // GET_BANNER key.
                DisposableManagerImpl.getInstance().add(RequestType.GET_BANNER, disposable);
            }

            @Override
            public void onNext(BannerBean bean) {
                handleBanner(bean);
            }

            public void handleBanner(BannerBean bean) {

                if (view != null) {
                    if (bean.status) {
                        view.onBannerLoaded(bean);
                    } else {
                        view.showToast(bean.info);
                        view.initBanner();
                        view.startBanner();
                    }
                    // Clears the refresh indicator on both status branches, but only while a view
                    // is attached.
                    view.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.initBanner();
                    view.startBanner();
                    view.setRefreshing(false);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows or hides the entry from the response status alone; errors leave the entry as it was.
     * No Disposable is registered for this call.
     */
    public void loadActivityIsExist() {
        model.getActivityIsExist(new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.showEntry();
                    } else {
                        view.hideEntry();
                    }
                }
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
     * Toggles the entry red point from the status flag. This callback calls view without a null
     * check, so the fragment must be attached when the response arrives.
     */
    public void loadRedPoint(int userId) {
        model.getRedPoint(userId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_REDPOINT, disposable);
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.status) {
                    view.showEntryRedpoint();
                } else {
                    view.hideEntryRedpoint();
                }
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
     * Sends a record request for the user and ignores every outcome; only the subscription is
     * registered, under ADD_REDPOINT.
     */
    public void addRedPoint(int userId) {
        model.addUserCtimepointRecord(userId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.ADD_REDPOINT, disposable);
            }

            @Override
            public void onNext(CommonBean bean) {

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
     * Uses a raw Observer, so onNext receives Object and casts it. A response of any other type
     * would throw ClassCastException inside onNext.
     */
    public void loadDynaTypes() {
        model.getDynaTypeFirstAndSecond(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Shares the GET_DYNA_TYPE key with loadDynaTypeForView.
                DisposableManagerImpl.getInstance().add(RequestType.GET_DYNA_TYPE, disposable);
            }

            @Override
            public void onNext(Object o) {
                handleDynaTypes((DynaTypeFirstAndSecondBean) o);
            }

            public void handleDynaTypes(DynaTypeFirstAndSecondBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.onDynaTypesLoaded(bean.data);
                    } else {
                        view.showToast(bean.info);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    // Network failures show a fixed check-network toast, while a false status
                    // shows the server's own info text.
                    view.showToast("请检查网络链接");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * anchorView is the anchor for the publish popup. It is separate from the presenter's view
     * field and is passed through unchanged.
     */
    public void loadDynaTypeForView(View anchorView) {
        // The anonymous observer captures anchorView and uses it only when the tree arrives with a
        // true status.
        model.getDynaTypeTree(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_DYNA_TYPE, disposable);
            }

            @Override
            public void onNext(Object o) {
                handleDynaTypeForView((DynaTypeBean) o);
            }

            public void handleDynaTypeForView(DynaTypeBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.showPublishPopupAt(bean.data, anchorView);
                    } else {
                        view.showToast(bean.info);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showToast("请检查网络链接");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads notices for one user in one jiazuId group. Errors are ignored, so nothing on screen
     * changes when the request fails.
     */
    public void loadNotices(int userId, int jiazuId) {
        model.getJiaZuNotices(userId, jiazuId, new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Uses the same GET_NOTICES key as loadPublicNotices.
                DisposableManagerImpl.getInstance().add(RequestType.GET_NOTICES, disposable);
            }

            @Override
            public void onNext(Object o) {
                handleNotices((NoticesBean) o);
            }

            public void handleNotices(NoticesBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.onNoticesLoaded(bean);
                    } else {
                        view.showToast(bean.info);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Like loadBanner, this clears the refresh indicator on success, on a false status and on
     * error.
     */
    public void loadPublicNotices() {
        model.getPublicNotices(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_NOTICES, disposable);
            }

            @Override
            public void onNext(Object o) {
                handlePublicNotices((PublicNoticesBean) o);
            }

            public void handlePublicNotices(PublicNoticesBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.onPublicNoticesLoaded(bean);
                    } else {
                        view.showToast(bean.info);
                    }
                    view.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    view.setRefreshing(false);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
