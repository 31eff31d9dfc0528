/*
 * Fetches the members of one vote through VoteMembersApi.getVoteMembersByState for a given round
 * and page, and hands them to VoteMembersDetailOfStateActivity. loadVoteMembersDetailOfState
 * starts the request and registers its subscription in DisposableManagerImpl under
 * GET_VOTES_MEMBERS. The result is passed to handleVoteMembersDetail. On success, server refusal
 * and network error alike, the refresh indicator is stopped and the dialog dismissed.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersDetailOfStateBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.api.VoteMembersApi;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteMembersDetailOfStateActivity;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

public class VoteMembersDetailOfStatePresenter extends BasePresenter<VoteMembersDetailOfStateActivity> {
    private VoteMembersApi voteModel;

    public VoteMembersDetailOfStatePresenter() {
        voteModel = new VoteMembersApi();
    }

    /**
     * 获取投票某个状态的所有用户
     */
    public void loadVoteMembersDetailOfState(int voteId, int roundNum, int page) {
        // The raw Observer delivers Object to onNext, so the response is cast by hand; a response
        // of any other type would throw ClassCastException at the cast.
        voteModel.getVoteMembersByState(voteId, page, roundNum, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VOTES_MEMBERS, d);
            }

            @Override
            public void onNext(Object o) {
                handleVoteMembersDetail((VoteMembersDetailOfStateBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows no message; it only closes the refresh spinner and the
                // dialog so the screen does not stay busy.
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理获取到的投票某个状态的用户
     */
    private void handleVoteMembersDetail(VoteMembersDetailOfStateBean voteMembersDetailOfStateBean) {
        // When status is false the server's info text is shown as a toast and no members are
        // pushed.
        if (voteMembersDetailOfStateBean.status) {
            view.showMembers(voteMembersDetailOfStateBean.data);
        } else {
            view.showToast(voteMembersDetailOfStateBean.info);
        }
        view.setRefreshing(false);
        view.dismissDialog();
    }
}
