/*
 * Lists a community's party members page by page, and sets or updates a user's party status and
 * join time, through PartyMemberRepository. Each result calls back into
 * VillageCommunityPartyMemberActivity. The list load casts its raw response to PartyMemberBean and
 * stops the refresh indicator as well as the dialog. The two write calls share the
 * UPDATE_PARTY_MEMBER key and differ only in the repository method and in the view callback on
 * success. Rejections show the server's info text, and errors show a fixed toast.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityPartyMemberActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PartyMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.PartyMemberRepository;
import com.jalrevan.wellbeing.newfunction.common.DisposableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VillageCommunityPartyMemberPresenter extends BasePresenter<VillageCommunityPartyMemberActivity>{

    private PartyMemberRepository partyMemberModel = new PartyMemberRepository();

    /**
     * Loads a page of the community's party members. After a response or an error, the
     * refresh indicator is stopped and the dialog is dismissed, so a failed load never leaves the
     * list spinning.
     */
    public void loadPartyMembers(int communityId, int page) {
        // page is passed straight to the repository. This presenter keeps no page counter of its
        // own.
        partyMemberModel.getPartyMembers(communityId, page, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered under GET_VILLAGE_PARTY_MEMBER.
                DisposableManager.getInstance().add(RequestType.GET_VILLAGE_PARTY_MEMBER, d);
            }

            @Override
            public void onNext(Object o) {
                handlePartyMembers((PartyMemberBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("获取列表失败！");
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}

            public void handlePartyMembers(PartyMemberBean bean) {
                if (bean.status) {
                    // bean.data goes to the view unchanged. Merging it with earlier pages is left
                    // to showPartyMembers.
                    view.showPartyMembers(bean.data);
                } else {
                    // A rejection shows the server's info text instead of updating the list.
                    view.showToast(bean.info);
                }
                view.setRefreshing(false);
                view.dismissDialog();
            }
        });
    }

    /**
     * Sets a user's party status and join time. On success the view is told to refreshData. On
     * rejection the server's info text is shown.
     */
    public void setPartyMemberInfo(int status, int userId, String joinPartyTime) {
        // Calls the repository's addPartyMember. setPartyMemberStatus calls updatePartyMember with
        // the same three arguments.
        partyMemberModel.addPartyMember(status, userId, joinPartyTime, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Uses the same key as setPartyMemberStatus, so both writes register under one
                // DisposableManager key name.
                DisposableManager.getInstance().add(RequestType.UPDATE_PARTY_MEMBER, d);
            }

            @Override
            public void onNext(CommonBean value) {
                if (value.status) {
                    view.refreshData();
                } else {
                    view.showToast(value.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Error text is fixed and does not come from the server.
                view.showToast("设置失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Updates a party member's status and join time. Success calls reloadData rather than
     * refreshData, which setPartyMemberInfo uses.
     */
    public void setPartyMemberStatus(int status, int userId, String joinPartyTime) {
        partyMemberModel.updatePartyMember(status, userId, joinPartyTime, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Uses the same UPDATE_PARTY_MEMBER key as setPartyMemberInfo.
                DisposableManager.getInstance().add(RequestType.UPDATE_PARTY_MEMBER, d);
            }

            @Override
            public void onNext(CommonBean value) {
                if (value.status) {
                    // Success asks the view to reloadData. Failure branches close the dialog
                    // without touching the list.
                    view.reloadData();
                } else {
                    view.showToast(value.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("设置失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {}
        });
    }
}
