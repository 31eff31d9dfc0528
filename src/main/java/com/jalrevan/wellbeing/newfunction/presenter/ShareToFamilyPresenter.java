/*
 * Fetches family share data for ShareToFamilyActivity through ShareFamilyApi. handleShare passes
 * the whole ShareFamilyBean to showShareData on status true, or toasts its info otherwise. The
 * Disposable is not registered with any manager. onComplete does nothing, so dismissDialog is
 * driven only by onNext or onError.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.ShareToFamilyActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ShareFamilyBean;
import com.jalrevan.wellbeing.newfunction.request.ShareFamilyApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShareToFamilyPresenter extends BasePresenter<ShareToFamilyActivity> {
    private ShareFamilyApi shareModel = new ShareFamilyApi();

    /**
     * userId and jiaZuId are passed unchanged to getShareFamily. The dialog closes on success, on
     * refusal and on error.
     */
    public void loadFamilyShares(int userId, int jiaZuId) {
        shareModel.getShareFamily(userId, jiaZuId, new Observer<ShareFamilyBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShareFamilyBean shareFamilyBean) {
                handleShare(shareFamilyBean);
            }
        });
    }

    /**
     * The whole bean is passed rather than only its data, so the activity reads the fields it
     * needs itself.
     */
    private void handleShare(ShareFamilyBean shareFamilyBean) {
        if (shareFamilyBean.status) {
            view.showShareData(shareFamilyBean);
        } else {
            view.showToast(shareFamilyBean.info);
        }
        view.dismissDialog();
    }
}
