/*
 * Drives an opus preview screen: each public method sends one request through a single
 * OpusCommentRequest and routes the reply to the PreviewOpusActivity view. Loading the detail or
 * the comments shows the payload when the reply's status flag is true, and otherwise toasts the
 * server's info text. The collect and praise toggles call the view's toggle method on success,
 * then toast the reply's data field whatever the status. Commenting only tells the view whether it
 * succeeded. Every observer leaves onSubscribe, onComplete and onError empty, so a request that
 * fails outright reaches no view method.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.PreviewOpusActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommentOpusBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDetailBean;
import com.jalrevan.wellbeing.newfunction.request.OpusCommentRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PreviewOpusPresenter extends BasePresenter<PreviewOpusActivity> {
    /**
     * One request object, created with the presenter, serves all five calls.
     */
    private OpusCommentRequest opusModel = new OpusCommentRequest();

    /**
     * A true status shows the detail data and a false one toasts the info text; unlike other
     * screens' loads, no dialog is dismissed here.
     */
    public void loadOpusDetail(String opusId) {
        opusModel.getOpusDetail(opusId, new Observer<OpusDetailBean>() {
            @Override
            public void onNext(OpusDetailBean opusDetailBean) {
                if (opusDetailBean.getStatus()) {
                    view.showOpusDetail(opusDetailBean.getData());
                } else {
                    view.showToast(opusDetailBean.getInfo());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * userId, type and opusId pass unchanged to collectOpus, in the same order.
     */
    public void toggleOpusCollect(int userId, int type, String opusId) {
        opusModel.collectOpus(userId, type, opusId, new Observer<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.toggleCollect();
                } else {
                    view.onOpusDetailFailed();
                }
                // This runs after either branch, so the reply's data text is toasted on success
                // and on failure alike.
                view.showToast(commonBean.data);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    public void toggleOpusPraise(int userId, int type, String opusId) {
        opusModel.praiseOpus(userId, type, opusId, new Observer<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.togglePraise();
                } else {
                    view.onPublishDone();
                }
                // As with collecting, the reply's data text is toasted whatever the status.
                view.showToast(commonBean.data);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * userId is sent along with opusId; the reply's data field goes straight to showComments.
     */
    public void loadComments(int userId, String opusId) {
        opusModel.getOpusComments(userId, opusId, new Observer<CommentOpusBean>() {
            @Override
            public void onNext(CommentOpusBean bean) {
                if (bean.status) {
                    view.showComments(bean.data);
                } else {
                    view.showToast(bean.info);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * The result only reaches onCommentSuccess or onCommentFailed; the server's message is never
     * toasted here.
     */
    public void submitOpusComment(int userId, String commentText, int toUserId, String opusId) {
        // postComment takes opusId before toUserId, the reverse of this method's parameter order.
        opusModel.postComment(userId, commentText, opusId, toUserId, new Observer<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.onCommentSuccess();
                } else {
                    view.onCommentFailed();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
