/*
 * Loads one page of family activity posts and hands the reply to the view. The parameters choose
 * the family, the date and the post type. Every reply or error stops the refresh indicator and
 * closes the progress dialog, so the screen never stays busy.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.JiaZuYunActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.FamilyDynamicRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 家族云动态：按家族、日期（"" 为全部）和发布类型分页加载。
 */
public class DynamicPresenter extends BasePresenter<JiaZuYunActivity> {
    private FamilyDynamicRepository dynamicModel = new FamilyDynamicRepository();

    public void loadDynamics(int jiazuId, String createDatetime, int releaseType, int page) {
        // The family id is sent as a string, built by concatenation, so 12 becomes "12".
        dynamicModel.loadFamilyDynamics("" + jiazuId, createDatetime, releaseType, page, new Observer<CurrentDynamicBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered under the family-list key.
                DisposableManagerImpl.getInstance().add(RequestType.FAMILYYUN_LIST, d);
            }

            @Override
            public void onNext(CurrentDynamicBean bean) {
                // When status is false, the server's info text is shown in place of new posts.
                if (bean.status) {
                    view.onDynamicsLoaded(bean);
                } else {
                    view.showToast(bean.info);
                }
                // These two calls run on good and failed replies alike.
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.setRefreshing(false);
                // An error shows a fixed network message instead of server text.
                view.showToast("请检查网络链接");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
