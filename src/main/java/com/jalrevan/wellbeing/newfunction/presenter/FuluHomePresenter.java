/*
 * Drives the home fragment through one DynaRepository, delivering results to the FuluHomeFragment
 * view. It covers two paged dynamics lists, the banner, family notices and public notices, each
 * fetched once per call. Every handler checks that the view is non-null before touching it, so a
 * reply that arrives while the view is null is dropped. Only the two list requests register their
 * subscriptions with DisposableManagerImpl, each under its own RequestType key. The banner and
 * notice requests keep no Disposable.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BannerBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.fragment.FuluHomeFragment;
import com.jalrevan.wellbeing.newfunction.request.DynaRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描述：首页
 */

public class FuluHomePresenter extends BasePresenter<FuluHomeFragment> {

    private DynaRepository fuluHomeModel;

    public FuluHomePresenter() {
        fuluHomeModel = new DynaRepository();
    }


    /**
     * Loads one page of the dynamics list of the given release type. A successful page goes to
     * setBookList.
     */
    public void loadDynamics(String userId, String releaseType, int page) {
        // Raw Observer: the emitted object must be a CurrentDynamicBean or the cast throws.
        fuluHomeModel.getDynaList(userId, releaseType, page, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored under NEW_FULUHOME_FULUBOOK, a different key from the cloud list, so the
                // two subscriptions are kept apart in the manager.
                DisposableManagerImpl.getInstance().add(RequestType.NEW_FULUHOME_FULUBOOK, d);
            }

            @Override
            public void onNext(Object o) {
                CurrentDynamicBean bean = (CurrentDynamicBean) o;
                this.handleDynamics(bean);
            }

            public void handleDynamics(CurrentDynamicBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.setBookList(bean.data);
                    } else {
                        view.showToast(bean.info);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only shows a toast; the book list on screen is left as it was.
                e.printStackTrace();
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
     * Same flow as loadDynamics, but it uses the sorted list call and sends a good page to
     * setYunList instead of setBookList.
     */
    public void loadCloudDynamics(String userId, String releaseType, int page) {
        fuluHomeModel.getDynaListSorted(userId, releaseType, page, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept under NEW_FULUHOME_FULUCLOUND so it is tracked apart from the book list.
                DisposableManagerImpl.getInstance().add(RequestType.NEW_FULUHOME_FULUCLOUND, d);
            }

            @Override
            public void onNext(Object o) {
                CurrentDynamicBean bean = (CurrentDynamicBean) o;
                this.handleDynamics(bean);
            }

            public void handleDynamics(CurrentDynamicBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.setYunList(bean.data);
                    } else {
                        view.showToast(bean.info);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error toast text here differs from the one the book list shows.
                e.printStackTrace();
                if (view != null) {
                    view.showToast("数据加载错误");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the banner. On success showBanners receives the whole bean. On a failed status or an
     * error the view sets up and starts its banner without new data, so the banner runs in every
     * outcome.
     */
    public void loadBanners() {
        fuluHomeModel.getBannerList(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                BannerBean bean = (BannerBean) o;
                this.handleBanners(bean);
            }

            public void handleBanners(BannerBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.showBanners(bean);
                    } else {
                        // The toast comes first, then setupBanner before startBanner, the same
                        // order used in onError.
                        view.showToast(bean.info);
                        view.setupBanner();
                        view.startBanner();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setupBanner();
                    view.startBanner();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the family's notices. Network errors are ignored, and the view keeps whatever it
     * already shows.
     */
    public void loadNotices(int page, int familyId) {
        fuluHomeModel.getDynaFamilyNotices(page, familyId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                NoticesBean bean = (NoticesBean) o;
                this.handleNotices(bean);
            }

            public void handleNotices(NoticesBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.showNotices(bean);
                    } else {
                        view.showToast(bean.info);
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
     * Loads notices that take no page or family id, unlike loadNotices. Errors are ignored here as
     * well.
     */
    public void loadPublicNotices() {
        fuluHomeModel.getDynaPublicNotices(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                PublicNoticesBean bean = (PublicNoticesBean) o;
                this.handlePublicNotices(bean);
            }

            public void handlePublicNotices(PublicNoticesBean bean) {
                if (view != null) {
                    if (bean.status) {
                        view.showPublicNotices(bean);
                    } else {
                        view.showToast(bean.info);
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
}
