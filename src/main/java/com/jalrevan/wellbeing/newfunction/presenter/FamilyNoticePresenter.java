/*
 * Fetches family notices and public notices through a NoticeRepository and sends each response to
 * FamilyNoticeActivity. Both handlers check that view is non-null before using it. On success they
 * pass the full bean to the view, and on failure they show the server's info text as a toast.
 * Errors and completion produce no view call.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.FamilyNoticeActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.request.NoticeRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FamilyNoticePresenter extends BasePresenter<FamilyNoticeActivity> {

    /**
     * Created once in the constructor and shared by both notice requests.
     */
    private NoticeRepository noticeModel;

    public FamilyNoticePresenter() {
        noticeModel = new NoticeRepository();
    }

    /**
     * userId and familyId go to getFamilyNotices unchanged. The whole bean, not only its data, is
     * passed to showNotices.
     */
    public void loadNotices(int userId, int familyId) {
        noticeModel.getFamilyNotices(userId, familyId, new Observer<NoticesBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoticesBean noticesBean) {
                handleResult(noticesBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(NoticesBean noticesBean) {
                // The view is checked for null first, so a response that arrives while view is
                // null is dropped instead of dereferenced.
                if (view != null) {
                    if (noticesBean.status) {
                        view.showNotices(noticesBean);
                    } else {
                        view.showToast(noticesBean.info);
                    }
                }
            }
        });
    }

    public void loadPublicNotices() {
        // Takes no arguments; the public notice list is requested without user or family ids.
        noticeModel.getPublicNotices(new Observer<PublicNoticesBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PublicNoticesBean noticesBean) {
                handleResult(noticesBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(PublicNoticesBean publicNotices) {
                // Same null check and status split as the family notices, calling
                // showPublicNotices with the whole bean.
                if (view != null) {
                    if (publicNotices.status) {
                        view.showPublicNotices(publicNotices);
                    } else {
                        view.showToast(publicNotices.info);
                    }
                }
            }
        });
    }
}
