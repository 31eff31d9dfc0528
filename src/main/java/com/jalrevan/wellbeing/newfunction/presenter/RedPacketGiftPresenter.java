/*
 * Loads the gift records for one program into the RedPacketGiftFragment view through a
 * ProgramGiftRequest. The subscription is registered with the shared DisposableManagerImpl under
 * the GET_REDPAVKETGIFT key. A true status shows the data and a false one toasts the info text.
 * Any reply or error ends the view's refreshing state.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramGiftBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.fragment.giftstatistics.RedPacketGiftFragment;
import com.jalrevan.wellbeing.newfunction.request.ProgramGiftRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RedPacketGiftPresenter extends BasePresenter<RedPacketGiftFragment> {
    private ProgramGiftRequest redPacketModel = new ProgramGiftRequest();

    public void loadRedPacketGifts(String actId, int type) {
        redPacketModel.getProgramGift(actId, type, new Observer<UserProgramGiftBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_REDPAVKETGIFT, d);
            }

            @Override
            public void onNext(UserProgramGiftBean bean) {
                if (bean.status) {
                    view.showGifts(bean.data);
                } else {
                    view.showToast(bean.info);
                }
                // This runs after both branches and again in onError, so refreshing is cleared for
                // every reply or error the observer handles.
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
