/*
 * Lists, buys and applies store backgrounds for a VillageStructrueBgFragment, all through one
 * OpusBgStoreApi. loadVillageBgs gives the data list to setBgList or toasts info. buyVillageBg and
 * applyVillageBg read a CommonBean status and close the dialog after handling it. The caller's url
 * is kept in the observer and returned to the view, never sent to the server. Only the buy request
 * registers its Disposable, under RequestType.BUY_OPUSBG, the same key OpusBgPresenter uses for
 * its purchase.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.fragment.villagestructruebg.VillageStructrueBgFragment;
import com.jalrevan.wellbeing.newfunction.request.OpusBgStoreApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageStructrueBgPresenter extends BasePresenter<VillageStructrueBgFragment> {
    private OpusBgStoreApi villageBgModel = new OpusBgStoreApi();

    /**
     * typeId and userId go straight to getStoreOpusBgs, and errors do not reach the view.
     */
    public void loadVillageBgs(int typeId, int userId) {
        villageBgModel.getStoreOpusBgs(typeId, userId, new Observer<OpusBgBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OpusBgBean opusBgBean) {
                handleBgs(opusBgBean);
            }
        });
    }

    /**
     * No dialog is dismissed here, unlike the buy and apply paths.
     */
    private void handleBgs(OpusBgBean opusBgBean) {
        if (opusBgBean.status) {
            view.setBgList(opusBgBean.data);
        } else {
            view.showToast(opusBgBean.info);
        }
    }


    /**
     * Mirrors OpusBgPresenter.buyOpusBg but without a DialogInterface, so applyBackground and
     * showExchangeDialog take only the url.
     */
    public void buyVillageBg(int backgroundId, int userId, String url) {
        villageBgModel.buyOpusBg(backgroundId, userId, new Observer<CommonBean>() {
            @Override
            public void onError(Throwable e) {
                view.showToast("操作失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.BUY_OPUSBG, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    // On success the background is applied first, and then data is shown as the
                    // toast text.
                    view.applyBackground(url);
                    view.showToast(commonBean.data);
                } else {
                    // On refusal both the exchange dialog and the toast receive data, not info.
                    view.showExchangeDialog(commonBean.data, url);
                    view.showToast(commonBean.data);
                }
                view.dismissDialog();
            }
        });
    }

    /**
     * communityId is forwarded to bindOpusBgToCommunity. backgroundUrl goes back to the view
     * through finishWithBackground only when binding succeeds.
     */
    public void applyVillageBg(int backgroundId, int userId, int communityId, String backgroundUrl) {
        // Unlike the buy request, this one does not register its Disposable with
        // DisposableManagerImpl.
        villageBgModel.bindOpusBgToCommunity(backgroundId, userId, communityId, new Observer<CommonBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors close the dialog without a toast.
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.finishWithBackground(backgroundUrl);
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }
        });
    }
}
