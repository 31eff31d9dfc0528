/*
 * Fetches the hot-city list for the community search screen through a SearchCommunityApi made in
 * the constructor. The subscription is registered with DisposableManagerImpl under GET_HOTCITY as
 * soon as it starts. A successful bean's data goes to showHotCities and a refused one's info to a
 * toast. The dialog is dismissed after either outcome and also on error.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.SearchCommunityActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HotCityBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.SearchCommunityApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SearchCommunityPresenter extends BasePresenter<SearchCommunityActivity> {
    private SearchCommunityApi communityModel;

    public SearchCommunityPresenter() {
        communityModel = new SearchCommunityApi();
    }

    public void loadHotCities() {
        // Raw Observer: onNext receives Object, and the cast in it throws ClassCastException if
        // the value is not a HotCityBean.
        communityModel.getHotCities(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_HOTCITY, d);
            }

            @Override
            public void onNext(Object o) {
                handleResult((HotCityBean) o);
            }

            public void handleResult(HotCityBean bean) {
                if (bean.status) {
                    view.showHotCities(bean.data);
                } else {
                    view.showToast(bean.info);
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
}
