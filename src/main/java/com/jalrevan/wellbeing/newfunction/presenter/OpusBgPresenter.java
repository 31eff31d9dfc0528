/*
 * Loads the backgrounds of one type for an OpusBgFragment and handles selecting one, both through
 * a single OpusBgApi. loadOpusBgs hands the OpusBgBean to handleOpusBgs, which shows the data list
 * on status true or toasts info otherwise. Its observer ignores errors and does not register its
 * Disposable. buyOpusBg registers its Disposable under RequestType.BUY_OPUSBG and carries the
 * caller's DialogInterface and url through to the view callbacks.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import android.content.DialogInterface;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.fragment.opusbg.OpusBgFragment;
import com.jalrevan.wellbeing.newfunction.request.OpusBgApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OpusBgPresenter extends BasePresenter<OpusBgFragment> {
    private OpusBgApi opusBgModel = new OpusBgApi();

    public void loadOpusBgs(int typeId, int userId) {
        opusBgModel.getOpusBgsByType(typeId, userId, new Observer<OpusBgBean>() {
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
                handleOpusBgs(opusBgBean);
            }
        });
    }

    /**
     * There is no dismissDialog here, unlike buyOpusBg, so the load path does not touch the
     * loading dialog.
     */
    private void handleOpusBgs(OpusBgBean opusBgBean) {
        if (opusBgBean.status) {
            view.showBgList(opusBgBean.data);
        } else {
            view.showToast(opusBgBean.info);
        }
    }

    /**
     * dialog and url are not sent to the server. The observer captures them and hands them back to
     * applyBackground or showExchangeDialog, depending on status.
     */
    public void buyOpusBg(int backgroundId, int userId, String url, DialogInterface dialog) {
        opusBgModel.selectBackground(backgroundId, userId, new Observer<CommonBean>() {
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
                    view.applyBackground(dialog, url);
                    // On success data is used as the toast text, so on this path data is read as a
                    // message string.
                    view.showToast(commonBean.data);
                } else {
                    // On refusal the exchange dialog receives data, and the toast then shows info.
                    view.showExchangeDialog(commonBean.data, dialog, url);
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }
        });
    }
}
