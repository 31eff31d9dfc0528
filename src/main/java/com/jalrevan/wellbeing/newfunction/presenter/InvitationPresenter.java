/*
 * Loads one page of the user's share records from ShareRecordRepository and hands the answer to
 * the MyInvatitionActivity view. A true status passes the whole bean to showInvitationData, and a
 * false one becomes a toast of the server's info text. The refresh indicator is switched off after
 * an answer or an error, but only while a view is attached.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.MyInvatitionActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.InvitationBean;
import com.jalrevan.wellbeing.newfunction.request.ShareRecordRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The people the user invited to the red-packet campaign, a page at a time. */
public class InvitationPresenter extends BasePresenter<MyInvatitionActivity> {

    /**
     * Created once in the constructor and reused for every page request.
     */
    private ShareRecordRepository shareModel;

    public InvitationPresenter() {
        shareModel = new ShareRecordRepository();
    }

    public void loadInvitation(int userId, int page) {
        shareModel.loadShareRecords(userId, page, new Observer<InvitationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InvitationBean bean) {
                // When view is null the method returns before any view call, so the refresh
                // indicator is not touched either.
                if (view == null) {
                    return;
                }
                if (bean.status) {
                    view.showInvitationData(bean);
                } else {
                    view.showToast(bean.info);
                }
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // An error shows no message; it only stops the refresh indicator, and only while a
                // view is attached.
                if (view != null) {
                    view.setRefreshing(false);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
