/*
 * Voids a vote with a reason and loads the list of void reasons, both through VoteCancelApi,
 * reporting to VoteToVoidActivity. Each request registers its subscription in
 * DisposableManagerImpl under its own key, VOTE_TOVOID or GET_VOTE_TO_VOID. A server response with
 * status false shows its info text, and a network error shows a fixed failure message. The dialog
 * is dismissed on every one of these paths.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteToVoidOfResonseBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.api.VoteCancelApi;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteToVoidActivity;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

public class VoteToVoidPresenter extends BasePresenter<VoteToVoidActivity> {
    private VoteCancelApi voteToVoidModel;

    public VoteToVoidPresenter() {
        voteToVoidModel = new VoteCancelApi();
    }

    /**
     *投票作废
     */
    public void voteToVoid(int voteId, String reason) {
        // This observer is typed as CommonBean, so onNext needs no cast, unlike the reason-list
        // request below.
        voteToVoidModel.cancelVote(voteId, reason, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.VOTE_TOVOID,d);
            }

            @Override
            public void onNext(CommonBean o) {
                // The view is told of success only when status is true; otherwise the server's
                // info text explains the refusal.
                if(o.status) {
                    view.onVoidSucceeded();
                } else {
                    view.showToast(o.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("作废失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取作废原因选项
     */
    public void loadVoteToVoidReasons() {
        // Raw Observer: the response is cast to VoteToVoidOfResonseBean in onNext and must be of
        // that type.
        voteToVoidModel.getVoidReason(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VOTE_TO_VOID,d);
            }

            @Override
            public void onNext(Object o) {
                handleVoteToVoidReasons((VoteToVoidOfResonseBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("作废原因列表获取失败!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Success passes the reason list to the view for display; either way the dialog is closed
     * afterwards.
     */
    private void handleVoteToVoidReasons(VoteToVoidOfResonseBean voteToVoidOfResonseBean) {
        if (voteToVoidOfResonseBean.status) {
            view.showReasons(voteToVoidOfResonseBean.data);
        } else {
            view.showToast(voteToVoidOfResonseBean.info);
        }
        view.dismissDialog();
    }

}
