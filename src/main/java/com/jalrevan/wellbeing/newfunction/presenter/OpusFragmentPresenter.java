/*
 * Serves OpusFragment's feed of works: a paged list load from OpusRequest, plus follow and
 * favourite toggles that update one row of the view by its list position. The list load registers
 * with DisposableManagerImpl under RequestType.GET_OPUSDYNA_LIST and stops the refresh indicator
 * whenever a view is attached. The two toggles are not registered. In both toggles the toast shows
 * commonBean.data rather than info, for a true and a false status alike. The row is updated only
 * on a true status.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.fragment.opus.OpusFragment;
import com.jalrevan.wellbeing.newfunction.request.OpusRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OpusFragmentPresenter extends BasePresenter<OpusFragment> {

    /**
     * Shared by the list load and both toggles.
     */
    private OpusRequest opusModel;

    public OpusFragmentPresenter() {
        opusModel = new OpusRequest();
    }

    /**
     * oneId selects the category. userId, page and state pass unchanged to getOpusList.
     */
    public void loadOpusDynas(int userId, int oneId,
                              int page, int state) {
        opusModel.getOpusList(userId, oneId,
                page, state, new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        DisposableManagerImpl.getInstance().add(RequestType.GET_OPUSDYNA_LIST, disposable);

                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast relies on getOpusList emitting an OpusDynaBean through this raw
                        // Observer.
                        handleOpusList((OpusDynaBean) o);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed load shows a fixed toast and stops the refresh indicator; no
                        // dialog is dismissed here.
                        view.showToast("加载失败！");
                        view.setRefreshing(false);

                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleOpusList(OpusDynaBean opusDynaBean) {
                        if (view != null) {
                            // A false status shows nothing but still stops refreshing, so the
                            // current list stays in place. A null view drops the result entirely.
                            if (opusDynaBean.getStatus()) {
                                view.showOpusList(opusDynaBean);
                            }
                            view.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * userId, type and attentionId go to OpusRequest.followUser. position never leaves the
     * presenter; together with type, it tells updateAttention which row to change.
     */
    public void followUser(int userId, int type, int attentionId, int position) {
        opusModel.followUser(userId, type, attentionId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.updateAttention(position,type);
                    view.showToast(commonBean.data);
                } else {
                    view.showToast(commonBean.data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // An error shows a fixed toast and changes no row, so the row keeps its previous
                // follow state.
                view.showToast("操作失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Toggles the favourite state of the work with productionId. position is again used only
     * locally, for updateCollect.
     */
    public void changeOpusState(int userId, int type, String productionId, int position) {
        opusModel.favoriteOpus(userId,type,productionId,new Observer<CommonBean>(){
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.updateCollect(position,type);
                    view.showToast(commonBean.data);
                } else {
                    view.showToast(commonBean.data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.showToast("操作失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
