/*
 * Drives GotoVoteActivity through four VoteActionApi requests: posting vote JSON, ending a vote,
 * submitting a result for a community, and loading house members while carrying the caller's
 * selected list along. Each observer files its Disposable with DisposableManagerImpl under a
 * RequestType. On each reply it checks the status flag, then either calls a view success method or
 * toasts the server's info text; errors show a fixed message. onNext, onError and onComplete all
 * call dismissDialog, so a normal reply calls it twice: once in onNext and once in onComplete.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.EndVoteBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteHousememberBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.GotoVoteBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.api.VoteActionApi;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.GotoVoteActivity;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

import java.util.List;

public class GotoVotePresenter extends BasePresenter<GotoVoteActivity> {
    /**
     * Shared by all four methods; VoteActionApi builds its own VoteApi proxy when this presenter
     * is created.
     */
    private VoteActionApi api = new VoteActionApi();

    public void gotoVote(String beanJson) {
        api.createUserVote(beanJson, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GOTO_VOTE, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    // Only the view is notified; the presenter keeps no record that the vote went
                    // through.
                    view.onVoteSuccess();
                } else
                    view.showToast(commonBean.info);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("投票失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }

    public void endVote(int voteId, int userId) {
        api.finishVote(voteId, userId, new Observer<EndVoteBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.END_VOTE, d);
            }

            @Override
            public void onNext(EndVoteBean endVoteBean) {
                // Delegates to handleEndVote, a helper declared on this anonymous observer, so
                // only this callback can reach it.
                handleEndVote(endVoteBean);
            }

            public void handleEndVote(EndVoteBean bean) {
                // On success bean.data goes straight to refreshVoteInfo; on failure bean.info is
                // toasted and data is not read.
                if (bean.status)
                    view.refreshVoteInfo(bean.data);
                else
                    view.showToast(bean.info);

                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("投票失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }

    public void finishVote(int voteId, String beanJson, int communityId) {
        // finishVote calls submitVote, not VoteActionApi.finishVote; it is endVote above that
        // calls finishVote.
        api.submitVote(voteId, beanJson, communityId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.FINISH_VOTE, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status)
                    view.onChangeSuccess();
                else
                    view.showToast(commonBean.info);

                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("领导换届操作失败!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }

    /**
     * selectedBeans is final so the anonymous observer can capture it; the same list reference is
     * handed back to onDelegeUsersLoaded along with the loaded data, without being read or changed
     * here.
     */
    public void loadHouseMembers(int voteId, int houseId,final List<GotoVoteBean> selectedBeans){
        api.getVoteHouseMembers(voteId, houseId, new Observer<VoteHousememberBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Filed under END_VOTE, the same key that endVote uses.
                DisposableManagerImpl.getInstance().add(RequestType.END_VOTE, d);
            }

            @Override
            public void onNext(VoteHousememberBean bean) {
                handleHouseMembers(bean);
            }

            public void handleHouseMembers(VoteHousememberBean bean) {
                if (bean.status)
                    view.onDelegeUsersLoaded(bean.data, selectedBeans);
                else
                    view.showToast(bean.info);

                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("投票失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }

}
