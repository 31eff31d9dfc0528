/*
 * Connects AddVoteActivity to AddVoteApi: each method forwards the form values unchanged and
 * reacts to the CommonBean reply. A true status calls onCreateVoteSuccess for both create and
 * modify, a false status shows the server's info text, and an error shows a fixed failure message.
 * Every onNext and onError path ends with dismissDialog, and both requests register their
 * Disposable under RequestType.ADD_VOTE.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.api.AddVoteApi;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.AddVoteActivity;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

public class AddVotePresenter extends BasePresenter<AddVoteActivity> {
    /**
     * One AddVoteApi per presenter; it keeps no per-request state, so consecutive calls reuse it.
     */
    private AddVoteApi api = new AddVoteApi();

    public void addVote(int userId, String stime, String etime, String beanJson,
                        int isCommittee, int isGroupLeader, int upRoundNumId,
                        int roundNum, int communityId, int positionId, int type) {
        // Argument order must match AddVoteApi.addVote exactly; most adjacent parameters are ints,
        // so a swap would still compile and send wrong values.
        api.addVote(userId, stime, etime, beanJson, isCommittee, isGroupLeader, upRoundNumId, roundNum, communityId,
                positionId, type, new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before any result arrives; handing the Disposable to
                        // DisposableManagerImpl under ADD_VOTE is the only place this presenter
                        // keeps a handle on the request.
                        DisposableManagerImpl.getInstance().add(RequestType.ADD_VOTE, d);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.status)
                            view.onCreateVoteSuccess();
                        else
                            view.showToast(commonBean.info);

                        // Runs after both branches, so the dialog closes whether the server
                        // accepted or rejected the request.
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("创建失败！");
                        view.dismissDialog();
                    }

                    // Left empty because onNext and onError already dismiss the dialog.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void modifyVote(int userId, String stime, String etime, String beanJson,
                           int isCommittee, int isGroupLeader, int upRoundNumId,
                           int roundNum, int communityId, int positionId, int id) {
        // Same flow as addVote, but passes id where addVote passes type; success still calls
        // onCreateVoteSuccess.
        api.modifyVote(userId, stime, etime, beanJson, isCommittee, isGroupLeader, upRoundNumId, roundNum, communityId,
                positionId, id, new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Uses the same ADD_VOTE key as addVote, so create and modify requests are
                        // filed under one RequestType.
                        DisposableManagerImpl.getInstance().add(RequestType.ADD_VOTE, d);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.status)
                            view.onCreateVoteSuccess();
                        else
                            view.showToast(commonBean.info);

                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("创建失败！");
                        view.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
