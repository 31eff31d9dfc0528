/*
 * Presenter for the notice list screen that loads one page of notices and marks a notice as read,
 * passing results back to the activity. Both calls register their subscription under
 * GET_COMMUNITY_NOTICE. A list reply shows the data or the server's info text, and every path
 * stops the refresh spinner and dismisses the dialog. A read-mark reply only bumps the row's count
 * on success, and its errors are ignored.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityNoticeBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;

public class CommunityNoticeListPresenter extends BasePresenter<CommunityNoticeListActivity> {

    private CommunityNoticeRequest request = new CommunityNoticeRequest();

    public void loadNoticeList(int communityId, int userId, int page) {
        request.getNoticeList(communityId, userId, page, new Observer<CommunityNoticeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_COMMUNITY_NOTICE, d);
            }

            @Override
            public void onNext(CommunityNoticeBean commonBean) {
                handleNoticeList(commonBean);
            }

            // A reply with status false shows its info text and leaves the current list untouched.
            public void handleNoticeList(CommunityNoticeBean response) {
                if (response.status) {
                    view.showNoticeList(response.data);
                }else {
                    view.showToast(response.info);
                }
                // Spinner and dialog are cleared in both branches and again in onError, so a
                // finished load never leaves the screen looking busy.
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors show no message; the list keeps its previous contents.
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The observer captures position and passes it back unchanged, so it names the row as it was
     * when tapped.
     */
    public void markNoticeRead(int communityNotificationId, int position) {
        request.markNoticeRead(communityNotificationId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Same tag as the list load, so the list screen cancels it along with itself.
                DisposableManagerImpl.getInstance().add(RequestType.GET_COMMUNITY_NOTICE, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    // Only a successful reply raises the local count; a failed status or an error
                    // leaves it as shown.
                    view.incrementLookNum(position);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
