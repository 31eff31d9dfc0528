/*
 * Drives MyOpusFragment's list of the user's works. loadOpusDynaList fetches a page through
 * OpusRepository, and deleteOpus removes one work and then asks the fragment to reload. Both calls
 * dismiss the fragment's dialog on success and on error, so a caller can show a progress dialog
 * before calling. Only the list load registers its subscription with the shared
 * DisposableManagerImpl.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.fragment.myopus.MyOpusFragment;
import com.jalrevan.wellbeing.newfunction.request.OpusRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyOpusPresenter extends BasePresenter<MyOpusFragment> {
    private OpusRepository opusModel;

    public MyOpusPresenter() {
        opusModel = new OpusRepository();
    }

    /**
     * Loads one page of works for userId. type and page pass unchanged to
     * OpusRepository.loadOpus.
     */
    public void loadOpusDynaList(int userId, int type, int page) {
        opusModel.loadOpus(userId, type, page, new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Keyed by RequestType.GET_OPUSDYNA_LIST, which is the same key
                // OpusFragmentPresenter.loadOpusDynas registers under.
                DisposableManagerImpl.getInstance().add(RequestType.GET_OPUSDYNA_LIST, disposable);
            }

            @Override
            public void onNext(Object o) {
                // The raw Observer delivers Object, so this cast relies on loadOpus emitting an
                // OpusDynaBean.
                handleOpusList((OpusDynaBean) o);
            }

            @Override
            public void onError(Throwable throwable) {
                // If view is null the failure is dropped. Otherwise the toast is shown, and the
                // refresh indicator and dialog are both cleared so the screen does not stay busy.
                if (view != null) {
                    view.showToast("刷新失败！");
                    view.setRefreshing(false);
                    view.dismissDialog();

                }
            }

            @Override
            public void onComplete() {

            }

            public void handleOpusList(OpusDynaBean bean) {
                if (view != null) {
                    // A false status shows nothing and skips onOpusListLoaded, so the current list
                    // stays. The refresh indicator and dialog are still cleared below.
                    if (bean.getStatus()) {
                        view.onOpusListLoaded(bean);
                    }
                    view.setRefreshing(false);
                    view.dismissDialog();

                }
            }
        });
    }

    /**
     * Deletes the user's work productionId. On success the view reloads through refreshOpus
     * instead of removing the row itself.
     */
    public void deleteOpus(int userId, String productionId) {
        opusModel.deleteProduction(userId, productionId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                // A false status shows the server's info text instead of refreshing. The dialog is
                // dismissed after either branch.
                if (commonBean.status) {
                    view.refreshOpus();
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();

            }

            @Override
            public void onError(Throwable throwable) {
                view.showToast("操作失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
