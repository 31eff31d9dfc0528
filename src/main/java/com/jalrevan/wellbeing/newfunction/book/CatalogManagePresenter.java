/*
 * Sends the edited catalog list of one community to the server through CatalogUpdateRemoteSource
 * and reports back to CataLogManageActivity. The request's disposable is registered under
 * UPDATE_BOOK, the same key updateBookPage uses. Every emitted reply or error dismisses the
 * dialog.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.UpdateCommunityHistoryCatalogBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;

import java.util.List;

public class CatalogManagePresenter extends BasePresenter<CataLogManageActivity> {

    private CatalogUpdateRemoteSource catalogRemoteSource;

    public CatalogManagePresenter() {
        catalogRemoteSource = new CatalogUpdateRemoteSource();
    }

    public void updateCatalogs(int communityId, List<UpdateCommunityHistoryCatalogBean> list) {
        catalogRemoteSource.updateCatalogs(list, communityId, new Observer<CommonBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BOOK, disposable);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // A false status gets no message; only the dialog is dismissed.
                if (commonBean.status) {
                    view.updateSuccess();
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
