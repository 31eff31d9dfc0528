package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.request.PrizeRequest;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.ReceiveThePrizeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReceiveThePrizePresenter extends BasePresenter<ReceiveThePrizeActivity> {
    private PrizeRequest prizeModel = new PrizeRequest();

    /**
     * Same result handling as the happiest-people claim, but claimPrize also carries ownerUserId
     * and drawActId.
     */
    public void receivePrize(int ownerUserId, int recordId, int drawActId, String addr, String contactName, String phone) {
        prizeModel.claimPrize(ownerUserId, recordId, drawActId, addr, phone, contactName, new Observer<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.goToMyPrize();
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("领取失败!");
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
     * Lucky users are shown only on success; otherwise the info text is toasted. An error closes
     * the dialog without any message.
     */
    public void loadLuckyUserOfDay(String id, int drawActId, int ownerUserId) {
        prizeModel.getPrizeDayUsers(id, drawActId, ownerUserId, new Observer<PrizeDayUserByIsLuckyBean>() {
            @Override
            public void onNext(PrizeDayUserByIsLuckyBean bean) {
                if (bean.getStatus()) {
                    view.showLuckyUsers(bean.data);
                } else {
                    view.showToast(bean.getInfo());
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
