/*
 * Feeds VoteListActivity with vote lists and position types from VoteListApi. The list request
 * shows the data or the server's info, then clears the refreshing state and closes the dialog, and
 * onError does the same. The position-type request chooses one of three view methods from upId and
 * flag, captured from the call's own arguments.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VotePositiontTypeBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.api.VoteListApi;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteListActivity;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

public class VoteListPresenter extends BasePresenter<VoteListActivity> {
    private VoteListApi api = new VoteListApi();

    /**
     * page is passed straight through; the presenter keeps no page counter, so the activity must
     * track which page to request next.
     */
    public void loadVoteList(int communityId, int status, int page, int userId) {
        api.getVoteList(communityId, status, page, userId, new Observer<VoteInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_COMMUNITY_VOTELIST, d);
            }

            @Override
            public void onNext(VoteInfoBean bean) {
                handleVoteInfo(bean);
            }

            public void handleVoteInfo(VoteInfoBean bean) {
                if (bean.status)
                    view.showVoteList(bean.data);
                else
                    view.showToast(bean.info);

                // Runs on success and on a false status alike, so the refreshing state is cleared
                // after any reply; onError repeats it for failed requests.
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.setRefreshing(false);
                view.dismissDialog();
            }

            // Empty because onNext and onError already clear refreshing and dismiss the dialog.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * flag matters only when upId is non-zero; with upId 0 it is ignored.
     */
    public void loadVotePositionTypes(int type, int upId, int flag) {
        api.getVotePositionTypes(type, upId, new Observer<VotePositiontTypeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VOTE_POSITION_TYPE, d);
            }

            @Override
            public void onNext(VotePositiontTypeBean votePositiontTypeBean) {
                handlePositionTypes(votePositiontTypeBean);
            }

            public void handlePositionTypes(VotePositiontTypeBean bean) {
                if (bean.status) {
                    // Choice table: upId 0 goes to showPositionTypeChoices; upId 5 with flag 0
                    // goes to showPositionVoteDialog; upId 5 with flag 1, or with any other
                    // non-zero flag, goes to showPositionTypeGroupDialog.
                    if (upId == 0)
                        view.showPositionTypeChoices(bean.data);
                    else {
                        if (flag == 0)
                            view.showPositionVoteDialog(bean.data);
                        else
                            view.showPositionTypeGroupDialog(bean.data);
                    }

                } else
                    view.showToast(bean.info);

                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Unlike onError in loadVoteList, this one shows a fixed message before closing
                // the dialog.
                view.showToast("可投票类型获取失败!");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }
}
