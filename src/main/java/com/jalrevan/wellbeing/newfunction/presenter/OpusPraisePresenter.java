/*
 * Fetches one work's detail by id and gives its data to OpusPraiseActivity's praise display; a
 * false status becomes a toast of the server's info.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.OpusPraiseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusDetailBean;
import com.jalrevan.wellbeing.newfunction.request.OpusCommentRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for OpusPraiseActivity: loads the work's detail, which carries the praise count and the
 * praising users.
 */
public class OpusPraisePresenter extends BasePresenter<OpusPraiseActivity> {
    private OpusCommentRequest opusModel = new OpusCommentRequest();

    public void loadPraise(String opusId) {
        opusModel.getOpusDetail(opusId, new Observer<OpusDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OpusDetailBean bean) {
                if (bean.getStatus()) {
                    view.showPraise(bean.getData());
                } else {
                    view.showToast(bean.getInfo());
                }
                // Dismissed after both branches, and onError dismisses it too, so every answer or
                // error closes the dialog.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // An error shows no message; it only closes the dialog.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
