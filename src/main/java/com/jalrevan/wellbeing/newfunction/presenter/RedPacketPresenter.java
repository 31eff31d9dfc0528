/*
 * Drives the red-packet screen: each public method sends one request through the
 * RedEnvelopeRequest built in the constructor and passes the answer to the attached view. Each
 * callback casts the untyped onNext value to the bean it expects. It shows data when the bean's
 * status flag is true, and in three of the four calls shows the server's info text otherwise; it
 * then dismisses the view's dialog, and onError only dismisses the dialog. Only the total query
 * registers its Disposable with DisposableManagerImpl under a RequestType key. The other three
 * subscriptions are not tracked there.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.RedPacketActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ClickOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.ReceiveOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistortBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistoryOfTotalBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.RedEnvelopeRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RedPacketPresenter extends BasePresenter<RedPacketActivity> {
    /**
     * One request object per presenter, shared by all four calls.
     */
    private RedEnvelopeRequest redPacketModel;

    public RedPacketPresenter() {
        redPacketModel = new RedEnvelopeRequest();
    }

    public void loadRedPacketHistory(String userId, String activityId) {
        // The Observer is raw, so onNext receives Object and the cast in it throws
        // ClassCastException if anything other than a RedPacketHistortBean is emitted.
        redPacketModel.getRedPacketHistory(userId, activityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleResult((RedPacketHistortBean) o);
            }

            public void handleResult(RedPacketHistortBean bean) {
                if (bean.status) {
                    view.bindHistoryData(bean.data);
                } else
                    view.showToast(bean.info);

                // Runs after both branches, so the loading dialog closes whether the server
                // accepted or refused the query.
                view.dismissDialog();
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

    public void openRedPacket(String userId, String activityId) {
        redPacketModel.openRedEnvelope(userId, activityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleResult((ClickOpenRedEnvelopeBean) o);
            }

            public void handleResult(ClickOpenRedEnvelopeBean bean) {
                if (bean.status) {
                    view.showOpenResult(bean.data);
                } else {
                    // On refusal the server's info text is shown with every 拆 replaced by 开 before
                    // it reaches the toast.
                    view.showToast(bean.info.replace("拆", "开"));
                }
                view.dismissDialog();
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

    public void receiveRedPacket(String recordId) {
        redPacketModel.receiveRedEnvelope(recordId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                handleResult((ReceiveOpenRedEnvelopeBean) o);
            }

            public void handleResult(ReceiveOpenRedEnvelopeBean bean) {
                if (bean.status) {
                    view.showToast(bean.info);
                    // Only a successful receive clears the record id held by the view; a refusal
                    // toasts the same info field but leaves the id in place.
                    view.clearRecordId();
                } else
                    view.showToast(bean.info);

                view.dismissDialog();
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

    public void loadRedPacketTotal(int activityId) {
        redPacketModel.getRedPacketTotal(activityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered under SELECT_USEROPENENVELOP_MONEY as soon as the subscription
                // starts, so DisposableManagerImpl can find it by that key.
                DisposableManagerImpl.getInstance().add(RequestType.SELECT_USEROPENENVELOP_MONEY, d);
            }

            @Override
            public void onNext(Object o) {
                handleResult((RedPacketHistoryOfTotalBean) o);
            }

            public void handleResult(RedPacketHistoryOfTotalBean bean) {
                if (bean.status) {
                    // A false status shows no toast here, unlike the history and open calls; only
                    // the dialog is dismissed.
                    view.showHistoryList(bean.getData());
                }
                view.dismissDialog();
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
}
