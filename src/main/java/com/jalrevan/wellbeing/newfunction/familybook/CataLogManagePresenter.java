/*
 * Passes the catalog update from CataLogManageActivity to CataLogManageModel, registers the
 * subscription under RequestType.UPDATE_BOOK, and turns the reply into view calls.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.familybook.bean.UpdateFamilyBookCatalogBean;

import java.util.List;

public class CataLogManagePresenter extends BasePresenter<CataLogManageActivity> {
    private CataLogManageModel model = new CataLogManageModel();


    public void updateJiazuPedigree(int jiazuId, List<UpdateFamilyBookCatalogBean> catalogBeanj) {
        model.updateJiazuPedigree(catalogBeanj, jiazuId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BOOK, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // A true status calls updateSuccess, which finishes the activity, and
                // dismissDialog still runs afterwards. A false status only dismisses the dialog
                // and gives the user no other signal.
                if (commonBean.status) {
                    view.updateSuccess();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are handled like a false status: the dialog closes and the screen stays
                // open.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
