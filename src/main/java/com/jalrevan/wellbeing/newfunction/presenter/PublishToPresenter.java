/*
 * Loads the opus categories used when publishing and saves a publication, all through one
 * OpusTypeRequest for the PublishToActivity view. Categories come either one level at a time
 * (first-level types, then the sub-types of a chosen parent id) or both levels in a single
 * request. Only the combined load and the publish call dismiss the view's dialog. The two
 * single-level loads ignore a false status and errors, so the view hears nothing unless they
 * succeed.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.PublishToActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeSecondBean;
import com.jalrevan.wellbeing.newfunction.request.OpusTypeRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublishToPresenter extends BasePresenter<PublishToActivity> {

    private OpusTypeRequest opusTypeModel = new OpusTypeRequest();

    /**
     * A false status leaves the view untouched, with no toast.
     */
    public void loadOpusTypes() {
        opusTypeModel.getOpusTypesFirst(new Observer<OpusTypeFirstBean>() {
            @Override
            public void onNext(OpusTypeFirstBean bean) {
                if (bean.status) {
                    view.onFirstTypesLoaded(bean.data);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * pid is the parent category whose second-level types are requested.
     */
    public void loadOpusSubTypes(int pid) {
        opusTypeModel.getOpusTypesSecond(pid, new Observer<OpusTypeSecondBean>() {
            @Override
            public void onNext(OpusTypeSecondBean bean) {
                if (bean.status) {
                    view.onSecondTypesLoaded(bean.data);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }


    public void loadAllOpusTypes() {
        opusTypeModel.getOpusTypesFirstAndSecond(new Observer<OpusTypeFirstAndSecondBean>() {
            @Override
            public void onNext(OpusTypeFirstAndSecondBean bean) {
                if (bean.status) {
                    // The reply carries both levels: field one feeds the first-level list and
                    // field two the second-level list, in that order.
                    view.showFirstTypes(bean.data.one);
                    view.showSecondTypes(bean.data.two);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("发布分类获取失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * On success the whole CommonBean goes to onPublishSuccess. On a false status the view is
     * first told loading is complete, then the info text is toasted. The dialog closes in both
     * cases.
     */
    public void publishOpus(String gsonStr) {
        opusTypeModel.saveOpusTypes(gsonStr, new Observer<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.onPublishSuccess(commonBean);
                } else {
                    view.onLoadComplete();
                    view.showToast(commonBean.info);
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

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
