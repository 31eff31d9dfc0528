/*
 * Loads one page of a community's celebrities through VillageCelebrityApi and shows it on the
 * view. A true status hands the data to showCelebrities. Whatever the status, the loading dialog
 * is dismissed and the refresh indicator is stopped. An error does the same when a view is
 * attached. The request's Disposable is stored in DisposableManagerImpl under
 * GET_VILLAGE_CELEBRETIES.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.VillageCelebrityApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityCelebritiesPresenter extends BasePresenter<VillageCommunityCelebritiesActivity> {
    private VillageCelebrityApi model;

    public VillageCommunityCelebritiesPresenter() {
        model = new VillageCelebrityApi();
    }

    /**
     * id and page go to getCelebrities unchanged, so page numbering is whatever that API expects.
     */
    public void loadCelebrities(int id, int page) {
        model.getCelebrities(id, page, new Observer<VillageCommunityCelebritiesBean>() {
            @Override
            public void onNext(VillageCommunityCelebritiesBean apiResponse) {
                if (apiResponse.status) {
                    view.showCelebrities(apiResponse.data);
                }
                // Runs for both statuses, so neither the dialog nor the refresh indicator stays on
                // after a load that returned false.
                view.dismissDialog();
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable error) {
                // Unlike onNext, this path checks view for null before touching it.
                if (view != null) {
                    view.dismissDialog();
                    view.setRefreshing(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGE_CELEBRETIES, d);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
