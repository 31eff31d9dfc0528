/*
 * Sends a village id to VillageRepository.getVillageDetail on behalf of
 * VillageCommunityPurseOfFLCoinActivity, using an Observer typed to CommonBean. Unlike the sibling
 * presenters, it registers nothing with DisposableManager.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityPurseOfFLCoinActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.request.VillageRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityPurseOfFLCoinPresenter extends BasePresenter<VillageCommunityPurseOfFLCoinActivity>{

    /**
     * This repository is used only by loadFLCoinPurse.
     */
    private VillageRepository flCoinModel = new VillageRepository();

    public void loadFLCoinPurse(int villageId) {
        // villageId is forwarded unchanged as the only request argument.
        flCoinModel.getVillageDetail(villageId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean value) {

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
