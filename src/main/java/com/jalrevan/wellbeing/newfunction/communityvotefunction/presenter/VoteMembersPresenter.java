/*
 * Loads the member data of one vote through VoteMembersApi.getVoteMembers and passes it to
 * VoteMembersActivity.setVoteData. The subscription is registered in DisposableManagerImpl under
 * GET_VOTES_MEMBERS, the same key the per-state detail presenter uses. A server refusal shows its
 * info text, while a network error only dismisses the dialog.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.api.VoteMembersApi;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteMembersActivity;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

public class VoteMembersPresenter extends BasePresenter<VoteMembersActivity> {
    private VoteMembersApi voteModel;

    public VoteMembersPresenter() {
        voteModel = new VoteMembersApi();
    }

    /**
     * 获取投票各个状态所有用户
     */
    public void loadVoteMembers(int voteId) {
        voteModel.getVoteMembers(voteId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VOTES_MEMBERS, d);
            }

            @Override
            public void onNext(Object o) {
                // The cast relies on the raw Observer; the API must emit a VoteMembersBean here.
                handleVoteMembers((VoteMembersBean) o);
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

    private void handleVoteMembers(VoteMembersBean voteMembersBean) {
        // Both branches fall through to dismissDialog, so the loading dialog closes whether or not
        // data arrived.
        if (voteMembersBean.status) {
            view.setVoteData(voteMembersBean.data);
        } else {
            view.showToast(voteMembersBean.info);
        }
        view.dismissDialog();
    }
}
