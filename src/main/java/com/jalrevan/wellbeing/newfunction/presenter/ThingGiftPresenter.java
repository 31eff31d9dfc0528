/*
 * Loads program gift statistics for a ThingGiftFragment through ProgramGiftRequest and ends each
 * request by turning off the fragment's refreshing state. onSubscribe registers the Disposable
 * under RequestType.GET_REDPAVKETGIFT. A status true reply shows its data, and false toasts info.
 * An error only stops the refresh.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramGiftBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.fragment.giftstatistics.ThingGiftFragment;
import com.jalrevan.wellbeing.newfunction.request.ProgramGiftRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ThingGiftPresenter extends BasePresenter<ThingGiftFragment> {
    private ProgramGiftRequest thingGiftModel = new ProgramGiftRequest();

    /**
     * actId is a String while type is an int; both go unchanged to getProgramGift.
     */
    public void loadThingGifts(String actId, int type) {
        thingGiftModel.getProgramGift(actId, type, new Observer<UserProgramGiftBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.setRefreshing(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_REDPAVKETGIFT, d);
            }

            @Override
            public void onNext(UserProgramGiftBean userProgramGiftBean) {
                handleGifts(userProgramGiftBean);
            }
        });
    }

    /**
     * setRefreshing(false) runs after either branch, so the refreshing state is cleared once any
     * reply arrives.
     */
    private void handleGifts(UserProgramGiftBean userProgramGiftBean) {
        if (userProgramGiftBean.status) {
            view.showGifts(userProgramGiftBean.data);
        } else {
            view.showToast(userProgramGiftBean.info);
        }
        view.setRefreshing(false);
    }
}
